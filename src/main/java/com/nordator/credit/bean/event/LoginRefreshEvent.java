package com.nordator.credit.bean.event;

/**
 * 登录成功刷新相关页面
 */
public class LoginRefreshEvent {
}
