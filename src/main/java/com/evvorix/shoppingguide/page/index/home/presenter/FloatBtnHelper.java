/*
 * Keeps a floating button in step with a grid list's scrolling. While the list scrolls, the button
 * shows the last visible position over the item count. When the list is idle, it shows the
 * back-to-top control. The button as a whole appears only once the scroll offset passes one list
 * height. The helper is both the scroll listener and the back-to-top click listener, and
 * setCurrentPosition claims the shared button by rebinding that click listener. All text and
 * visibility updates go through show.
 */
package com.evvorix.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 首页列表的浮动按钮，精选与分类列表共用：列表滑过第一屏后，滑动时显示当前位置/总数，
 * 停下时显示回到顶部，点击回到顶部；回到第一屏内时隐藏
 */
class FloatBtnHelper extends RecyclerView.OnScrollListener implements View.OnClickListener {

    private final RecyclerView recyclerView;
    private final GridLayoutManager layoutManager;
    private final RelativeLayout relativeFloatBtn;
    private final LinearLayout linearFloatBtnNum;
    private final TextView tvFloatCurrent;
    private final TextView tvFloatTotal;
    private final LinearLayout linearFloatToTop;

    FloatBtnHelper(RecyclerView recyclerView, GridLayoutManager layoutManager, RelativeLayout relativeFloatBtn,
                   LinearLayout linearFloatBtnNum, TextView tvFloatCurrent, TextView tvFloatTotal,
                   LinearLayout linearFloatToTop) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.relativeFloatBtn = relativeFloatBtn;
        this.linearFloatBtnNum = linearFloatBtnNum;
        this.tvFloatCurrent = tvFloatCurrent;
        this.tvFloatTotal = tvFloatTotal;
        this.linearFloatToTop = linearFloatToTop;
    }

    /**
     * 页面显示时同步位置：浮动按钮(各页共用)归这个列表
     */
    void setCurrentPosition(int position) {
        linearFloatToTop.setOnClickListener(this);
        // Passed as not scrolling, so the back-to-top control shows instead of the count.
        show(position, false);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The shown position is one-based: if the last visible index is 19, the button shows 20.
        // Dragging and settling both count as scrolling; only idle does not.
        show(layoutManager.findLastVisibleItemPosition() + 1, newState != RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 布局引起的(0,0)回调不算滑动，也可能来自不可见的页
        if (dy != 0) {
            // Passes the list's current scroll state, so a real scroll keeps showing the count
            // until the list settles.
            onScrollStateChanged(recyclerView, recyclerView.getScrollState());
        }
    }

    private void show(int position, boolean scrolling) {
        tvFloatCurrent.setText(String.valueOf(position));
        tvFloatTotal.setText(String.valueOf(layoutManager.getItemCount()));
        // 滑过第一屏
        boolean visible = recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight();
        // With a list 1000 px tall, an offset of 1001 shows the button and 1000 hides it.
        relativeFloatBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        linearFloatBtnNum.setVisibility(scrolling ? View.VISIBLE : View.GONE);
        // Count and back-to-top are mutually exclusive: exactly one of them is visible at a time.
        linearFloatToTop.setVisibility(scrolling ? View.GONE : View.VISIBLE);
    }

    /**
     * 回到顶部
     */
    @Override
    public void onClick(View v) {
        recyclerView.scrollToPosition(0);
        // Hides the button directly on click instead of waiting for a later scroll callback.
        relativeFloatBtn.setVisibility(View.GONE);
    }
}
