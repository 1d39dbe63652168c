/*
 * Serializable holder in which regidate is a long like createTime, while every other field is a
 * String.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class ChattelMortgage implements Serializable {

    public String id;
    public String entid;
    public String mortype;
    public String mortgagor;
    public String morregcno;
    public String regorg;
    public long regidate;
    public long createTime;
}
