/*
 * Serializable record of one licence or certificate of an enterprise, with its validity dates kept
 * as unparsed text in public fields.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class LicenceBean implements Serializable {
    public String licno;        // 证书名称
    public String valto;        // 有效期结束日期
    public String licanth;      // 证书发证机关
    public String valform;      // 有效期起始日期
    public String entid;
    public String id;
    public String licname;      // 证书名称（与 licno相同）
    public long createTime;
}
