/*
 * Reads a share's link and password from a reply's data object. Each value is null when its key
 * (share_link, share_pass) is absent.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.google.gson.annotations.SerializedName;

public class ShareInfoDetailEntity {
    String result;
    ResultData data;

    public String getResult() {
        return result;
    }

    public ResultData getData() {
        return data;
    }

    public class ResultData {
        @SerializedName("share_link")
        String shareLink;
        @SerializedName("share_pass")
        String sharePassword;

        public String getShareLink() {
            return shareLink;
        }

        public String getSharePassword() {
            return sharePassword;
        }
    }
}
