// Stand-in for Microsoft Intune MAM SDK: MAMPopupWindow, here a plain android.widget.PopupWindow.
package com.microsoft.intune.mam.client.widget;

import android.view.View;
import android.widget.PopupWindow;

public class MAMPopupWindow extends PopupWindow {
    public MAMPopupWindow() {
        super();
    }

    public MAMPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
