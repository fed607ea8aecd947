/*
 * Flat Gson model holding goods, coupon, commission, presale, video and activity fields in one
 * class, with nested types for activity records. Fields map by exact JSON key. Absent numbers stay
 * 0, and absent strings, objects and lists stay null.
 */
package com.welvefen.sqp.hl.http.bean;

import java.util.List;

public class NodeInfo {

    public String quan_url;
    public String quan_prop;
    public int is_wechat;
    public String goods_tkl;
    /**
     * Prices, rates and similar amounts are strings throughout and keep the server's text form, so
     * parse them before comparing or adding.
     */
    public String commission_rate;
    public String commission_share_pre;
    public int commission_type;
    public String max_commission_rate;
    public String get_commission;
    public int free_total_num;
    public int free_already_num;
    public String free_price;
    public String presale_discount_fee_text;
    /**
     * Kept as an int. A JSON value with a fraction, or one beyond the int range, makes Gson fail
     * the whole parse.
     */
    public int presale_tail_start_time;
    public int presale_tail_end_time;
    public String goods_url;
    public String presale_deposit;
    /**
     * Declared long, unlike the other ids, so item numbers above 2147483647 still fit.
     */
    public long item_id;
    public int is_freight;
    public int is_flagship;
    public String source_icon;

    public String search_image;
    public String quan_price;
    public String quan_note;
    public String first_frame_thumb;
    public String dy_video_url;
    public String seckill_price;
    public String list_type;
    public String dy_video_like_count;
    public String dy_video_title;
    public String dy_video_share_count;
    public String dy_trill_id;
    public int order_count;
    public int already_num;
    public int day_count;
    public int tow_count;
    public int img_w;
    public int img_h;
    public String right_image;
    public String left_image;
    public String small_image;
    public int is_abroad;
    public int is_jinpai;
    public int is_day_explosions;
    public int is_day_explosions_order;
    /**
     * A string, unlike the int is_* flags around it, so it must be compared as text.
     */
    public String is_video;
    public String search_tips;

    
    public int id;
    public int source;
    public int store_id;
    public int seller_id;
    public int type;
    public int catid;
    public String catname;
    public int status;
    public String title;
    public String content;
    public String goods_content;
    public String thumb;
    public String goods_price;
    public int goods_number;
    public String price;
    public int is_recommend;
    public int is_hot_product;
    public int listorder;
    public int hits;
    public int sales_num;
    public int coupon_type;
    public int coupon_num;
    public int coupon_surplus;
    public int start_time;
    public int end_time;
    public int update_time;
    public int is_free;
    public String mod;
    public String width;
    public String info;
    public String is_open;
    public String image;
    public String color;
    public String mold;
    public String goods_info;
    public int input_time;
    public int is_brand_sale;
    public int is_seckill;
    public int is_flash_sales;
    public int is_juhuasuan;
    public int is_taoqianggou;
    public String username;
    public int is_new_exclusive;
    public int list_order;
    /**
     * A single activity record; null when the key is absent.
     */
    public ActivityInfo activity_info;
    /**
     * A list of activity node entries; null rather than empty when the key is absent.
     */
    public List<ActivityNodeInfo> activity_node_info;
    public String time_str;

    /**
     * Per-activity node entry with its own mold and info, read from activity_node_info.
     */
    public static class ActivityNodeInfo {
        public int id;
        public int type;
        public int activityid;
        public String name;
        public String img_path;
        public int create_time;
        public int update_time;
        public String mold;
        public String info;
        public int is_wechat;
    }

    /**
     * Activity metadata read from activity_info; its times are plain ints, like the outer fields.
     */
    public static class ActivityInfo {
        public int id;
        public int create_time;
        public int update_time;
        public int status;
        public String type;
        public int is_wechat;
        public String activity_name;
        public int show_index;
    }


}
