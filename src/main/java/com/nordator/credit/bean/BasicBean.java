/*
 * Serializable holder for a company's basic profile: an introduction text, an audit status and two
 * image lists, one for team style and one for the office. Both lists hold nested StyleList
 * entries.
 */
package com.nordator.credit.bean;

import java.io.Serializable;
import java.util.List;

public class BasicBean implements Serializable {

    public String id;
    //团队风采
    public List<StyleList> teamStyleList;
    //团队介绍
    public String introduce;
    //办公环境
    public List<StyleList> ourOfficeList;
    //审核状态
    public int auditStatus;
    //企业ID
    public String companyId;
    //创建时间
    public long createTime;
    //备注（原信息）
    public String stainStatement;
    public int delFlag;

    /**
     * The nested type is also Serializable, so the enclosing lists can be serialised along with
     * the bean.
     */
    public static class StyleList implements Serializable {

        public String id;
        //类型
        public String refType;
        public String refId;
        //路径
        public String filePath;
        //创建者
        public String createUser;
        //创建时间
        public long createTime;
        public int delFlag;
    }
}
