/*
 * Reads and writes user values through SharedPreferencesUtils, using the application context that
 * MyApplication returns. Every method fetches that context again through getmContext, so none of
 * them relies on an earlier call having set the static field.
 */
package com.welvefen.sqp.hl.data;

import android.content.Context;

import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.tools.SharedPreferencesUtils;

public class SaveData {

    private static Context mContext = null;

    /**
     * Overwrites mContext with the application on every call instead of caching it, so the field
     * only holds the value from the last lookup.
     */
    private static Context getmContext() {
        mContext = MyApplication.getApplication();
        return mContext;
    }


    /**
     * Writes empty strings under the "id" and "phone" keys.
     */
    public static void saveUserData() {
        SharedPreferencesUtils.setParam(getmContext(), "id", "");
        SharedPreferencesUtils.setParam(getmContext(), "phone", "");

    }

    public static String getPhone(){
        return (String) SharedPreferencesUtils.getParam(getmContext(),"","");
    }

    public static boolean isLogin(){
        // True only when the value stored under "islogin" equals "1"; the default "" makes an
        // unset key read as logged out.
        return SharedPreferencesUtils.getParam(getmContext(), "islogin","").equals("1");
    }

    public static String getUserName(){
        return (String) SharedPreferencesUtils.getParam(getmContext(),"","");
    }

    public static String getUserIcon(){
        return (String) SharedPreferencesUtils.getParam(getmContext(),"","");
    }

    public static String getUserId(){
        // Returns the value under "id", or "" when none is stored, which saveUserData also writes.
        return (String) SharedPreferencesUtils.getParam(getmContext(), "id","");
    }
}
