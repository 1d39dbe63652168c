/*
 * Serializable holder of public String fields for one branch, plus a long createTime that defaults
 * to 0.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class BranchBean implements Serializable {

    public String id;
    public String entid;
    public String brname;
    public String braddr;
    public String brprincipal;
    public String brregno;
    public String cbuitem;
    public String entstatus;
    public long createTime;
}
