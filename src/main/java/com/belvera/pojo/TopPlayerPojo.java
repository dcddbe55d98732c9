/*
 * Carries the parsed top-player reply: a status string and one name-and-total entry per player,
 * read through getters and filled by the parser.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10018: the top players with the amount each has won.
 */
public class TopPlayerPojo {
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
        /**
         * Kept as a string as received; ranking by it needs parsing first.
         */
        private String total_win;

        public String getName() {
            return name;
        }

        public String getTotal_win() {
            return total_win;
        }
    }
}
