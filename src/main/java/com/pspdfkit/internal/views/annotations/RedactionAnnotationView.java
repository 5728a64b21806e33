package com.pspdfkit.internal.views.annotations;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration;
import com.pspdfkit.ui.PdfFragment;

/**
 * A view for PDF redaction annotations.
 */
public class RedactionAnnotationView extends BaseAnnotationView {

    /**
     * The instance of PdfFragment that hosts the redaction we render.
     */
    @NonNull
    private final PdfFragment fragment;

    public RedactionAnnotationView(@NonNull final Context context,
                                   @NonNull final PdfConfiguration configuration,
                                   @NonNull final PdfFragment fragment) {
        // The document is read from the fragment once, at construction.
        super(context, configuration, fragment.getDocument());
        this.fragment = fragment;

        setRefreshBoundingBoxAfterRendering(true);
    }

    @NonNull
    @Override
    protected AnnotationRenderConfiguration.Builder buildRenderConfiguration() {
        // The preview flag is read from the fragment each time a configuration is built, so a
        // change on the fragment only shows once the next configuration is built.
        return super.buildRenderConfiguration()
            .redactionAnnotationPreviewEnabled(fragment.isRedactionAnnotationPreviewEnabled());
    }

    @Override
    public void setAnnotation(@Nullable final Annotation annotation) {
        // Only set the new annotation if it's different than the current one (or we don't have any).
        if (getAnnotation() != null && getAnnotation().equals(annotation)) {
            return;
        }
        // A null annotation, or one not equal to the current one, always reaches the parent and is
        // restyled.
        super.setAnnotation(annotation);
        updateAnnotationStyle();
    }
}
