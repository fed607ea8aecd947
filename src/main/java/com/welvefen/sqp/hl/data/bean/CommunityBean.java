/*
 * Holds the get_share_type_list reply: data, then get_share_type_list with an int state and a list
 * of types, each a name and a type String. msg sits at the top level rather than beside state. The
 * list is reached through getData().getGet_share_type_list().getData() and returned as held.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "get_share_type_list". */
public class CommunityBean {

    private DataBeanX data;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBeanX {

        private GetShareTypeListBean get_share_type_list;

        public GetShareTypeListBean getGet_share_type_list() {
            return get_share_type_list;
        }

        public static class GetShareTypeListBean {

            private List<DataBean> data;
            private int state;

            public List<DataBean> getData() {
                return data;
            }

            public int getState() {
                return state;
            }

            public static class DataBean {

                private String name;
                /**
                 * type is a String, so a caller matching on it compares text, not numbers.
                 */
                private String type;

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
