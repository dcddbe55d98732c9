/*
 * Wraps a status string and one DataBean, which extends CompletedMatchPojo.DataBean with two
 * PlayerBean lists, the winners and the full results. MatchDetailPojo also uses PlayerBean for its
 * player list.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10009: a finished match with its winners and every player's result.
 */
public class MatchResultPojo {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends CompletedMatchPojo.DataBean {
        private List<PlayerBean> winners;
        private List<PlayerBean> results;

        public List<PlayerBean> getWinners() {
            return winners;
        }

        public List<PlayerBean> getResults() {
            return results;
        }
    }

    /** One player of a match: in-game name, kills and coins won. */
    public static class PlayerBean {
        private String pubg_name;
        /**
         * The kill count and the amount stay strings, so they need parsing before any sum or
         * comparison.
         */
        private String total_kill;
        private String amount_won;

        public String getPubg_name() {
            return pubg_name;
        }

        public String getTotal_kill() {
            return total_kill;
        }

        public String getAmount_won() {
            return amount_won;
        }
    }
}
