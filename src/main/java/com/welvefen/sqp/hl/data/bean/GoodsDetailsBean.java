/*
 * Holds a product-detail response as a tree of plain mutable objects: an outer status and message,
 * a DataBeanX wrapper, a ProductDetailsBean with its own state and message, a DataBean with the
 * item's fields, and a StoreInfoBean for the store. The classes are joined only by fields. A
 * caller reaches the item by calling getData(), then getProduct_details(), then getData() again,
 * and any of those hops returns null if that level was never set. No method validates, converts or
 * copies anything: each accessor only reads or assigns its field, so unset ints read as 0 and
 * unset references as null. Accessor names mirror the snake_case field names.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/**
 * 商品详情数据bean
 */
public class GoodsDetailsBean {

    /**
     * Outer result code. As an int it reads 0 when never set, so this bean alone cannot tell a
     * status of 0 from an absent status.
     */
    private int status;
    /**
     * Outer message text, null until set. It is separate from the msg inside ProductDetailsBean,
     * and nothing here copies one into the other.
     */
    private String msg;
    /**
     * First hop toward the item fields. It is null until setData is called, so check it before
     * calling getProduct_details on it.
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

    /**
     * Returns the same DataBeanX instance that was stored. Changes made through it are therefore
     * visible to anything else holding this bean.
     */
    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wrapper level with a single field. It is static, so it can be built on its own as new
     * GoodsDetailsBean.DataBeanX() without an outer instance.
     */
    public static class DataBeanX {

        /**
         * Middle link of the chain getData().getProduct_details().getData(). It is null until set.
         */
        private ProductDetailsBean product_details;

        public ProductDetailsBean getProduct_details() {
            return product_details;
        }

        public void setProduct_details(ProductDetailsBean product_details) {
            this.product_details = product_details;
        }

        /**
         * Inner result envelope one level below the outer one, with its own state, msg and data.
         * It repeats the status-plus-message pattern of GoodsDetailsBean, so a filled response
         * carries two independent result codes and two messages.
         */
        public static class ProductDetailsBean {
            /**
             * Inner result code, separate from the outer status. It reads 0 when unset, and no
             * code here compares the two codes.
             */
            private int state;
            private String msg;
            /**
             * Third hop to the item fields; null until setData is called on this object.
             */
            private DataBean data;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * Flat holder of the item's attributes. It carries ids, counters, text, prices held as
             * strings, int flags (some paired with display strings), two string lists and the
             * nested store record. Its accessors hold no logic.
             */
            public static class DataBean {

                /**
                 * Record id as an int, unlike item_id below, which is a long. The two are separate
                 * fields and nothing maps one to the other.
                 */
                private int id;
                /**
                 * tow_count, sales_num, order_count, already_num, day_count, hits and goods_number
                 * are independent int counters. No method here adds to them or derives one from
                 * another.
                 */
                private int tow_count;
                /**
                 * update_time, start_time and end_time are 32-bit ints. Each holds values from
                 * -2147483648 to 2147483647 and reads 0 when unset. No code here orders start_time
                 * against end_time.
                 */
                private int update_time;
                private String source_icon;
                private String title;
                private String thumb;
                /**
                 * Nested store record, null until set. store_id below is a separate int, and
                 * nothing checks that it equals store_info.getId().
                 */
                private StoreInfoBean store_info;
                private int store_id;
                private int status;
                private int start_time;
                /**
                 * source is an int and source_icon a string. Both are stored as given, and nothing
                 * ties the icon to the source value.
                 */
                private int source;
                private int seller_id;
                private int sales_num;
                private String quan_url;
                private String quan_prop;
                private String quan_price;
                private String quan_note;
                /**
                 * price, goods_price, quan_price, seckill_price, free_price, get_commission and
                 * hight_commission are Strings. Any arithmetic needs a parse step by the caller,
                 * which must handle null and non-numeric text, because the bean does no
                 * conversion.
                 */
                private String price;
                private int order_count;
                private String mod;
                /**
                 * Declared long, so it keeps ids above 2147483647 that the int fields could not
                 * hold. It reads 0 when unset.
                 */
                private long item_id;
                /**
                 * goods_url, quan_url and thumb are plain strings. Nothing here parses them or
                 * checks their form.
                 */
                private String goods_url;
                private String goods_tkl;
                private String goods_price;
                private int goods_number;
                private int goods_info;
                /**
                 * goods_content is a single string, while goods_content_arr below is a list. They
                 * have separate setters, and neither is derived from the other.
                 */
                private String goods_content;
                private String get_commission;
                private int end_time;
                private int day_count;
                /**
                 * coupon_type, coupon_surplus and coupon_num are plain ints with no relation
                 * enforced. For example, nothing stops coupon_surplus being 5 while coupon_num is
                 * 3.
                 */
                private int coupon_type;
                private int coupon_surplus;
                private int coupon_num;
                private int commission_type;
                private int catid;
                private int already_num;
                /**
                 * The is_* fields are ints, not booleans, so any int can be stored. A reader
                 * testing them must pick its own rule for what counts as set, and an unset flag
                 * reads 0.
                 */
                private int is_abroad;
                private int is_brand_sale;
                private int is_day_explosions;
                private int is_day_explosions_order;
                private int is_flagship;
                private int is_flash_sales;
                private int is_freight;
                private int is_hot_product;
                private int is_jinpai;
                private int is_juhuasuan;
                private int is_new_exclusive;
                private int is_recommend;
                private int is_taoqianggou;
                private int hits;
                private int is_seckill;
                private String seckill_price;
                private String hight_commission;
                /**
                 * Four flags come paired with a *_name string: is_time_deliver_goods,
                 * is_damaged_return_goods, is_order_safe and is_day_return. Each flag and its text
                 * are set independently, so one can hold a value while the other is still null or
                 * 0.
                 */
                private int is_time_deliver_goods;
                private String is_time_deliver_goods_name;
                private int is_damaged_return_goods;
                private String is_damaged_return_goods_name;
                private int is_order_safe;
                private String is_order_safe_name;
                private int is_day_return;
                private String is_day_return_name;
                /**
                 * is_free and free_price follow the same pairing of an int with a separate string,
                 * with no link kept between them.
                 */
                private int is_free;
                private String free_price;
                /**
                 * The presale group mixes three strings with the int presale_status. Unset strings
                 * read null and the status reads 0.
                 */
                private String presale_deposit;
                private String presale_discount_fee_text;
                private String presale_title;
                private int presale_status;
                /**
                 * activity_id is a String, unlike the numeric ids above. Compare it with equals
                 * rather than ==.
                 */
                private String activity_id;
                /**
                 * Lists of strings, null until set. An empty list and a null list are distinct
                 * states, and a caller iterating them must check for null first.
                 */
                private List<String > goods_imgs;
                private List<String > goods_content_arr;

                /**
                 * The is_free accessors are declared ahead of the rest. Declaration order of
                 * methods has no effect on how they behave.
                 */
                public void setIs_free(int is_free) {
                    this.is_free = is_free;
                }

                public void setFree_price(String free_price) {
                    this.free_price = free_price;
                }

                public int getIs_free() {
                    return is_free;
                }

                public String getFree_price() {
                    return free_price;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getTow_count() {
                    return tow_count;
                }

                public void setTow_count(int tow_count) {
                    this.tow_count = tow_count;
                }

                public int getUpdate_time() {
                    return update_time;
                }

                public void setUpdate_time(int update_time) {
                    this.update_time = update_time;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                /**
                 * Returns the stored StoreInfoBean itself, or null if none was set. Check it
                 * before reading any store field through it.
                 */
                public StoreInfoBean getStore_info() {
                    return store_info;
                }

                public void setStore_info(StoreInfoBean store_info) {
                    this.store_info = store_info;
                }

                public int getStore_id() {
                    return store_id;
                }

                public void setStore_id(int store_id) {
                    this.store_id = store_id;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getStart_time() {
                    return start_time;
                }

                public void setStart_time(int start_time) {
                    this.start_time = start_time;
                }

                public int getSource() {
                    return source;
                }

                public void setSource(int source) {
                    this.source = source;
                }


                public String getSource_icon() {
                    return source_icon;
                }

                public void setSource_icon(String source_icon) {
                    this.source_icon = source_icon;
                }

                public int getSeller_id() {
                    return seller_id;
                }

                public void setSeller_id(int seller_id) {
                    this.seller_id = seller_id;
                }

                public int getSales_num() {
                    return sales_num;
                }

                public void setSales_num(int sales_num) {
                    this.sales_num = sales_num;
                }

                public String getQuan_url() {
                    return quan_url;
                }

                public void setQuan_url(String quan_url) {
                    this.quan_url = quan_url;
                }

                public String getQuan_prop() {
                    return quan_prop;
                }

                public void setQuan_prop(String quan_prop) {
                    this.quan_prop = quan_prop;
                }

                public String getQuan_price() {
                    return quan_price;
                }

                public void setQuan_price(String quan_price) {
                    this.quan_price = quan_price;
                }

                public String getQuan_note() {
                    return quan_note;
                }

                public void setQuan_note(String quan_note) {
                    this.quan_note = quan_note;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public String getMod() {
                    return mod;
                }

                public void setMod(String mod) {
                    this.mod = mod;
                }

                /**
                 * Returns a long. Assigning the result to an int drops the high bits for values
                 * above 2147483647.
                 */
                public long getItem_id() {
                    return item_id;
                }

                public void setItem_id(long item_id) {
                    this.item_id = item_id;
                }

                public String getGoods_url() {
                    return goods_url;
                }

                public void setGoods_url(String goods_url) {
                    this.goods_url = goods_url;
                }

                public String getGoods_tkl() {
                    return goods_tkl;
                }

                public void setGoods_tkl(String goods_tkl) {
                    this.goods_tkl = goods_tkl;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public int getGoods_number() {
                    return goods_number;
                }

                public void setGoods_number(int goods_number) {
                    this.goods_number = goods_number;
                }

                public int getGoods_info() {
                    return goods_info;
                }

                public void setGoods_info(int goods_info) {
                    this.goods_info = goods_info;
                }

                public String getGoods_content() {
                    return goods_content;
                }

                public void setGoods_content(String goods_content) {
                    this.goods_content = goods_content;
                }

                public String getGet_commission() {
                    return get_commission;
                }

                public void setGet_commission(String get_commission) {
                    this.get_commission = get_commission;
                }

                public int getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }

                public int getDay_count() {
                    return day_count;
                }

                public void setDay_count(int day_count) {
                    this.day_count = day_count;
                }

                public int getCoupon_type() {
                    return coupon_type;
                }

                public void setCoupon_type(int coupon_type) {
                    this.coupon_type = coupon_type;
                }

                public int getCoupon_surplus() {
                    return coupon_surplus;
                }

                public void setCoupon_surplus(int coupon_surplus) {
                    this.coupon_surplus = coupon_surplus;
                }

                public int getCoupon_num() {
                    return coupon_num;
                }

                public void setCoupon_num(int coupon_num) {
                    this.coupon_num = coupon_num;
                }

                public int getCommission_type() {
                    return commission_type;
                }

                public void setCommission_type(int commission_type) {
                    this.commission_type = commission_type;
                }

                public int getCatid() {
                    return catid;
                }

                public void setCatid(int catid) {
                    this.catid = catid;
                }

                public int getAlready_num() {
                    return already_num;
                }

                public void setAlready_num(int already_num) {
                    this.already_num = already_num;
                }

                public int getIs_abroad() {
                    return is_abroad;
                }

                public void setIs_abroad(int is_abroad) {
                    this.is_abroad = is_abroad;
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

                public int getIs_flagship() {
                    return is_flagship;
                }

                public void setIs_flagship(int is_flagship) {
                    this.is_flagship = is_flagship;
                }

                public int getIs_flash_sales() {
                    return is_flash_sales;
                }

                public void setIs_flash_sales(int is_flash_sales) {
                    this.is_flash_sales = is_flash_sales;
                }

                public int getIs_freight() {
                    return is_freight;
                }

                public void setIs_freight(int is_freight) {
                    this.is_freight = is_freight;
                }

                public int getIs_hot_product() {
                    return is_hot_product;
                }

                public void setIs_hot_product(int is_hot_product) {
                    this.is_hot_product = is_hot_product;
                }

                public int getIs_jinpai() {
                    return is_jinpai;
                }

                public void setIs_jinpai(int is_jinpai) {
                    this.is_jinpai = is_jinpai;
                }

                public int getIs_juhuasuan() {
                    return is_juhuasuan;
                }

                public void setIs_juhuasuan(int is_juhuasuan) {
                    this.is_juhuasuan = is_juhuasuan;
                }

                public int getIs_new_exclusive() {
                    return is_new_exclusive;
                }

                public void setIs_new_exclusive(int is_new_exclusive) {
                    this.is_new_exclusive = is_new_exclusive;
                }

                public int getIs_recommend() {
                    return is_recommend;
                }

                public void setIs_recommend(int is_recommend) {
                    this.is_recommend = is_recommend;
                }

                public int getIs_taoqianggou() {
                    return is_taoqianggou;
                }

                public void setIs_taoqianggou(int is_taoqianggou) {
                    this.is_taoqianggou = is_taoqianggou;
                }

                public int getHits() {
                    return hits;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public int getIs_seckill() {
                    return is_seckill;
                }

                public void setIs_seckill(int is_seckill) {
                    this.is_seckill = is_seckill;
                }

                public String getSeckill_price() {
                    return seckill_price;
                }

                public void setSeckill_price(String seckill_price) {
                    this.seckill_price = seckill_price;
                }

                public String getHight_commission() {
                    return hight_commission;
                }

                public void setHight_commission(String hight_commission) {
                    this.hight_commission = hight_commission;
                }

                public int getIs_time_deliver_goods() {
                    return is_time_deliver_goods;
                }

                public void setIs_time_deliver_goods(int is_time_deliver_goods) {
                    this.is_time_deliver_goods = is_time_deliver_goods;
                }

                public String getIs_time_deliver_goods_name() {
                    return is_time_deliver_goods_name;
                }

                public void setIs_time_deliver_goods_name(String is_time_deliver_goods_name) {
                    this.is_time_deliver_goods_name = is_time_deliver_goods_name;
                }

                public int getIs_damaged_return_goods() {
                    return is_damaged_return_goods;
                }

                public void setIs_damaged_return_goods(int is_damaged_return_goods) {
                    this.is_damaged_return_goods = is_damaged_return_goods;
                }

                public String getIs_damaged_return_goods_name() {
                    return is_damaged_return_goods_name;
                }

                public void setIs_damaged_return_goods_name(String is_damaged_return_goods_name) {
                    this.is_damaged_return_goods_name = is_damaged_return_goods_name;
                }

                public int getIs_order_safe() {
                    return is_order_safe;
                }

                public void setIs_order_safe(int is_order_safe) {
                    this.is_order_safe = is_order_safe;
                }

                public String getIs_order_safe_name() {
                    return is_order_safe_name;
                }

                public void setIs_order_safe_name(String is_order_safe_name) {
                    this.is_order_safe_name = is_order_safe_name;
                }

                public int getIs_day_return() {
                    return is_day_return;
                }

                public void setIs_day_return(int is_day_return) {
                    this.is_day_return = is_day_return;
                }

                public String getIs_day_return_name() {
                    return is_day_return_name;
                }

                public void setIs_day_return_name(String is_day_return_name) {
                    this.is_day_return_name = is_day_return_name;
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

                public String getPresale_title() {
                    return presale_title;
                }

                public void setPresale_title(String presale_title) {
                    this.presale_title = presale_title;
                }

                public int getPresale_status() {
                    return presale_status;
                }

                public void setPresale_status(int presale_status) {
                    this.presale_status = presale_status;
                }

                public String getActivity_id() {
                    return activity_id;
                }

                public void setActivity_id(String activity_id) {
                    this.activity_id = activity_id;
                }

                /**
                 * Returns the stored list reference as is, including null. Adding to or clearing
                 * the returned list changes the bean's own contents.
                 */
                public List<String> getGoods_imgs() {
                    return goods_imgs;
                }

                /**
                 * Keeps the caller's list without copying. Later changes the caller makes to that
                 * list show through getGoods_imgs.
                 */
                public void setGoods_imgs(List<String> goods_imgs) {
                    this.goods_imgs = goods_imgs;
                }

                /**
                 * Same reference behaviour as getGoods_imgs: the returned list is the bean's own,
                 * or null.
                 */
                public List<String> getGoods_content_arr() {
                    return goods_content_arr;
                }

                /**
                 * Stores the passed list itself, so the caller and the bean share one list
                 * afterwards.
                 */
                public void setGoods_content_arr(List<String> goods_content_arr) {
                    this.goods_content_arr = goods_content_arr;
                }

                /**
                 * Store record nested inside the item. It is static, so it can be created without
                 * a DataBean, and it is attached to an item only through setStore_info.
                 */
                public static class StoreInfoBean {

                    /**
                     * The store's own id, independent of the item-level store_id field on
                     * DataBean.
                     */
                    private int id;
                    private String store_name;
                    private String store_url;
                    private String store_img;
                    private String store_logo;
                    /**
                     * store_type and store_grade are ints that read 0 when unset. No range is
                     * checked on either.
                     */
                    private int store_type;
                    private int store_grade;
                    private String addressinfo;
                    private String industry;
                    /**
                     * score_assess, score_logistics and score_aftersale are Strings, not numbers.
                     * Comparing or averaging them needs parsing by the caller, and each may be
                     * null when unset.
                     */
                    private String score_assess;
                    private String score_logistics;
                    private String score_aftersale;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getStore_name() {
                        return store_name;
                    }

                    public void setStore_name(String store_name) {
                        this.store_name = store_name;
                    }

                    public String getStore_url() {
                        return store_url;
                    }

                    public void setStore_url(String store_url) {
                        this.store_url = store_url;
                    }

                    public String getStore_img() {
                        return store_img;
                    }

                    public void setStore_img(String store_img) {
                        this.store_img = store_img;
                    }

                    public String getStore_logo() {
                        return store_logo;
                    }

                    public void setStore_logo(String store_logo) {
                        this.store_logo = store_logo;
                    }

                    public int getStore_type() {
                        return store_type;
                    }

                    public void setStore_type(int store_type) {
                        this.store_type = store_type;
                    }

                    public int getStore_grade() {
                        return store_grade;
                    }

                    public void setStore_grade(int store_grade) {
                        this.store_grade = store_grade;
                    }

                    public String getAddressinfo() {
                        return addressinfo;
                    }

                    public void setAddressinfo(String addressinfo) {
                        this.addressinfo = addressinfo;
                    }

                    public String getIndustry() {
                        return industry;
                    }

                    public void setIndustry(String industry) {
                        this.industry = industry;
                    }

                    public String getScore_assess() {
                        return score_assess;
                    }

                    public void setScore_assess(String score_assess) {
                        this.score_assess = score_assess;
                    }

                    public String getScore_logistics() {
                        return score_logistics;
                    }

                    public void setScore_logistics(String score_logistics) {
                        this.score_logistics = score_logistics;
                    }

                    public String getScore_aftersale() {
                        return score_aftersale;
                    }

                    /**
                     * Plain assignment with no trimming or check, as with the other setters here,
                     * so any string passed, including null, is stored.
                     */
                    public void setScore_aftersale(String score_aftersale) {
                        this.score_aftersale = score_aftersale;
                    }
                }
            }
        }
    }
}
