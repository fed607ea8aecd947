/*
 * Wraps a list of income rows under data and other_income, each row holding num, price and remarks
 * as strings, together with that reply's msg and state. Callers read rows through
 * getData().getOther_income().getData() and must handle null at each level.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class MyProfitListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private OtherIncomeBean other_income;

        public OtherIncomeBean getOther_income() {
            return other_income;
        }

        public static class OtherIncomeBean {

            /**
             * Null or empty when there are no rows; check before iterating.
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

                /**
                 * Stored as a String, like price, so counting or summing needs parsing first.
                 */
                private String num;
                private String price;
                private String remarks;

                public String getNum() {
                    return num;
                }

                public String getPrice() {
                    return price;
                }

                public String getRemarks() {
                    return remarks;
                }
            }
        }
    }
}
