/*
 * Stores one demand or supply item as shown on the home page as plain fields that are stored and
 * returned unchanged. These cover its kind, texts, company and poster, creation time, status codes
 * and the current user's share and collection marks.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * A demand (type 1) or supply (type 2) on the home page.
 */
public class MainSupplyBean implements Serializable {

    private String id;
    /**
     * An int, so type is 0 until set, which matches neither demand nor supply; code that branches
     * on 1 or 2 needs a path for that value.
     */
    private int type;
    private String demandName;
    /**
     * titile and demandName are two separate fields; setting one leaves the other as it was.
     */
    private String titile;
    private String detailInfo;
    private String demoDetail;
    private String companyName;
    private String companyPic;
    private String userName;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long createTime;
    /**
     * approvalStatus, handOverForm, isDock, isShare and isCollection are all ints with no range
     * check. Any number a setter receives is kept as is, and an absent one reads 0.
     */
    private int approvalStatus;
    private int handOverForm;
    private int isDock;
    private int isShare;
    private int isCollection;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDemandName() { return demandName; }
    public void setDemandName(String demandName) { this.demandName = demandName; }
    public String getTitile() { return titile; }
    public void setTitile(String titile) { this.titile = titile; }
    public String getDetailInfo() { return detailInfo; }
    public void setDetailInfo(String detailInfo) { this.detailInfo = detailInfo; }
    public String getDemoDetail() { return demoDetail; }
    public void setDemoDetail(String demoDetail) { this.demoDetail = demoDetail; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getCompanyPic() { return companyPic; }
    public void setCompanyPic(String companyPic) { this.companyPic = companyPic; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getApprovalStatus() { return approvalStatus; }
    public void setApprovalStatus(int approvalStatus) { this.approvalStatus = approvalStatus; }
    public int getHandOverForm() { return handOverForm; }
    public void setHandOverForm(int handOverForm) { this.handOverForm = handOverForm; }
    public int getIsDock() { return isDock; }
    public void setIsDock(int isDock) { this.isDock = isDock; }
    public int getIsShare() { return isShare; }
    public void setIsShare(int isShare) { this.isShare = isShare; }
    public int getIsCollection() { return isCollection; }
    public void setIsCollection(int isCollection) { this.isCollection = isCollection; }
}
