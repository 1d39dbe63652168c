/*
 * Carries a credit space entry's title, content and creation time as plain fields; createTime is a
 * primitive long, so it reads 0 when never set.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class CreditSapceBean implements Serializable {

    private String title;
    private String content;
    private long createTime;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
