/*
 * Walks getData, then getShare_for_invitation for msg, state and a List of entries that each hold
 * one img string. The list is null, not empty, when absent, and keeps the reply's order. Fields
 * are filled only by reflection.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class UserShareImgBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ShareForInvitationBean share_for_invitation;

        public ShareForInvitationBean getShare_for_invitation() {
            return share_for_invitation;
        }

        public static class ShareForInvitationBean {

            private List<DataBean> data;
            private String msg;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String img;

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
