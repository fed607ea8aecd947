/* Stand-in for Umeng share platforms. */
package com.umeng.socialize.bean;

/**
 * Only three platforms here; Umeng's SHARE_MEDIA also has SINA, QZONE and others.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
