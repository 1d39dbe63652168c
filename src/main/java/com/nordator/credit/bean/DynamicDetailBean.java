/*
 * Keeps one entry's title, source, content and creation time with no checks. Each getter gives
 * back exactly what its setter stored: null for unset strings and 0 for createTime.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * One credit space entry as its detail screen shows it.
 */
public class DynamicDetailBean implements Serializable {

    private String title;
    private String source;
    private String content;
    private long createTime;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
}
