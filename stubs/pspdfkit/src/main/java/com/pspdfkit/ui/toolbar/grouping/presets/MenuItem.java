// Stand-in for PSPDFKit: one entry of a grouping preset (an item id, or a group id with its item ids).
package com.pspdfkit.ui.toolbar.grouping.presets;

import androidx.annotation.NonNull;

public class MenuItem {
    private final int id;
    private final int[] subMenuItemIds;

    public MenuItem(int id) {
        this(id, new int[0]);
    }

    public MenuItem(int id, @NonNull int[] subMenuItemIds) {
        this.id = id;
        this.subMenuItemIds = subMenuItemIds;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public int[] getSubMenuItemIds() {
        return subMenuItemIds;
    }
}
