/*
 * Gson target for a reply whose payload sits at data.withdrawal_bank_card: a state and msg beside
 * a data object that holds two lists, the saved bank entries and the available types. Field names
 * are the JSON keys. The X suffix only keeps the outer data class apart from the inner DataBean.
 */
package com.welvefen.sqp.hl.data.bean;

import java.util.List;

/** Reply of the server method "withdrawal_bank_card". */
public class AddBackCatListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private WithdrawalBankCardBean withdrawal_bank_card;

        public WithdrawalBankCardBean getWithdrawal_bank_card() {
            return withdrawal_bank_card;
        }

        public static class WithdrawalBankCardBean {

            private DataBean data;
            private String msg;
            /**
             * 0 if the key is missing, so a reply without a state never reads as any non-zero
             * code.
             */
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

                /**
                 * Either list is null, not empty, when its key is absent from the reply.
                 */
                private List<BanksBean> banks;
                private List<TypeBean> type;

                public List<BanksBean> getBanks() {
                    return banks;
                }

                public List<TypeBean> getType() {
                    return type;
                }

                public static class BanksBean {

                    /**
                     * Here id is a number and type is a string, unlike TypeBean, where type is an
                     * int.
                     */
                    private int id;
                    private String real_name;
                    private String title;
                    private String type;

                    public int getId() {
                        return id;
                    }

                    public String getReal_name() {
                        return real_name;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getType() {
                        return type;
                    }
                }

                public static class TypeBean {

                    private String info;
                    private String text;
                    private int type;
                    /**
                     * The only field with a setter, so code may change it after parsing. Gson
                     * fills it from an "isTrue" key and otherwise leaves it false.
                     */
                    private boolean isTrue;

                    public String getInfo() {
                        return info;
                    }

                    public String getText() {
                        return text;
                    }

                    public int getType() {
                        return type;
                    }

                    public boolean isTrue() {
                        return isTrue;
                    }

                    public void setTrue(boolean isTrue) {
                        this.isTrue = isTrue;
                    }
                }
            }
        }
    }
}
