/*
 * Wraps the bind_wechat_account reply as data, then bind_wechat_account, which carries only a
 * message and an int state, with no payload. A caller reads the outcome from
 * getData().getBind_wechat_account().getState(), and an absent state reads as 0.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "bind_wechat_account". */
public class BindWeiXinBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BindWechatAccountBean bind_wechat_account;

        public BindWechatAccountBean getBind_wechat_account() {
            return bind_wechat_account;
        }

        public static class BindWechatAccountBean {

            private String msg;
            private int state;

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
