/*
 * Carries the parsed reply for matches in play: a status string and one entry per match. The
 * fields are read through getters only and are filled by the reply's parser. Unset fields stay
 * null, or 0 for the int.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10007: matches being played.
 */
public class OnGoingMatchPojo {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has the same match fields as the upcoming-match entry but no spot counts and no client-side
     * timers. Code that shares logic between the two cannot rely on those fields.
     */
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
         * The only int in the entry; the other fields, including money and fee values, are strings
         * that callers must parse.
         */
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

        public int getIs_joined() {
            return is_joined;
        }
    }
}
