/*
 * Lists help documents under data.document_help_list.data, each entry giving an id and a title,
 * next to a state code with no msg; entries are reached through getData, getDocument_help_list and
 * getData.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "document_help_list". */
public class HelpListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DocumentHelpListBean document_help_list;

        public DocumentHelpListBean getDocument_help_list() {
            return document_help_list;
        }

        public static class DocumentHelpListBean {

            private List<DataBean> data;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * Typed as String here, unlike the int ids in some other replies, so comparing it
                 * with an int needs an explicit conversion.
                 */
                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
