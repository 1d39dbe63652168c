package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * A hot search keyword; hasTrends 0 means it has no trends to open.
 */
public class HotBean implements Serializable {

    private String keyword;
    private int hasTrends;

    public String getKeyword() { return keyword; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public int getHasTrends() { return hasTrends; }
    public void setHasTrends(int hasTrends) { this.hasTrends = hasTrends; }
}
