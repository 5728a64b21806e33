// Stand-in for Microsoft Intune MAM SDK: MAMRelativeLayout, here a plain android.widget.RelativeLayout.
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class MAMRelativeLayout extends RelativeLayout {
    public MAMRelativeLayout(Context context) {
        super(context);
    }
}
