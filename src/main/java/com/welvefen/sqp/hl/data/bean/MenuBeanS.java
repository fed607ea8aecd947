/*
 * Holds the navigation list under data.get_navigation_list.data with msg and state, each entry
 * giving image, info, mold and title as Strings. Entries are reached through getData,
 * getGet_navigation_list and getData, and each step may return null. MenuBean is a separate,
 * unrelated type, so any conversion copies fields one by one.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class MenuBeanS {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GetNavigationListBean get_navigation_list;

        public GetNavigationListBean getGet_navigation_list() {
            return get_navigation_list;
        }

        public static class GetNavigationListBean {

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

                private String image;
                private String info;
                private String mold;
                private String title;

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
