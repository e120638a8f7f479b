// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry
// serves, under the shrunken name the app uses. Only the members that the app calls are written.
package com.bigkoo.convenientbanner.listener;

/**
 * A listener with one callback, a(int position), that the search pages implement (with an empty
 * body); nothing in the app calls it.
 */
public interface a_2 {

    void a(int position);
}
