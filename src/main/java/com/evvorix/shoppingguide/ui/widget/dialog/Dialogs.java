package com.evvorix.shoppingguide.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 描述:通用对话框
 */
public final class Dialogs {

    private Dialogs() {
    }

    /**
     * 确认对话框:一段提示文字,确定和取消两个按钮。
     * An empty button text falls back to 确定 / 取消, so both buttons always show.
     */
    public static class ConfirmDialogBuilder {

        private static final String DEFAULT_POSITIVE = "确定";
        private static final String DEFAULT_NEGATIVE = "取消";

        private final AlertDialog.Builder builder;

        public ConfirmDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public ConfirmDialogBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public ConfirmDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(TextUtils.isEmpty(text) ? DEFAULT_POSITIVE : text, listener);
            return this;
        }

        public ConfirmDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(TextUtils.isEmpty(text) ? DEFAULT_NEGATIVE : text, listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }
    }
}
