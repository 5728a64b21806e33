// Stand-in for Microsoft Intune MAM SDK: MAMWebView, here a plain android.webkit.WebView.
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.webkit.WebView;

public class MAMWebView extends WebView {
    public MAMWebView(Context context) {
        super(context);
    }
}
