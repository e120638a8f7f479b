// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves. Only the members that the app calls are written.
package com.aspsine.swipetoloadlayout;

/**
 * Called when the user pulls a SwipeToLoadLayout down to refresh.
 */
public interface OnRefreshListener {

    void onRefresh();
}
