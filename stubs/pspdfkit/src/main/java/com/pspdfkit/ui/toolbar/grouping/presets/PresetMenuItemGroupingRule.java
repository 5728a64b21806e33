// Stand-in for PSPDFKit: a grouping rule given as a preset list of items per toolbar width.
package com.pspdfkit.ui.toolbar.grouping.presets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.toolbar.grouping.MenuItemGroupingRule;

import java.util.List;

public abstract class PresetMenuItemGroupingRule implements MenuItemGroupingRule {
    private final Context context;

    public PresetMenuItemGroupingRule(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    protected Context getContext() {
        return context;
    }

    @NonNull
    public abstract List<MenuItem> getGroupPreset(int containerId, int breakpoint);

    @Override
    public boolean areGeneratedGroupItemsSelectable() {
        return false;
    }
}
