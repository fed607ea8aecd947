/*
 * Holds a list of notice entries under data.day_by_live_notice.data with msg and state, each entry
 * giving one text field named comtent. Callers chain getData, getDay_by_live_notice and getData.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "day_by_live_notice". */
public class LiveStudioNoticeBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DayByLiveNoticeBean day_by_live_notice;

        public DayByLiveNoticeBean getDay_by_live_notice() {
            return day_by_live_notice;
        }

        public static class DayByLiveNoticeBean {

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

                /**
                 * Stays null for entries that lack this key, so display code should expect null.
                 */
                private String comtent;

                public String getComtent() {
                    return comtent;
                }
            }
        }
    }
}
