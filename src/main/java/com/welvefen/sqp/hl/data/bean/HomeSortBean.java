/*
 * Wraps a list under data.home_node_sort.data whose entries each carry only a type String, beside
 * msg and state; it is reached through getData, getHome_node_sort and getData.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "home_node_sort". */
public class HomeSortBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private HomeNodeSortBean home_node_sort;

        public HomeNodeSortBean getHome_node_sort() {
            return home_node_sort;
        }

        public static class HomeNodeSortBean {

            /**
             * The class never reorders this list; whatever order it was filled in is the order
             * callers see.
             */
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

                private String type;

                public String getType() {
                    return type;
                }
            }
        }
    }
}
