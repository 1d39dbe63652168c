/*
 * Holds one page of a paged list of VR tours: the entries on this page plus a flag saying whether
 * a further page exists. Each ListDTO entry carries the tour's name, description and vrUrl,
 * entName and entLog, a cover URL and a creation time. It also holds an approval status, and a
 * share, collection and support flag for the user, each with a count. ListDTO is Serializable as
 * well, so a whole VrBean can be serialized with its entries.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of company VR tours.
 */
public class VrBean implements Serializable {

    /**
     * Only this page's entries. As a reference field it stays null if the source omits it, so
     * check it before iterating. ListDTO must itself be Serializable, or serializing a VrBean
     * holding entries would fail with NotSerializableException.
     */
    private List<ListDTO> list;
    /**
     * A primitive boolean defaults to false, so a page whose source lacks this flag reads as the
     * last one.
     */
    private boolean hasNextPage;

    public List<ListDTO> getList() { return list; }
    public void setList(List<ListDTO> list) { this.list = list; }
    public boolean getHasNextPage() { return hasNextPage; }
    public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }

    /**
     * One VR tour; isSupport 1 means liked by the user, approveStatus 1 approved.
     */
    public static class ListDTO implements Serializable {

        private String id;
        private String vrName;
        private String vrDesc;
        private String vrUrl;
        private String entName;
        private String entLog;
        private String coverUrl;
        /**
         * createTime is the only numeric field of ListDTO held as a primitive; it reads as 0 when
         * missing.
         */
        private long createTime;
        /**
         * This field and those below are Integer, not int, so a missing value is null. Unboxing
         * one, as in approveStatus == 1, throws NullPointerException when it is null, so test for
         * null first.
         */
        private Integer approveStatus;
        private Integer isSupport;
        private Integer supportNo;
        /**
         * isShare and isCollection pair with shareNo and collectionNo, as isSupport pairs with
         * supportNo.
         */
        private Integer isShare;
        private Integer isCollection;
        private Integer shareNo;
        private Integer collectionNo;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getVrName() { return vrName; }
        public void setVrName(String vrName) { this.vrName = vrName; }
        public String getVrDesc() { return vrDesc; }
        public void setVrDesc(String vrDesc) { this.vrDesc = vrDesc; }
        public String getVrUrl() { return vrUrl; }
        public void setVrUrl(String vrUrl) { this.vrUrl = vrUrl; }
        public String getEntName() { return entName; }
        public void setEntName(String entName) { this.entName = entName; }
        public String getEntLog() { return entLog; }
        public void setEntLog(String entLog) { this.entLog = entLog; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        public long getCreateTime() { return createTime; }
        public void setCreateTime(long createTime) { this.createTime = createTime; }
        public Integer getApproveStatus() { return approveStatus; }
        public void setApproveStatus(Integer approveStatus) { this.approveStatus = approveStatus; }
        public Integer getIsSupport() { return isSupport; }
        public void setIsSupport(Integer isSupport) { this.isSupport = isSupport; }
        public Integer getSupportNo() { return supportNo; }
        public void setSupportNo(Integer supportNo) { this.supportNo = supportNo; }
        public Integer getIsShare() { return isShare; }
        public void setIsShare(Integer isShare) { this.isShare = isShare; }
        public Integer getIsCollection() { return isCollection; }
        public void setIsCollection(Integer isCollection) { this.isCollection = isCollection; }
        public Integer getShareNo() { return shareNo; }
        public void setShareNo(Integer shareNo) { this.shareNo = shareNo; }
        public Integer getCollectionNo() { return collectionNo; }
        public void setCollectionNo(Integer collectionNo) { this.collectionNo = collectionNo; }
    }
}
