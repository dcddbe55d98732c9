/*
 * Wraps a status string and one DataBean. Through inheritance, the row adds room details and a
 * player list to every field of TodayMatchPojo.DataBean.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10008: one match, its room id and password (sent once the user has joined)
 * and the players who have joined it.
 */
public class MatchDetailPojo {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /** The match's fields are those of an upcoming match, so the join dialog can take it as one. */
    public static class DataBean extends TodayMatchPojo.DataBean {
        private String room_id;
        private String room_password;
        /**
         * Players reuse MatchResultPojo.PlayerBean, so each has a name, a kill count and an amount
         * won.
         */
        private List<MatchResultPojo.PlayerBean> players;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_password() {
            return room_password;
        }

        public List<MatchResultPojo.PlayerBean> getPlayers() {
            return players;
        }
    }
}
