/*
 * Carries the parsed settings reply. Unlike the list replies, its data is a single object holding
 * link and text strings plus a nested block about the latest app version. Every field is read
 * through a getter and filled by the parser.
 */
package com.belvera.pojo;

/**
 * Reply to request 10020: app settings, links and the latest version.
 */
public class SettingPojo {
    private String status;
    /**
     * One object rather than a list. It stays null unless the reply supplies it, so callers check
     * it before reading any setting.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String telegram;
        private String about_us;
        private String customer_support;
        private String website;
        private String how_it_work;
        private String date;
        private String info_msg;
        private String how_to_join_room;
        private String click;
        private String banner_click;
        /**
         * A nested block that stays null when the reply leaves it out; check it before reading the
         * version fields.
         */
        private UpdateBean update;

        public String getTelegram() {
            return telegram;
        }

        public String getAbout_us() {
            return about_us;
        }

        public String getCustomer_support() {
            return customer_support;
        }

        public String getWebsite() {
            return website;
        }

        public String getHow_it_work() {
            return how_it_work;
        }

        public String getDate() {
            return date;
        }

        public String getInfo_msg() {
            return info_msg;
        }

        public String getHow_to_join_room() {
            return how_to_join_room;
        }

        public String getClick() {
            return click;
        }

        public String getBanner_click() {
            return banner_click;
        }

        public UpdateBean getUpdate() {
            return update;
        }

        public static class UpdateBean {
            /**
             * The version arrives as a string, so comparing it with the installed version means
             * parsing it first.
             */
            private String version;
            private String message;
            /**
             * A string flag as received; nothing here turns it into a boolean.
             */
            private String skip;
            private String link;

            public String getVersion() {
                return version;
            }

            public String getMessage() {
                return message;
            }

            public String getSkip() {
                return skip;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
