/*
 * Maps data.search_tips as msg, state and a list of entries that each carry only a message string.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class SearchTipsListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private SearchTipsBean search_tips;

        public SearchTipsBean getSearch_tips() {
            return search_tips;
        }

        public static class SearchTipsBean {

            private List<DataBean> data;
            private String msg;
            private int state;

            /**
             * Each DataBean wraps one String, so a caller wanting plain strings maps the list in
             * order: two entries give two getMessage() values. A missing list is null.
             */
            public List<DataBean> getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String message;

                public String getMessage() {
                    return message;
                }
            }
        }
    }
}
