/*
 * Stores one pushed message's title, body, date text, kind, related id and type as plain fields.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * The body of a pushed message; supplyOrDemand 1 is a demand, 2 a supply.
 */
public class MsgBean implements Serializable {

    private String title;
    private String body;
    /**
     * The date is kept as a String, so it is neither parsed nor checked here.
     */
    private String date;
    /**
     * An int, so it reads 0 when absent, which is neither demand nor supply.
     */
    private int supplyOrDemand;
    private String refId;
    /**
     * This field is separate from MessageBean's field of the same name, and nothing keeps the two
     * equal.
     */
    private String messsageType;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public int getSupplyOrDemand() { return supplyOrDemand; }
    public void setSupplyOrDemand(int supplyOrDemand) { this.supplyOrDemand = supplyOrDemand; }
    public String getRefId() { return refId; }
    public void setRefId(String refId) { this.refId = refId; }
    public String getMesssageType() { return messsageType; }
    public void setMesssageType(String messsageType) { this.messsageType = messsageType; }
}
