/*
 * Serializable record of one entity's details, held as public fields with no accessors. The counts
 * alterNum, executeNum, abnormalNum and caseinfoNum are ints that default to 0, so an unset count
 * cannot be told apart from a real zero. Most other values are Strings, while createTime and
 * updateTime are longs.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class WarnBean implements Serializable {

    public String id;
    public int alterNum;
    public int executeNum;
    public int abnormalNum;
    public String regno;
    public String entname;
    public String reccap;
    public String frname;
    public String enttype;
    public String enttypeId;
    public String esdate;
    public String opscope;
    public String opscoandform;
    public String uniscid;
    public String taxid;
    public String cbuitem;
    public int caseinfoNum;
    public String regorg;
    public String regcap;
    public String regcapcur;
    public String dom;
    public String abuitem;
    public String entstatus;
    public String empnum;
    public String apprdate;
    public String oploc;
    public String historyname;
    public String opto;
    public String opfrom;
    public String updated;
    public String entid;
    public String nicId;
    public String nicName;
    public String regionId;
    public String regionName;
    public long createTime;
    public long updateTime;
    public String entLog;
    public String newEntLog;

}
