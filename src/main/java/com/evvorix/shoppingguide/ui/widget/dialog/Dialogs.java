package com.evvorix.shoppingguide.ui.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * 描述:通用对话框
 */
public final class Dialogs {

    private Dialogs() {
    }

    /**
     * 确认对话框:一段提示文字,确定和取消两个按钮
     */
    public static class ConfirmDialogBuilder extends AlertDialog.Builder {

        public ConfirmDialogBuilder(Context context) {
            super(context);
        }
    }
}
