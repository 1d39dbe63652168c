/*
 * Carries one demand record as a serializable data object. Every field has a matching getter and
 * setter that only read or assign, with no checks, conversion or defaults. All fields except
 * stateDemand are also public, so direct field access and bean or JSON tools see the same values.
 * stateDemand is private and reachable only through its pair. Unset int and long fields read 0,
 * and unset String fields read null.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * Java derives the serialization identity from the class's members, so adding, removing or
 * retyping a field or method changes it, and previously serialized forms stop reading back.
 */
public class DemandRecordBean implements Serializable  {

    public String id;
    public String createUser;
    public int demandStartFlag;
    public int approvalStatus;
    public int areaId;
    public int delFlag;
    /**
     * Held as int here, while MessageDetailsBean keeps endCycleMonth and startCycleMonth as
     * String, so copying between the two classes needs an explicit conversion.
     */
    public int endCycleMonth;
    public String areaCodeString;
    public String demandField;
    public int startCycleMonth;
    public String companyPic;
    public int draftType;
    /**
     * Kept as text, so this class does no parsing, arithmetic or rounding; a reader needing a
     * number must parse it and handle null or non-numeric text.
     */
    public String money;
    /**
     * Primitive long, so a record that never had it set reads 0 rather than null and cannot be
     * told apart from a stored zero; the same holds for createTime and updateTime.
     */
    public long closingDate;
    public String demoDetail;
    public long createTime;
    public long updateTime;
    /**
     * Nothing in this class keeps isShare and shareNo, or isCollection and collectionNo, in step;
     * setting a flag leaves its count unchanged.
     */
    public int isShare;
    public int isCollection;
    public int patentStatus;
    public String demandName;
    public String companyName;
    public String companyId;
    public String detailInfo;
    public String supplyField;
    public int handOverForm;       //交接形式
    public String titile;          //标题
    public int shareNo;            //转发量
    public int collectionNo;       //收藏量
    /***
     * 0待发布 1审核中 2已发布 3已关闭 4审核失败
     */
    private int stateDemand;        //交付状态
    public String userName;

    /**
     * Named getIsShare rather than isShare, so bean introspection exposes the property as isShare,
     * matching the public field name.
     */
    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getShareNo() {
        return shareNo;
    }

    public void setShareNo(int shareNo) {
        this.shareNo = shareNo;
    }

    public int getCollectionNo() {
        return collectionNo;
    }

    public void setCollectionNo(int collectionNo) {
        this.collectionNo = collectionNo;
    }

    /**
     * The only way to read stateDemand, since the field is private; a fresh instance returns 0,
     * which the field's comment lists as the first state, waiting to be published.
     */
    public int getStateDemand() {
        return stateDemand;
    }

    /**
     * Stores any int as given, so values outside the 0 to 4 codes listed on the field are accepted
     * unchanged.
     */
    public void setStateDemand(int stateDemand) {
        this.stateDemand = stateDemand;
    }

    public int getPatentStatus() {
        return patentStatus;
    }

    public void setPatentStatus(int patentStatus) {
        this.patentStatus = patentStatus;
    }

    public String getSupplyField() {
        return supplyField;
    }

    public void setSupplyField(String supplyField) {
        this.supplyField = supplyField;
    }

    /**
     * Accessor names follow the field spelling, so bean-based tools see the property as titile;
     * renaming only one side splits the field from its property.
     */
    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public int getHandOverForm() {
        return handOverForm;
    }

    public void setHandOverForm(int handOverForm) {
        this.handOverForm = handOverForm;
    }

    public String getDemoDetail() {
        return demoDetail;
    }

    public void setDemoDetail(String demoDetail) {
        this.demoDetail = demoDetail;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(long closingDate) {
        this.closingDate = closingDate;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getCompanyPic() {
        return companyPic;
    }

    public void setCompanyPic(String companyPic) {
        this.companyPic = companyPic;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getDemandField() {
        return demandField;
    }

    public void setDemandField(String demandField) {
        this.demandField = demandField;
    }

    public int getDemandStartFlag() {
        return demandStartFlag;
    }

    public void setDemandStartFlag(int demandStartFlag) {
        this.demandStartFlag = demandStartFlag;
    }

    public String getAreaCodeString() {
        return areaCodeString;
    }

    public void setAreaCodeString(String areaCodeString) {
        this.areaCodeString = areaCodeString;
    }

    public int getEndCycleMonth() {
        return endCycleMonth;
    }

    public void setEndCycleMonth(int endCycleMonth) {
        this.endCycleMonth = endCycleMonth;
    }

    /**
     * Separate from stateDemand; neither accessor reads or updates the other, so the two can
     * disagree unless a caller sets both.
     */
    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getMoney() {
        return money;
    }

    /**
     * No validation: null, empty or non-numeric text is stored as given.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public int getStartCycleMonth() {
        return startCycleMonth;
    }

    public void setStartCycleMonth(int startCycleMonth) {
        this.startCycleMonth = startCycleMonth;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public int getDraftType() {
        return draftType;
    }

    public void setDraftType(int draftType) {
        this.draftType = draftType;
    }
}
