package com.nordator.credit.bean.event;

/**
 * 退出登录刷新相关页面
 */
public class MainRefreshEvent {
}
