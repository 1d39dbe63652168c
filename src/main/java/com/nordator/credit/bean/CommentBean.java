package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * All counts and flags here are ints and read 0 when absent. isSupport is compared as a number,
 * not as a boolean.
 */
public class CommentBean implements Serializable {

    //主键
    public String id;
    //企业ID
    public String companyId;
    /**
     * entName is camel-cased here, unlike entname in the other beans.
     */
    public String entName;
    //用户ID
    public String userId;
    //用户姓名
    public String userName;
    //用户角色
    public int userRole;
    //图片路径
    public String picPath;
    //评论内容
    public String commentContent;
    //阅读数
    public int readNo;
    //点赞数
    public int supportNo;
    //是否点赞
    public int isSupport;
    //审核状态
    public int reviewStatus;
    //创建日期
    public long createTime;
    //逻辑删除
    public int delFlag;
}
