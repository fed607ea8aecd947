/*
 * Holds posts under data.day_by_live.data with state and msg; each post has text content, a list
 * of image Strings and a video String. Posts are reached through getData, getDay_by_live and
 * getData, and each step may return null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "day_by_live". */
public class LiveStudioContentBean {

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

            private int state;
            private String msg;
            private List<DataBean> data;

            public int getState() {
                return state;
            }

            public String getMsg() {
                return msg;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String content;
                /**
                 * May be null or empty when a post has no images, and video can likewise be null,
                 * so check both before use.
                 */
                private List<String> images;
                private String video;

                public String getContent() {
                    return content;
                }

                public List<String> getImages() {
                    return images;
                }

                public String getVideo() {
                    return video;
                }
            }
        }
    }
}
