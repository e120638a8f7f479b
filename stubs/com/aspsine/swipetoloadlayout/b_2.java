// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout), which no registry
// serves, under the shrunken name the app uses. Only the members that the app calls are written.
package com.aspsine.swipetoloadlayout;

/**
 * A listener with one callback, f_(), that the search pages implement (with an empty body);
 * nothing in the app calls it.
 */
public interface b_2 {

    void f_();
}
