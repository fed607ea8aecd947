/*
 * Maps the collect_list reply: data, then collect_list with state, msg and a list of collected
 * goods rows. The row fields that come from the reply have getters only. show and isTrue are the
 * only mutable fields, so code holding a row can change them after parsing. Both start false;
 * reply keys missing from a row leave strings null and the two ints 0.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class UserCollectionListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private CollectListBean collect_list;

        public CollectListBean getCollect_list() {
            return collect_list;
        }

        public static class CollectListBean {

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

                private String already_num;
                private String goods_price;
                /**
                 * An int here, where the other goods rows use a String id, so it needs converting
                 * before it can be used where those ids are expected.
                 */
                private int infoid;
                private String price;
                private String quan_price;
                private int source;
                private String source_icon;
                private String thumb;
                private String title;
                /**
                 * False until setShow is called, unless the reply has a matching show key.
                 */
                private boolean show;
                private boolean isTrue;

                public String getAlready_num() {
                    return already_num;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public int getInfoid() {
                    return infoid;
                }

                public String getPrice() {
                    return price;
                }

                public String getQuan_price() {
                    return quan_price;
                }

                public int getSource() {
                    return source;
                }

                public String getSource_icon() {
                    return source_icon;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isShow() {
                    return show;
                }

                public void setShow(boolean show) {
                    this.show = show;
                }

                /**
                 * The getter is isTrue() and the setter setTrue(), the boolean bean naming for a
                 * field called isTrue.
                 */
                public boolean isTrue() {
                    return isTrue;
                }

                public void setTrue(boolean isTrue) {
                    this.isTrue = isTrue;
                }
            }
        }
    }
}
