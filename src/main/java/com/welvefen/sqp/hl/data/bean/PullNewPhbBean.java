/*
 * Maps the task_register_ranking reply: data, then task_register_ranking with state, msg and a
 * list of nickname and total pairs. Fields are read-only and filled by key name. When a reply
 * carries state 0 with a msg, the invite screen shows that msg as a toast.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class PullNewPhbBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private TaskRegisterRankingBean task_register_ranking;

        public TaskRegisterRankingBean getTask_register_ranking() {
            return task_register_ranking;
        }

        public static class TaskRegisterRankingBean {

            private List<DataBean> data;
            private int state;
            private String msg;

            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public String getMsg() {
                return msg;
            }

            public static class DataBean {

                private String nickname;
                /**
                 * A decimal string such as "7.00", not a number.
                 */
                private String total;

                public String getNickname() {
                    return nickname;
                }

                public String getTotal() {
                    return total;
                }
            }
        }
    }
}
