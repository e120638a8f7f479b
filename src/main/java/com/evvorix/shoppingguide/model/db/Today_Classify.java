package com.evvorix.shoppingguide.model.db;

/**
 * One category tab of the home page: its id and its name. cid is 0 and name null until set.
 */
public class Today_Classify {

    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
