/*
 * Serializable holder of a company's registry fields, mostly public strings, with createTime and
 * updateTime as longs. Three fields, introduce, creditScore and isEvaluation, are private and can
 * be reached only through their accessors. Each public field also has a plain getter and setter
 * that reads or writes it directly, with no checks. Any String field may therefore be null or
 * empty.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class CompanyBean implements Serializable {

    public String uniscid;
    public String reccap;
    public String entid;
    public String entstatus;
    public String dom;
    public String esdate;
    public String taxid;
    public String abuitem;
    public String cbuitem;
    public String newEntLog;
    public String regcap;
    public String entLog;
    public String regionId;
    public String contact;
    public String regno;
    public String regcapcur;
    public String nicName;
    public String id;
    public String updated;
    public String revdate;
    public String opscoandform;
    public String opfrom;
    public String frname;
    public String opscope;
    public String oploc;
    public String email;
    public String enttype;
    public long updateTime;
    public String nicId;
    public String empnum;
    public String entname;
    public String historyname;
    public String regorg;
    public String opto;
    public long createTime;
    public String apprdate;
    public String enttypeId;

    /**
     * Starts at 0, so an object built without a value reads as 0; as an int it can never be null.
     */
    public int isFocus = 0;//是否关注
    private String introduce;//企业介绍
    /**
     * Held as a String rather than a number, so callers that need arithmetic must parse it and
     * handle null or non-numeric text.
     */
    private String creditScore;//信用评分
    /**
     * Defaults to false. Its accessors are isEvaluation() and setEvaluation(), so bean-style tools
     * see the property under the name evaluation.
     */
    private boolean isEvaluation;//是否评估过

    /**
     * Public like the registry fields, yet declared after the private ones and also exposed
     * through getRegionName and setRegionName.
     */
    public String regionName;

    /**
     * newEntLog and entLog have separate accessors; setting one leaves the other unchanged.
     */
    public String getNewEntLog() {
        return newEntLog;
    }

    public void setNewEntLog(String newEntLog) {
        this.newEntLog = newEntLog;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public boolean isEvaluation() {
        return isEvaluation;
    }

    /**
     * The parameter is named evaluation, but it writes the isEvaluation field directly.
     */
    public void setEvaluation(boolean evaluation) {
        isEvaluation = evaluation;
    }

    public String getCreditScore() {
        return creditScore;
    }

    /**
     * Stores the text as given; no range or format check is applied.
     */
    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getUniscid() {
        return uniscid;
    }

    public void setUniscid(String uniscid) {
        this.uniscid = uniscid;
    }

    public String getEntid() {
        return entid;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    public String getEntstatus() {
        return entstatus;
    }

    public void setEntstatus(String entstatus) {
        this.entstatus = entstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpto() {
        return opto;
    }

    public void setOpto(String opto) {
        this.opto = opto;
    }

    public String getEnttypeId() {
        return enttypeId;
    }

    public void setEnttypeId(String enttypeId) {
        this.enttypeId = enttypeId;
    }

    /**
     * Returns the int flag, which is 0 unless it has been set otherwise.
     */
    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public String getReccap() {
        return reccap;
    }

    public void setReccap(String reccap) {
        this.reccap = reccap;
    }

    public String getEntLog() {
        return entLog;
    }

    public void setEntLog(String entLog) {
        this.entLog = entLog;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Kept separate from regcap, so the amount and this value are set and read independently.
     */
    public String getRegcapcur() {
        return regcapcur;
    }

    public void setRegcapcur(String regcapcur) {
        this.regcapcur = regcapcur;
    }

    /**
     * The String field updated is independent of the long updateTime; nothing here keeps the two
     * in step.
     */
    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getOpscoandform() {
        return opscoandform;
    }

    public void setOpscoandform(String opscoandform) {
        this.opscoandform = opscoandform;
    }

    public String getOpscope() {
        return opscope;
    }

    public void setOpscope(String opscope) {
        this.opscope = opscope;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * updateTime and createTime are longs and default to 0 when never set. Date fields such as
     * esdate and apprdate are strings and default to null.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAbuitem() {
        return abuitem;
    }

    public void setAbuitem(String abuitem) {
        this.abuitem = abuitem;
    }

    /**
     * regcap and reccap are distinct text fields, each with its own accessors.
     */
    public String getRegcap() {
        return regcap;
    }

    public void setRegcap(String regcap) {
        this.regcap = regcap;
    }

    public String getNicName() {
        return nicName;
    }

    public void setNicName(String nicName) {
        this.nicName = nicName;
    }

    public String getRevdate() {
        return revdate;
    }

    public void setRevdate(String revdate) {
        this.revdate = revdate;
    }

    public String getFrname() {
        return frname;
    }

    public void setFrname(String frname) {
        this.frname = frname;
    }

    public String getOpfrom() {
        return opfrom;
    }

    public void setOpfrom(String opfrom) {
        this.opfrom = opfrom;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    public String getOploc() {
        return oploc;
    }

    public void setOploc(String oploc) {
        this.oploc = oploc;
    }

    public String getEnttype() {
        return enttype;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    public String getCbuitem() {
        return cbuitem;
    }

    public void setCbuitem(String cbuitem) {
        this.cbuitem = cbuitem;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getNicId() {
        return nicId;
    }

    public void setNicId(String nicId) {
        this.nicId = nicId;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getApprdate() {
        return apprdate;
    }

    public void setApprdate(String apprdate) {
        this.apprdate = apprdate;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getRegorg() {
        return regorg;
    }

    public void setRegorg(String regorg) {
        this.regorg = regorg;
    }

    public String getEmpnum() {
        return empnum;
    }

    public void setEmpnum(String empnum) {
        this.empnum = empnum;
    }

    /**
     * Returns esdate as stored text, leaving any date parsing or formatting to callers.
     */
    public String getEsdate() {
        return esdate;
    }

    public void setEsdate(String esdate) {
        this.esdate = esdate;
    }

    /**
     * regionId and regionName are stored separately; setting one neither looks up nor updates the
     * other.
     */
    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getTaxid() {
        return taxid;
    }

    public void setTaxid(String taxid) {
        this.taxid = taxid;
    }

    public String getHistoryname() {
        return historyname;
    }

    /**
     * The setter replaces the whole historyname string; no earlier value is kept.
     */
    public void setHistoryname(String historyname) {
        this.historyname = historyname;
    }
}
