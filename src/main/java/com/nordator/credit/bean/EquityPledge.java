/*
 * Serializable record of one equity pledge, linked to an enterprise by entid; all fields are
 * public, with no accessors or checks.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class EquityPledge implements Serializable {
    public String id;
    public String entid;
    public String imponrecdate;    //登记日期
    public String pledgor;         //出质人
    public String impam;           //出质股权数额
    public String impsandate;      //出质日期
    public String impto;           //质权人
    public String exestate;        //状态
    public long createTime;
    public String imporg;          //登记机关
}
