/*
 * Serializable record of one listing against a person or enterprise, with court, case and
 * performance details held as public text fields that callers access directly.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class LesscreditBean implements Serializable {
    public String ltype;    //title（加粗）
    public String pdate;
    public String id;       //公告Id
    public String zxyj;     //执行依据
    public String court;    //执行法院
    public String casecode; //依据公告的字号
    /**
     * performed and unperform are stored as separate strings; nothing here checks that they add up
     * or agree.
     */
    public String performed;// 已履行
    public String disrupt;  // 失信内容
    public String sex;
    public String cerno;
    public String authorg;
    public String area;
    public String age;
    public String exitdate;
    public String lasj;
    public String unperform;    // 未履行
    public String focusnum;     // 执行金额(多个数级分类，+暂时用主码)
    public String name;         // 名称（分类的高亮字段）
    public String performance;  // 履行情况【ltype为重点关注的时候】
    public String duty;         // 职务【ltype为重点关注的时候】
    public String entid;        // 公司id
    public long createTime;     // 创建时间
}
