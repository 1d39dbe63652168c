/*
 * Serializable record of one shareholder entry in which each field is both public and wrapped by a
 * plain getter and setter, so direct access and accessor calls read and write the same storage.
 * The accessors do no checking or conversion: a setter given null stores null, and numeric fields
 * that are never set stay 0.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class ShareHolderBean implements Serializable {

    public String id;
    public int delFlag;
    public String invtype;
    public String condate;
    public String personpic;
    public String shxydm;
    public String shaname;
    public String entid;
    public String conform;
    public long createTime;
    /**
     * Stored as a double, so sums carry binary rounding; for example, 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    public double subconam;  //认缴出资额
    /**
     * Kept as a String, unlike subconam, so any sum or comparison with it needs parsing first, and
     * the caller must handle null or non-numeric text.
     */
    public String acconam;//实缴出资额
    /**
     * Plain double; the setter stores any value, including negatives or NaN, without a range
     * check.
     */
    public double conprop;   //出资比例
    public double conam;  //出资金额
    public String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getInvtype() {
        return invtype;
    }

    public void setInvtype(String invtype) {
        this.invtype = invtype;
    }

    public String getCondate() {
        return condate;
    }

    public void setCondate(String condate) {
        this.condate = condate;
    }

    public String getPersonpic() {
        return personpic;
    }

    public void setPersonpic(String personpic) {
        this.personpic = personpic;
    }

    public String getShxydm() {
        return shxydm;
    }

    public void setShxydm(String shxydm) {
        this.shxydm = shxydm;
    }

    public String getShaname() {
        return shaname;
    }

    public void setShaname(String shaname) {
        this.shaname = shaname;
    }

    public String getEntid() {
        return entid;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    public String getConform() {
        return conform;
    }

    public void setConform(String conform) {
        this.conform = conform;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getSubconam() {
        return subconam;
    }

    public void setSubconam(double subconam) {
        this.subconam = subconam;
    }

    public String getAcconam() {
        return acconam;
    }

    public void setAcconam(String acconam) {
        this.acconam = acconam;
    }

    public double getConprop() {
        return conprop;
    }

    public void setConprop(double conprop) {
        this.conprop = conprop;
    }

    public double getConam() {
        return conam;
    }

    public void setConam(double conam) {
        this.conam = conam;
    }
}
