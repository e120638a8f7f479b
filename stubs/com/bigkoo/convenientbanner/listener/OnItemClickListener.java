// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry
// serves. Only the members that the app calls are written.
package com.bigkoo.convenientbanner.listener;

/**
 * Called when a banner page is clicked, with the page's position.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
