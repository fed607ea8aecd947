/*
 * Models a four-level reply: data, then get_member_rush_buy_model with msg and state, then an
 * inner data object, then a list of activity nodes. Each node holds img_path, info, mold, name and
 * an int type. Reaching a node takes getData, getGet_member_rush_buy_model, getData and
 * getActivity_node_info, and any link may be null when its key is missing.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "get_member_rush_buy_model". */
public class HomeSpecialBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private GetMemberRushBuyModelBean get_member_rush_buy_model;

        public GetMemberRushBuyModelBean getGet_member_rush_buy_model() {
            return get_member_rush_buy_model;
        }

        public static class GetMemberRushBuyModelBean {

            /**
             * A single object wrapping the list, not the list itself, which sits one level deeper
             * in activity_node_info.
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

                private List<ActivityNodeInfoBean> activity_node_info;

                public List<ActivityNodeInfoBean> getActivity_node_info() {
                    return activity_node_info;
                }

                public static class ActivityNodeInfoBean {

                    private String img_path;
                    private String info;
                    /**
                     * A String, while type beside it is an int; the two stay at their defaults,
                     * null and 0, when absent.
                     */
                    private String mold;
                    private String name;
                    private int type;

                    public String getImg_path() {
                        return img_path;
                    }

                    public String getInfo() {
                        return info;
                    }

                    public String getMold() {
                        return mold;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getType() {
                        return type;
                    }
                }
            }
        }
    }
}
