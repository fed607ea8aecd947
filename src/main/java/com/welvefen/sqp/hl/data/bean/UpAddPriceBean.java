/*
 * Holds a parsed reply read through getData, then getGet_price_and_check for msg and state, and
 * its getData for price and price_type. Values arrive only by reflection because there are no
 * setters. A missing level stays null and state stays 0, so each step needs a null check.
 */
package com.welvefen.sqp.hl.data.bean;

public class UpAddPriceBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GetPriceAndCheckBean get_price_and_check;

        public GetPriceAndCheckBean getGet_price_and_check() {
            return get_price_and_check;
        }

        public static class GetPriceAndCheckBean {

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
                 * price is a String, not a number, so any arithmetic means parsing it first and
                 * handling a null or non-numeric value.
                 */
                private String price;
                private String price_type;

                public String getPrice() {
                    return price;
                }

                public String getPrice_type() {
                    return price_type;
                }
            }
        }
    }
}
