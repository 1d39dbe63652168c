/*
 * Serializable holder of seven public String fields with no numeric field, so every value is null
 * until set.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class CopyrightProduction implements Serializable {

    public String ptype;
    public String author;
    public String pname;
    public String regdate;
    public String comdate;
    public String pnum;
    public String anndate;
}
