/*
 * Serializable record whose fields are all strings except createTime, which is a long and so
 * defaults to 0 when unset.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class BgContractBean implements Serializable {

    public String id;
    public String entid;
    public String lid;
    public String idx;
    public String url;
    public String duty;
    public String name;
    public String source;
    public String lianxitype;
    public String lianxi;
    public String quhao;
    public long createTime;
}
