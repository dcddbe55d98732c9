/*
 * Carries the parsed statistics reply: a status string and one entry per match. The getters only
 * read fields that the parser fills, so unset fields stay null.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10015: the user's matches, each with what was paid to join and what was won.
 */
public class MyStatisticsPojo {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String match_time;
        /**
         * Both totals are strings as received, so summing them across entries needs parsing first.
         */
        private String total_paid;
        private String total_win;

        public String getName() {
            return name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getTotal_paid() {
            return total_paid;
        }

        public String getTotal_win() {
            return total_win;
        }
    }
}
