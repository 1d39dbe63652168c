package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home banners page.
 */
public class BannerBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * One banner: its picture path (relative to DOMAIN_IMG) and the article it opens.
     */
    public static class ListBean implements Serializable {

        private String relationId;
        private String picPath;

        public String getRelationId() { return relationId; }
        public void setRelationId(String relationId) { this.relationId = relationId; }
        public String getPicPath() { return picPath; }
        public void setPicPath(String picPath) { this.picPath = picPath; }
    }
}
