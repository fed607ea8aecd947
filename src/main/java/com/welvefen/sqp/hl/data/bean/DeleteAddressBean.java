/*
 * Holds the address_delete reply read-only: data wraps address_delete, which carries a msg string
 * and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "address_delete". */
public class DeleteAddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AddressDeleteBean address_delete;

        public AddressDeleteBean getAddress_delete() {
            return address_delete;
        }

        public static class AddressDeleteBean {

            private String msg;
            /**
             * Java default 0 when unset, so a missing state reads the same as a sent 0.
             */
            private int state;

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
