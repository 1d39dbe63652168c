/*
 * Carries one page of a list reply: the generic items in list or records, the paging numbers, and
 * typed lists and counts for the sections of a company's details. Every member is a plain field
 * whose getter and setter store and return the value as given. A reply fills only the fields it
 * carries, and the rest stay null or 0.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page wrapper of the list replies. list and records hold raw JSON items that callers parse again
 * into their item type; the company-detail lists come typed.
 */
public class ListBean implements Serializable {

    /**
     * Items are typed only as Object, so reading one as a specific bean needs a conversion step. A
     * direct cast throws ClassCastException unless the element really is that class.
     */
    private List<Object> list;
    /**
     * list and records are separate fields and nothing copies one into the other, so a reader must
     * look at the one the reply actually uses.
     */
    private List<Object> records;
    /**
     * total, pages, startRow and endRow are primitive ints and read 0 when absent, the same as a
     * truly empty result.
     */
    private int total;
    private int pages;
    private int startRow;
    private int endRow;
    /**
     * Public and without a getter or setter, unlike the other fields, so callers read and write it
     * directly.
     */
    public boolean hasNextPage;
    /**
     * From here on the lists carry their element types, unlike list and records. Each getter
     * returns the stored list itself, so changes made through it show in this bean.
     */
    private List<PersonBean> person;
    private List<ShareHolderBean> shareholder;
    private List<BgContractBean> contactList;
    private List<BranchBean> filiation;
    private List<EntinvBean> entinv;
    private List<AlterBean> alter;
    private List<BidBean> bid;
    private List<IcpregBean> icpreg;
    private List<LicenceBean> licence;
    /**
     * Four sections share AbnormalBean, so only the field an item came from tells which section it
     * belongs to.
     */
    private List<AbnormalBean> abnormal;
    private List<AbnormalBean> abnormalout;
    private List<AbnormalBean> serillegalin;
    private List<AbnormalBean> serillegalinout;
    private List<CaseInfoBean> caseinfo;
    private List<CheckInfo> checkinfo;
    private List<EquityPledge> sharesimpawn;
    private List<LigBean> liquidation;
    private List<LesscreditBean> lesscredit;
    /**
     * lesscredit, fygg, cpws and execute each have their own total beside them. Nothing ties a
     * total to its list's size(), so the two can differ, and a missing total reads 0.
     */
    private int lesscreditTotal;
    private List<FyggBean> fygg;
    private int fyggTotal;
    private List<CpwsBean> cpws;
    private int cpwsTotal;
    private List<ExecuteBean> execute;
    private int executeTotal;
    /**
     * Like the other typed lists, annualSocial stays null when the reply has no such section, so
     * callers should check for null before iterating.
     */
    private List<SocialSecurity> annualSocial;

    public List<Object> getList() { return list; }
    public void setList(List<Object> list) { this.list = list; }
    public List<Object> getRecords() { return records; }
    public void setRecords(List<Object> records) { this.records = records; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getPages() { return pages; }
    public void setPages(int pages) { this.pages = pages; }
    public int getStartRow() { return startRow; }
    public void setStartRow(int startRow) { this.startRow = startRow; }
    public int getEndRow() { return endRow; }
    public void setEndRow(int endRow) { this.endRow = endRow; }
    public List<PersonBean> getPerson() { return person; }
    public void setPerson(List<PersonBean> person) { this.person = person; }
    public List<ShareHolderBean> getShareholder() { return shareholder; }
    public void setShareholder(List<ShareHolderBean> shareholder) { this.shareholder = shareholder; }
    public List<BgContractBean> getContactList() { return contactList; }
    public void setContactList(List<BgContractBean> contactList) { this.contactList = contactList; }
    public List<BranchBean> getFiliation() { return filiation; }
    public void setFiliation(List<BranchBean> filiation) { this.filiation = filiation; }
    public List<EntinvBean> getEntinv() { return entinv; }
    public void setEntinv(List<EntinvBean> entinv) { this.entinv = entinv; }
    public List<AlterBean> getAlter() { return alter; }
    public void setAlter(List<AlterBean> alter) { this.alter = alter; }
    public List<BidBean> getBid() { return bid; }
    public void setBid(List<BidBean> bid) { this.bid = bid; }
    public List<IcpregBean> getIcpreg() { return icpreg; }
    public void setIcpreg(List<IcpregBean> icpreg) { this.icpreg = icpreg; }
    public List<LicenceBean> getLicence() { return licence; }
    public void setLicence(List<LicenceBean> licence) { this.licence = licence; }
    public List<AbnormalBean> getAbnormal() { return abnormal; }
    public void setAbnormal(List<AbnormalBean> abnormal) { this.abnormal = abnormal; }
    public List<AbnormalBean> getAbnormalout() { return abnormalout; }
    public void setAbnormalout(List<AbnormalBean> abnormalout) { this.abnormalout = abnormalout; }
    public List<AbnormalBean> getSerillegalin() { return serillegalin; }
    public void setSerillegalin(List<AbnormalBean> serillegalin) { this.serillegalin = serillegalin; }
    public List<AbnormalBean> getSerillegalinout() { return serillegalinout; }
    public void setSerillegalinout(List<AbnormalBean> serillegalinout) { this.serillegalinout = serillegalinout; }
    public List<CaseInfoBean> getCaseinfo() { return caseinfo; }
    public void setCaseinfo(List<CaseInfoBean> caseinfo) { this.caseinfo = caseinfo; }
    public List<CheckInfo> getCheckinfo() { return checkinfo; }
    public void setCheckinfo(List<CheckInfo> checkinfo) { this.checkinfo = checkinfo; }
    public List<EquityPledge> getSharesimpawn() { return sharesimpawn; }
    public void setSharesimpawn(List<EquityPledge> sharesimpawn) { this.sharesimpawn = sharesimpawn; }
    public List<LigBean> getLiquidation() { return liquidation; }
    public void setLiquidation(List<LigBean> liquidation) { this.liquidation = liquidation; }
    public List<LesscreditBean> getLesscredit() { return lesscredit; }
    public void setLesscredit(List<LesscreditBean> lesscredit) { this.lesscredit = lesscredit; }
    public int getLesscreditTotal() { return lesscreditTotal; }
    public void setLesscreditTotal(int lesscreditTotal) { this.lesscreditTotal = lesscreditTotal; }
    public List<FyggBean> getFygg() { return fygg; }
    public void setFygg(List<FyggBean> fygg) { this.fygg = fygg; }
    public int getFyggTotal() { return fyggTotal; }
    public void setFyggTotal(int fyggTotal) { this.fyggTotal = fyggTotal; }
    public List<CpwsBean> getCpws() { return cpws; }
    public void setCpws(List<CpwsBean> cpws) { this.cpws = cpws; }
    public int getCpwsTotal() { return cpwsTotal; }
    public void setCpwsTotal(int cpwsTotal) { this.cpwsTotal = cpwsTotal; }
    public List<ExecuteBean> getExecute() { return execute; }
    public void setExecute(List<ExecuteBean> execute) { this.execute = execute; }
    public int getExecuteTotal() { return executeTotal; }
    public void setExecuteTotal(int executeTotal) { this.executeTotal = executeTotal; }
    public List<SocialSecurity> getAnnualSocial() { return annualSocial; }
    public void setAnnualSocial(List<SocialSecurity> annualSocial) { this.annualSocial = annualSocial; }
}
