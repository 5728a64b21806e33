// Stand-in for Microsoft Intune MAM SDK: MAMTextView, here a plain android.widget.TextView.
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.widget.TextView;

public class MAMTextView extends TextView {
    public MAMTextView(Context context) {
        super(context);
    }
}
