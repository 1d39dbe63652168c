/*
 * Serializable record made only of public String fields; dates such as regdate and appdate stay
 * text, so any date logic must parse them first.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class TmInfo implements Serializable {

    public String regdate;
    public String tmagent;
    public String tname;
    public String tmflow;
    public String tmaddress;
    public String appdate;
    public String tmproject;
    public String regno;
    public String tmdetail;
    public String pic;
    public String iscommon;
    public String tmgg;
    public String tmtype;
    public String nation;
    public String tmapplicant;

}
