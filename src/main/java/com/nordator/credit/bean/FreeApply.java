/*
 * Stores one appeal's text, review status and creation time as plain fields.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * An appeal; complaintStatus 0 is not reviewed yet.
 */
public class FreeApply implements Serializable {

    private String complaintContent;
    /**
     * An int, so it is 0 until set, the same value as a not-reviewed appeal; a missing status
     * therefore reads as pending.
     */
    private int complaintStatus;
    private long createTime;

    public String getComplaintContent() { return complaintContent; }
    public void setComplaintContent(String complaintContent) { this.complaintContent = complaintContent; }
    public int getComplaintStatus() { return complaintStatus; }
    public void setComplaintStatus(int complaintStatus) { this.complaintStatus = complaintStatus; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
