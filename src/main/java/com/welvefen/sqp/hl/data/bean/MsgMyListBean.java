/*
 * Wraps a list of messages under data and self_message, together with that reply's msg and state.
 * Each list item holds an id, title, send_time and status, read only through getters. Callers
 * reach the items with getData().getSelf_message().getData() and must handle null at each level.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class MsgMyListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private SelfMessageBean self_message;

        public SelfMessageBean getSelf_message() {
            return self_message;
        }

        public static class SelfMessageBean {

            /**
             * Null when unfilled and possibly empty when filled; callers iterating it should check
             * both cases.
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
                 * Int time value; 0 when unfilled, and limited to the 32-bit int range.
                 */
                private int send_time;
                /**
                 * Plain int flag passed through as received; the class gives no meaning to its
                 * values.
                 */
                private int status;
                private String title;

                public String getId() {
                    return id;
                }

                public int getSend_time() {
                    return send_time;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
