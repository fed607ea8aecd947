/*
 * Holds a list of entries under data.day_by_live_do.data with msg and state, each entry giving a
 * name and an int type. Callers reach an entry through getData, getDay_by_live_do and getData, and
 * can get null at any step when the reply lacks that level.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class LiveStudioOperateBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DayByLiveDoBean day_by_live_do;

        public DayByLiveDoBean getDay_by_live_do() {
            return day_by_live_do;
        }

        public static class DayByLiveDoBean {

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

                private String name;
                /**
                 * Reads as 0 when missing.
                 */
                private int type;

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
