package com.welvefen.sqp.hl.activity.constant;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.welvefen.sqp.hl.http.bean.MemberInfo;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: holds the application context, the key/value bag the screens share
 * (appInfo) and the signed-in member's profile, and starts the outside services.
 */
public class MyApplication extends Application {
    // Set first in onCreate: UserInfo binds its cache to it when that class loads.
    public static Context context;
    /**
     * Null until onCreate runs.
     */
    private static MyApplication application;

    // 页面之间共享的数据
    public HashMap<String, Object> appInfo = new HashMap<>();
    // 会员信息; null means not signed in
    public MemberInfo.DataBean member_info;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        application = this;

        // Initialised here so that OkGo is ready before any screen sends a request.
        OkGo.getInstance().init(this);
        // 极光推送: the alias is set on sign-in
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /**
     * Returns the instance stored in onCreate, or null if called before it.
     */
    public static MyApplication getApplication() {
        return application;
    }
}
