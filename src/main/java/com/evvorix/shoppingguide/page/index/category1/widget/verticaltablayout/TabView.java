package com.evvorix.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.view.View;

/**
 * Holds the two kinds of tab description that a TabDataSource hands out: the text of a tab
 * ({@link TextInfo}) and the view of a tab ({@link ViewInfo}).
 */
public final class TabView {

    private TabView() {
    }

    /**
     * The text shown on a tab.
     */
    public static class TextInfo {

        private final String content;

        public TextInfo(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The view shown as a tab.
     */
    public static class ViewInfo {

        private final View view;

        public ViewInfo(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }
}
