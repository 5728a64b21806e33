/*
 * Pairs a PhotoDownloadItem with an int position; the fields are package-private, so code in other
 * packages reads them only through the getters.
 */
package com.syravik.gs.photoruction_android.eventBus;

import com.syravik.gs.photoruction_android.item.PhotoDownloadItem;

public class PhotoDownloadEvent {
    PhotoDownloadItem item;
    int position;

    public PhotoDownloadEvent(PhotoDownloadItem item, int position) {
        this.item = item;
        this.position = position;
    }

    public PhotoDownloadItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }
}
