/*
 * Maps data.member_task as msg, state and a data object whose config_task list holds groups, each
 * with its own task_info list of entries. Reading every entry takes a loop over config_task and an
 * inner loop over each group's task_info. Both levels need a null check, because missing lists are
 * null rather than empty.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class SignInTaskBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MemberTaskBean member_task;

        public MemberTaskBean getMember_task() {
            return member_task;
        }

        public static class MemberTaskBean {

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
                 * Two-level list: with 2 groups of 3 and 4 entries, flattening yields 7
                 * TaskInfoBean objects in group order.
                 */
                private List<ConfigTaskBean> config_task;

                public List<ConfigTaskBean> getConfig_task() {
                    return config_task;
                }

                public static class ConfigTaskBean {

                    private List<TaskInfoBean> task_info;

                    public List<TaskInfoBean> getTask_info() {
                        return task_info;
                    }

                    public static class TaskInfoBean {

                        /**
                         * is_done and num are ints that read 0 when absent; reward and unit are
                         * Strings left for the caller to parse or show.
                         */
                        private int is_done;
                        private String name_img;
                        private int num;
                        private String reward;
                        private String type_str;
                        private String unit;

                        public int getIs_done() {
                            return is_done;
                        }

                        /**
                         * name_img is a plain String with no format check at this level.
                         */
                        public String getName_img() {
                            return name_img;
                        }

                        public int getNum() {
                            return num;
                        }

                        public String getReward() {
                            return reward;
                        }

                        public String getType_str() {
                            return type_str;
                        }

                        public String getUnit() {
                            return unit;
                        }
                    }
                }
            }
        }
    }
}
