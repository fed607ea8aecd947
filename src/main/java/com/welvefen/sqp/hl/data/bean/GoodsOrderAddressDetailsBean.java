/*
 * Models a three-level reply: data, then address_info with msg and state, then an inner data
 * object holding one delivery address split into name, mobile, province, city, county and street
 * text. Callers walk getData, getAddress_info and getData again before reading fields. Each level
 * can be null if its key is absent, so an unchecked chain throws NullPointerException.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "address_info". */
public class GoodsOrderAddressDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private AddressInfoBean address_info;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public static class AddressInfoBean {

            /**
             * A different class from the outer DataBeanX; the two data fields sit at different
             * depths and hold different shapes.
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

                /**
                 * Shares its name with the enclosing address_info field but holds only the
                 * free-text part of the address, as a String.
                 */
                private String address_info;
                private String city_name;
                private String county_name;
                /**
                 * Defaults to 0 when absent, since an int cannot be null.
                 */
                private int id;
                private String mobile;
                private String name;
                private String province_name;

                public String getAddress_info() {
                    return address_info;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCounty_name() {
                    return county_name;
                }

                public int getId() {
                    return id;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getName() {
                    return name;
                }

                public String getProvince_name() {
                    return province_name;
                }
            }
        }
    }
}
