/*
 * Holds only the result string of a share-update reply.
 */
package com.syravik.gs.photoruction_android.rest.entity;

public class ShareInfoUpdateEntity {
    String result;

    public String getResult() {
        return result;
    }
}
