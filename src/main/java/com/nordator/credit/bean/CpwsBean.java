/*
 * Serializable holder of public String fields for one record, such as plaintiff, defendant, court
 * and judgeresult. createTime is its only numeric field and defaults to 0.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class CpwsBean implements Serializable {

    public String sdate;
    public String id;
    public String plaintiff;
    public String content;
    public String ptype;
    public String causename;
    public String caseno;
    public String court;
    public String judgeresult;
    public String mid;
    public String entid;
    public String caf;
    public String title;
    public String causecode;
    public String defendant;
    public String yiju;
    public String caseType;
    public long createTime;
}
