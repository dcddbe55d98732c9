/*
 * Carries a parsed transaction reply: a status string and one title, date and amount entry per
 * transaction. The same class serves both kinds of transaction, and its fields are filled by the
 * parser and read through getters.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to requests 10010 (coin transactions) and 10011 (money transactions): one entry per
 * transaction.
 */
public class TransactionPojo {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String created_date;
        /**
         * The amount is a string as received; nothing here parses it or marks whether it is a
         * credit or a debit.
         */
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getAmount() {
            return amount;
        }
    }
}
