package com.evvorix.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * 描述:可一键清空的输入框
 * <p>
 * With text present, a tap released at the right end clears it: over the right compound drawable
 * (the clear icon) when one is set, otherwise within the last 24dp before the right padding.
 */
public class CleanableEditText extends AppCompatEditText {

    // 未设置清除图标时右端的点击宽度
    private static final float DEFAULT_CLEAR_WIDTH_DP = 24f;

    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && getText() != null && getText().length() > 0
                && event.getX() >= getWidth() - clearAreaWidth()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    /**
     * 右端清除区域的宽度(含右内边距)
     */
    private int clearAreaWidth() {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            return getTotalPaddingRight();
        }
        return getPaddingRight() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_CLEAR_WIDTH_DP, getResources().getDisplayMetrics());
    }
}
