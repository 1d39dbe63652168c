/*
 * An empty subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.nordator.credit.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
