// Stand-in for PSPDFKit: a text view of PdfActivity's layout.
package com.pspdfkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LocalizedTextView extends TextView {
    public LocalizedTextView(@NonNull Context context) {
        super(context);
    }

    public LocalizedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
