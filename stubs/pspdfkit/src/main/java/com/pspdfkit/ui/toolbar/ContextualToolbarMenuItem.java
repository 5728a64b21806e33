// Stand-in for PSPDFKit: an item of a contextual toolbar.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The context and both icon colors are ignored, so the icon is kept untinted, whereas PSPDFKit
 * uses the colors to tint the icon in its normal and activated state.
 */
public class ContextualToolbarMenuItem {
    public enum Position {
        START, END
    }

    private final int id;
    private final Drawable icon;
    private final String title;
    private final Position position;
    private final boolean selectable;

    private ContextualToolbarMenuItem(int id, Drawable icon, String title, Position position, boolean selectable) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.position = position;
        this.selectable = selectable;
    }

    @NonNull
    public static ContextualToolbarMenuItem createSingleItem(@NonNull Context context, int id, @NonNull Drawable icon,
                                                             @NonNull String title, int iconColor, int iconColorActivated,
                                                             @NonNull Position position, boolean selectable) {
        return new ContextualToolbarMenuItem(id, icon, title, position, selectable);
    }

    public int getId() {
        return id;
    }

    @Nullable
    public Drawable getIcon() {
        return icon;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public Position getPosition() {
        return position;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
