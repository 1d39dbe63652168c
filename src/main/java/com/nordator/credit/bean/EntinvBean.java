/*
 * Serializable holder for one enterprise contribution entry, with public fields and no accessors,
 * so callers read and write the fields directly; unset text reads null.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class EntinvBean implements Serializable {
    public String entid;
    public String entname;
    public String entstatus;
    public String enttype;
    public String esdate;
    public String faren;
    public String regno;
    public String regcap;
    public String regcapcur;
    public String id;
    public long createTime;
    /**
     * Primitive double, so an absent value reads 0.0.
     */
    public double conprop;  //投资数额的单位与注册登记的单位一致

    /**
     * 字段title 冗余
     */
    public String acconam;   //认缴出资额
    public String conam;   //企业接口对应acconam
    public String currency;   //币种
    public String subconam;    //实缴出资额
    public String conform;    //出资方式
    public String condate;    //出资日期

}
