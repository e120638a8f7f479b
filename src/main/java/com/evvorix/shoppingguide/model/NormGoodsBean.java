package com.evvorix.shoppingguide.model;

/**
 * One goods item of a goods list. The field names are the JSON names. As in the other beans,
 * prices, coupon value and sales are kept as strings for display, so arithmetic needs parsing
 * first; is_pick is an int flag (1 for a picked item). Strings are null and ints 0 until set.
 */
public class NormGoodsBean {

    private String id;
    private String goods_id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private String coupon_value;
    private String sales;
    private int cid;
    private int is_pick;
    /**
     * 收藏：券已领完时为1
     */
    private int invalid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getIs_pick() {
        return is_pick;
    }

    public void setIs_pick(int is_pick) {
        this.is_pick = is_pick;
    }

    public int getInvalid() {
        return invalid;
    }
}
