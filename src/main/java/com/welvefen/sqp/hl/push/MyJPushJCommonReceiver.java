/*
 * Empty subclass of the push SDK's JCommonService, so all its behaviour is inherited.
 */
package com.welvefen.sqp.hl.push;

import cn.jpush.android.service.JCommonService;

public class MyJPushJCommonReceiver extends JCommonService {
}
