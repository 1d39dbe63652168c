/*
 * Serializable holder of public String fields for one case entry, with times and dates kept as
 * text and createTime the only long.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class CaseInfoBean implements Serializable {

    public String id;
    public String entid;
    public String casereason;
    public String casetime;
    public String penauth;
    public String pendecno;
    public String pendecissdate;
    public String pentype;
    public String penbasis;
    public String illegfact;
    public String penresult;
    public long createTime;
}
