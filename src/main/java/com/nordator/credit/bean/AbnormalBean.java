/*
 * Serializable holder of public fields for one abnormal record: identifiers, in and out reasons,
 * organisations and dates as strings, plus a long createTime.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class AbnormalBean implements Serializable {

    public String uniscid;
    public String id;
    public String entid;
    public String inreason;
    public String inorg;
    public String indate;
    public String outorg;
    public String outreason;
    public String outdate;
    public String ycRegorg;
    public String yrRegorg;
    public String regno;
    public String enttype;
    public long createTime;
    public String entname;
}
