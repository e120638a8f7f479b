package com.evvorix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds even spacing around every item of the home goods grid, as SpaceItemDecoration does for one
 * view type: each item gets the spacing above it, the columns share the horizontal spacing, and
 * items that span the whole row (headers) get none.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacePx;

    /**
     * @param context used to convert the spacing to pixels
     * @param spaceDp the spacing in dp
     */
    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        this.spacePx = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SpaceItemDecoration.setOffsets(outRect, view, parent, position, spacePx);
    }
}
