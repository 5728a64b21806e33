/*
 * Models a share's detail reply: a comment plus a list of photos keyed by p_id, each with its file
 * reference. The classes are Serializable so they can be passed as a whole, and each photo can
 * also hold a decoded Bitmap for drawing that is kept out of every serialized form.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareDetailEntity implements Serializable {
    String result;
    /**
     * Null when the reply has no data key.
     */
    ShareData data;

    public String getResult() {
        return result;
    }

    public ShareData getData() {
        return data;
    }

    public static class ShareData implements Serializable {
        String comment;

        /**
         * Bound to the JSON key "photo"; this stays null, not empty, when the key is absent.
         */
        @SerializedName("photo")
        List<PhotoData> photoList;

        public String getComment() {
            return comment;
        }

        public List<PhotoData> getPhotoList() {
            return photoList;
        }

        /**
         * Lets callers build share data directly instead of only receiving it from Gson.
         */
        public ShareData(String comment, List<PhotoData> photoList) {
            this.comment = comment;
            this.photoList = photoList;
        }
    }

    public static class PhotoData implements Serializable {
        /**
         * The JSON key p_id is kept apart from id. Both are stored without being checked against
         * each other.
         */
        @SerializedName("p_id")
        Integer pId;
        /**
         * Primitive int, so a missing key reads as 0.
         */
        int id;
        String comment;

        /**
         * The JSON key "file" is stored under this field name.
         */
        @SerializedName("file")
        String shareDetailId;
        /**
         * Marked transient, so Gson skips it and Java serialization drops it. After a round trip
         * it comes back null and must be redrawn.
         */
        public transient Bitmap drawImage;

        /**
         * Sets id to 0 and comment to empty for locally made entries. Gson creates the object
         * without running this constructor, so a parsed photo with no comment key keeps a null
         * comment.
         */
        public PhotoData(Integer pId){
            this.pId = pId;
            this.id = 0;
            this.comment = "";
        }

        public String getShareDetailId() {
            return shareDetailId;
        }

        public void setShareDetailId(String shareDetailId) {
            this.shareDetailId = shareDetailId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Integer getpId() {
            return pId;
        }

        public void setpId(Integer pId) {
            this.pId = pId;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
