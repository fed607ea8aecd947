/*
 * Wraps an unread count four levels deep: data, then website_informations with msg and state, then
 * a data object whose only field is not_read. Callers must null-check website_informations and its
 * data before calling getNot_read.
 */
package com.welvefen.sqp.hl.data.bean;

public class PdMsgReadBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private WebsiteInformationsBean website_informations;

        public WebsiteInformationsBean getWebsite_informations() {
            return website_informations;
        }

        public static class WebsiteInformationsBean {

            /**
             * Payload holding the count; may be null even when msg and state are filled.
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
                 * An int count; 0 means either no unread items or an unfilled field.
                 */
                private int not_read;

                public int getNot_read() {
                    return not_read;
                }
            }
        }
    }
}
