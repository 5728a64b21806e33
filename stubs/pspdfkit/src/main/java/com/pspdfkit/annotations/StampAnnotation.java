// Stand-in for PSPDFKit: an image stamp; PdfDocument writes it into the PDF (PDFBox) when saving.
package com.pspdfkit.annotations;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StampAnnotation extends Annotation {
    private Bitmap bitmap;

    public StampAnnotation(int pageIndex, @NonNull RectF rect, @Nullable Bitmap bitmap) {
        super(pageIndex, rect);
        this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.STAMP;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
