/*
 * Carries one listing's details as a serializable data object, covering its sharing and collecting
 * state, its edit fields and its payment order data. Every field has a getter and setter that only
 * read or assign. All fields except draftType are also public, and draftType is reached only
 * through its pair. The list setters store the reference passed in, so later changes to that list
 * show through the getter.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

public class MessageDetailsBean implements Serializable {

   public String id;
   /**
    * Nothing ties shareNo to isShare, or collectionNo to isCollection and collectionFlag; each is
    * set on its own, and they can disagree.
    */
   public int shareNo;                 //转发量
   public int isShare;                 //是否转发（分享）
   public int isCollection;            //是否收藏
   public int collectionNo;            //收藏量


    /*
    详情
     */
    public int approvalStatus;          //状态（待审核  ，已发布 ，已关闭 ，审核不通过）
    /**
     * areaId, areaCodeString and areaName describe the location in three independent fields;
     * setting one does not derive or update the others.
     */
    public int areaId;                  //地区
    public String areaCodeString;
    /**
     * Primitive long, like deliveryDate, createTime and updateTime, so unset values read 0 and
     * cannot be told apart from a stored zero.
     */
    public long closingDate;            //到期时间
    public String companyId;
    public String companyName;
    public String companyPic;
    public int delFlag;
    public long createTime;
    /**
     * demandField, demandFieldString and demandFieldList are independent; no accessor builds one
     * form from another, so a caller that changes one must update the others itself for them to
     * agree.
     */
    public String demandField;          //专利技术领域
    public String demandFieldString;
    public int collectionFlag;          //收藏
    public String demandName;           //专利名称
    /**
     * Kept as text, so no parsing or rounding happens here; null or non-numeric text is stored as
     * given.
     */
    public String money;                //专利价格

    public long deliveryDate;           //交付日期


    //需求
    public int payReleaseType;
    public long updateTime;
    public String orderId;             //订单id(调用支付接口用  store)
    /**
     * The only private field, so other code must go through getDraftType and setDraftType.
     */
    private int draftType;
    public List<String> demandFieldList;        //专利领域(集合）
    public String areaName;                     // 地址名称
    /**
     * Plain int, so values other than 0 and 1 are stored unchecked; a fresh instance reads 0.
     */
    public int abutmentFlag;                                   //是否对接（0=否，1=是）
    /**
     * Serializing an instance also serializes this list and its elements, so each element object
     * must itself be serializable, or writing the bean fails with NotSerializableException.
     */
    public List<ImageBean> fileList;
    public int stateDemand;

/*
    编辑
 */
    public String startCycleMonth;              //周期
    public String endCycleMonth;
    public String detailInfo;                  //专利描述
    public String createUser;
    public int demandStartFlag;




    /**
     * stateDemand is public here, unlike in DemandRecordBean, so code can also change it without
     * going through this setter.
     */
    public int getStateDemand() {
        return stateDemand;
    }

    public void setStateDemand(int stateDemand) {
        this.stateDemand = stateDemand;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getShareNo() {
        return shareNo;
    }

    public void setShareNo(int shareNo) {
        this.shareNo = shareNo;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getCollectionNo() {
        return collectionNo;
    }

    public void setCollectionNo(int collectionNo) {
        this.collectionNo = collectionNo;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getPayReleaseType() {
        return payReleaseType;
    }

    public void setPayReleaseType(int payReleaseType) {
        this.payReleaseType = payReleaseType;
    }

    public String getAreaCodeString() {
        return areaCodeString;
    }

    public void setAreaCodeString(String areaCodeString) {
        this.areaCodeString = areaCodeString;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getDraftType() {
        return draftType;
    }

    public void setDraftType(int draftType) {
        this.draftType = draftType;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public int getDemandStartFlag() {
        return demandStartFlag;
    }

    public void setDemandStartFlag(int demandStartFlag) {
        this.demandStartFlag = demandStartFlag;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getEndCycleMonth() {
        return endCycleMonth;
    }

    public void setEndCycleMonth(String endCycleMonth) {
        this.endCycleMonth = endCycleMonth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyPic() {
        return companyPic;
    }

    public void setCompanyPic(String companyPic) {
        this.companyPic = companyPic;
    }

    public String getDemandField() {
        return demandField;
    }

    public void setDemandField(String demandField) {
        this.demandField = demandField;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public long getClosingDate() {
        return closingDate;
    }

    public void setClosingDate(long closingDate) {
        this.closingDate = closingDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDemandFieldString() {
        return demandFieldString;
    }

    public void setDemandFieldString(String demandFieldString) {
        this.demandFieldString = demandFieldString;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getStartCycleMonth() {
        return startCycleMonth;
    }

    public void setStartCycleMonth(String startCycleMonth) {
        this.startCycleMonth = startCycleMonth;
    }

    public int getAbutmentFlag() {
        return abutmentFlag;
    }

    public void setAbutmentFlag(int abutmentFlag) {
        this.abutmentFlag = abutmentFlag;
    }

    public int getCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(int collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public List<ImageBean> getFileList() {
        return fileList;
    }

    /**
     * Stores the given list itself, not a copy; later edits by the caller show up through
     * getFileList, and null is stored as given.
     */
    public void setFileList(List<ImageBean> fileList) {
        this.fileList = fileList;
    }

    public List<String> getDemandFieldList() {
        return demandFieldList;
    }

    /**
     * Keeps the caller's list reference, as setFileList does.
     */
    public void setDemandFieldList(List<String> demandFieldList) {
        this.demandFieldList = demandFieldList;
    }
}
