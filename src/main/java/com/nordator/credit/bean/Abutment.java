/*
 * Keeps one docking request as plain mutable fields, one getter and setter each, with no checks.
 * Whatever a setter receives, null included, is what the getter later returns.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A docking request on a demand or supply. intentionFlag 1 lets the owner express an intention; 2 marks
 * one the owner has expressed it for.
 */
public class Abutment implements Serializable {

    private String id;
    private String companyName;
    private String entType;
    private String creditScore;
    private String regionName;
    /**
     * money is a String, so amounts reach callers as text and need parsing before any arithmetic.
     */
    private String money;
    private String abutContent;
    /**
     * getFileList returns the stored list itself, so changes made through it show in this object.
     * When the bean is serialized, the list's concrete class must itself be serializable.
     */
    private List<ImageBean> fileList;
    /**
     * As a primitive int, intentionFlag reads 0 until set, which is neither 1 nor 2.
     */
    private int intentionFlag;
    private String trueName;
    private String phone;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getEntType() { return entType; }
    public void setEntType(String entType) { this.entType = entType; }
    public String getCreditScore() { return creditScore; }
    public void setCreditScore(String creditScore) { this.creditScore = creditScore; }
    public String getRegionName() { return regionName; }
    public void setRegionName(String regionName) { this.regionName = regionName; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getAbutContent() { return abutContent; }
    public void setAbutContent(String abutContent) { this.abutContent = abutContent; }
    public List<ImageBean> getFileList() { return fileList; }
    public void setFileList(List<ImageBean> fileList) { this.fileList = fileList; }
    public int getIntentionFlag() { return intentionFlag; }
    public void setIntentionFlag(int intentionFlag) { this.intentionFlag = intentionFlag; }
    public String getTrueName() { return trueName; }
    public void setTrueName(String trueName) { this.trueName = trueName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
}
