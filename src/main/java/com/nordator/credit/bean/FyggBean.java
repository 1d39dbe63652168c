/*
 * Serializable record with only public fields, holding content with its court and date, linked to
 * an enterprise by entid.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class FyggBean implements Serializable {
    public String content;
    public String court;
    public String pname;
    public String id;
    public String sdate;
    public String gtype;
    public String entid;
    public long createTime;
}
