/*
 * Serializable holder of public String fields, with checkdate kept as text and createTime a long
 * that defaults to 0.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class CheckInfo implements Serializable {

    public String id;
    public String entid;
    public String entname;
    public String instype;
    public String foundprob;
    public String localadm;
    public String setst;
    public String setsug;
    public String checkdate;
    public String remark;
    public long createTime;
    public String localadmid;
}
