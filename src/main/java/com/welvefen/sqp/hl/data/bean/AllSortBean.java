/*
 * Holds a two-level category tree from the get_all_lists reply: a list of top categories, each
 * with its own list of child categories. The path is getData().getGet_all_lists().getData(), then
 * each entry's getChildren(). Both lists are returned as the same references the bean holds, so
 * edits made through them change the bean.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "get_all_lists". */
public class AllSortBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GetAllListsBean get_all_lists;

        public GetAllListsBean getGet_all_lists() {
            return get_all_lists;
        }

        public static class GetAllListsBean {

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

                private String catid;
                private String catname;
                /**
                 * A top category keeps its children here. When the reply had none, the list is
                 * null or empty, so a loop over it needs a null guard.
                 */
                private List<ChildrenBean> children;

                public String getCatid() {
                    return catid;
                }

                public String getCatname() {
                    return catname;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public static class ChildrenBean {

                    /**
                     * Child entries repeat catid and catname and add an image, which top-level
                     * entries lack.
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
}
