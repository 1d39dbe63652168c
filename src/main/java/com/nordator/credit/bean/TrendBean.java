/*
 * Serializable holder for one credit trend article: its title, source, summary and image fields, a
 * creation time, and three per-user flags (share, collection, support) with a count for each.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * A credit trend article; isSupport 1 means liked by the user.
 */
public class TrendBean implements Serializable {

    private String id;
    private String newsTitle;
    private String newsSource;
    private String newsSummary;
    private String imageTitle;
    /**
     * Held in a long, so timestamps beyond int range fit; the class only stores it and never
     * formats or compares it.
     */
    private long createTime;
    /**
     * The flags and counts are primitive ints, so a value missing from the source stays 0 rather
     * than null, unlike the Integer fields of VrBean.ListDTO; readers need no null check.
     */
    private int isShare;
    private int isCollection;
    private int isSupport;
    /**
     * Each count pairs with a flag above: shareNo with isShare, collectionNo with isCollection,
     * supportNo with isSupport.
     */
    private int shareNo;
    private int collectionNo;
    private int supportNo;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNewsTitle() { return newsTitle; }
    public void setNewsTitle(String newsTitle) { this.newsTitle = newsTitle; }
    public String getNewsSource() { return newsSource; }
    public void setNewsSource(String newsSource) { this.newsSource = newsSource; }
    public String getNewsSummary() { return newsSummary; }
    public void setNewsSummary(String newsSummary) { this.newsSummary = newsSummary; }
    public String getImageTitle() { return imageTitle; }
    public void setImageTitle(String imageTitle) { this.imageTitle = imageTitle; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getIsShare() { return isShare; }
    public void setIsShare(int isShare) { this.isShare = isShare; }
    public int getIsCollection() { return isCollection; }
    public void setIsCollection(int isCollection) { this.isCollection = isCollection; }
    public int getIsSupport() { return isSupport; }
    public void setIsSupport(int isSupport) { this.isSupport = isSupport; }
    public int getShareNo() { return shareNo; }
    public void setShareNo(int shareNo) { this.shareNo = shareNo; }
    public int getCollectionNo() { return collectionNo; }
    public void setCollectionNo(int collectionNo) { this.collectionNo = collectionNo; }
    public int getSupportNo() { return supportNo; }
    public void setSupportNo(int supportNo) { this.supportNo = supportNo; }
}
