package com.nordator.credit.model.event;

/**
 * 验证身份成功事件
 */
public class VerifyEvent {
}
