/*
 * Maps data.award_log as a state code plus a list of entries, each with award_content,
 * award_number and an int input_time.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class RewardListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private AwardLogBean award_log;

        public AwardLogBean getAward_log() {
            return award_log;
        }

        public static class AwardLogBean {

            private List<DataBean> data;
            private int state;

            /**
             * Returns null, not an empty list, when the list was absent, so iterate only after a
             * null check.
             */
            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String award_content;
                private String award_number;
                private int input_time;

                public String getAward_content() {
                    return award_content;
                }

                public String getAward_number() {
                    return award_number;
                }

                /**
                 * Held as an int, unlike the two String fields, so it can be compared or sorted
                 * directly without parsing; absent reads 0.
                 */
                public int getInput_time() {
                    return input_time;
                }
            }
        }
    }
}
