/*
 * Holds a parsed reply read through getData, then getGet_update for msg and state, and its getData
 * for a version string, a download URL and a list of log entries. Fields only get values by
 * reflection, since nothing sets them. Absent levels stay null and state stays 0.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class UpBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GetUpdateBean get_update;

        public GetUpdateBean getGet_update() {
            return get_update;
        }

        public static class GetUpdateBean {

            private DataBean data;
            private String msg;
            private int state;

            public DataBean getData() {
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
                 * app_version is a String, so ordering versions needs parsing: as plain strings
                 * "1.10" sorts before "1.9".
                 */
                private String app_version;
                private String download_url;
                /**
                 * Each entry holds one content string. The list is null, not empty, when the reply
                 * omits it, so check it before iterating.
                 */
                private List<UpdateLogsBean> update_logs;

                public String getApp_version() {
                    return app_version;
                }

                public String getDownload_url() {
                    return download_url;
                }

                public List<UpdateLogsBean> getUpdate_logs() {
                    return update_logs;
                }

                public static class UpdateLogsBean {

                    private String content;

                    public String getContent() {
                        return content;
                    }
                }
            }
        }
    }
}
