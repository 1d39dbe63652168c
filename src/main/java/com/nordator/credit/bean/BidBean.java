/*
 * Serializable holder of public String fields. totalamount is kept as text, not a number, and
 * createTime is a long.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class BidBean implements Serializable {

    public String entid;
    public String title;
    public String issuetime;
    public String bidtype;
    public String id;
    public String region;
    public String totalamount;
    public String znum;
    public String btype;
    public long createTime;
}
