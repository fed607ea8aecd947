/*
 * Holds a goods-list response as nested mutable objects. The outer layer has a status and a
 * message, the middle wrapper has only flash_sales_hot_lists, and that layer has its own state,
 * message and a List of DataBean entries. A reader reaches the items through getData(),
 * getFlash_sales_hot_lists() and getData(), and each step returns null when never set. Each
 * DataBean is a flat record of ints, Strings and one Object, with nothing but getters and setters.
 * Prices are Strings and flags are ints, so any comparison or arithmetic happens in calling code
 * after parsing.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/**
 * Top layer: its status is an int, while each DataBean has its own status held as a String, so the
 * two cannot be compared without converting one of them.
 */
public class BrandGridBean {

    private int status;
    private String msg;
    /**
     * Null until setData is called, so chained reads must check it before going further.
     */
    private DataBeanX data;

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
     * Wrapper with the single field flash_sales_hot_lists and no behaviour of its own.
     */
    public static class DataBeanX {

        private FlashSalesHotListsBean flash_sales_hot_lists;

        public FlashSalesHotListsBean getFlash_sales_hot_lists() {
            return flash_sales_hot_lists;
        }

        public void setFlash_sales_hot_lists(FlashSalesHotListsBean flash_sales_hot_lists) {
            this.flash_sales_hot_lists = flash_sales_hot_lists;
        }

        /**
         * Inner result layer: state here is separate from the outer status, and data is a List
         * rather than a single object.
         */
        public static class FlashSalesHotListsBean {

            private int state;
            private String msg;
            /**
             * Stored and returned by reference, so the caller sees and can change the same list;
             * null and an empty list both pass through unchanged.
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
             * One goods record. It declares no equals or hashCode, so two entries with the same id
             * still compare unequal under Object.equals, and List.contains or indexOf find only
             * the same instance.
             */
            public static class DataBean {

                /**
                 * id is an int while item_id is a String; they are separate fields, and nothing
                 * here keeps them in step.
                 */
                private int id;
                private int catid;
                private int activity_id;
                /**
                 * quan_url and goods_url are separate Strings, stored as given with no check on
                 * their form.
                 */
                private String quan_url;
                private int sales_num;
                /**
                 * goods_price, quan_price and price are all Strings, and nothing here computes one
                 * from another; a caller doing arithmetic must parse each one and handle null or
                 * non-numeric text.
                 */
                private String goods_price;
                private String quan_price;
                private String price;
                private String item_id;
                private String quan_prop;
                /**
                 * goods_number and already_num are independent ints; nothing checks that
                 * already_num stays at or below goods_number, or that either value is
                 * non-negative.
                 */
                private int goods_number;
                private int already_num;
                private String taobaoke;
                private String title;
                /**
                 * start_time, updatetime and end_time are ints, so each holds values only up to
                 * 2147483647, and nothing here checks that start_time comes before end_time.
                 */
                private int start_time;
                private int updatetime;
                private int end_time;
                private String thumb;
                /**
                 * A String status for this item, distinct from the int status on the outer bean.
                 */
                private String status;
                private String activity_days;
                private String goods_content;
                private String source_icon;
                /**
                 * Declared as Object, so it holds whatever type was set; a reader must test its
                 * type before casting, and a wrong cast fails with ClassCastException.
                 */
                private Object quan_note;
                private String goods_url;
                /**
                 * Each is_* entry is an int that stays 0 until set, and nothing limits it to 0 or
                 * 1.
                 */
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
                /**
                 * An int code with no mapping to names defined in this class.
                 */
                private int commission_type;
                private int seller_id;
                private int store_id;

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
                 * Named getSource but returns the source_icon field, so tools that find properties
                 * by accessor name see a property called source, while tools that read fields
                 * directly see source_icon.
                 */
                public String getSource() {
                    return source_icon;
                }

                /**
                 * Writes source_icon. The parameter shares the field's name, so this. is needed to
                 * reach the field, as in every setter here.
                 */
                public void setSource(String source_icon) {
                    this.source_icon = source_icon;
                }

                /**
                 * Returns the stored reference untouched, whatever its type, and null until set.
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

                /**
                 * is_day_explosions_order is its own int, set apart from is_day_explosions, and
                 * nothing links the two values.
                 */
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

                public int getCommission_type() {
                    return commission_type;
                }

                public void setCommission_type(int commission_type) {
                    this.commission_type = commission_type;
                }

                public int getSeller_id() {
                    return seller_id;
                }

                public void setSeller_id(int seller_id) {
                    this.seller_id = seller_id;
                }

                /**
                 * Returns store_id, which, like seller_id, is an int and reads 0 when never set.
                 */
                public int getStore_id() {
                    return store_id;
                }

                /**
                 * Last setter in the record: like the rest it overwrites the field without checks
                 * and returns nothing.
                 */
                public void setStore_id(int store_id) {
                    this.store_id = store_id;
                }
            }
        }
    }
}
