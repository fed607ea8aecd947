/*
 * Holds the copy_text_open reply read-only: data wraps copy_text_open, which carries a String data
 * and an int state.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "copy_text_open". */
public class CopyTextSearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CopyTextOpenBean copy_text_open;

        public CopyTextOpenBean getCopy_text_open() {
            return copy_text_open;
        }

        public static class CopyTextOpenBean {

            /**
             * This data is a String, unlike the outer data field of the same name, which holds the
             * wrapper object.
             */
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
