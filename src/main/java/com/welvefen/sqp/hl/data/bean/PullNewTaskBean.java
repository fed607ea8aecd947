/*
 * Wraps a reward configuration under data and task_register, alongside msg and state. The inner
 * data object holds two plain reward strings plus two lists: fans pairs an invite count with its
 * reward, and income pairs a fans-income level with its reward. Every value is a String, so
 * comparing tiers or adding rewards requires parsing. Any level and either list can be null, so
 * callers guard each step before reading entries.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class PullNewTaskBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private TaskRegisterBean task_register;

        public TaskRegisterBean getTask_register() {
            return task_register;
        }

        public static class TaskRegisterBean {

            /**
             * Payload object; null when task_register carries only msg and state.
             */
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

                private String complete_order_reward;
                /**
                 * Ordered list of invite tiers as received; the class neither sorts nor checks it,
                 * and it may be null or empty.
                 */
                private List<FansBean> fans;
                /**
                 * Separate tier list from fans, with the same null and empty cases to handle.
                 */
                private List<IncomeBean> income;
                private String reg_and_login_reward;

                public String getComplete_order_reward() {
                    return complete_order_reward;
                }

                public List<FansBean> getFans() {
                    return fans;
                }

                public List<IncomeBean> getIncome() {
                    return income;
                }

                public String getReg_and_login_reward() {
                    return reg_and_login_reward;
                }

                public static class FansBean {

                    /**
                     * Threshold kept as text; comparing it to a count means parsing it first.
                     */
                    private String invite_fans_num;
                    private String invite_fans_reward;

                    public String getInvite_fans_num() {
                        return invite_fans_num;
                    }

                    public String getInvite_fans_reward() {
                        return invite_fans_reward;
                    }
                }

                public static class IncomeBean {

                    /**
                     * Income level as a String, so tier matching needs numeric parsing by the
                     * caller.
                     */
                    private String fans_income;
                    private String fans_income_reward;

                    public String getFans_income() {
                        return fans_income;
                    }

                    public String getFans_income_reward() {
                        return fans_income_reward;
                    }
                }
            }
        }
    }
}
