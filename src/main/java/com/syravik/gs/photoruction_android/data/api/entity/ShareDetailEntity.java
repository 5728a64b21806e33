/*
 * Models a share's detail reply as a comment plus a list of photos; the nested types are read by
 * Gson and can also be built in code through their constructors.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareDetailEntity implements Serializable {
	String result;
	ShareData data;

	public String getResult() {
		return result;
	}

	public ShareData getData() {
		return data;
	}

	public static class ShareData implements Serializable {
		String comment;
		@SerializedName("photo")
		List<PhotoData> photoList;

		public String getComment() {
			return comment;
		}

		public List<PhotoData> getPhotoList() {
			return photoList;
		}

		public ShareData(String comment, List<PhotoData> photoList) {
			this.comment = comment;
			this.photoList = photoList;
		}
	}

	public static class PhotoData implements Serializable {
		/**
		 * Transient, so Gson and Java serialization both skip it; it holds a decoded image only in
		 * memory and is null after deserialization.
		 */
		public transient Bitmap drawImage;
		/**
		 * The JSON key file is read into shareDetailId.
		 */
		@SerializedName("file")
		String shareDetailId;
		int id;
		String comment;
		@SerializedName("p_id")
		Integer pId;

		/**
		 * New photo entries start with id 0 and an empty comment; shareDetailId stays null until
		 * set.
		 */
		public PhotoData(Integer pId) {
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
