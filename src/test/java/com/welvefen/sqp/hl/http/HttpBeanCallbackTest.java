/*
 * Checks that HttpBeanCallback.CommonHeaders builds a JSON body in which "param" nests the given
 * parameters under member_info. When the last argument is true, it also adds an "info" object
 * holding the cached user's userid and random.
 */
package com.welvefen.sqp.hl.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.activity.constant.UserInfo;
import com.welvefen.sqp.hl.data.bean.LoginBean;

import org.junit.Test;

public class HttpBeanCallbackTest extends AppTestBase {

    @Test
    public void commonHeadersCarriesTheCachedUserOnlyWhenAsked() {
        LoginBean.DataBeanX.UserloginBean.DataBean user = new LoginBean.DataBeanX.UserloginBean.DataBean();
        user.setUserid(7);
        user.setRandom("token7");
        UserInfo.setUserbean(user);
        JSONObject p = new JSONObject();
        p.put("layer", "member");

        JSONObject body = JSON.parseObject(HttpBeanCallback.CommonHeaders(Api.member_info, p, true));
        assertEquals(7, body.getJSONObject("info").getIntValue("userid"));
        assertEquals("token7", body.getJSONObject("info").getString("random"));
        assertEquals("member", body.getJSONObject("param").getJSONObject("member_info").getString("layer"));

        // With false, the same call leaves out the "info" key entirely, rather than sending it
        // empty.
        assertFalse(JSON.parseObject(HttpBeanCallback.CommonHeaders(Api.member_info, p, false)).containsKey("info"));
    }
}
