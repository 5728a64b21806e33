// Stand-in for Microsoft Intune MAM SDK: MAMPopupMenu, here a plain android.widget.PopupMenu.
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class MAMPopupMenu extends PopupMenu {
    public MAMPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
