/*
 * Holds one level of round data: a current round label, a started flag stored as an int, a banner
 * list and the list of DdqNewListBean entries. The setters store the references as given, with
 * nothing checked or copied.
 */
package com.evvorix.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

    private String current_round;
    private int is_started;
    /**
     * The element type is left open as List<?>, so callers can read elements only as Object.
     */
    private List<?> banner;
    private List<DdqNewListBean> list;

    public List<?> getBanner() {
        return banner;
    }


    public String getCurrent_round() {
        return current_round;
    }

    public void setCurrent_round(String current_round) {
        this.current_round = current_round;
    }


    public int getIs_started() {
        return is_started;
    }

    public void setIs_started(int is_started) {
        this.is_started = is_started;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    public List<DdqNewListBean> getList() {
        return list;
    }

    public void setList(List<DdqNewListBean> list) {
        this.list = list;
    }

}
