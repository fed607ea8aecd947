/*
 * Describes one help document under data.document_help_content.data, with title, content and an
 * input time, plus msg and state. The outer DataBeanX and the inner DataBean are distinct classes,
 * so callers chain getData, getDocument_help_content and getData to reach the document.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "document_help_content". */
public class HelpContentBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DocumentHelpContentBean document_help_content;

        public DocumentHelpContentBean getDocument_help_content() {
            return document_help_content;
        }

        public static class DocumentHelpContentBean {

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
                 * Held as a long, so it stays 0 when absent; this class does not fix its unit.
                 */
                private long inputtime;
                private String title;

                public String getContent() {
                    return content;
                }

                public long getInputtime() {
                    return inputtime;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
