/*
 * Holds the announcement list under data.announce_lists.data with msg and state. Each entry mixes
 * text fields (title, content, username, commission_share_pre) with two time fields and an int
 * type. Every value except type is kept as a String, so no parsing or number conversion happens in
 * this class.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "announce_lists". */
public class HomeNoticeBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private AnnounceListsBean announce_lists;

        public AnnounceListsBean getAnnounce_lists() {
            return announce_lists;
        }

        public static class AnnounceListsBean {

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
                 * Kept as text, so arithmetic on it needs a parse first, which fails on null or
                 * non-numeric content.
                 */
                private String commission_share_pre;
                private String content;
                /**
                 * Both time_str and update_time are raw Strings; any formatting or comparison of
                 * them has to happen in the caller.
                 */
                private String time_str;
                private String title;
                /**
                 * Defaults to 0 when missing, which callers cannot tell apart from a real 0.
                 */
                private int type;
                private String update_time;
                private String username;

                public String getCommission_share_pre() {
                    return commission_share_pre;
                }

                public String getContent() {
                    return content;
                }

                public String getTime_str() {
                    return time_str;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public String getUpdate_time() {
                    return update_time;
                }

                public String getUsername() {
                    return username;
                }
            }
        }
    }
}
