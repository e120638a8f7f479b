package com.evvorix.shoppingguide.model;

import java.util.List;

/**
 * 商品列表的一页：符合条件的总数、页码与本页商品
 */
public class GoodsPageBean {

    private int total;
    private int page;
    private List<NormGoodsBean> list;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }
}
