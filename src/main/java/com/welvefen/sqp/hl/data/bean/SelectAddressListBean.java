/*
 * Maps data.address_list as msg, state and a list of address entries. Each entry has a contact
 * name and mobile, a free-text address_info, and province, city and county given both as int codes
 * and as separate name strings.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class SelectAddressListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private AddressListBean address_list;

        public AddressListBean getAddress_list() {
            return address_list;
        }

        public static class AddressListBean {

            private List<DataBean> data;
            private String msg;
            private int state;

            /**
             * Null rather than empty when the list is absent.
             */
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

                private String address_info;
                /**
                 * Codes and names arrive as separate fields and are not checked against each other
                 * here; an absent code reads 0, while an absent name reads null.
                 */
                private int city;
                private String city_name;
                private int county;
                private String county_name;
                /**
                 * id is an int and is the only per-entry key in this class, so it is what tells
                 * apart two entries with identical address text.
                 */
                private int id;
                private String mobile;
                private String name;
                private int province;
                private String province_name;

                public String getAddress_info() {
                    return address_info;
                }

                public int getCity() {
                    return city;
                }

                public String getCity_name() {
                    return city_name;
                }

                public int getCounty() {
                    return county;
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

                public int getProvince() {
                    return province;
                }

                public String getProvince_name() {
                    return province_name;
                }
            }
        }
    }
}
