/*
 * Holds one news item under a hot-search entry, joined to it by hotSearchId. The first group of
 * fields is public, and their accessors only read or assign. The source field and the sharing,
 * collecting and like fields are private, and only their accessors reach them. Nothing here keeps
 * a flag and its count in step.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class HotSearchDeatailsBean implements Serializable {

    public String id;
    public int displayFlag;
    public String newsSource;
    public int delFlag;
    public int type;
    public String newsTitle;
    public String createUser;
    public int sort;
    public String newsContent;
    public String hotSearchId;
    /**
     * Primitive long, unlike the boxed counters below, so it reads 0 when unset rather than null.
     */
    public long createTime;
    public long updateTime;
    /**
     * Separate from the public newsSource field; each has its own accessor pair, and setting one
     * leaves the other unchanged.
     */
    private String source;           //文章来源
    /**
     * These fields are boxed Integer, so an unset value is null; unboxing a getter's result into
     * an int, as in int n = getShareNo(), throws NullPointerException until a setter has stored a
     * number.
     */
    private Integer isShare;        //是否转发
    private Integer shareNo;        //转发量
    private Integer isCollection;   //是否收藏
    private Integer collectionNo;   //收藏量
    private Integer isSupport;      //是否点赞
    private Integer supportNo;      //赞量

    /**
     * Returns the stored Integer as is, null included; no default is substituted.
     */
    public Integer getCollectionNo() {
        return collectionNo;
    }

    public void setCollectionNo(Integer collectionNo) {
        this.collectionNo = collectionNo;
    }

    public Integer getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(Integer isCollection) {
        this.isCollection = isCollection;
    }

    public Integer getIsShare() {
        return isShare;
    }

    public void setIsShare(Integer isShare) {
        this.isShare = isShare;
    }

    public Integer getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(Integer isSupport) {
        this.isSupport = isSupport;
    }

    public Integer getShareNo() {
        return shareNo;
    }

    public void setShareNo(Integer shareNo) {
        this.shareNo = shareNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getSupportNo() {
        return supportNo;
    }

    public void setSupportNo(Integer supportNo) {
        this.supportNo = supportNo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(int displayFlag) {
        this.displayFlag = displayFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHotSearchId() {
        return hotSearchId;
    }

    public void setHotSearchId(String hotSearchId) {
        this.hotSearchId = hotSearchId;
    }
}
