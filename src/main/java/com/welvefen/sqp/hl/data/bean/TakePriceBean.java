/*
 * Maps data.withdrawal_service_fee as msg, state and one data object with body, fee and total, all
 * Strings.
 */
package com.welvefen.sqp.hl.data.bean;

public class TakePriceBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private WithdrawalServiceFeeBean withdrawal_service_fee;

        public WithdrawalServiceFeeBean getWithdrawal_service_fee() {
            return withdrawal_service_fee;
        }

        public static class WithdrawalServiceFeeBean {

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

                private String body;
                /**
                 * fee and total arrive as separate strings, and this class does not check that
                 * they agree. Any sum or difference, e.g. of "100.00" and "2.00", must be parsed
                 * and computed by the caller, with BigDecimal to keep it exact.
                 */
                private String fee;
                private String total;

                public String getBody() {
                    return body;
                }

                public String getFee() {
                    return fee;
                }

                public String getTotal() {
                    return total;
                }
            }
        }
    }
}
