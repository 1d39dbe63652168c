/*
 * Carries one backend parameter entry: id, key, display name, value, comment and a hide flag, all
 * stored and returned unchanged.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * A parameter entry of the backend (VIP plans, pay types, domains, video types): key, name and
 * value.
 */
public class PayVipBean implements Serializable {

    private String id;
    private String paramKey;
    private String paramName;
    /**
     * paramValue is a String whatever the entry holds, so numeric values need parsing by the
     * caller.
     */
    private String paramValue;
    private String comment;
    /**
     * An int, so it is 0 until set.
     */
    private int isHide;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getParamKey() { return paramKey; }
    public void setParamKey(String paramKey) { this.paramKey = paramKey; }
    public String getParamName() { return paramName; }
    public void setParamName(String paramName) { this.paramName = paramName; }
    public String getParamValue() { return paramValue; }
    public void setParamValue(String paramValue) { this.paramValue = paramValue; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public int getIsHide() { return isHide; }
    public void setIsHide(int isHide) { this.isHide = isHide; }
}
