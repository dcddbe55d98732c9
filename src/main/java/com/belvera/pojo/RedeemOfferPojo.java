/*
 * Carries the parsed redeem-offer reply in two levels: the outer list holds groups, and each group
 * holds a type and its own list of offers. Callers walk both levels to reach an offer.
 */
package com.belvera.pojo;

import java.util.List;

/**
 * Reply to request 10025: redeem offers grouped by type.
 */
public class RedeemOfferPojo {
    private String status;
    private List<DataBeanX> data;

    public String getStatus() {
        return status;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * A group of offers. Its type names the group, while each offer inside it carries a type of
     * its own.
     */
    public static class DataBeanX {
        private String type;
        private List<DataBean> data;

        public String getType() {
            return type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String title;
            private String subtitle;
            private String icon;
            /**
             * This is the offer's own type, separate from the group's type above, though the two
             * are read with getters of the same name.
             */
            private String type;
            private String amount;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getIcon() {
                return icon;
            }

            public String getType() {
                return type;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
