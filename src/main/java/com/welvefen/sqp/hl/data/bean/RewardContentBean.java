/*
 * Maps data.award_census as a msg, a state and one data object of seven String fields. Nothing is
 * parsed here, so any arithmetic on those values is left to the caller.
 */
package com.welvefen.sqp.hl.data.bean;

public class RewardContentBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private AwardCensusBean award_census;

        public AwardCensusBean getAward_census() {
            return award_census;
        }

        public static class AwardCensusBean {

            private DataBean data;
            private String msg;
            private int state;

            public DataBean getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * state is a primitive int, so a reply without it reads as 0 and cannot be told apart
             * from an explicit 0.
             */
            public int getState() {
                return state;
            }

            public static class DataBean {

                /**
                 * Every field is a String; Integer.parseInt(getInvitation_num()) turns "5" into 5
                 * but throws NumberFormatException on null or on text such as "5.0".
                 */
                private String consignees_member_num;
                private String consignees_sum;
                private String invalid_persons;
                private String invitation_num;
                private String invitation_sum;
                private String order_member_num;
                private String order_member_sum;

                public String getConsignees_member_num() {
                    return consignees_member_num;
                }

                public String getConsignees_sum() {
                    return consignees_sum;
                }

                public String getInvalid_persons() {
                    return invalid_persons;
                }

                public String getInvitation_num() {
                    return invitation_num;
                }

                public String getInvitation_sum() {
                    return invitation_sum;
                }

                public String getOrder_member_num() {
                    return order_member_num;
                }

                public String getOrder_member_sum() {
                    return order_member_sum;
                }
            }
        }
    }
}
