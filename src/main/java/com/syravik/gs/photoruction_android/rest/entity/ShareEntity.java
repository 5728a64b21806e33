/*
 * Parses a list of shares. Each entry has ids, the owning user, open and close dates as raw
 * strings, a title and a numeric status.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareEntity {
    String result;
    /**
     * Null when the data key is missing. Callers iterating it must handle that case.
     */
    ArrayList<ShareData> data;

    public ArrayList<ShareData> getData() {
        return data;
    }

    /**
     * Declared as an inner class rather than a static nested class, so each instance belongs to an
     * enclosing ShareEntity.
     */
    public class ShareData implements Serializable {
        Integer id;
        @SerializedName("p_id")
        Integer pId;
        @SerializedName("user_id")
        Integer userId;
        @SerializedName("user_name")
        String userName;
        /**
         * Open and close dates are kept as received, with no parsing or range checks.
         */
        @SerializedName("open_date")
        String openDate;
        @SerializedName("close_date")
        String closeDate;
        String title;
        /**
         * An Integer code that stays null when absent. Nothing here interprets its values.
         */
        @SerializedName("share_status")
        Integer shareStatus;

        public Integer getId() {
            return id;
        }

        public Integer getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getOpenDate() {
            return openDate;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public String getTitle() {
            return title;
        }

        public Integer getShareStatus() {
            return shareStatus;
        }

        public Integer getpId() {
            return pId;
        }
    }
}
