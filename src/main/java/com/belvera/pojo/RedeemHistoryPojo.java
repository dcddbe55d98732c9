/*
 * Carries the parsed redeem-history reply: a status string and one entry per request. The fields
 * are read through getters only and are filled by the parser.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10026: redeem requests, status 0 pending / 1 success, method 1 Paytm / 2 Paypal / 3 Amazon / 4 Google Play.
 */
public class RedeemHistoryPojo {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String created_date;
        /**
         * An int here, although the reply's top-level status is a string; the codes listed on the
         * class apply.
         */
        private int status;
        private int method;
        /**
         * Kept as a string, so no digits are lost to number conversion.
         */
        private String number;

        public String getAmount() {
            return amount;
        }

        public String getCreated_date() {
            return created_date;
        }

        public int getStatus() {
            return status;
        }

        public int getMethod() {
            return method;
        }

        public String getNumber() {
            return number;
        }
    }
}
