/*
 * Provides the category list under data.category_list.data with msg and state, each category
 * giving an int catid, a catname and an image. Callers chain getData, getCategory_list and
 * getData, guarding each step against null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "category_list". */
public class LifeQuanClassBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private CategoryListBean category_list;

        public CategoryListBean getCategory_list() {
            return category_list;
        }

        public static class CategoryListBean {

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
                 * An int here, unlike the String catid in HomeColumnBean; a missing id reads as 0,
                 * which cannot be told apart from a real id 0.
                 */
                private int catid;
                private String catname;
                private String image;

                public int getCatid() {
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
