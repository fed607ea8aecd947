/*
 * Holds per-user income totals five levels deep: data, then income_statement_self with msg and
 * state, then another data object, then a list of entries. DataBeanXX, DataBeanX and DataBean are
 * separate nested classes, and DataBeanX here sits inside IncomeStatementSelfBean, so it is not
 * the same type as the DataBeanX of other files. All totals are strings, so any sum or comparison
 * requires parsing first. Callers reading an entry go through
 * getData().getIncome_statement_self().getData().getData() and must guard each step against null.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

public class MyProfitBean {

    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {

        private IncomeStatementSelfBean income_statement_self;

        public IncomeStatementSelfBean getIncome_statement_self() {
            return income_statement_self;
        }

        public static class IncomeStatementSelfBean {

            /**
             * Intermediate object whose only content is the list below; null when the reply
             * carries only msg and state.
             */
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
                 * May be null or empty; code that reads index 0 must check the size first.
                 */
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public static class DataBean {

                    /**
                     * Every amount in this entry is a String, so a value like "12.50" must be
                     * parsed by the caller before it can be added to another.
                     */
                    private String all;
                    private String income1;
                    private String income2;
                    private String income3;
                    /**
                     * Kept apart from income1, income2 and income3; the class does not check that
                     * it equals their sum.
                     */
                    private String incomeall;
                    private String jd;
                    private String pdd;
                    /**
                     * Separate from settlementselfall; both are passed through as received, with
                     * no relation enforced here.
                     */
                    private String settlementall;
                    private String settlementselfall;
                    private String taobao;
                    private String tmall;

                    public String getAll() {
                        return all;
                    }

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

                    public String getJd() {
                        return jd;
                    }

                    public String getPdd() {
                        return pdd;
                    }

                    public String getSettlementall() {
                        return settlementall;
                    }

                    public String getSettlementselfall() {
                        return settlementselfall;
                    }

                    public String getTaobao() {
                        return taobao;
                    }

                    public String getTmall() {
                        return tmall;
                    }
                }
            }
        }
    }
}
