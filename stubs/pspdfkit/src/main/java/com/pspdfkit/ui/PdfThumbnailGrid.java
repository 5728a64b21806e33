// Stand-in for PSPDFKit: the page thumbnail grid (the stand-in shows no thumbnails).
package com.pspdfkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfThumbnailGrid extends FrameLayout {
    public PdfThumbnailGrid(@NonNull Context context) {
        super(context);
    }

    public PdfThumbnailGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
