package com.nordator.credit.model.event;

/**
 * 视频回调
 */
public class VideoEvent {
}
