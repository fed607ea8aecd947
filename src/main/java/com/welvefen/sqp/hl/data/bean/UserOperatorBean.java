/*
 * Holds a parsed list reply: getData, then getUser_operator_lists gives msg, state and a List of
 * entries. Each entry has a name, a remark, groupid, two int flags and two nested lists, condition
 * and images. Values arrive only by reflection, so every reference level, the lists included,
 * stays null when the reply leaves it out. A caller walks data, user_operator_lists, data, then
 * each entry's lists, checking each one for null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class UserOperatorBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private UserOperatorListsBean user_operator_lists;

        public UserOperatorListsBean getUser_operator_lists() {
            return user_operator_lists;
        }

        public static class UserOperatorListsBean {

            /**
             * Null rather than empty when absent. Entries keep the reply's order, and nothing here
             * sorts them or removes duplicates.
             */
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

                private List<ConditionBean> condition;
                /**
                 * groupid is an int and reads 0 when the reply lacks it, so 0 cannot tell a
                 * missing id from a real zero.
                 */
                private int groupid;
                private List<ImagesBean> images;
                /**
                 * is_auto_upgrade and is_pay_upgrade are plain ints. The code gives their values
                 * no meaning, and both read 0 when absent.
                 */
                private int is_auto_upgrade;
                private int is_pay_upgrade;
                private String name;
                private String remark;

                public List<ConditionBean> getCondition() {
                    return condition;
                }

                public int getGroupid() {
                    return groupid;
                }

                public List<ImagesBean> getImages() {
                    return images;
                }

                public int getIs_auto_upgrade() {
                    return is_auto_upgrade;
                }

                public int getIs_pay_upgrade() {
                    return is_pay_upgrade;
                }

                public String getName() {
                    return name;
                }

                public String getRemark() {
                    return remark;
                }

                public static class ConditionBean {

                    /**
                     * complete_point is an int while done and has are Strings, so comparing either
                     * of them with complete_point means parsing the string first.
                     */
                    private int complete_point;
                    private String done;
                    private String has;
                    private String info;
                    private String unit;

                    public int getComplete_point() {
                        return complete_point;
                    }

                    public String getDone() {
                        return done;
                    }

                    public String getHas() {
                        return has;
                    }

                    public String getInfo() {
                        return info;
                    }

                    public String getUnit() {
                        return unit;
                    }
                }

                public static class ImagesBean {

                    /**
                     * Each image entry holds three Strings, img, info and title, and any of them
                     * may be null.
                     */
                    private String img;
                    private String info;
                    private String title;

                    public String getImg() {
                        return img;
                    }

                    public String getInfo() {
                        return info;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
