// Stand-in for me.piruin quickaction: a small working popup that lists the action items next to an anchor view; tapping one calls the listener and closes the popup.
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QuickAction {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private static int defaultColor = 0xFF444444;
    private static int defaultTextColor = 0xFFFFFFFF;
    private static int defaultDividerColor = 0xFFFFFFFF;

    public static void setDefaultColor(int color) { defaultColor = color; }
    public static void setDefaultTextColor(int color) { defaultTextColor = color; }
    public static void setDefaultDividerColor(int color) { defaultDividerColor = color; }

    private final Context context;
    private final int orientation;
    private final List<ActionItem> items = new ArrayList<>();
    private OnActionItemClickListener listener;
    private PopupWindow popup;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void addActionItem(ActionItem item) {
        items.add(item);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setBackgroundColor(defaultColor);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ActionItem item = items.get(i);
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(defaultDividerColor);
                row.addView(divider, orientation == VERTICAL
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView text = new TextView(context);
            text.setText(item.getTitle());
            text.setTextColor(defaultTextColor);
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad * 2, pad, pad * 2, pad);
            text.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(item);
                dismiss();
            });
            row.addView(text);
        }
        popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(defaultColor));
        popup.setOutsideTouchable(true);
        // Always drops the popup straight below the anchor, with no arrow and no animation, unlike
        // the library, which places it above or below by the room left on screen and points an
        // arrow at the anchor.
        popup.showAsDropDown(anchor);
    }

    private void dismiss() {
        if (popup != null && popup.isShowing()) popup.dismiss();
    }
}
