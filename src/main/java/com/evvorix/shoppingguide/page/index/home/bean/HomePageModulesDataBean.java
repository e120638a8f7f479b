package com.evvorix.shoppingguide.page.index.home.bean;

/**
 * One entry of a home page module's data list, such as a banner or an icon: its id, title,
 * image, the link a tap opens, and the goods it shows when it shows one. The field names are the
 * JSON names. Every field is null until set.
 */
public class HomePageModulesDataBean {

    private String id;
    private String title;
    private String image;
    private String link;
    private String goods_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
