package com.evvorix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds even spacing around the items of one view type in a RecyclerView: each item gets the
 * spacing above it, and in a grid the columns share the horizontal spacing so that all columns are
 * as wide and the outer edges get the full spacing (in a list, each side gets it). Items of other
 * view types, and grid items that span the whole row (headers), get none.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int itemViewType;
    private final int spacePx;

    /**
     * @param context      used to convert the spacing to pixels
     * @param itemViewType the adapter view type (Adapter.getItemViewType) of the items to space
     * @param spaceDp      the spacing in dp
     */
    public SpaceItemDecoration(Context context, int itemViewType, int spaceDp) {
        this.itemViewType = itemViewType;
        this.spacePx = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null
                || adapter.getItemViewType(position) != itemViewType) {
            return;
        }
        setOffsets(outRect, view, parent, position, spacePx);
    }

    /**
     * Sets the spacing of the item at position, as described for the class, without looking at
     * its view type. Shared with HomeSpaceItemDecoration.
     */
    static void setOffsets(Rect outRect, View view, RecyclerView parent, int position, int space) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanCount = grid.getSpanCount();
            int spanIndex = params.getSpanIndex();
            int spanSize = params.getSpanSize();
            if (spanIndex < 0 || spanSize >= spanCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            outRect.left = space - spanIndex * space / spanCount;
            outRect.right = (spanIndex + spanSize) * space / spanCount;
            outRect.top = space;
            outRect.bottom = 0;
        } else {
            outRect.set(space, space, space, 0);
        }
    }
}
