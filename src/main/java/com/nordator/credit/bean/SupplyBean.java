/*
 * Serializable record of one supply posting and its display state, readable through public fields
 * or through pass-through getters and setters that touch the same storage. Nothing keeps related
 * fields in step: supplyField, supplyFieldString and supplyFieldList, the share and collection
 * flag and count pairs, and the area fields are each set on their own, so code that edits one form
 * must update the others itself.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Int fields start at 0, so a new bean reads as delFlag 0 (normal), approvalStatus 0 (in review)
 * and draftType 0 under the listed codes, while payReleaseType 0 matches none of its listed values
 * 1 to 3.
 */
public class SupplyBean implements Serializable {
    public String id;
    /**
     * 我的公司ID
     */
    public String companyId;
    /**
     * 供应领域,  (目前单选)
     */
    public String supplyField;
    /**
     * areaName, areaId and areaCodeString are independent; no setter derives one from another.
     */
    public String areaName;
    public int areaId;
    /**
     * 状态 0：正常；1：已删除
     */
    public int delFlag;
    /**
     * 交接形式,依次为：1合作；2咨询；3购买；4转让  可以多选
     */
    public int handOverForm;
    /**
     * 专利状态,依次为：1发明；2无专利；3实用新型  可以多选
     */
    public int patentStatus;
    /**
     * 公司图片
     */
    public String companyPic;
    /**
     * 图片描述
     */
    public String demoDetail;
    /**
     * 供应领域-- （可以多选）
     */
    public String supplyFieldString;
    /**
     * 领域集合
     */
    public List<String> supplyFieldList;
    /**
     * 需求的名称
     */
    public String companyName;
    /**
     * createTime and updateTime are longs that stay 0 until set, and no accessor converts their
     * units.
     */
    public long createTime;
    public String createUser;
    /**
     * 是否建立了对接  0否 1是
     */
    public int abutmentFlag;
    /**
     * 判断自己的需求是否已被收藏,0-未被收藏，1-已被收藏
     */
    public int collectionFlag;
    /**
     * 标题
     */
    public String titile;
    /**
     * 0-需求草稿，1-供应草稿
     */
    public int draftType;

    /**
     * 1-准备中，2-进行中，3-已结束
     */
    public int payReleaseType;

    /**
     * 审批状态,0-审批中，1-审批通过，2-审批未通过
     */
    public int approvalStatus;
    public String areaCodeString;
    /**
     * 是否启用。0-未启用，1-已启用
     * */
    public int isShare;
    /**
     * 分享次数
     * */
    public int  shareNo;
    /**
     * 是否启用。0-未启用，1-已启用
     * */
    public int isCollection;
    /**
     * 收藏次数
     * */
    public int  collectionNo;

    /**多图集合*/
    public List<ImageBean> fileList;

    /**
     * Each flag and its count are set separately, so flipping isShare or isCollection leaves
     * shareNo or collectionNo as they were, and the reverse holds too.
     */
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

    /**
     * Accepts any int, with no check against the listed range 1 to 3.
     */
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

    /**
     * The accessors keep the field's spelling, so bean-property lookups use the name titile.
     */
    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * This field is declared after the accessors that use it; Java resolves fields anywhere in the
     * class body, so the order changes nothing.
     */
    public long updateTime;

    public String getSupplyField() {
        return supplyField;
    }

    public void setSupplyField(String supplyField) {
        this.supplyField = supplyField;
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

    /**
     * handOverForm and patentStatus are single ints, and their setters store any value without
     * checking it against the listed codes.
     */
    public int getHandOverForm() {
        return handOverForm;
    }

    public void setHandOverForm(int handOverForm) {
        this.handOverForm = handOverForm;
    }

    public int getPatentStatus() {
        return patentStatus;
    }

    public void setPatentStatus(int patentStatus) {
        this.patentStatus = patentStatus;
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

    public String getDemoDetail() {
        return demoDetail;
    }

    public void setDemoDetail(String demoDetail) {
        this.demoDetail = demoDetail;
    }

    public String getSupplyFieldString() {
        return supplyFieldString;
    }

    public void setSupplyFieldString(String supplyFieldString) {
        this.supplyFieldString = supplyFieldString;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public int getAbutmentFlag() {
        return abutmentFlag;
    }

    public void setAbutmentFlag(int abutmentFlag) {
        this.abutmentFlag = abutmentFlag;
    }

    public int getCollectionFlag() {
        return collectionFlag;
    }

    /**
     * collectionFlag is separate from isCollection; setting one leaves the other unchanged.
     */
    public void setCollectionFlag(int collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public List<String> getSupplyFieldList() {
        return supplyFieldList;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through this bean; null is stored as is.
     */
    public void setSupplyFieldList(List<String> supplyFieldList) {
        this.supplyFieldList = supplyFieldList;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean's images; it is null
     * until set.
     */
    public List<ImageBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<ImageBean> fileList) {
        this.fileList = fileList;
    }
}
