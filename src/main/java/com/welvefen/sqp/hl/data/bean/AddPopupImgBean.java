/*
 * Holds a parsed reply four levels deep: data, then alert_info, then another data holding the
 * popup fields. A reader walks getData().getAlert_info().getData() to reach title, image and the
 * two action Strings, and any link is null when its field was never filled. Only getters exist, so
 * code outside cannot change a value once it is set.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "alert_info". */
public class AddPopupImgBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private AlertInfoBean alert_info;

        public AlertInfoBean getAlert_info() {
            return alert_info;
        }

        public static class AlertInfoBean {

            private DataBean data;
            private int state;

            public DataBean getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String action_info;
                private String action_mold;
                private String image;
                /**
                 * is_show is an int, not a boolean, and an absent value reads as 0.
                 */
                private int is_show;
                private String title;

                public String getAction_info() {
                    return action_info;
                }

                public String getAction_mold() {
                    return action_mold;
                }

                public String getImage() {
                    return image;
                }

                public int getIs_show() {
                    return is_show;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
