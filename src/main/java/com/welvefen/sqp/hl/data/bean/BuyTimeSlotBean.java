/*
 * Holds the limited_time_by_slot reply: data, then limited_time_by_slot with a message, an int
 * state and a list of slots. Each slot holds int_begen and status, both Strings, so a caller
 * compares or parses them as text.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "limited_time_by_slot". */
public class BuyTimeSlotBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private LimitedTimeBySlotBean limited_time_by_slot;

        public LimitedTimeBySlotBean getLimited_time_by_slot() {
            return limited_time_by_slot;
        }

        public static class LimitedTimeBySlotBean {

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
                 * Despite its name, int_begen is a String, so reading it as a number needs an
                 * explicit parse that can fail on bad text.
                 */
                private String int_begen;
                private String status;

                public String getInt_begen() {
                    return int_begen;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
