// Stand-in for PSPDFKit: the layer of PdfActivity that shows contextual toolbars and tells their life cycle to a
// listener.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumSet;

public class ToolbarCoordinatorLayout extends FrameLayout {
    public interface OnContextualToolbarLifecycleListener {
        void onPrepareContextualToolbar(@NonNull ContextualToolbar<?> toolbar);

        void onDisplayContextualToolbar(@NonNull ContextualToolbar<?> toolbar);

        void onRemoveContextualToolbar(@NonNull ContextualToolbar<?> toolbar);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public enum Position {
            TOP, LEFT, RIGHT
        }

        public final Position position;
        public final EnumSet<Position> allowedPositions;

        public LayoutParams(@NonNull Position position, @NonNull EnumSet<Position> allowedPositions) {
            super(position == Position.TOP ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    position == Position.TOP ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    position == Position.LEFT ? Gravity.START : position == Position.RIGHT ? Gravity.END : Gravity.TOP);
            this.position = position;
            this.allowedPositions = allowedPositions;
        }
    }

    private OnContextualToolbarLifecycleListener listener;
    private ContextualToolbar<?> currentToolbar;

    public ToolbarCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public ToolbarCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnContextualToolbarLifecycleListener(@Nullable OnContextualToolbarLifecycleListener listener) {
        this.listener = listener;
    }

    /** Prepares (listener), adds and shows the toolbar in place of the one shown. */
    public void displayContextualToolbar(@NonNull ContextualToolbar<?> toolbar, boolean animate) {
        // The animate flag is ignored: the old toolbar is removed and the new one added at once,
        // whereas PSPDFKit animates the change when it is true.
        removeContextualToolbar(animate);
        if (listener != null) listener.onPrepareContextualToolbar(toolbar);
        if (!(toolbar.getLayoutParams() instanceof LayoutParams)) {
            toolbar.setLayoutParams(new LayoutParams(LayoutParams.Position.TOP, EnumSet.of(LayoutParams.Position.TOP)));
        }
        addView(toolbar);
        currentToolbar = toolbar;
        if (listener != null) listener.onDisplayContextualToolbar(toolbar);
    }

    public void removeContextualToolbar(boolean animate) {
        if (currentToolbar == null) return;
        ContextualToolbar<?> toolbar = currentToolbar;
        currentToolbar = null;
        removeView(toolbar);
        if (listener != null) listener.onRemoveContextualToolbar(toolbar);
    }

    public boolean isDisplayingContextualToolbar() {
        return currentToolbar != null;
    }

    @Nullable
    public ContextualToolbar<?> getContextualToolbar() {
        return currentToolbar;
    }
}
