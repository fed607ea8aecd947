/*
 * Reads only data.withdrawal_bank_card.msg from the same reply. Gson skips unknown keys, so this
 * parses however the other fields are shaped.
 */
package com.welvefen.sqp.hl.data.bean;

/** Reply of the server method "withdrawal_bank_card". */
public class AddBackCatListBeanError {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WithdrawalBankCardBean withdrawal_bank_card;

        public WithdrawalBankCardBean getWithdrawal_bank_card() {
            return withdrawal_bank_card;
        }

        public static class WithdrawalBankCardBean {

            private String msg;

            public String getMsg() {
                return msg;
            }
        }
    }
}
