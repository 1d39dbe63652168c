/*
 * Serializable holder of eight public String fields and no numeric field, so every value is null
 * until set.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class CopyrightSoftware implements Serializable {

    public String sname;
    public String shortname;
    public String vnum;
    public String typenum;
    public String regdate;
    public String entname;
    public String anndate;
    public String snum;
}
