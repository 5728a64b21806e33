/*
 * Reads only the result string of a share info update reply.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

public class ShareInfoUpdateEntity {

	String result;

	public String getResult() {
		return result;
	}
}
