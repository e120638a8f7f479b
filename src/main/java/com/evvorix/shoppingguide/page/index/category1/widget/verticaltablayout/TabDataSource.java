package com.evvorix.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 为TabLayout提供tab数据的接口。
 */
public interface TabDataSource {
    /**
     * 获取Tab个数。
     *
     * @return Tab个数。
     */
    int getCount();

    /**
     * 获取第position个tab的文本信息。
     *
     * @param position tab的索引值。
     * @return Tab文本信息。
     */
    TabView.TextInfo getTabInfo(int position);

    /**
     * 获取第position个tab的视图。
     *
     * @param position tab的索引值。
     * @return tab视图
     */
    TabView.ViewInfo getTabView(int position);

    /**
     * 获取第position个tab的类型。
     */
    int getTabType(int position);

    /**
     * 获取第position个tab的高度。
     */
    int getTabHeight(int position);
}
