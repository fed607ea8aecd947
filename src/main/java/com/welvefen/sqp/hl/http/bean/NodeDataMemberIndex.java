/*
 * Gson model of a member-page layout: an ordered list of sections, each with a section config and
 * a list of item entries. Everything is mapped by exact JSON key names.
 */
package com.welvefen.sqp.hl.http.bean;

import java.util.List;

public class NodeDataMemberIndex {

    /**
     * state : 1
     */

    public int state;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * type : noramal
         * module_type : menu_head_item
         * list_order : 1
         */

        public String type;
        public String module_type;
        public ConfigBean config;
        public List<DataBeanx> data;
        public String list_order;

        /**
         * One config shape serves every section type. A given section fills only the keys the
         * server sends and leaves the rest null.
         */
        public static class ConfigBean {
            /**
             * color : #ffffff
             * title : 我的订单
             * is_open : 1
             * upgrade_btn : 升级
             * cash_notice : &nbsp; 您有一笔余额提现，审核成功后预计两个工作日到账
             * fans : 粉丝数: 0
             * experience : 经验值:0
             */

            public String color;
            public String title;
            public String is_open;
            public String setting_img;
            public String msg_img;
            public String money_bar;
            public String vip_grade_tag;
            public String team_grade_tag;
            public String upgrade_btn;
            public String cash_notice;
            public String invite_code;
            public String teacher_wechat;
            public String def_avatar_img;
            public String unlogin_bg_img;
            public String login_bg_img;
            public String fans;
            public String experience;
            public String team_name;
        }

        /**
         * One item within a section. In the sample, mold names what the entry shows and flags such
         * as is_open arrive as text.
         */
        public static class DataBeanx {
            /**
             * title : 收益
             * info :
             * is_open : 1
             * width : 68
             * height : 68
             * number_is_open : 1
             * mold : income_earnings
             * color : #252525
             * bg_color : #ffffff
             */

            public String title;
            public String info;
            public String image;
            public String is_open;
            /**
             * Width and height come as strings (the sample has 68), so they need parsing before
             * use as sizes.
             */
            public String width;
            public String height;
            public String number_is_open;
            public String mold;
            public String color;
            public String bg_color;
            /**
             * Integer sizes kept beside the string ones. As plain ints, they read 0 when the
             * response lacks them.
             */
            public int img_w;
            public int img_h;


        }
    }
}
