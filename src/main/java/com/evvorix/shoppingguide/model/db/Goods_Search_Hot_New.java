package com.evvorix.shoppingguide.model.db;

/**
 * A search word as the search pages pass it on: the action code act (the pages set 1 for a typed
 * or pasted keyword), the word to search for and the text describing it. act is 0 and the strings
 * null until set.
 */
public class Goods_Search_Hot_New {

    private int act;
    private String name;
    private String describe;

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
