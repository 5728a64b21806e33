// Stand-in for PSPDFKit: the toolbar of the annotation creation mode. The stand-in has no drawing tools, so it
// starts with no items of its own; the app adds its items in onPrepareContextualToolbar.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnnotationCreationToolbar extends ContextualToolbar<AnnotationCreationToolbar> {
    public AnnotationCreationToolbar(@NonNull Context context) {
        super(context);
    }

    public AnnotationCreationToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
