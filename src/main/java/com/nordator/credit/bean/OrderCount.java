/*
 * Serializable holder of report counts and unit prices; nothing here multiplies a count by its
 * price, so any total is computed by the caller.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class OrderCount implements Serializable {
    public int freeCount;                       //免费报告
    public double creditPicMoney;               //单个价格（年度信用报告）
    public int creditPicCount;                  //年度信用报告次数
    public double   diffMoney;                  //单个价格
    public int diffCount;                       //差异化报告
}
