/*
 * Holds only the numeric state under data.goods_list, with no other payload; reading it means
 * calling getData, getGoods_list and getState in turn, and a missing level comes back as null.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "goods_list". */
public class GoodsListErrorBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GoodsListBean goods_list;

        public GoodsListBean getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            /**
             * Nothing in the class assigns state, so it stays 0 unless written from outside
             * through reflection.
             */
            private int state;

            public int getState() {
                return state;
            }
        }
    }
}
