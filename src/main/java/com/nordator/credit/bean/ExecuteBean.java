/*
 * Serializable record of one execution case tied to an enterprise by entid; fields are public, and
 * dates and amounts are kept as unparsed text.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class ExecuteBean implements Serializable {
    public String caseno;
    public String enddate;
    public String outdate;
    public String id;
    public String regno;
    public String name;
    public String focusnum;
    public String entid;
    public long createTime;

    /**
     * 字段title 冗余
     */
    public String money;   //执行标的 (民事接口 - sub_exec_money)
    public String casestate;//执行状态
    public String court;//执行法院
    public String lasj;//立案时间
}
