package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * Unlike its sibling beans, this class is not Serializable and has no id, entid or createTime.
 */
public class LigBean implements Serializable {
    public String ligprincipal;    //负责人
    public String liqmen;          //清算组成员
    public String ligenddate;      //清算完结日期
    public String ligentity;       // 有限合伙企业接口中对应scope字段
    public String ligst;           // 冗余字段
    /**
     *债权人(有限合伙企业)
     */
    public String claimtranee;    // 债权人

    /**
     * 债务人 (有限合伙企业)
     */
    public String debttranee;    // 债务人
}
