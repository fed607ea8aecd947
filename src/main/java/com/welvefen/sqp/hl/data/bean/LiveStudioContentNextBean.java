/*
 * Reads the same day_by_live key as LiveStudioContentBean but with a different entry shape: each
 * entry is a String data value plus an int type, rather than content, images and video. With
 * name-based mapping, the bean a reply is read into decides which fields come back filled.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "day_by_live". */
public class LiveStudioContentNextBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DayByLiveBean day_by_live;

        public DayByLiveBean getDay_by_live() {
            return day_by_live;
        }

        public static class DayByLiveBean {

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

                private String data;
                /**
                 * Defaults to 0 when the entry has no type.
                 */
                private int type;

                public String getData() {
                    return data;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
