/*
 * Provides the category list found under data.menu_parent_lists.data, each entry giving catid,
 * catname and image, together with state and msg. Callers go getData, getMenu_parent_lists,
 * getData, and each of these may return null when the reply omits that level.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "menu_parent_lists". */
public class HomeColumnBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MenuParentListsBean menu_parent_lists;

        public MenuParentListsBean getMenu_parent_lists() {
            return menu_parent_lists;
        }

        public static class MenuParentListsBean {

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

                /**
                 * A String here, whereas LifeQuanClassBean types its catid as int, so the two
                 * category beans are not interchangeable.
                 */
                private String catid;
                private String catname;
                private String image;

                public String getCatid() {
                    return catid;
                }

                public String getCatname() {
                    return catname;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
