/*
 * Nests the scan result as data, then scan_data_info, then an inner data holding a String payload
 * and an int type. Only getters exist. An absent int reads as 0, and an absent object or String
 * reads as null.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "scan_data_info". */
public class AddQRCodeBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ScanDataInfoBean scan_data_info;

        public ScanDataInfoBean getScan_data_info() {
            return scan_data_info;
        }

        public static class ScanDataInfoBean {

            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public static class DataBean {

                private String data;
                private int type;

                public String getData() {
                    return data;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
