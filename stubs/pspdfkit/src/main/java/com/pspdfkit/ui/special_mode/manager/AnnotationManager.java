// Stand-in for PSPDFKit: annotation selection callbacks of PdfFragment.
package com.pspdfkit.ui.special_mode.manager;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;

/**
 * This stub declares only the listener types; PSPDFKit's interface also declares the methods that
 * add and remove them.
 */
public interface AnnotationManager {
    interface OnAnnotationSelectedListener {
        boolean onPrepareAnnotationSelection(@NonNull AnnotationSelectionController controller, @NonNull Annotation annotation,
                                             boolean annotationCreated);

        void onAnnotationSelected(@NonNull Annotation annotation, boolean annotationCreated);
    }

    interface OnAnnotationDeselectedListener {
        void onAnnotationDeselected(@NonNull Annotation annotation, boolean reselected);
    }
}
