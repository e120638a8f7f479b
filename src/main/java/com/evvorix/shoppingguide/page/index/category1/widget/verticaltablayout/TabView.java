package com.evvorix.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * TabDataSource所给出的tab描述：文本信息与视图信息
 */
public final class TabView {

    /**
     * tab的文本信息
     */
    public static class TextInfo {
    }

    /**
     * tab的视图信息
     */
    public static class ViewInfo {
    }
}
