/*
 * Stores one contract-or-honor record of a company: ids, names, sign time, content, partner,
 * status and attachments. All of these are plain fields returned exactly as set.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A contract or an honor of a company; contractStatus 0 is running, 1 finished.
 */
public class ContractBean implements Serializable {

    private String id;
    private String userId;
    private String companyId;
    private String contractName;
    /**
     * A primitive long, so it is 0 when never set.
     */
    private long signTime;
    private String contractContent;
    private String partner;
    /**
     * Defaults to 0 when never set, the same value used for a running contract, so a missing
     * status cannot be told apart from a running one.
     */
    private int contractStatus;
    /**
     * One class holds both the contract fields and the honor fields. Nothing marks which kind an
     * instance is, so the other kind's fields are simply left null.
     */
    private String honorName;
    private String awardCompany;
    private List<ImageBean> baseAttachments;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getContractName() { return contractName; }
    public void setContractName(String contractName) { this.contractName = contractName; }
    public long getSignTime() { return signTime; }
    public void setSignTime(long signTime) { this.signTime = signTime; }
    public String getContractContent() { return contractContent; }
    public void setContractContent(String contractContent) { this.contractContent = contractContent; }
    public String getPartner() { return partner; }
    public void setPartner(String partner) { this.partner = partner; }
    public int getContractStatus() { return contractStatus; }
    public void setContractStatus(int contractStatus) { this.contractStatus = contractStatus; }
    public String getHonorName() { return honorName; }
    public void setHonorName(String honorName) { this.honorName = honorName; }
    public String getAwardCompany() { return awardCompany; }
    public void setAwardCompany(String awardCompany) { this.awardCompany = awardCompany; }
    public List<ImageBean> getBaseAttachments() { return baseAttachments; }
    public void setBaseAttachments(List<ImageBean> baseAttachments) { this.baseAttachments = baseAttachments; }
}
