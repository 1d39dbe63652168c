/*
 * Carries one company entry for the map view. The fastjson JSONField annotations fix the JSON keys
 * of the company data fields, while isCollection, isCustomer, isSupplier, newEntLog and entLog
 * carry no annotation. All fields are private and reached only through getters and setters that
 * assign without checks. Unlike the other bean classes, it does not implement Serializable.
 */
package com.nordator.credit.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取的地图公司的集合
 */
public class MapCompanyBean  {

    /**
     * Primitive ints, so a company with no value set reads 0 for these three flags, never null.
     */
    private int isCollection;
    private int isCustomer;
    private int isSupplier;
    private String newEntLog;

    /**
     * Each name value repeats the field's own spelling, including the mixed case of eNTNAME, so
     * the key is spelled out rather than derived from the accessor names.
     */
    @JSONField(name = "conditionId")
    private String conditionId;
    /**
     * Boxed Long and Integer, so absent values arrive as null; unboxing getCreateTime() or
     * getDelFlag() into a primitive throws NullPointerException.
     */
    @JSONField(name = "createTime")
    private Long createTime;
    @JSONField(name = "delFlag")
    private Integer delFlag;
    /**
     * Kept separate from entname below, with its own key; the two can hold different values, and
     * nothing copies one into the other.
     */
    @JSONField(name = "eNTNAME")
    private String eNTNAME;
    @JSONField(name = "entid")
    private String entid;
    @JSONField(name = "entname")
    private String entname;
    @JSONField(name = "entstatus")
    private String entstatus;
    @JSONField(name = "enttype")
    private String enttype;
    @JSONField(name = "esdate")
    private String esdate;
    @JSONField(name = "faren")
    private String faren;
    /**
     * Kept as a single string; nothing here turns it into coordinates, so readers must parse it
     * and handle null themselves.
     */
    @JSONField(name = "geopoint")
    private String geopoint;
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "nicId")
    private String nicId;
    @JSONField(name = "opscope")
    private String opscope;
    @JSONField(name = "regcap")
    private String regcap;
    @JSONField(name = "regionId")
    private String regionId;
    @JSONField(name = "regno")
    private String regno;
    /**
     * entLog and newEntLog are independent; setting one leaves the other unchanged, and neither
     * has a JSON key annotation.
     */
    private String entLog;

    public String getNewEntLog() {
        return newEntLog;
    }

    public void setNewEntLog(String newEntLog) {
        this.newEntLog = newEntLog;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(int isCustomer) {
        this.isCustomer = isCustomer;
    }

    public int getIsSupplier() {
        return isSupplier;
    }

    public void setIsSupplier(int isSupplier) {
        this.isSupplier = isSupplier;
    }

    public String getEntLog() {
        return entLog;
    }

    public void setEntLog(String entLog) {
        this.entLog = entLog;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Accepts null, which then comes back unchanged from getCreateTime.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public String getENTNAME() {
        return eNTNAME;
    }

    public void setENTNAME(String eNTNAME) {
        this.eNTNAME = eNTNAME;
    }

    public String getEntid() {
        return entid;
    }

    public void setEntid(String entid) {
        this.entid = entid;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getEntstatus() {
        return entstatus;
    }

    public void setEntstatus(String entstatus) {
        this.entstatus = entstatus;
    }

    public String getEnttype() {
        return enttype;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    public String getEsdate() {
        return esdate;
    }

    public void setEsdate(String esdate) {
        this.esdate = esdate;
    }

    public String getFaren() {
        return faren;
    }

    public void setFaren(String faren) {
        this.faren = faren;
    }

    public String getGeopoint() {
        return geopoint;
    }

    public void setGeopoint(String geopoint) {
        this.geopoint = geopoint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNicId() {
        return nicId;
    }

    public void setNicId(String nicId) {
        this.nicId = nicId;
    }

    public String getOpscope() {
        return opscope;
    }

    public void setOpscope(String opscope) {
        this.opscope = opscope;
    }

    public String getRegcap() {
        return regcap;
    }

    public void setRegcap(String regcap) {
        this.regcap = regcap;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }
}
