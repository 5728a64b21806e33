/*
 * Reads a share info reply: the result string and a data object carrying the share link and
 * password.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.google.gson.annotations.SerializedName;

 public class ShareInfoDetailEntity {

	String result;

	public String getResult() {
		return result;
	}

	public ResultData getData() {
		return data;
	}

	ResultData data;

	public class ResultData {
		/**
		 * Maps the share_link and share_pass keys.
		 */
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
