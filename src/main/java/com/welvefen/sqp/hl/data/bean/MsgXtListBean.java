/*
 * Wraps a list of messages under data and message_mass_list, with that reply's msg and state.
 * Items carry id, title, send_time and is_read, matching MsgMyListBean's items except that the
 * flag is named is_read instead of status. Every getter can return null or 0 when its field was
 * never filled.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class MsgXtListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MessageMassListBean message_mass_list;

        public MessageMassListBean getMessage_mass_list() {
            return message_mass_list;
        }

        public static class MessageMassListBean {

            /**
             * Null or empty lists both mean no items to show; callers need to check for null
             * before iterating.
             */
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

                private String id;
                /**
                 * An int rather than a boolean, so callers compare it against a number; 0 when
                 * unfilled.
                 */
                private int is_read;
                private int send_time;
                private String title;

                public String getId() {
                    return id;
                }

                public int getIs_read() {
                    return is_read;
                }

                public int getSend_time() {
                    return send_time;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
