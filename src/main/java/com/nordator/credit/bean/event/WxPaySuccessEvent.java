/*
 * Empty marker class whose type alone carries the signal; it has no payload.
 */
package com.nordator.credit.bean.event;

public class WxPaySuccessEvent {
}
