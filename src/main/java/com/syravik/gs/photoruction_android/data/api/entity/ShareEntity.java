/*
 * Reads a list of share records from a reply's data array; result is parsed but has no getter.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareEntity {
	ArrayList<ShareData> data;
	String result;

	public ArrayList<ShareData> getData() {
		return data;
	}

	/**
	 * Gson fills each element of the data array from one JSON object, mapping snake_case keys such
	 * as user_id and share_status onto these fields.
	 */
	public class ShareData implements Serializable {

		Integer id;
		@SerializedName("user_id")
		Integer userId;
		@SerializedName("p_id")
		Integer pId;
		@SerializedName("user_name")
		String userName;
		/**
		 * Open and close dates stay raw strings; no parsing happens here.
		 */
		@SerializedName("open_date")
		String openDate;
		@SerializedName("close_date")
		String closeDate;
		String title;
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
