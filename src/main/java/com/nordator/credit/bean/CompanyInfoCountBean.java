/*
 * Plain holder of per-category counts for one entity. Most fields are private ints with matching
 * getters and setters; id and entId are strings, and createTime is a boxed Long. Unlike the other
 * beans here it does not implement Serializable, so it cannot be passed where a Serializable is
 * required. Each int count defaults to 0, so an absent value and a real zero look the same.
 */
package com.nordator.credit.bean;

public class CompanyInfoCountBean {

    /**
     * Each count is an int, so it never holds null, and it cannot hold a total above 2147483647.
     */
    private int chattelMortgage;
    private int enterprisePlann;
    private int annualSocial;
    private int businessLetterChain;
    private int abnormal;
    private int serillegalIn;
    private int mainStaff;
    private int branch;
    private int lawsuitsInfo;
    private int sharesimpawn;
    /**
     * id and entId are Strings and stay null until set.
     */
    private String id;
    private int icpReg;
    private int licence;
    private int equityStructure;
    private int abnormalOut;
    /**
     * Declared as Long rather than long, so it starts as null. Unboxing it, as in long t =
     * getCreateTime(), throws NullPointerException while it is unset.
     */
    private Long createTime;
    private int changeRecord;
    /**
     * Named entId with a capital I, unlike the entid field in the other beans; its accessors are
     * getEntId and setEntId.
     */
    private String entId;
    private int serillegalOut;
    private int checkInfo;
    private int invoiceInfo;
    private int delFlag;
    private int caseInfo;
    private int zscq;
    private int caseSfxz;
    private int liquidation;
    private int foreignInvestment;

    /**
     * Getters return the stored value unchanged, and setters overwrite it with no checks, so
     * negative numbers are accepted.
     */
    public int getChattelMortgage() {
        return chattelMortgage;
    }

    public void setChattelMortgage(int chattelMortgage) {
        this.chattelMortgage = chattelMortgage;
    }

    public int getEnterprisePlann() {
        return enterprisePlann;
    }

    public void setEnterprisePlann(int enterprisePlann) {
        this.enterprisePlann = enterprisePlann;
    }

    public int getAnnualSocial() {
        return annualSocial;
    }

    public void setAnnualSocial(int annualSocial) {
        this.annualSocial = annualSocial;
    }

    public int getBusinessLetterChain() {
        return businessLetterChain;
    }

    public void setBusinessLetterChain(int businessLetterChain) {
        this.businessLetterChain = businessLetterChain;
    }

    /**
     * abnormal and abnormalOut are separate fields; changing one does not touch the other.
     */
    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public int getSerillegalIn() {
        return serillegalIn;
    }

    /**
     * serillegalIn and serillegalOut are likewise independent.
     */
    public void setSerillegalIn(int serillegalIn) {
        this.serillegalIn = serillegalIn;
    }

    public int getMainStaff() {
        return mainStaff;
    }

    public void setMainStaff(int mainStaff) {
        this.mainStaff = mainStaff;
    }

    public int getBranch() {
        return branch;
    }

    public void setBranch(int branch) {
        this.branch = branch;
    }

    public int getLawsuitsInfo() {
        return lawsuitsInfo;
    }

    public void setLawsuitsInfo(int lawsuitsInfo) {
        this.lawsuitsInfo = lawsuitsInfo;
    }

    public int getSharesimpawn() {
        return sharesimpawn;
    }

    public void setSharesimpawn(int sharesimpawn) {
        this.sharesimpawn = sharesimpawn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIcpReg() {
        return icpReg;
    }

    public void setIcpReg(int icpReg) {
        this.icpReg = icpReg;
    }

    public int getLicence() {
        return licence;
    }

    public void setLicence(int licence) {
        this.licence = licence;
    }

    public int getEquityStructure() {
        return equityStructure;
    }

    public void setEquityStructure(int equityStructure) {
        this.equityStructure = equityStructure;
    }

    public int getAbnormalOut() {
        return abnormalOut;
    }

    public void setAbnormalOut(int abnormalOut) {
        this.abnormalOut = abnormalOut;
    }

    /**
     * Returns the boxed value, which may be null; check for null before comparing or unboxing it.
     */
    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getChangeRecord() {
        return changeRecord;
    }

    public void setChangeRecord(int changeRecord) {
        this.changeRecord = changeRecord;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public int getSerillegalOut() {
        return serillegalOut;
    }

    public void setSerillegalOut(int serillegalOut) {
        this.serillegalOut = serillegalOut;
    }

    public int getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(int checkInfo) {
        this.checkInfo = checkInfo;
    }

    public int getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(int invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public int getDelFlag() {
        return delFlag;
    }

    /**
     * Takes any int; nothing here limits it to particular values.
     */
    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(int caseInfo) {
        this.caseInfo = caseInfo;
    }

    public int getZscq() {
        return zscq;
    }

    public void setZscq(int zscq) {
        this.zscq = zscq;
    }

    public int getCaseSfxz() {
        return caseSfxz;
    }

    public void setCaseSfxz(int caseSfxz) {
        this.caseSfxz = caseSfxz;
    }

    public int getLiquidation() {
        return liquidation;
    }

    public void setLiquidation(int liquidation) {
        this.liquidation = liquidation;
    }

    public int getForeignInvestment() {
        return foreignInvestment;
    }

    /**
     * The last pair follows the same pattern: adding a count means adding a field, a getter and a
     * setter.
     */
    public void setForeignInvestment(int foreignInvestment) {
        this.foreignInvestment = foreignInvestment;
    }
}
