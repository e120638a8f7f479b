// Stand-in for the FlowLayout library (com.zhy.view.flowlayout), which no registry serves. Only
// the members that the app uses are written, simplified: the parent of a tag is a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of a list. The list is kept by
 * reference, not copied; a TagFlowLayout builds its tag views when the adapter is set, so after
 * the list changes, set the adapter again.
 *
 * @param <T> the type of the items
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    /**
     * @param datas the items; null counts as no items
     */
    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Returns the number of items.
     */
    public int getCount() {
        return datas.size();
    }

    /**
     * Returns the item at position.
     */
    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Returns a new view for the item t at position; parent is the layout it will be added to
     * (to inflate with, not to attach to).
     */
    public abstract View getView(TagFlowLayout parent, int position, T t);
}
