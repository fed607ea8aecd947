/*
 * Holds the data.linkage_list reply, where each node is an int code and a name, and the upper two
 * levels also have a sub list of children. Walking it takes index chains:
 * getData().get(0).getSub().get(2).getSub().get(1).getName() reads the county at index 1 under
 * city 2 of entry 0, and throws if any list is shorter or null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

// Province > city > county tree of linkage_list: DataBean.sub holds the cities, SubBeanX.sub the counties.
public class SelectAddressCityBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private LinkageListBean linkage_list;

        public LinkageListBean getLinkage_list() {
            return linkage_list;
        }

        public static class LinkageListBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                /**
                 * code is a primitive int, so a node with no code reads 0.
                 */
                private int code;
                private String name;
                private List<SubBeanX> sub;

                public int getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Null when a node carries no children; check it before calling get or size, or a
                 * NullPointerException follows.
                 */
                public List<SubBeanX> getSub() {
                    return sub;
                }

                public static class SubBeanX {

                    private int code;
                    private String name;
                    private List<SubBean> sub;

                    public int getCode() {
                        return code;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<SubBean> getSub() {
                        return sub;
                    }

                    /**
                     * Leaf level: SubBean has no sub list, so the tree stops at three levels.
                     */
                    public static class SubBean {

                        private int code;
                        private String name;

                        public int getCode() {
                            return code;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
