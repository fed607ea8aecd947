/*
 * Wraps the open_picture reply as data, then open_picture, which carries a single String payload
 * and an int state. Unfilled objects and Strings read as null, and state reads as 0.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "open_picture". */
public class AddQdImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OpenPictureBean open_picture;

        public OpenPictureBean getOpen_picture() {
            return open_picture;
        }

        public static class OpenPictureBean {

            private String data;
            private int state;

            public String getData() {
                return data;
            }

            public int getState() {
                return state;
            }
        }
    }
}
