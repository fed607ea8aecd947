/*
 * Holds the get_cart_list reply: data, then get_cart_list with state, msg and a list of cart
 * entries. Each entry carries server fields for the item, its chosen props, and a list of
 * all_props options, plus a local isTrue flag that only setTrue changes. Entries and their nested
 * prop types implement Serializable, so an entry can be written whole with Java serialization.
 * Lists and nested objects are returned as held, so flags set on them persist in the reply object.
 */
package com.welvefen.sqp.hl.data.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the server method "get_cart_list". */
public class CarListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GetCartListBean get_cart_list;

        public GetCartListBean getGet_cart_list() {
            return get_cart_list;
        }

        public static class GetCartListBean {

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

            /**
             * Java serialization writes every non-transient field, so props and all_props must
             * hold Serializable objects, and the List behind all_props must be serializable too,
             * or writing an entry throws NotSerializableException. No serialVersionUID is
             * declared, so the JVM derives one from each class's members, and changing those
             * members makes earlier serialized entries unreadable.
             */
            public static class DataBean implements Serializable {

                private int id;
                private int goods_id;
                private String goods_name;
                private int goods_num;
                private String price;
                private PropsBean props;
                private String thumb;
                private List<AllPropsBean> all_props;
                private boolean isTrue;//本地勾选状态

                public int getId() {
                    return id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public String getPrice() {
                    return price;
                }

                public PropsBean getProps() {
                    return props;
                }

                public String getThumb() {
                    return thumb;
                }

                public List<AllPropsBean> getAll_props() {
                    return all_props;
                }

                /**
                 * isTrue starts false on every entry and changes only through setTrue. Because it
                 * is not transient, it is written along with the entry when the entry is
                 * serialized.
                 */
                public boolean isTrue() {
                    return isTrue;
                }

                public void setTrue(boolean isTrue) {
                    this.isTrue = isTrue;
                }

                public static class AllPropsBean implements Serializable {

                    private String prop_size;
                    private String prop_info;
                    private String prop_image;
                    /**
                     * Each option has its own isTrue flag, separate from the entry's. It starts
                     * false, and only setTrue changes it.
                     */
                    private boolean isTrue;

                    public String getProp_size() {
                        return prop_size;
                    }

                    public String getProp_info() {
                        return prop_info;
                    }

                    public String getProp_image() {
                        return prop_image;
                    }

                    public boolean isTrue() {
                        return isTrue;
                    }

                    public void setTrue(boolean isTrue) {
                        this.isTrue = isTrue;
                    }
                }

                /**
                 * PropsBean holds the entry's own prop_info, prop_size and prop_image, the same
                 * three Strings each AllPropsBean option has, but without a flag.
                 */
                public static class PropsBean implements Serializable {

                    private String prop_info;
                    private String prop_size;
                    private String prop_image;

                    public String getProp_info() {
                        return prop_info;
                    }

                    public String getProp_size() {
                        return prop_size;
                    }

                    public String getProp_image() {
                        return prop_image;
                    }
                }
            }
        }
    }
}
