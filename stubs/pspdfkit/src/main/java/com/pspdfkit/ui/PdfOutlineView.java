// Stand-in for PSPDFKit: the outline panel (the stand-in shows no outline).
package com.pspdfkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfOutlineView extends FrameLayout {
    public PdfOutlineView(@NonNull Context context) {
        super(context);
    }

    public PdfOutlineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
