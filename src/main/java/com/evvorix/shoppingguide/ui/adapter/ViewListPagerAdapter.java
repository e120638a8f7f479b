/*
 * Serves a fixed list of prebuilt views to a ViewPager; each view also acts as its page key, and
 * titles come from a parallel list by position.
 */
package com.evvorix.shoppingguide.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的Adapter：每页一个现成的View，标题即页名
 */
public class ViewListPagerAdapter extends PagerAdapter {

    private final List<View> pages;
    /**
     * Read by the same index as pages, so it needs an entry for each page.
     */
    private final List<String> titles;

    public ViewListPagerAdapter(List<View> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        // The view is both added and returned as the key, and isViewFromObject compares that key
        // by identity.
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
