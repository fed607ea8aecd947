/*
 * Wraps the do_member_gift result under data with a msg string and int state, reached through
 * getData().getDo_member_gift().
 */
package com.welvefen.sqp.hl.data.bean;

public class NewPackageCaiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DoMemberGiftBean do_member_gift;

        /**
         * Returns null if this level was never filled; callers check before reading msg.
         */
        public DoMemberGiftBean getDo_member_gift() {
            return do_member_gift;
        }

        public static class DoMemberGiftBean {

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
