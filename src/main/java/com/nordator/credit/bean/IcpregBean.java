/*
 * Serializable record of one website registration entry for an enterprise, keyed by entid; every
 * field is public text except createTime, which is a long.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class IcpregBean implements Serializable {
    public String province;      //省份
    public String entname;      //标题 （公司名称）
    public String entid;
    public String lable;      //标签
    public String webname;      //网站名称
    public String id;
    public String icpnum;
    public String shdate;      //认定日期
    public String etype;      //认证企业类型 - 认定企业类型
    public String hostname;      //汇报机构名称
    public long createTime;
}
