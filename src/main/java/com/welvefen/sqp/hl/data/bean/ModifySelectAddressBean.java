/*
 * Holds the address_edit result under data, giving callers a msg string and an int state and
 * nothing about the address itself.
 */
package com.welvefen.sqp.hl.data.bean;

public class ModifySelectAddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AddressEditBean address_edit;

        /**
         * May return null; check before calling getMsg or getState on the result.
         */
        public AddressEditBean getAddress_edit() {
            return address_edit;
        }

        public static class AddressEditBean {

            private String msg;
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
