/*
 * Pairs a PhotoItem with a mutable selected flag, so selection state is kept beside the photo
 * without changing PhotoItem itself.
 */
package com.syravik.gs.photoruction_android.model;

import com.syravik.gs.photoruction_android.item.PhotoItem;

public class SelectablePhotoItem {
    private PhotoItem photoItem;
    private boolean isSelected;

    public SelectablePhotoItem(PhotoItem photoItem, boolean isSelected) {
        this.photoItem = photoItem;
        this.isSelected = isSelected;
    }

    public PhotoItem getPhotoItem() {
        return photoItem;
    }

    public void setPhotoItem(PhotoItem photoItem) {
        this.photoItem = photoItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only the flag; the wrapped PhotoItem is left as is.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
