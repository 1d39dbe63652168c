/*
 * Stores a service's title, description and file path as plain strings; nothing here adds a base
 * address to filePath.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class ProServiceBean implements Serializable {

    private String title;
    private String desc;
    private String filePath;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
}
