/*
 * Wraps the member_gift_config result under data, exposing only msg and state; it has the same
 * shape as NewPackageCaiBean but a different key, so the two classes are not interchangeable.
 */
package com.welvefen.sqp.hl.data.bean;

public class NewPackageBeanError {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MemberGiftConfigBean member_gift_config;

        public MemberGiftConfigBean getMember_gift_config() {
            return member_gift_config;
        }

        public static class MemberGiftConfigBean {

            private String msg;
            /**
             * 0 when unfilled, so callers can't tell a missing state from a zero state.
             */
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
