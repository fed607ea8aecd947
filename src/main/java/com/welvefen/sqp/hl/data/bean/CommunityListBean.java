/*
 * Holds the share_list reply: data, then share_list, which has only a list of posts and no state
 * or msg. Each post carries content, a long create_time, a commission String, an id and a share
 * count, plus a list of coupon attachments and one coupon_info. Most fields are private with
 * getters, while copy_content, coupon_info and thumb are public and read directly. share_num alone
 * has a setter, so it is the one post value callers can change through a method.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "share_list". */
public class CommunityListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ShareListBean share_list;

        public ShareListBean getShare_list() {
            return share_list;
        }

        public static class ShareListBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String content;
                private List<CouponListsBean> coupon_lists;
                private long create_time;
                private String get_commission;
                private int id;
                private int share_num;
                /**
                 * copy_content and coupon_info have no getters, so callers read and may assign
                 * them directly. coupon_info is null when the post has none.
                 */
                public String copy_content;
                public CouponInfoBean coupon_info;

                public String getContent() {
                    return content;
                }

                public List<CouponListsBean> getCoupon_lists() {
                    return coupon_lists;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public String getGet_commission() {
                    return get_commission;
                }

                public int getId() {
                    return id;
                }

                public int getShare_num() {
                    return share_num;
                }

                /**
                 * setShare_num stores the value as given with no range check, so a negative or
                 * overflowing count is kept.
                 */
                public void setShare_num(int share_num) {
                    this.share_num = share_num;
                }

                /**
                 * Each attachment carries img, mold and info Strings, and mold is kept as text
                 * without any check.
                 */
                public static class CouponListsBean {

                    private String img;
                    private String mold;
                    private String info;

                    public String getImg() {
                        return img;
                    }

                    public String getMold() {
                        return mold;
                    }

                    public String getInfo() {
                        return info;
                    }
                }

                public static class CouponInfoBean {

                    /**
                     * CouponInfoBean's id is an int and reads as 0 when absent, while price and
                     * title stay null; thumb is public and has no getter.
                     */
                    private int id;
                    private String price;
                    private String title;
                    public String thumb;

                    public int getId() {
                        return id;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
