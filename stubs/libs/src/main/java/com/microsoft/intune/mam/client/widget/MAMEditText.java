// Stand-in for Microsoft Intune MAM SDK: MAMEditText, here a plain android.widget.EditText.
package com.microsoft.intune.mam.client.widget;

import android.content.Context;
import android.widget.EditText;

public class MAMEditText extends EditText {
    public MAMEditText(Context context) {
        super(context);
    }
}
