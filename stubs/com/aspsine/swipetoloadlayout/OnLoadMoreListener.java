// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves. Only the members that the app calls are written.
package com.aspsine.swipetoloadlayout;

/**
 * Called when the user pulls a SwipeToLoadLayout up to load more. The search pages implement it
 * with an empty body; nothing in the app calls it.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
