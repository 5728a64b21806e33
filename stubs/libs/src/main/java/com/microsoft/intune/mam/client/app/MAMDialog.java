// Stand-in for Microsoft Intune MAM SDK: MAMDialog, here a plain android.app.Dialog.
package com.microsoft.intune.mam.client.app;

import android.app.Dialog;
import android.content.Context;

public class MAMDialog extends Dialog {
    public MAMDialog(Context context) {
        super(context);
    }
}
