/*
 * Carries the list of a user's invoice infos. Each ListDTO keeps id, entname, phone, taxid, bank,
 * bankAccount and dom as plain strings, stored and returned unchanged.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The invoice infos of a user.
 */
public class TicketBean implements Serializable {

    /**
     * Unlike the other page beans, this one has no paging fields; getList returns the stored list
     * itself.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() { return list; }
    public void setList(List<ListDTO> list) { this.list = list; }

    /**
     * One invoice info.
     */
    public static class ListDTO implements Serializable {

        private String id;
        private String entname;
        private String phone;
        /**
         * taxid and bankAccount are Strings, so leading zeros and long digit runs stay intact;
         * nothing checks their format.
         */
        private String taxid;
        private String bankAccount;
        private String bank;
        private String dom;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getEntname() { return entname; }
        public void setEntname(String entname) { this.entname = entname; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public String getTaxid() { return taxid; }
        public void setTaxid(String taxid) { this.taxid = taxid; }
        public String getBankAccount() { return bankAccount; }
        public void setBankAccount(String bankAccount) { this.bankAccount = bankAccount; }
        public String getBank() { return bank; }
        public void setBank(String bank) { this.bank = bank; }
        public String getDom() { return dom; }
        public void setDom(String dom) { this.dom = dom; }
    }
}
