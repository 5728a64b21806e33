// Stand-in for PSPDFKit: handed to OnAnnotationSelectedListener when an annotation is about to be selected.
package com.pspdfkit.ui.special_mode.controller;

import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationSelectionController {
    @Nullable
    Annotation getCurrentlySelectedAnnotation();
}
