/*
 * Holds the list of search terms under data.hot_historical.data, each entry one message String,
 * with msg and state beside it. Only the entry message has a setter, so a caller can rewrite a
 * term in place after the reply is read.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "hot_historical". */
public class HotSearchBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private HotHistoricalBean hot_historical;

        public HotHistoricalBean getHot_historical() {
            return hot_historical;
        }

        public static class HotHistoricalBean {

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

                private String message;

                public String getMessage() {
                    return message;
                }

                /**
                 * Replaces the value on this entry only; the list and the other entries are left
                 * as they were.
                 */
                public void setMessage(String message) {
                    this.message = message;
                }
            }
        }
    }
}
