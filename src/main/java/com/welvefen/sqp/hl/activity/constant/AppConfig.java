package com.welvefen.sqp.hl.activity.constant;

/**
 * 第三方平台配置 (WeChat login and pay).
 * The tree holds no real keys: these are placeholders to be replaced by the app's registered ids.
 */
public class AppConfig {
    // 微信开放平台 AppID
    private static final String WX_APP_ID = "wx_app_id";
    // 微信支付商户号 (mch_id)
    private static final String WX_MCH_ID = "wx_mch_id";

    /**
     * Returns the AppID, not a key.
     */
    public static String getWxKey() {
        return WX_APP_ID;
    }

    /**
     * Returns the merchant number (mch_id).
     */
    public static String getWxBusinessNum() {
        return WX_MCH_ID;
    }
}
