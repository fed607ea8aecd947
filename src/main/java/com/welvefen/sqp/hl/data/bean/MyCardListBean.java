/*
 * Wraps a list of card entries under data and list, with that reply's msg and state. Each entry
 * carries server-side fields read through getters, plus one flag, isTrue, that has both a getter
 * and a setter so callers can change it on the parsed object. The path to the entries is
 * getData().getList().getData(), with a possible null at each step.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class MyCardListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private List<DataBean> data;
            private String msg;
            private int state;

            public List<DataBean> getData() {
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
                 * An int, so the value must fit in 32 bits; 0 when unfilled.
                 */
                private int end_time;
                private int id;
                private String need_reward_description;
                private String need_reward_name;
                /**
                 * Kept as a String, so callers must parse it before doing any arithmetic on it.
                 */
                private String need_reward_price;
                /**
                 * A separate int from use_status; the class keeps both and interprets neither.
                 */
                private int status;
                private String use_msg;
                private String use_role;
                private String use_role_type;
                /**
                 * Read-only int alongside status; 0 when unfilled.
                 */
                private int use_status;
                /**
                 * The only field in the entry with a setter, so callers can flip it after parsing;
                 * a Java boolean field starts false, so every entry begins unset until setTrue is
                 * called.
                 */
                private boolean isTrue;

                public int getEnd_time() {
                    return end_time;
                }

                public int getId() {
                    return id;
                }

                public String getNeed_reward_description() {
                    return need_reward_description;
                }

                public String getNeed_reward_name() {
                    return need_reward_name;
                }

                public String getNeed_reward_price() {
                    return need_reward_price;
                }

                public int getStatus() {
                    return status;
                }

                public String getUse_msg() {
                    return use_msg;
                }

                public String getUse_role() {
                    return use_role;
                }

                public String getUse_role_type() {
                    return use_role_type;
                }

                public int getUse_status() {
                    return use_status;
                }

                public boolean isTrue() {
                    return isTrue;
                }

                /**
                 * Writes only the local flag; the other fields of the entry stay as received.
                 */
                public void setTrue(boolean isTrue) {
                    this.isTrue = isTrue;
                }
            }
        }
    }
}
