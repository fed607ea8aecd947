/*
 * Models an income-report response nested four levels deep: an envelope, an income_statement block
 * with its own state and msg, a data holder, and one innermost bean of counts and income figures.
 * Values pass only through getters and setters with no parsing or validation, so unset objects
 * read as null and unset counts as 0. The income figures stay text because the sample mixes
 * decimals such as 0.553 with a dash placeholder.
 */
package com.welvefen.sqp.hl.data.bean;

public class ProfitBean {

    /**
     * status : 1
     * msg : 成功
     * data : {"income_statement":{"state":1,"data":{"taobao":{"commission_count":76,"this_month_settlement_estimated_income":"-","last_month_settlement_estimated_income":"-","this_expected_revenue_from_payments":"0.553","last_expected_revenue_from_payments":"0.363","today_num":32,"today_income":"-","yesterday_num":6,"yesterday_income":"-"}},"msg":"成功"}}
     */

    private int status;
    /**
     * Text as received; nothing here checks it against status.
     */
    private String msg;
    /**
     * Null until set. The figures sit behind getData, getIncome_statement, getData and then the
     * innermost getter, and each step may return null.
     */
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; an unset status reads as 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wraps only income_statement.
     */
    public static class DataBeanX {
        /**
         * income_statement : {"state":1,"data":{"taobao":{"commission_count":76,"this_month_settlement_estimated_income":"-","last_month_settlement_estimated_income":"-","this_expected_revenue_from_payments":"0.553","last_expected_revenue_from_payments":"0.363","today_num":32,"today_income":"-","yesterday_num":6,"yesterday_income":"-"}},"msg":"成功"}
         */

        private IncomeStatementBean income_statement;

        public IncomeStatementBean getIncome_statement() {
            return income_statement;
        }

        /**
         * Replaces the block; null makes getIncome_statement return null.
         */
        public void setIncome_statement(IncomeStatementBean income_statement) {
            this.income_statement = income_statement;
        }

        /**
         * state and msg repeat the envelope's pair at this level. The sample sets both state and
         * status to 1, but nothing here keeps them in step.
         */
        public static class IncomeStatementBean {
            /**
             * state : 1
             * data : {"taobao":{"commission_count":76,"this_month_settlement_estimated_income":"-","last_month_settlement_estimated_income":"-","this_expected_revenue_from_payments":"0.553","last_expected_revenue_from_payments":"0.363","today_num":32,"today_income":"-","yesterday_num":6,"yesterday_income":"-"}}
             * msg : 成功
             */

            private int state;
            /**
             * Null until setData runs.
             */
            private DataBean data;
            private String msg;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * Holds just one nested bean, so reaching the figures takes one more getter after this
             * holder.
             */
            public static class DataBean {
                /**
                 * taobao : {"commission_count":76,"this_month_settlement_estimated_income":"-","last_month_settlement_estimated_income":"-","this_expected_revenue_from_payments":"0.553","last_expected_revenue_from_payments":"0.363","today_num":32,"today_income":"-","yesterday_num":6,"yesterday_income":"-"}
                 */

                private TaobaoBean taobao;

                public TaobaoBean getTaobao() {
                    return taobao;
                }

                /**
                 * Stores the reference as given, null included.
                 */
                public void setTaobao(TaobaoBean taobao) {
                    this.taobao = taobao;
                }

                /**
                 * Counts are ints and money figures are Strings, because "-" cannot be held by a
                 * numeric field. A caller converting a figure must handle both forms:
                 * Double.parseDouble("0.553") gives 0.553, while Double.parseDouble("-") throws
                 * NumberFormatException.
                 */
                public static class TaobaoBean {
                    /**
                     * commission_count : 76
                     * this_month_settlement_estimated_income : -
                     * last_month_settlement_estimated_income : -
                     * this_expected_revenue_from_payments : 0.553
                     * last_expected_revenue_from_payments : 0.363
                     * today_num : 32
                     * today_income : -
                     * yesterday_num : 6
                     * yesterday_income : -
                     */

                    private int commission_count;
                    /**
                     * The sample holds "-" here, not an amount.
                     */
                    private String this_month_settlement_estimated_income;
                    private String last_month_settlement_estimated_income;
                    /**
                     * Decimal text, "0.553" in the sample. Keeping it as a String preserves the
                     * digits exactly as given, without float rounding.
                     */
                    private String this_expected_revenue_from_payments;
                    /**
                     * Same form as the field above; "0.363" in the sample.
                     */
                    private String last_expected_revenue_from_payments;
                    /**
                     * today_num and yesterday_num are ints (32 and 6 in the sample), each paired
                     * with an income figure stored as text.
                     */
                    private int today_num;
                    /**
                     * Holds "-" in the sample, so it is not always numeric.
                     */
                    private String today_income;
                    private int yesterday_num;
                    private String yesterday_income;

                    /**
                     * Returns 0 if never set, for example 76 only once the setter has stored it.
                     */
                    public int getCommission_count() {
                        return commission_count;
                    }

                    public void setCommission_count(int commission_count) {
                        this.commission_count = commission_count;
                    }

                    public String getThis_month_settlement_estimated_income() {
                        return this_month_settlement_estimated_income;
                    }

                    /**
                     * Accepts any text, including null or empty, with no format check.
                     */
                    public void setThis_month_settlement_estimated_income(String this_month_settlement_estimated_income) {
                        this.this_month_settlement_estimated_income = this_month_settlement_estimated_income;
                    }

                    public String getLast_month_settlement_estimated_income() {
                        return last_month_settlement_estimated_income;
                    }

                    public void setLast_month_settlement_estimated_income(String last_month_settlement_estimated_income) {
                        this.last_month_settlement_estimated_income = last_month_settlement_estimated_income;
                    }

                    public String getThis_expected_revenue_from_payments() {
                        return this_expected_revenue_from_payments;
                    }

                    public void setThis_expected_revenue_from_payments(String this_expected_revenue_from_payments) {
                        this.this_expected_revenue_from_payments = this_expected_revenue_from_payments;
                    }

                    public String getLast_expected_revenue_from_payments() {
                        return last_expected_revenue_from_payments;
                    }

                    public void setLast_expected_revenue_from_payments(String last_expected_revenue_from_payments) {
                        this.last_expected_revenue_from_payments = last_expected_revenue_from_payments;
                    }

                    public int getToday_num() {
                        return today_num;
                    }

                    public void setToday_num(int today_num) {
                        this.today_num = today_num;
                    }

                    public String getToday_income() {
                        return today_income;
                    }

                    /**
                     * Stores the text unchanged; converting it to a number is left to the caller.
                     */
                    public void setToday_income(String today_income) {
                        this.today_income = today_income;
                    }

                    public int getYesterday_num() {
                        return yesterday_num;
                    }

                    /**
                     * Any int is accepted, negatives included.
                     */
                    public void setYesterday_num(int yesterday_num) {
                        this.yesterday_num = yesterday_num;
                    }

                    public String getYesterday_income() {
                        return yesterday_income;
                    }

                    public void setYesterday_income(String yesterday_income) {
                        this.yesterday_income = yesterday_income;
                    }
                }
            }
        }
    }
}
