/*
 * Serializable profile record with only public fields and no accessors, so callers read and write
 * them directly; numeric fields default to 0 and object fields to null until set.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

public class ProficientBean implements Serializable {

    public String id;
    public String userName;
    public int sex;
    public String idNumber;
    public String email;
    public String phone;
    public long createTime;
    public String expertIntroduce;
    public String password;
    public int delFlag;
    public int ifLogin;
    public int platType;
    public int auditStatus;
    public String auditStatusDesc;
    public String picPath;
    public int pcUserFlag;
    public long updateTime;
    /**
     * With wildcard element types, entries read back only as Object, and only null can be added.
     */
    public List<?> passCompanyAuthList;
    public List<?> lookCompanyAuthList;
    public List<?> refuseCompanyAuthList;
}
