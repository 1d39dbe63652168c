/*
 * Serializable holder of plain public fields, all strings except the long createTime.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class AlterBean implements Serializable {

    public String id;
    public String entid;
    public String altitem;
    public String altbe;
    public String altaf;
    public String altdate;
    public long createTime;
}
