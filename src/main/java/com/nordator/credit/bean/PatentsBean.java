package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * Field names keep their mixed case, such as zY, gJSQ and dLR. entname and patname are separate
 * fields, and every value, dates included, is text.
 */
public class PatentsBean implements Serializable {
    public String entname;//：名称
    public String zY;//：摘要
    public String flh;//：分类号
    public String yxq;//：有效期
    public String jrgjrq;//：进入国际局日期
    public String sqrq;//：申请日期
    public String sqr;//：申请人
    public String gjgb;//：国家公布
    public String gsdm;
    public String yzwx;//：有质押信息(有质押信息,没质押信息)
    public String sqgkggr;//：申请公开公告日
    public String gkggh;//：公开|公告号
    public String gJSQ;//：国家申请
    public String zldljg;//：专利代理机构
    public String sqgkggh;//：申请公开|公告号
    public String dLR;//：代理人
    public String zflh;//：主分类号
    public String sqh;//：申请号
    public String dz;//：地址
    public String gkggr;//：公开|公告日
    public String fmr;//：发明人
    public String patname;//：名称
    public String ptype;//：类别
    public String ipc;//：ipc分类号
    public String pID;
    public String zflname;//：主分类号名称
    public String zqx;

    public String pic;           //logo_url
}
