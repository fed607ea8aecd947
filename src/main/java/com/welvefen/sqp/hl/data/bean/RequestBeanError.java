/*
 * Maps a reply whose data.do_register object carries only msg and state. With no setters or
 * constructor, the fields get values only when a reflective parser fills them.
 */
package com.welvefen.sqp.hl.data.bean;

public class RequestBeanError {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DoRegisterBean do_register;

        public DoRegisterBean getDo_register() {
            return do_register;
        }

        public static class DoRegisterBean {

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
