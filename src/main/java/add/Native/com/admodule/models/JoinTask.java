/*
 * Gson model of the join-task reply. Gson fills the fields by name through reflection, and code
 * reads them only through the getters.
 */
package add.Native.com.admodule.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the join-task list (10028): {status, data:[{type, title, icon, package}]}.
 */
public class JoinTask {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One task row. JoinTaskActivity uses its type as the preference key that marks the task done.
     */
    public static class DataBean {
        private String type;
        private String title;
        private String icon;
        /**
         * package is a Java keyword, so the field has another name and SerializedName maps the
         * JSON key to it.
         */
        @SerializedName("package")
        private String packageX;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
