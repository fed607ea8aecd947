/*
 * Holds one store-list response as plain mutable objects. The outer object carries an int status,
 * a message and a DataBeanX, which wraps one GetStoreListBean, which in turn carries its own
 * message, an int state and a list of DataBean goods records. No method computes anything: each
 * getter returns the field as last set, and each setter stores its argument with no check or copy.
 * Reaching a goods record means walking getData, getGet_store_list, getData and then the list,
 * with a null check at each step, because object fields that were never set stay null. Numeric
 * fields never set read as 0.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Code that creates
 * instances reflectively and then fills them through setters or fields depends on it. Adding a
 * constructor with parameters removes it unless a no-argument constructor is also written.
 */
public class GoodsStoreListBean {

    /**
     * This outer status is stored apart from the state field inside GetStoreListBean. Nothing
     * keeps the two in agreement, so a caller that needs both levels to report the same outcome
     * must check each one.
     */
    private int status;
    private String msg;
    private DataBeanX data;

    /**
     * Returns a primitive int, so an absent status cannot be told apart from a real 0: both read
     * as 0.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until setData is called. The same reference is handed back, so changes made through the
     * returned object show up in this one.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing GoodsStoreListBean instance. Its
     * single field is the only path from the outer response to the goods list.
     */
    public static class DataBeanX {

        /**
         * The getter and setter names are built from this underscored field name. Renaming the
         * field changes the property name seen by anything that binds by field or bean-property
         * name.
         */
        private GetStoreListBean get_store_list;

        /**
         * Null until set; callers must check it before calling getData on it, or a
         * NullPointerException follows.
         */
        public GetStoreListBean getGet_store_list() {
            return get_store_list;
        }

        public void setGet_store_list(GetStoreListBean get_store_list) {
            this.get_store_list = get_store_list;
        }

        /**
         * Inner result block with its own message and state, kept apart from the outer status and
         * msg.
         */
        public static class GetStoreListBean {

            private String msg;
            /**
             * Reads 0 when never set. This is indistinguishable from a state that was really 0.
             */
            private int state;
            /**
             * An empty list and a null list are both possible here, and only the null one throws
             * when size() or iteration is attempted.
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

            /**
             * Returns the stored list itself, not a copy. Adding to or removing from the result
             * changes what this bean holds.
             */
            public List<DataBean> getData() {
                return data;
            }

            /**
             * Stores the caller's list as is. If its owner later clears it, this bean's list is
             * cleared too. Passing null returns the field to its unset state.
             */
            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One goods record. Every field is independent: nothing keeps related values, such as
             * the several price strings or the start and end times, consistent with one another.
             */
            public static class DataBean {

                /**
                 * The id is an int and the item_id below is a long; they are separate values and
                 * neither is derived from the other.
                 */
                private int id;
                private String mod;
                private String title;
                private int catid;
                /**
                 * item_id is a long here but a String in the HomeGoodsBean record, so moving an id
                 * between the two beans needs a conversion. String.valueOf on the long always
                 * succeeds, while Long.parseLong on text such as "12ab" or null throws
                 * NumberFormatException.
                 */
                private long item_id;
                /**
                 * Prices in this record are text, not numbers. Comparing them as strings gives
                 * text order, not numeric order: "9.90".compareTo("19.90") is positive because '9'
                 * sorts after '1'. Parse them first, for example with new BigDecimal, which throws
                 * on null or non-numeric text.
                 */
                private String quan_price;
                private String price;
                /**
                 * Counts such as this are plain ints that read 0 when unset. No setter rejects
                 * negative values.
                 */
                private int sales_num;
                private String goods_price;
                private String quan_prop;
                private String quan_url;
                /**
                 * These four counts are stored exactly as set. None is computed from another, so
                 * each must be read from its own field rather than worked out from the rest.
                 */
                private int goods_number;
                private int already_num;
                private int coupon_num;
                private int coupon_surplus;
                private String goods_info;
                private String source_icon;
                /**
                 * The time fields are int, so they can hold values only up to 2147483647; a larger
                 * number cannot be stored here. An unset time reads as 0, which a caller cannot
                 * tell apart from a real 0.
                 */
                private int start_time;
                private int update_time;
                private int end_time;
                private String thumb;
                /**
                 * status is an int in this record but a String in the HomeGoodsBean record. Code
                 * that compares one with a number and the other with text cannot be shared between
                 * them.
                 */
                private int status;
                private String goods_content;
                private int source;
                /**
                 * Declared String here, while the field of the same name in the HomeGoodsBean
                 * record is declared Object.
                 */
                private String quan_note;
                private String goods_url;
                private int day_count;
                private int tow_count;
                private int order_count;
                private int seller_id;
                private int store_id;
                /**
                 * Both rate fields are text like the prices, while commission_type between them is
                 * an int. Parse the rates before comparing them, since string order differs from
                 * numeric order.
                 */
                private String max_commission_rate;
                private int commission_type;
                private String commission_rate;
                /**
                 * The is_ fields are plain ints, not booleans, so callers test them numerically.
                 * An unset flag reads as 0, and nothing limits which values can be set.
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
                private String goods_tkl;
                /**
                 * Like the other counts, hits is an int that reads 0 when never set.
                 */
                private int hits;
                private int coupon_type;
                private String presale_deposit;
                private String presale_discount_fee_text;
                private int presale_tail_start_time;
                private int presale_tail_end_time;
                /**
                 * seckill_price is text and is_seckill an int. Nothing ties the two together, so a
                 * price may be present while the flag reads 0, or the reverse.
                 */
                private String seckill_price;
                private int is_seckill;
                private String get_commission;
                /**
                 * Null until set; iterating it without a check throws NullPointerException.
                 */
                private List<String> goods_imgs;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getMod() {
                    return mod;
                }

                public void setMod(String mod) {
                    this.mod = mod;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getCatid() {
                    return catid;
                }

                public void setCatid(int catid) {
                    this.catid = catid;
                }

                /**
                 * Returns a primitive long, so it is never null; an unset id reads as 0.
                 */
                public long getItem_id() {
                    return item_id;
                }

                public void setItem_id(long item_id) {
                    this.item_id = item_id;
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

                public String getQuan_prop() {
                    return quan_prop;
                }

                public void setQuan_prop(String quan_prop) {
                    this.quan_prop = quan_prop;
                }

                public String getQuan_url() {
                    return quan_url;
                }

                public void setQuan_url(String quan_url) {
                    this.quan_url = quan_url;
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

                public int getCoupon_num() {
                    return coupon_num;
                }

                public void setCoupon_num(int coupon_num) {
                    this.coupon_num = coupon_num;
                }

                public int getCoupon_surplus() {
                    return coupon_surplus;
                }

                public void setCoupon_surplus(int coupon_surplus) {
                    this.coupon_surplus = coupon_surplus;
                }

                public String getGoods_info() {
                    return goods_info;
                }

                public void setGoods_info(String goods_info) {
                    this.goods_info = goods_info;
                }

                public String getSource_icon() {
                    return source_icon;
                }

                public void setSource_icon(String source_icon) {
                    this.source_icon = source_icon;
                }

                public int getStart_time() {
                    return start_time;
                }

                public void setStart_time(int start_time) {
                    this.start_time = start_time;
                }

                public int getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(int update_time) {
                    this.update_time = update_time;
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

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getGoods_content() {
                    return goods_content;
                }

                public void setGoods_content(String goods_content) {
                    this.goods_content = goods_content;
                }

                public int getSource() {
                    return source;
                }

                public void setSource(int source) {
                    this.source = source;
                }

                public String getQuan_note() {
                    return quan_note;
                }

                public void setQuan_note(String quan_note) {
                    this.quan_note = quan_note;
                }

                public String getGoods_url() {
                    return goods_url;
                }

                public void setGoods_url(String goods_url) {
                    this.goods_url = goods_url;
                }

                public int getDay_count() {
                    return day_count;
                }

                public void setDay_count(int day_count) {
                    this.day_count = day_count;
                }

                public int getTow_count() {
                    return tow_count;
                }

                public void setTow_count(int tow_count) {
                    this.tow_count = tow_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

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

                public String getMax_commission_rate() {
                    return max_commission_rate;
                }

                public void setMax_commission_rate(String max_commission_rate) {
                    this.max_commission_rate = max_commission_rate;
                }

                public int getCommission_type() {
                    return commission_type;
                }

                public void setCommission_type(int commission_type) {
                    this.commission_type = commission_type;
                }

                public String getCommission_rate() {
                    return commission_rate;
                }

                public void setCommission_rate(String commission_rate) {
                    this.commission_rate = commission_rate;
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

                public String getGoods_tkl() {
                    return goods_tkl;
                }

                public void setGoods_tkl(String goods_tkl) {
                    this.goods_tkl = goods_tkl;
                }

                public int getHits() {
                    return hits;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public int getCoupon_type() {
                    return coupon_type;
                }

                public void setCoupon_type(int coupon_type) {
                    this.coupon_type = coupon_type;
                }

                public String getPresale_deposit() {
                    return presale_deposit;
                }

                public void setPresale_deposit(String presale_deposit) {
                    this.presale_deposit = presale_deposit;
                }

                public String getPresale_discount_fee_text() {
                    return presale_discount_fee_text;
                }

                public void setPresale_discount_fee_text(String presale_discount_fee_text) {
                    this.presale_discount_fee_text = presale_discount_fee_text;
                }

                public int getPresale_tail_start_time() {
                    return presale_tail_start_time;
                }

                public void setPresale_tail_start_time(int presale_tail_start_time) {
                    this.presale_tail_start_time = presale_tail_start_time;
                }

                public int getPresale_tail_end_time() {
                    return presale_tail_end_time;
                }

                public void setPresale_tail_end_time(int presale_tail_end_time) {
                    this.presale_tail_end_time = presale_tail_end_time;
                }

                public String getSeckill_price() {
                    return seckill_price;
                }

                public void setSeckill_price(String seckill_price) {
                    this.seckill_price = seckill_price;
                }

                public int getIs_seckill() {
                    return is_seckill;
                }

                public void setIs_seckill(int is_seckill) {
                    this.is_seckill = is_seckill;
                }

                public String getGet_commission() {
                    return get_commission;
                }

                public void setGet_commission(String get_commission) {
                    this.get_commission = get_commission;
                }

                /**
                 * Returns the stored list reference, so changes through it alter this record.
                 */
                public List<String> getGoods_imgs() {
                    return goods_imgs;
                }

                /**
                 * Stores the given list without copying it; passing null clears the field back to
                 * unset.
                 */
                public void setGoods_imgs(List<String> goods_imgs) {
                    this.goods_imgs = goods_imgs;
                }
            }
        }
    }
}
