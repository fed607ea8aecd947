/*
 * Maps data.income_statement_team through the deepest wrapper chain in this group: DataBeanXX,
 * then IncomeStatementTeamBean with msg and state, then DataBeanX with five period totals and a
 * list of DataBean rows. Each row holds sixteen Strings in four numbered families: income, paynum
 * and settlement each with 1 to 3 plus an all variant, and source 1 to 4. Reading a row takes
 * getData().getIncome_statement_team().getData().getData().get(i), and every link can be null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class TeamProfitBean {

    /**
     * DataBeanXX is the outer wrapper and DataBeanX the inner summary level; they are different
     * types, so imports and references must pick the right one.
     */
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private IncomeStatementTeamBean income_statement_team;

        public IncomeStatementTeamBean getIncome_statement_team() {
            return income_statement_team;
        }

        public static class IncomeStatementTeamBean {

            private DataBeanX data;
            private String msg;
            private int state;

            public DataBeanX getData() {
                return data;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }

            public static class DataBeanX {

                /**
                 * The rows list sits beside the five totals in the same object, and is null rather
                 * than empty when absent.
                 */
                private List<DataBean> data;
                /**
                 * Totals are Strings with no link enforced to the rows. For example, summing two
                 * rows' incomeall of "1.50" and "2.25" needs BigDecimal parsing to get 3.75
                 * exactly.
                 */
                private String last_month_income;
                private String last_month_settlement;
                private String this_month_income;
                private String today_income;
                private String yesterday_income;

                public List<DataBean> getData() {
                    return data;
                }

                public String getLast_month_income() {
                    return last_month_income;
                }

                public String getLast_month_settlement() {
                    return last_month_settlement;
                }

                public String getThis_month_income() {
                    return this_month_income;
                }

                public String getToday_income() {
                    return today_income;
                }

                public String getYesterday_income() {
                    return yesterday_income;
                }

                public static class DataBean {

                    private String income1;
                    private String income2;
                    private String income3;
                    /**
                     * The all variants are read as sent; this class does not derive them from the
                     * numbered fields.
                     */
                    private String incomeall;
                    private String paynum1;
                    private String paynum2;
                    private String paynum3;
                    private String paynumall;
                    private String settlement1;
                    private String settlement2;
                    private String settlement3;
                    private String settlementall;
                    /**
                     * source has four numbered fields and no all variant, unlike income, paynum
                     * and settlement.
                     */
                    private String source1;
                    private String source2;
                    private String source3;
                    private String source4;

                    public String getIncome1() {
                        return income1;
                    }

                    public String getIncome2() {
                        return income2;
                    }

                    public String getIncome3() {
                        return income3;
                    }

                    public String getIncomeall() {
                        return incomeall;
                    }

                    /**
                     * paynum values are Strings too: Integer.parseInt("7") gives 7, and
                     * parseInt(null) throws NumberFormatException.
                     */
                    public String getPaynum1() {
                        return paynum1;
                    }

                    public String getPaynum2() {
                        return paynum2;
                    }

                    public String getPaynum3() {
                        return paynum3;
                    }

                    public String getPaynumall() {
                        return paynumall;
                    }

                    public String getSettlement1() {
                        return settlement1;
                    }

                    public String getSettlement2() {
                        return settlement2;
                    }

                    public String getSettlement3() {
                        return settlement3;
                    }

                    public String getSettlementall() {
                        return settlementall;
                    }

                    public String getSource1() {
                        return source1;
                    }

                    public String getSource2() {
                        return source2;
                    }

                    public String getSource3() {
                        return source3;
                    }

                    public String getSource4() {
                        return source4;
                    }
                }
            }
        }
    }
}
