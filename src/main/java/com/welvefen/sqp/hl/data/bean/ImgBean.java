/*
 * Holds the slide list under data.focus_swiper.data with msg and state; each slide bundles six
 * String fields: color, id, image, info, mold and title. Reaching a slide takes getData,
 * getFocus_swiper and getData, and each step may return null when the reply omits that level.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "focus_swiper". */
public class ImgBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private FocusSwiperBean focus_swiper;

        public FocusSwiperBean getFocus_swiper() {
            return focus_swiper;
        }

        public static class FocusSwiperBean {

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
                 * Kept as raw text; turning it into a usable color value is up to the caller, and
                 * parsing fails on null.
                 */
                private String color;
                /**
                 * A String id, so numeric comparison needs a conversion first.
                 */
                private String id;
                private String image;
                private String info;
                private String mold;
                private String title;

                public String getColor() {
                    return color;
                }

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getInfo() {
                    return info;
                }

                public String getMold() {
                    return mold;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
