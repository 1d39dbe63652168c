package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * regCap is an int here, while CompanyBean keeps regcap as a String, so values move between them
 * only through conversion.
 */
public class CompanyList implements Serializable {

    //城市
    public String regionId;
    //条件ID(注册范围码、主要人员类型ID、经营状态码、日期范围类型)
    public String conditionId;
    /**
     * An int, so it reads 0 when absent.
     */
    public int lianxiNum;
    //注册地码
    public String regionIdId;
    //注册地
    public String dom;
    //登记机关
    public String regorg;
    //属性
    public String nicId;
    //属性Id
    public String nicIdId;
    //主体类别ID
    public String entTypeId;
    //注册资本
    public int regCap;
    //经营状态
    public String entStatus;
    //主体名称
    public String entName;
    //主体类别
    public String entType;
    //统一社会信用码
    public String uniscId;
    //主键
    public String id;
    //法定代表人
    public String faren;
    //登记日期
    public long esDate;
    //核准日期
    public String apprDate;
    //经营范围
    public String opScope;
    //注册号
    public String regNo;
    //逻辑删除
    public int delFlag;
    //注册时间
    public long createTime;
    /**
     * Logo fields are Strings and may be null.
     */
    public String entLog;
    public String newEntLog;
    public String entid;
    //经营起始时间
    public String opFrom;
    //经营终止时间
    public String opTo;
    //官方网址
    public String website;
}
