/*
 * Serializable record of one order, with its payment amount, status and method, report counts,
 * buyer and times, all read and written directly through public fields.
 */
package com.nordator.credit.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    public String fulltitle;        // 所属行业

    public long createTime;         //创建时间
    public long updateTime;         //更新时间


    public String areaCodeString;
    public int areaId;                  //地区
    public String id;                   //订单ID
    public double payMoney;             //支付价格
    public String userId;            //用户id
    public int payStatus;           //支付状态

    public String companyName;                 //名称
    public int delFlag;
    /**
     * Counts are primitive ints, so an order without them reads 0.
     */
    public int diffCount;                        //差异化报告
    public int freeCount;                        //基础报告
    public int creditPicCount;                  //年度信用报告次数
    public int goodsType;                    //商品类型
    public int payType;                      //支付方式
    public String payDetailId;               //交易流水号
    /**
     * refId and refType are set independently; nothing here checks that they belong together.
     */
    public String refId;
    public int refType;
    public long sendTime;                    //发货时间
    public String userName;                      //用户昵称


}
