/*
 * Maps the data.do_sign reply as msg, state and a data object with reward_today_num and
 * reward_today_reward_type, both Strings.
 */
package com.welvefen.sqp.hl.data.bean;

public class SignInBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DoSignBean do_sign;

        public DoSignBean getDo_sign() {
            return do_sign;
        }

        public static class DoSignBean {

            private DataBean data;
            private String msg;
            private int state;

            public DataBean getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * The same two field names appear in SignInContentBean's page_info data, so code
                 * showing these values can read either bean the same way, though the two are
                 * separate types with no shared interface.
                 */
                private String reward_today_num;
                private String reward_today_reward_type;

                public String getReward_today_num() {
                    return reward_today_num;
                }

                public String getReward_today_reward_type() {
                    return reward_today_reward_type;
                }
            }
        }
    }
}
