/*
 * Wraps a list of point entries four levels deep: data, point_detail_list with state, an inner
 * data object, then list. PointDetailListBean has a state but no msg, unlike most sibling
 * wrappers, so error text can't be read from this reply. Each entry holds cause, dateline_str and
 * num, all as strings.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class PointListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private PointDetailListBean point_detail_list;

        public PointDetailListBean getPoint_detail_list() {
            return point_detail_list;
        }

        public static class PointDetailListBean {

            /**
             * Null when point_detail_list carries only a state.
             */
            private DataBean data;
            private int state;

            public DataBean getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * Null or empty when there are no entries; check before iterating.
                 */
                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {

                    private String cause;
                    private String dateline_str;
                    /**
                     * A String, so the sign and amount must be parsed before arithmetic.
                     */
                    private String num;

                    public String getCause() {
                        return cause;
                    }

                    public String getDateline_str() {
                        return dateline_str;
                    }

                    public String getNum() {
                        return num;
                    }
                }
            }
        }
    }
}
