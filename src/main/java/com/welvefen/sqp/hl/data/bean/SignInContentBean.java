/*
 * Maps data.page_info as a state code and one data object of seven fields. is_today is the only
 * int and the rest are Strings; there is no msg here, unlike SignInBean's do_sign.
 */
package com.welvefen.sqp.hl.data.bean;

public class SignInContentBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private PageInfoBean page_info;

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public static class PageInfoBean {

            private DataBean data;
            private int state;

            public DataBean getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * Primitive int, so an absent value reads as 0; a check such as getIs_today() == 1
                 * treats 0, a missing field and any other number alike.
                 */
                private int is_today;
                private String reward_today_num;
                private String reward_today_reward_type;
                /**
                 * series_sign and will_day are Strings, so Integer.parseInt is needed before
                 * arithmetic: parseInt("3") gives 3, and parseInt(null) throws
                 * NumberFormatException.
                 */
                private String series_sign;
                private String will_day;
                private String will_reward_num;
                private String will_reward_unit;

                public int getIs_today() {
                    return is_today;
                }

                public String getReward_today_num() {
                    return reward_today_num;
                }

                public String getReward_today_reward_type() {
                    return reward_today_reward_type;
                }

                public String getSeries_sign() {
                    return series_sign;
                }

                public String getWill_day() {
                    return will_day;
                }

                public String getWill_reward_num() {
                    return will_reward_num;
                }

                public String getWill_reward_unit() {
                    return will_reward_unit;
                }
            }
        }
    }
}
