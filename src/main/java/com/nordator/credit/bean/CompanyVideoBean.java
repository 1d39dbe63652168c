/*
 * Carries one page of company videos and whether another page follows. The nested ListDTO keeps
 * one video's texts, paths, status codes, counters and attachments. Both classes are plain field
 * holders: each getter returns the stored value or list reference unchanged, and nothing is
 * validated.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of company videos.
 */
public class CompanyVideoBean implements Serializable {

    private List<ListDTO> list;
    /**
     * Primitive, so it stays false until a value is set.
     */
    private boolean hasNextPage;

    public List<ListDTO> getList() { return list; }
    public void setList(List<ListDTO> list) { this.list = list; }
    public boolean getHasNextPage() { return hasNextPage; }
    public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }

    /**
     * One video; currentUserLiked 2 means liked by the user, approveStatus 1 approved.
     */
    public static class ListDTO implements Serializable {

        private String id;
        private String videoName;
        private String videoDesc;
        private String companyName;
        private String entLog;
        private String coverUrl;
        private String filePath;
        private String createTime;
        /**
         * approveStatus and the counters below are Integer, so each may be null. A comparison such
         * as approveStatus == 1 unboxes the value and throws NullPointerException when it is null,
         * so check for null first.
         */
        private Integer approveStatus;
        private Integer currentUserLiked;
        /**
         * likenum is a separate count. Nothing here keeps it in step with currentUserLiked, so
         * code that toggles a like has to change both.
         */
        private Integer likenum;
        private Integer isShare;
        private Integer isCollection;
        /**
         * shareNo and collectionNo likewise stand apart from isShare and isCollection; each setter
         * changes only its own field.
         */
        private Integer shareNo;
        private Integer collectionNo;
        /**
         * ImageBean marks its imgUri transient, so a serialized copy of a video keeps each
         * attachment's id and paths but loses any local Uri.
         */
        private List<ImageBean> baseAttachments;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getVideoName() { return videoName; }
        public void setVideoName(String videoName) { this.videoName = videoName; }
        public String getVideoDesc() { return videoDesc; }
        public void setVideoDesc(String videoDesc) { this.videoDesc = videoDesc; }
        public String getCompanyName() { return companyName; }
        public void setCompanyName(String companyName) { this.companyName = companyName; }
        public String getEntLog() { return entLog; }
        public void setEntLog(String entLog) { this.entLog = entLog; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public String getFilePath() { return filePath; }
        public void setFilePath(String filePath) { this.filePath = filePath; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
        public Integer getApproveStatus() { return approveStatus; }
        public void setApproveStatus(Integer approveStatus) { this.approveStatus = approveStatus; }
        public Integer getCurrentUserLiked() { return currentUserLiked; }
        public void setCurrentUserLiked(Integer currentUserLiked) { this.currentUserLiked = currentUserLiked; }
        public Integer getLikenum() { return likenum; }
        public void setLikenum(Integer likenum) { this.likenum = likenum; }
        public Integer getIsShare() { return isShare; }
        public void setIsShare(Integer isShare) { this.isShare = isShare; }
        public Integer getIsCollection() { return isCollection; }
        public void setIsCollection(Integer isCollection) { this.isCollection = isCollection; }
        public Integer getShareNo() { return shareNo; }
        public void setShareNo(Integer shareNo) { this.shareNo = shareNo; }
        public Integer getCollectionNo() { return collectionNo; }
        public void setCollectionNo(Integer collectionNo) { this.collectionNo = collectionNo; }
        public List<ImageBean> getBaseAttachments() { return baseAttachments; }
        public void setBaseAttachments(List<ImageBean> baseAttachments) { this.baseAttachments = baseAttachments; }
    }
}
