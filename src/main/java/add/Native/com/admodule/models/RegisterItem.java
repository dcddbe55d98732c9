/*
 * Gson model of the login and signup replies, mirroring their two levels of nesting with DataBeanX
 * and DataBean. Gson sets fields by name, so user_id keeps its underscore, and a key missing from
 * the reply leaves its field null.
 */
package add.Native.com.admodule.models;

/**
 * Reply of login (10001) and signup (10002):
 * {status, msg, data:{token, data:{user_id, name, phone, email, code}}}; code is the user's own
 * referral code.
 */
public class RegisterItem {
    private String status;
    private String msg;
    private DataBeanX data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The outer data object, holding the session token next to the profile.
     */
    public static class DataBeanX {
        private String token;
        private DataBean data;

        public String getToken() {
            return token;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * The profile fields, kept as the strings the reply sends.
         */
        public static class DataBean {
            private String user_id;
            private String name;
            private String phone;
            private String email;
            private String code;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
