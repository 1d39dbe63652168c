package com.nordator.credit.model.event;

/**
 * 更新列表事件参数
 */
public class UpdateEvent {
}
