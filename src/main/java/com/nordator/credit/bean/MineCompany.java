/*
 * Keeps one page of the user's companies and whether more follow. Each ListDTO keeps one company's
 * names, legal person, capital, founding date, logo path and audit status as plain fields.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's companies.
 */
public class MineCompany implements Serializable {

    private List<ListDTO> list;
    /**
     * Primitive, so it is false until set.
     */
    private boolean hasNextPage;

    public List<ListDTO> getList() { return list; }
    public void setList(List<ListDTO> list) { this.list = list; }
    public boolean getHasNextPage() { return hasNextPage; }
    public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }

    /**
     * One company; auditStatus 0 is being certified.
     */
    public static class ListDTO implements Serializable {

        private String entid;
        private String entName;
        /**
         * entName and companyName are separate fields, and nothing here picks one over the other.
         */
        private String companyName;
        private String faName;
        /**
         * regCap is text, so numeric use needs parsing first.
         */
        private String regCap;
        /**
         * A primitive long, so it is 0 when absent.
         */
        private long esDate;
        private String entLog;
        /**
         * Integer, so it can be null; auditStatus == 0 on a null value unboxes it and throws
         * NullPointerException.
         */
        private Integer auditStatus;

        public String getEntid() { return entid; }
        public void setEntid(String entid) { this.entid = entid; }
        public String getEntName() { return entName; }
        public void setEntName(String entName) { this.entName = entName; }
        public String getCompanyName() { return companyName; }
        public void setCompanyName(String companyName) { this.companyName = companyName; }
        public String getFaName() { return faName; }
        public void setFaName(String faName) { this.faName = faName; }
        public String getRegCap() { return regCap; }
        public void setRegCap(String regCap) { this.regCap = regCap; }
        public long getEsDate() { return esDate; }
        public void setEsDate(long esDate) { this.esDate = esDate; }
        public String getEntLog() { return entLog; }
        public void setEntLog(String entLog) { this.entLog = entLog; }
        public Integer getAuditStatus() { return auditStatus; }
        public void setAuditStatus(Integer auditStatus) { this.auditStatus = auditStatus; }
    }
}
