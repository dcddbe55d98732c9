/*
 * Carries the parsed reply that lists the user's matches: a status string and one entry per match.
 * Every class here has getters only, so the fields hold whatever the reply's parser writes into
 * them. Any field it leaves unset stays null, or 0 for the int.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10029: the user's matches, status "0" upcoming to "3" cancelled.
 */
public class MyMatchesPojo {
    private String status;
    /**
     * Stays null unless the parser sets it, so callers check it before iterating; it may also be
     * an empty list.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String type;
        private String version;
        private String map;
        private String match_time;
        private String entry_fee_coin;
        private String win_price;
        private String per_kill;
        private String detail;
        /**
         * Spots taken and total spots arrive as strings here, unlike the int fields of the
         * upcoming-match entry, so they must be parsed before any arithmetic.
         */
        private String count;
        private String total_spot;
        /**
         * Per-match status kept as a string; the values listed on the class apply here.
         */
        private String status;
        private int is_joined;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public String getMap() {
            return map;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getEntry_fee_coin() {
            return entry_fee_coin;
        }

        public String getWin_price() {
            return win_price;
        }

        public String getPer_kill() {
            return per_kill;
        }

        public String getDetail() {
            return detail;
        }

        public String getCount() {
            return count;
        }

        public String getTotal_spot() {
            return total_spot;
        }

        public String getStatus() {
            return status;
        }

        public int getIs_joined() {
            return is_joined;
        }
    }
}
