/*
 * Holds a configuration response as three nested layers of mutable objects. The outer layer has a
 * status and a message, the middle wrapper has only config_list, and the config_list layer has its
 * own state, message and one DataBean of settings. A reader walks getData(), getConfig_list() and
 * getData() again to reach the settings, and any step returns null when that part was never set.
 * No method checks, converts or copies a value: each setter stores its argument and each getter
 * hands back what was stored. Every int field starts at 0 and every reference at null, so an
 * absent entry and a stored zero look the same.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/**
 * Top layer: status is an int and msg a String, while the nested ConfigListBean carries its own
 * state and msg, so a caller has two separate codes and two separate messages to read.
 */
public class AddConfigBean {

    /**
     * Stays 0 until setStatus is called, so a bean that was never filled reports the same value as
     * one that was given 0.
     */
    private int status;
    private String msg;
    /**
     * Null until setData is called, so a chain such as getData().getConfig_list().getData() must
     * check each step before going further.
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
     * Wrapper whose single field is config_list; it adds no state or behaviour of its own beyond
     * that link.
     */
    public static class DataBeanX {

        private ConfigListBean config_list;

        public ConfigListBean getConfig_list() {
            return config_list;
        }

        public void setConfig_list(ConfigListBean config_list) {
            this.config_list = config_list;
        }

        /**
         * Inner result layer: state is stored apart from the outer status, and data here is a
         * single DataBean, not a list.
         */
        public static class ConfigListBean {

            private int state;
            private DataBean data;
            private String msg;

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
             * Flat set of settings: every flag-like entry is an int rather than a boolean, so a
             * caller compares it against a number, and one that was never set reads as 0.
             */
            public static class DataBean {

                private String minaversion;
                private String androidversion;
                private String iosversion;
                private String xinlang;
                private String qq;
                private String phone;
                private String cloud_img_domain;
                private String cloud_storage;
                /**
                 * An int that is 0 until set; popup_message is stored on its own and is neither
                 * cleared nor checked when this value is 0.
                 */
                private int is_popup;
                private String popup_message;
                private int need_invitation_code;
                /**
                 * Nested object with three int entries, null until set, so code reading
                 * getApp_pay_upgrade_type().getWeixin() must check it for null first.
                 */
                private AppPayUpgradeTypeBean app_pay_upgrade_type;
                private int open_new_member_model;
                /**
                 * Held as a String, not a number, so any day arithmetic needs the caller to parse
                 * it and to handle null or non-numeric text.
                 */
                private String settlement_day;
                /**
                 * The List reference is stored and returned as is, so changes made through the
                 * getter's result show up in this bean and in whatever list was passed to the
                 * setter.
                 */
                private List<String> platform_coupon_source;
                private int is_bring_settlement;
                private int is_show_invitation_code;
                /**
                 * Stored independently of need_invitation_code and is_show_invitation_code;
                 * nothing in this class ties the three values together.
                 */
                private String invitation_code;
                private String special_template;

                /**
                 * Kept as an int and read through getTheme_type; a bean built without setting it
                 * reports 0.
                 */
                private int theme_type;

                private String site_web_title;
                private String site_complain_name;
                private String site_contact_address;
                private String team_wx;//微信
                /**
                 * A plain String separate from the WeChat entry above it; neither getter falls
                 * back to the other when one is null.
                 */
                private String site_contact_wexin1;
                private String site_contact_wexin_qrcode_1;//二维码地址
                private String site_contact_email;//邮箱
                private String site_work_day;//工作安排
                private String app_logo_zhu;
                private String keyword;
                private int is_open;
                private String burst_share_name;

                /**
                 * Accessors in this class are not kept in field order, so a field's getter and
                 * setter may sit apart; each pair still reads or writes only its own field.
                 */
                public void setSpecial_template(String special_template) {
                    this.special_template = special_template;
                }

                public String getSpecial_template() {
                    return special_template;
                }

                public void setTheme_type(int theme_type) {
                    this.theme_type = theme_type;
                }

                public void setIs_bring_settlement(int is_bring_settlement) {
                    this.is_bring_settlement = is_bring_settlement;
                }

                public int getTheme_type() {
                    return theme_type;
                }

                public int getIs_bring_settlement() {
                    return is_bring_settlement;
                }

                public void setBurst_share_name(String burst_share_name) {
                    this.burst_share_name = burst_share_name;
                }

                public String getBurst_share_name() {
                    return burst_share_name;
                }

                public int getIs_open() {
                    return is_open;
                }

                public void setIs_open(int is_open) {
                    this.is_open = is_open;
                }

                public String getKeyword() {
                    return keyword;
                }

                public void setKeyword(String keyword) {
                    this.keyword = keyword;
                }

                public String getApp_logo_zhu() {
                    return app_logo_zhu;
                }

                public void setApp_logo_zhu(String app_logo_zhu) {
                    this.app_logo_zhu = app_logo_zhu;
                }

                public String getSite_complain_name() {
                    return site_complain_name;
                }

                public void setSite_complain_name(String site_complain_name) {
                    this.site_complain_name = site_complain_name;
                }

                public String getSite_contact_address() {
                    return site_contact_address;
                }

                public void setSite_contact_address(String site_contact_address) {
                    this.site_contact_address = site_contact_address;
                }

                public String getSite_contact_email() {
                    return site_contact_email;
                }

                public void setSite_contact_email(String site_contact_email) {
                    this.site_contact_email = site_contact_email;
                }

                public String getSite_web_title() {
                    return site_web_title;
                }

                public void setSite_web_title(String site_web_title) {
                    this.site_web_title = site_web_title;
                }

                public String getSite_work_day() {
                    return site_work_day;
                }

                public void setSite_work_day(String site_work_day) {
                    this.site_work_day = site_work_day;
                }

                public String getXinlang() {
                    return xinlang;
                }

                public void setXinlang(String xinlang) {
                    this.xinlang = xinlang;
                }

                public String getMinaversion() {
                    return minaversion;
                }

                public void setMinaversion(String minaversion) {
                    this.minaversion = minaversion;
                }

                public String getAndroidversion() {
                    return androidversion;
                }

                public void setAndroidversion(String androidversion) {
                    this.androidversion = androidversion;
                }

                public String getIosversion() {
                    return iosversion;
                }

                public void setIosversion(String iosversion) {
                    this.iosversion = iosversion;
                }

                public String getQq() {
                    return qq;
                }

                public void setQq(String qq) {
                    this.qq = qq;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getCloud_img_domain() {
                    return cloud_img_domain;
                }

                public void setCloud_img_domain(String cloud_img_domain) {
                    this.cloud_img_domain = cloud_img_domain;
                }

                public String getCloud_storage() {
                    return cloud_storage;
                }

                public void setCloud_storage(String cloud_storage) {
                    this.cloud_storage = cloud_storage;
                }

                public int getIs_popup() {
                    return is_popup;
                }

                public void setIs_popup(int is_popup) {
                    this.is_popup = is_popup;
                }

                public String getPopup_message() {
                    return popup_message;
                }

                public void setPopup_message(String popup_message) {
                    this.popup_message = popup_message;
                }

                public int getNeed_invitation_code() {
                    return need_invitation_code;
                }

                public void setNeed_invitation_code(int need_invitation_code) {
                    this.need_invitation_code = need_invitation_code;
                }

                /**
                 * Three int entries, one per field name; each starts at 0, and nothing limits them
                 * to 0 or 1.
                 */
                public static class AppPayUpgradeTypeBean {

                    private int weixin;
                    private int alipay;
                    private int balance;

                    public int getWeixin() {
                        return weixin;
                    }

                    public void setWeixin(int weixin) {
                        this.weixin = weixin;
                    }

                    public int getAlipay() {
                        return alipay;
                    }

                    public void setAlipay(int alipay) {
                        this.alipay = alipay;
                    }

                    public int getBalance() {
                        return balance;
                    }

                    public void setBalance(int balance) {
                        this.balance = balance;
                    }
                }

                /**
                 * Returns the stored nested object itself, so calling setWeixin, setAlipay or
                 * setBalance on the result changes this bean.
                 */
                public AppPayUpgradeTypeBean getApp_pay_upgrade_type() {
                    return app_pay_upgrade_type;
                }

                public void setApp_pay_upgrade_type(AppPayUpgradeTypeBean app_pay_upgrade_type) {
                    this.app_pay_upgrade_type = app_pay_upgrade_type;
                }

                public int getOpen_new_member_model() {
                    return open_new_member_model;
                }

                public void setOpen_new_member_model(int open_new_member_model) {
                    this.open_new_member_model = open_new_member_model;
                }

                public String getSettlement_day() {
                    return settlement_day;
                }

                public void setSettlement_day(String settlement_day) {
                    this.settlement_day = settlement_day;
                }

                public List<String> getPlatform_coupon_source() {
                    return platform_coupon_source;
                }

                /**
                 * Accepts null or an empty list alike and keeps it as given, so later reads cannot
                 * tell whether the list was absent or just empty unless they check for null.
                 */
                public void setPlatform_coupon_source(List<String> platform_coupon_source) {
                    this.platform_coupon_source = platform_coupon_source;
                }

                public void setIs_show_invitation_code(int is_show_invitation_code) {
                    this.is_show_invitation_code = is_show_invitation_code;
                }

                public int getIs_show_invitation_code() {
                    return is_show_invitation_code;
                }

                public void setInvitation_code(String invitation_code) {
                    this.invitation_code = invitation_code;
                }

                /**
                 * Returns whatever String was last set, including an empty one; no format or
                 * length is checked here.
                 */
                public String getInvitation_code() {
                    return invitation_code;
                }

                public void setSite_contact_wexin1(String site_contact_wexin1) {
                    this.site_contact_wexin1 = site_contact_wexin1;
                }

                public String getSite_contact_wexin1() {
                    return site_contact_wexin1;
                }

                public void setSite_contact_wexin_qrcode_1(String site_contact_wexin_qrcode_1) {
                    this.site_contact_wexin_qrcode_1 = site_contact_wexin_qrcode_1;
                }

                public String getSite_contact_wexin_qrcode_1() {
                    return site_contact_wexin_qrcode_1;
                }

                /**
                 * Like every setter here, it overwrites the previous value without any check and
                 * returns nothing, so calls cannot be chained.
                 */
                public void setTeam_wx(String team_wx) {
                    this.team_wx = team_wx;
                }

                public String getTeam_wx() {
                    return team_wx;
                }
            }
        }
    }
}
