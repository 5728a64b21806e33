// Stand-in for PSPDFKit: a toolbar shown in a mode (annotation creation ...); each item is a button that reports
// its click to the listener.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.toolbar.grouping.MenuItemGroupingRule;

import java.util.ArrayList;
import java.util.List;

public class ContextualToolbar<T> extends LinearLayout {
    public interface OnMenuItemClickListener {
        boolean onToolbarMenuItemClick(@NonNull ContextualToolbar<?> toolbar, @NonNull ContextualToolbarMenuItem menuItem);
    }

    private final List<ContextualToolbarMenuItem> menuItems = new ArrayList<>();
    private MenuItemGroupingRule menuItemGroupingRule;
    private OnMenuItemClickListener onMenuItemClickListener;

    public ContextualToolbar(@NonNull Context context) {
        this(context, null);
    }

    public ContextualToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** A copy of the items; change it and hand it back with setMenuItems. */
    @NonNull
    public List<ContextualToolbarMenuItem> getMenuItems() {
        return new ArrayList<>(menuItems);
    }

    public void setMenuItems(@NonNull List<ContextualToolbarMenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
        removeAllViews();
        for (ContextualToolbarMenuItem item : menuItems) {
            ImageButton button = new ImageButton(getContext());
            button.setId(item.getId());
            button.setImageDrawable(item.getIcon());
            button.setContentDescription(item.getTitle());
            button.setOnClickListener(v -> {
                if (onMenuItemClickListener != null) onMenuItemClickListener.onToolbarMenuItemClick(this, item);
            });
            addView(button);
        }
    }

    /**
     * The rule is only stored and returned here; setMenuItems always lays out each item as its own
     * button, unlike PSPDFKit, which uses the rule to group items when the toolbar lacks room.
     */
    public void setMenuItemGroupingRule(@Nullable MenuItemGroupingRule rule) {
        this.menuItemGroupingRule = rule;
    }

    @Nullable
    public MenuItemGroupingRule getMenuItemGroupingRule() {
        return menuItemGroupingRule;
    }

    public void setOnMenuItemClickListener(@Nullable OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }
}
