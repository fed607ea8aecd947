/*
 * Static holder for the logged-in user: the bean is kept in memory and also stored in an ACache
 * entry under USERBEAN, so getUserbean can reload it lazily when the memory copy is empty.
 */
package com.welvefen.sqp.hl.activity.constant;

import com.android.frame.util.ACache;
import com.welvefen.sqp.hl.data.bean.JsonUploadBean;
import com.welvefen.sqp.hl.data.bean.LoginBean;

public class UserInfo {
    public static String USERBEAN = "USERBEAN";//登录的用户信息
    public static String loginName = "loginName";//登录的用户帐号
    public static String loginPass = "loginPass";//登录的用户密码
    private static ACache mCache;
    static {
        // Runs when the class is first used, so MyApplication.context must already be set by then.
        mCache = ACache.get(MyApplication.context);
    }

    private static LoginBean.DataBeanX.UserloginBean.DataBean userbean;

    public static boolean isLogin() {
        if (userbean == null) {
            // With nothing in memory, login is judged by whether the cache returns a non-null
            // object for the key.
            if (mCache.getAsObject(USERBEAN) == null) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public static LoginBean.DataBeanX.UserloginBean.DataBean getUserbean() {
        if (userbean == null) {
            // The cached value is cast directly, so the entry must hold a DataBean or null; any
            // other type fails with ClassCastException.
            userbean = (LoginBean.DataBeanX.UserloginBean.DataBean)mCache.getAsObject(USERBEAN);
        }
        return userbean;
    }

    public static void setUserbean(LoginBean.DataBeanX.UserloginBean.DataBean userbean) {
        UserInfo.userbean = userbean;
        mCache.put(USERBEAN, UserInfo.userbean);
    }

    public static void clearUserbean() {
        UserInfo.userbean = null;
        // Clearing writes an empty string under the key instead of removing it.
        mCache.put(USERBEAN, "");
    }


    public static JsonUploadBean.JsonUserSClass getJsonUserSClass() {
        JsonUploadBean.JsonUserSClass jusc = new JsonUploadBean.JsonUserSClass();
        // Needs a logged-in user, since getUserbean's result is used without a null check; the
        // user id becomes a string by concatenation.
        jusc.setUserid("" + getUserbean().getUserid());
        jusc.setRandom(getUserbean().getRandom());
        return jusc;
    }

}
