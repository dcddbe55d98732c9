/*
 * Carries the parsed notification reply: a status string and a list of text-and-date entries. It
 * has getters only, so the fields are never written here.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10017: the notifications sent to the user, with their dates.
 */
public class NotificationPojo {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String notification;
        /**
         * The date is kept as the raw string from the reply; nothing here parses or formats it.
         */
        private String created_date;

        public String getNotification() {
            return notification;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
