/*
 * Holds a list of image entries under data.start_picture.data, each with a single img String,
 * alongside a state code; unlike most other replies here it carries no msg.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "start_picture". */
public class GuideImgBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private StartPictureBean start_picture;

        public StartPictureBean getStart_picture() {
            return start_picture;
        }

        public static class StartPictureBean {

            /**
             * May be null as well as empty when the reply has no entries, so iterate only after a
             * null check.
             */
            private List<DataBean> data;
            private int state;

            public List<DataBean> getData() {
                return data;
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
