/*
 * Holds the home goods response as plain mutable objects. An outer status, message and DataBeanX
 * come first; DataBeanX carries three independent result blocks. All three blocks use the same
 * ProductTypeListDayExplosionsBean type, each with its own msg, state and list of DataBean
 * records. Getters return fields as last set and setters store arguments without checks or copies,
 * so any block, or its list, may be null while the others are filled. The DataBean record overlaps
 * the one in GoodsStoreListBean but differs in several field types, so code handling both cannot
 * treat them as one shape.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/**
 * 首页商品列表
 */
public class HomeGoodsBean {

    private int status;
    private String msg;
    /**
     * Null until setData is called; getData returns this same reference rather than a copy.
     */
    private DataBeanX data;

    /**
     * A primitive int: an absent status and a status of 0 both read as 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The three block fields are separate references, and setting one leaves the other two
     * unchanged. Nothing stops one block object from being assigned to more than one field; in
     * that case a change made through one getter shows through the others.
     */
    public static class DataBeanX {

        /**
         * The same ProductTypeListDayExplosionsBean type is used for all three fields, so its name
         * does not limit which block a field holds.
         */
        private ProductTypeListDayExplosionsBean product_type_list_hot_product;
        private ProductTypeListDayExplosionsBean product_type_list_recommend;
        private ProductTypeListDayExplosionsBean product_type_list_day_explosions;

        public void setProduct_type_list_hot_product(ProductTypeListDayExplosionsBean product_type_list_hot_product) {
            this.product_type_list_hot_product = product_type_list_hot_product;
        }

        public void setProduct_type_list_recommend(ProductTypeListDayExplosionsBean product_type_list_recommend) {
            this.product_type_list_recommend = product_type_list_recommend;
        }

        /**
         * May return null even when the other two blocks are present, because each is set
         * independently.
         */
        public ProductTypeListDayExplosionsBean getProduct_type_list_hot_product() {
            return product_type_list_hot_product;
        }

        public ProductTypeListDayExplosionsBean getProduct_type_list_recommend() {
            return product_type_list_recommend;
        }

        public ProductTypeListDayExplosionsBean getProduct_type_list_day_explosions() {
            return product_type_list_day_explosions;
        }

        public void setProduct_type_list_day_explosions(ProductTypeListDayExplosionsBean product_type_list_day_explosions) {
            this.product_type_list_day_explosions = product_type_list_day_explosions;
        }


        /**
         * Per-block wrapper. Its state and msg describe this block only, so a caller checking the
         * response has to look at each block and at the outer status separately.
         */
        public static class ProductTypeListDayExplosionsBean {

            private String msg;
            private int state;
            /**
             * Stored and returned by reference with no copy. An empty list and a null list are
             * both possible, and only the null one throws on iteration.
             */
            private List<DataBean> data;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One goods record for any of the three blocks. Field declarations are split around
             * the methods, but Java treats instance fields the same wherever they are declared, so
             * their position carries no meaning for the code shown.
             */
            public static class DataBean {

                private int id;
                private String title;
                private int catid;
                /**
                 * taobaoke is text, and the GoodsStoreListBean record has no field of this name.
                 */
                private String taobaoke;
                private String quan_url;
                private String quan_price;
                private String price;
                private int sales_num;
                private String goods_price;
                private String quan_prop;
                private int goods_number;
                private int already_num;
                /**
                 * Times are int here as in the store-list record, so they cannot hold values above
                 * 2147483647, and an unset time reads as 0.
                 */
                private int start_time;
                /**
                 * Named without an underscore, unlike update_time in GoodsStoreListBean, so the
                 * two records expose it under different property names: getUpdatetime here and
                 * getUpdate_time there.
                 */
                private int updatetime;
                private int end_time;
                private String thumb;
                /**
                 * status is a String here, null when unset, whereas the store-list record declares
                 * it as an int that reads 0 when unset.
                 */
                private String status;
                /**
                 * Kept as text. Integer.parseInt on it throws NumberFormatException for null or
                 * non-digit text, so parse it with care before doing arithmetic.
                 */
                private String activity_days;
                private String goods_content;
                /**
                 * Declared Object, so it holds a value of any type. Callers must check the runtime
                 * type with instanceof before casting, because casting to String when it holds
                 * another type throws ClassCastException.
                 */
                private Object quan_note;
                private String goods_url;
                private int is_flash_sales;
                private int is_brand_sale;
                private int is_day_explosions;
                private int is_day_explosions_order;
                private int is_hot_product;
                private int is_recommend;
                private int is_juhuasuan;
                private int is_taoqianggou;
                private int is_jinpai;
                private int is_flagship;
                private int is_abroad;
                private int is_freight;
                private int is_new_exclusive;
                private String get_commission;
                /**
                 * item_id is text here, null when unset, whereas the store-list record keeps it as
                 * a long that reads 0 when unset.
                 */
                private String item_id;
                /**
                 * Like the other is_ fields, this is an int, not a boolean; an unset flag reads as
                 * 0.
                 */
                private int is_seckill;

                public void setIs_seckill(int is_seckill) {
                    this.is_seckill = is_seckill;
                }

                public int getIs_seckill() {
                    return is_seckill;
                }

                /**
                 * Declared after some methods but still an ordinary instance field; source is an
                 * int that reads 0 when unset.
                 */
                private int source;
                private String source_icon;
                private String goods_info;

                public void setSource(int source) {
                    this.source = source;
                }

                public int getSource() {
                    return source;
                }

                public void setSource_icon(String source_icon) {
                    this.source_icon = source_icon;
                }

                public void setGoods_info(String goods_info) {
                    this.goods_info = goods_info;
                }

                public String getSource_icon() {
                    return source_icon;
                }

                public String getGoods_info() {
                    return goods_info;
                }

                /**
                 * activity_id is an int that reads 0 when unset. The GoodsStoreListBean record has
                 * no field of this name.
                 */
                private int activity_id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getCatid() {
                    return catid;
                }

                public void setCatid(int catid) {
                    this.catid = catid;
                }

                public int getActivity_id() {
                    return activity_id;
                }

                public void setActivity_id(int activity_id) {
                    this.activity_id = activity_id;
                }

                public String getQuan_url() {
                    return quan_url;
                }

                public void setQuan_url(String quan_url) {
                    this.quan_url = quan_url;
                }

                public int getSales_num() {
                    return sales_num;
                }

                public void setSales_num(int sales_num) {
                    this.sales_num = sales_num;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getQuan_price() {
                    return quan_price;
                }

                public void setQuan_price(String quan_price) {
                    this.quan_price = quan_price;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getItem_id() {
                    return item_id;
                }

                /**
                 * Stores the text as given; no check is made that it holds only digits.
                 */
                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getQuan_prop() {
                    return quan_prop;
                }

                public void setQuan_prop(String quan_prop) {
                    this.quan_prop = quan_prop;
                }

                public int getGoods_number() {
                    return goods_number;
                }

                public void setGoods_number(int goods_number) {
                    this.goods_number = goods_number;
                }

                public int getAlready_num() {
                    return already_num;
                }

                public void setAlready_num(int already_num) {
                    this.already_num = already_num;
                }

                public String getTaobaoke() {
                    return taobaoke;
                }

                public void setTaobaoke(String taobaoke) {
                    this.taobaoke = taobaoke;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getStart_time() {
                    return start_time;
                }

                public void setStart_time(int start_time) {
                    this.start_time = start_time;
                }

                public int getUpdatetime() {
                    return updatetime;
                }

                public void setUpdatetime(int updatetime) {
                    this.updatetime = updatetime;
                }

                public int getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getActivity_days() {
                    return activity_days;
                }

                public void setActivity_days(String activity_days) {
                    this.activity_days = activity_days;
                }

                public String getGoods_content() {
                    return goods_content;
                }

                public void setGoods_content(String goods_content) {
                    this.goods_content = goods_content;
                }

                /**
                 * Returns whatever object was set, or null; see the note on the field about
                 * checking its type before casting.
                 */
                public Object getQuan_note() {
                    return quan_note;
                }

                public void setQuan_note(Object quan_note) {
                    this.quan_note = quan_note;
                }

                public String getGoods_url() {
                    return goods_url;
                }

                public void setGoods_url(String goods_url) {
                    this.goods_url = goods_url;
                }

                public int getIs_flash_sales() {
                    return is_flash_sales;
                }

                public void setIs_flash_sales(int is_flash_sales) {
                    this.is_flash_sales = is_flash_sales;
                }

                public int getIs_brand_sale() {
                    return is_brand_sale;
                }

                public void setIs_brand_sale(int is_brand_sale) {
                    this.is_brand_sale = is_brand_sale;
                }

                public int getIs_day_explosions() {
                    return is_day_explosions;
                }

                public void setIs_day_explosions(int is_day_explosions) {
                    this.is_day_explosions = is_day_explosions;
                }

                public int getIs_day_explosions_order() {
                    return is_day_explosions_order;
                }

                public void setIs_day_explosions_order(int is_day_explosions_order) {
                    this.is_day_explosions_order = is_day_explosions_order;
                }

                public int getIs_hot_product() {
                    return is_hot_product;
                }

                public void setIs_hot_product(int is_hot_product) {
                    this.is_hot_product = is_hot_product;
                }

                public int getIs_recommend() {
                    return is_recommend;
                }

                public void setIs_recommend(int is_recommend) {
                    this.is_recommend = is_recommend;
                }

                public int getIs_juhuasuan() {
                    return is_juhuasuan;
                }

                public void setIs_juhuasuan(int is_juhuasuan) {
                    this.is_juhuasuan = is_juhuasuan;
                }

                public int getIs_taoqianggou() {
                    return is_taoqianggou;
                }

                public void setIs_taoqianggou(int is_taoqianggou) {
                    this.is_taoqianggou = is_taoqianggou;
                }

                public int getIs_jinpai() {
                    return is_jinpai;
                }

                public void setIs_jinpai(int is_jinpai) {
                    this.is_jinpai = is_jinpai;
                }

                public int getIs_flagship() {
                    return is_flagship;
                }

                public void setIs_flagship(int is_flagship) {
                    this.is_flagship = is_flagship;
                }

                public int getIs_abroad() {
                    return is_abroad;
                }

                public void setIs_abroad(int is_abroad) {
                    this.is_abroad = is_abroad;
                }

                public int getIs_freight() {
                    return is_freight;
                }

                public void setIs_freight(int is_freight) {
                    this.is_freight = is_freight;
                }

                public int getIs_new_exclusive() {
                    return is_new_exclusive;
                }

                public void setIs_new_exclusive(int is_new_exclusive) {
                    this.is_new_exclusive = is_new_exclusive;
                }

                public void setGet_commission(String get_commission) {
                    this.get_commission = get_commission;
                }

                public String getGet_commission() {
                    return get_commission;
                }

                /**
                 * seller_id and store_id are ints here, as in the store-list record, so they pass
                 * between the two beans without conversion.
                 */
                private int seller_id;
                private int store_id;

                public int getSeller_id() {
                    return seller_id;
                }

                public void setSeller_id(int seller_id) {
                    this.seller_id = seller_id;
                }

                public int getStore_id() {
                    return store_id;
                }

                public void setStore_id(int store_id) {
                    this.store_id = store_id;
                }
            }
        }
    }
}
