/*
 * Stores one topic article as plain fields: its text, source, topic name and creation time, plus
 * the current user's share, collection and support marks with their counts.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class TopicBean implements Serializable {

    private String id;
    private String title;
    private String source;
    private String content;
    private String topicName;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long createTime;
    /**
     * isShare, isCollection and isSupport are ints that read 0 when absent, and nothing here
     * limits them to particular values.
     */
    private int isShare;
    private int isCollection;
    private int isSupport;
    /**
     * Each count is separate from its mark, so setIsSupport leaves supportNo as it was. Code that
     * toggles a mark must update the matching count as well.
     */
    private int shareNo;
    private int collectionNo;
    private int supportNo;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTopicName() { return topicName; }
    public void setTopicName(String topicName) { this.topicName = topicName; }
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
