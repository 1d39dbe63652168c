/*
 * Serializable record whose fields are all public Strings except the long createTime, so
 * numeric-looking values arrive as text and need parsing before any arithmetic.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class SocialSecurity implements Serializable {

    public String ancheyear;
    public String id;
    public String unPaidSocialInsSo4;
    public String unPaidSocialInsSo5;
    public String anchedate;
    public String unPaidSocialInsSo1;
    public String unPaidSocialInsSo2;
    public String unPaidSocialInsSo3;
    public String entid;
    public String totalPaymentSo1;
    public String totalPaymentSo2;
    public String totalPaymentSo3;
    public String totalPaymentSo4;
    public String totalPaymentSo5;
    public String so1;
    public long createTime;
    public String so2;
    public String so3;
    public String so4;
    public String so5;
    public String totalWagesSo1;
    public String totalWagesSo2;
    public String totalWagesSo3;
    /**
     * The totalWages series has So1, So2, So3 and So5 but no So4, unlike the unPaid, totalPayment
     * and so series.
     */
    public String totalWagesSo5;
}
