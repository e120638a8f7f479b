/*
 * Holds server settings parsed by Gson, which fills each snake_case field from the JSON key of the
 * same name. The fields are read only through camelCase getters, and the class has no setters.
 * Every value is a String, so latest_version must be parsed before it can be compared numerically.
 * Any key missing from the response leaves its getter returning null, so callers must check for
 * null before loading these URLs or images.
 */
package com.evvorix.shoppingguide.model;

/**
 * 服务器下发的设置：搜索提示、浮动广告、各网页地址、分享文案与最新版本
 */
public class SettingsBean {

    private String search_hint;
    private String float_ad_image;
    private String float_ad_link;
    private String editor_url;
    private String help_url;
    private String about_url;
    private String feedback_url;
    private String service_url;
    private String cart_url;
    private String orders_url;
    private String share_text;
    private String share_link;
    private String latest_version;
    private String download_url;

    public String getSearchHint() {
        return search_hint;
    }

    public String getFloatAdImage() {
        return float_ad_image;
    }

    public String getFloatAdLink() {
        return float_ad_link;
    }

    public String getEditorUrl() {
        return editor_url;
    }

    public String getHelpUrl() {
        return help_url;
    }

    public String getAboutUrl() {
        return about_url;
    }

    public String getFeedbackUrl() {
        return feedback_url;
    }

    public String getServiceUrl() {
        return service_url;
    }

    public String getCartUrl() {
        return cart_url;
    }

    public String getOrdersUrl() {
        return orders_url;
    }

    public String getShareText() {
        return share_text;
    }

    public String getShareLink() {
        return share_link;
    }

    public String getLatestVersion() {
        return latest_version;
    }

    public String getDownloadUrl() {
        return download_url;
    }
}
