/*
 * Holds a parsed order list: getData, then getSelf_order_list gives state and a List of entries.
 * Each entry nests goods_info and then introdu for the thumb and title. Values arrive only by
 * reflection. Any missing object or list stays null, so a caller reaching a title checks entry,
 * goods_info and introdu in turn.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class UserTheOrderListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private SelfOrderListBean self_order_list;

        public SelfOrderListBean getSelf_order_list() {
            return self_order_list;
        }

        public static class SelfOrderListBean {

            private List<DataBean> data;
            /**
             * This level has no msg field, unlike most sibling beans, so only state is kept from
             * the reply.
             */
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * goods_id and id are separate ints, and both read 0 when absent.
                 */
                private int goods_id;
                private GoodsInfoBean goods_info;
                private int id;
                private int is_comment;
                /**
                 * pay_money is a String, so totals need it parsed first.
                 */
                private String pay_money;
                private String source_icon;
                private int status;
                private String store_name;

                public int getGoods_id() {
                    return goods_id;
                }

                public GoodsInfoBean getGoods_info() {
                    return goods_info;
                }

                public int getId() {
                    return id;
                }

                public int getIs_comment() {
                    return is_comment;
                }

                public String getPay_money() {
                    return pay_money;
                }

                public String getSource_icon() {
                    return source_icon;
                }

                public int getStatus() {
                    return status;
                }

                public String getStore_name() {
                    return store_name;
                }

                public static class GoodsInfoBean {

                    /**
                     * count_all_num is a String even though its name suggests a count, so numeric
                     * use needs parsing.
                     */
                    private String count_all_num;
                    private IntroduBean introdu;

                    public String getCount_all_num() {
                        return count_all_num;
                    }

                    public IntroduBean getIntrodu() {
                        return introdu;
                    }

                    public static class IntroduBean {

                        private String thumb;
                        private String title;

                        public String getThumb() {
                            return thumb;
                        }

                        public String getTitle() {
                            return title;
                        }
                    }
                }
            }
        }
    }
}
