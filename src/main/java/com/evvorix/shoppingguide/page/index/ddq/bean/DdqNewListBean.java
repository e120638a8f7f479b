/*
 * Plain data holder for one entry of DdqNewDataBean's list, with a nested ListBean type for the
 * entries of its own sub-list. Every accessor reads or writes its field directly, so no value is
 * validated, parsed or defaulted beyond Java's zero and null. Prices, counts and coupon figures
 * stay Strings while flags and kinds are ints, so any arithmetic or comparison on them is left to
 * the caller, who must parse them.
 */
package com.evvorix.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

    private String id;
    private int tag;
    private String title;
    private String image;
    private String goods_id;
    /**
     * Kept as a String, so a value such as "19.90" keeps its written form, and any numeric use
     * must parse it and handle a malformed or null value.
     */
    private String price;
    private String quan_num;
    private String quan_over;
    private String coupon_value;
    private String sell_num;
    /**
     * The only long field, so it can hold values beyond the int limit of about 2.1 billion. The
     * class sets no unit for it.
     */
    private long start_time;
    private String new_words;
    /**
     * ListBean has no such field, so entries in the sub-list carry no type of their own.
     */
    private int type;
    private String huodong_type;
    /**
     * Int flags here and below default to 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int is_video;
    private int overdue;
    /**
     * Null until setList is called. Only the outer entry has a sub-list, because ListBean has no
     * list field, so nesting stops one level down.
     */
    private List<ListBean> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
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

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getNew_words() {
        return new_words;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean and in any
     * other holder of the same list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested type, so instances need no outer DdqNewListBean. It repeats fifteen of the
     * outer fields with the same types but lacks type and list.
     */
    public static class ListBean {

        private String coupon_value;
        private String goods_id;
        private String id;
        private String image;
        private int is_video;
        private String new_words;
        private int overdue;
        private String price;
        private String quan_num;
        private String quan_over;
        private String sell_num;
        /**
         * A long here as in the outer class, so the value can pass between the two levels without
         * narrowing.
         */
        private long start_time;
        private int tag;
        private String title;
        private String huodong_type;

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        public String getHuodong_type() {
            return huodong_type;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }
    }
}
