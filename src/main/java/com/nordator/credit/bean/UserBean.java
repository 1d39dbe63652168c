/*
 * Serializable record of the signed-in user's profile: identity and name fields, picPath, a
 * membership type with its vipCloseTime, and the linked company with its audit state and
 * description.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * The logged-in user. userType 2 is a VIP; auditStatus 1 is a certified company and 100 means no
 * company.
 */
public class UserBean implements Serializable {

    private String id;
    private String userName;
    private String trueName;
    private String idNumber;
    private String picPath;
    /**
     * Read against fixed codes given in the class comment; as a primitive it defaults to 0 when
     * unset, a value that matches no listed code.
     */
    private int userType;
    /**
     * A long timestamp paired with userType; this class only stores it and never compares it with
     * the current time.
     */
    private long vipCloseTime;
    /**
     * Unlike every other field this one is public, so it can be read or written directly as well
     * as through getAuditStatus and setAuditStatus.
     */
    public int auditStatus;
    /**
     * The text is stored separately from the numeric auditStatus; nothing here derives one from
     * the other, so both must be set together to stay consistent.
     */
    private String auditStatusDesc;
    /**
     * An int kept apart from auditStatus; the class ties no value of one to any value of the
     * other.
     */
    private int authenticationFlag;
    /**
     * companyId, companyName and companyPic are not cleared when auditStatus is 100, so readers
     * should check auditStatus before trusting them.
     */
    private String companyId;
    private String companyName;
    private String companyPic;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTrueName() { return trueName; }
    public void setTrueName(String trueName) { this.trueName = trueName; }
    public String getIdNumber() { return idNumber; }
    public void setIdNumber(String idNumber) { this.idNumber = idNumber; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public long getVipCloseTime() { return vipCloseTime; }
    public void setVipCloseTime(long vipCloseTime) { this.vipCloseTime = vipCloseTime; }
    public int getAuditStatus() { return auditStatus; }
    public void setAuditStatus(int auditStatus) { this.auditStatus = auditStatus; }
    public String getAuditStatusDesc() { return auditStatusDesc; }
    public void setAuditStatusDesc(String auditStatusDesc) { this.auditStatusDesc = auditStatusDesc; }
    public int getAuthenticationFlag() { return authenticationFlag; }
    public void setAuthenticationFlag(int authenticationFlag) { this.authenticationFlag = authenticationFlag; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getCompanyPic() { return companyPic; }
    public void setCompanyPic(String companyPic) { this.companyPic = companyPic; }
}
