package com.nordator.credit.bean;

import java.io.Serializable;

/**
 * 行业分类
 */
public class NicBean  implements Serializable  {
    /**
     * parent and scode point to other entries by code value. level is text, not a number.
     */
    public String code; //      代号
    public String fulltitle;    //完整名
    public int id;
    public String level;       // 级别
    public String name; // 名称
    public String parent;   // 上级代号
    public String scode;    //隶属代号
    public String version;    //版本

    public String faq; // 常见问题；
}
