/*
 * Unlike its sibling beans, the top level carries msg and an int status next to data, and the
 * inner member_info carries its own msg and state. The two codes are separate fields and can
 * differ. Unset parts stay null or 0.
 */
package com.welvefen.sqp.hl.data.bean;

public class UserBeanError {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public static class MemberInfoBean {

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
