/*
 * Keeps one supply chain company's name and logo path as two plain strings, null until set.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class SupplyChainBean implements Serializable {

    private String entName;
    private String entLog;

    public String getEntName() { return entName; }
    public void setEntName(String entName) { this.entName = entName; }
    public String getEntLog() { return entLog; }
    public void setEntLog(String entLog) { this.entLog = entLog; }
}
