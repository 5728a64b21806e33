// Stand-in for PSPDFKit: the redaction panel (empty in the stand-in).
package com.pspdfkit.ui.redaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RedactionView extends FrameLayout {
    public RedactionView(@NonNull Context context) {
        super(context);
    }

    public RedactionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
