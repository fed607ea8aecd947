/*
 * Holds one message's details four levels deep: data leads to message_details, which carries msg
 * and state plus a nested data object with content, title and send_time. The inner class is
 * MessageDetailsBean.DataBean, so it doesn't clash with same-named nested classes in other files.
 * Each level can be null, so reading content needs a null check at every step.
 */
package com.welvefen.sqp.hl.data.bean;

public class MsgDetailsBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private MessageDetailsBean message_details;

        public MessageDetailsBean getMessage_details() {
            return message_details;
        }

        public static class MessageDetailsBean {

            /**
             * The payload object; null when message_details carries only msg and state.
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

                private String content;
                /**
                 * An int, so the value must fit in 32 bits and reads as 0 when unfilled.
                 */
                private int send_time;
                private String title;

                public String getContent() {
                    return content;
                }

                public int getSend_time() {
                    return send_time;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
