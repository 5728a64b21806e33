// Stand-in for PSPDFKit: an annotation on a page; the bounding box is in PDF points (top above bottom).
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public abstract class Annotation {
    private final int pageIndex;
    private final RectF boundingBox;

    protected Annotation(int pageIndex, @NonNull RectF boundingBox) {
        this.pageIndex = pageIndex;
        this.boundingBox = new RectF(boundingBox);
    }

    @NonNull
    public abstract AnnotationType getType();

    public int getPageIndex() {
        return pageIndex;
    }

    @NonNull
    public RectF getBoundingBox() {
        return new RectF(boundingBox);
    }

    public void setBoundingBox(@NonNull RectF rect) {
        boundingBox.set(rect);
    }
}
