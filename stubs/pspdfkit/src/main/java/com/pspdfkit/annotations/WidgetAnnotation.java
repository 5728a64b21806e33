// Stand-in for PSPDFKit: the widget (on-page box) of a form element.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class WidgetAnnotation extends Annotation {
    public WidgetAnnotation(int pageIndex, @NonNull RectF rect) {
        super(pageIndex, rect);
    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return AnnotationType.WIDGET;
    }
}
