/*
 * Defines a fixed set of list entries, each pairing an icon drawable, a title string resource and
 * a flag for showing an arrow. Declaration order is the order values() returns them in.
 */
package com.syravik.gs.photoruction_android.item.enums;

import com.syravik.gs.photoruction_android.R;

public enum OthersDataItem {
    /**
     * Each constant passes true for showArrow, so isShowArrow returns true for all of them.
     */
    INSPECTION(R.drawable.inspection, R.string.inspection,true),
    CHART(R.drawable.chart, R.string.koutei,true),
    DOCUMENT(R.drawable.document, R.string.document,true),
    BIM(R.drawable.ic_bim, R.string.bim_title,true),
    SHARE(R.drawable.ic_sharing, R.string.share, true),
    WATER(R.drawable.ic_pipe_layout, R.string.txt_pipe_layout, true),
    FOLDER(R.drawable.folder_close, R.string.folder, true),
    PROJECT_INFORMATION(R.drawable.ic_setting, R.string.project_info, true);

    private final int iconResource;
    private final int itemTitleResource;
    private final boolean showArrow;

    OthersDataItem(int iconResource, int itemTitleResource, boolean showArrow) {
        this.iconResource = iconResource;
        this.itemTitleResource = itemTitleResource;
        this.showArrow = showArrow;
    }

    public int getItemTitleResource() {
        return itemTitleResource;
    }

    public int getIconResource() {
        return iconResource;
    }

    public boolean isShowArrow() {
        return showArrow;
    }
}
