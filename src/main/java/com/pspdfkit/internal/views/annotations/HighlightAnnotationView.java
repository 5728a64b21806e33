/*
 * Displays a highlight annotation by blending its rendered content with the page beneath. For
 * highlights, updateAnnotationStyle sets a multiply transfer mode over a white background, or add
 * over black when colors are inverted. It adds a grayscale filter when requested. Other annotation
 * types get their transfer mode and filter cleared and no background. setAnnotation restyles after
 * each change of annotation.
 */
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.ColorFilterUtils;

/**
 * A view for PDF highlight annotations.
 */
public class HighlightAnnotationView extends BaseAnnotationView {

    public HighlightAnnotationView(@NonNull final Context context,
                                   @NonNull final PdfConfiguration configuration,
                                   @NonNull final PdfDocument document) {
        super(context, configuration, document);
        setRefreshBoundingBoxAfterRendering(true);
    }

    @Override
    protected void updateAnnotationStyle() {
        final Annotation annotation = getAnnotation();
        if (annotation == null) {
            return;
        }

        if (annotation.getType() == AnnotationType.HIGHLIGHT) {
            // Multiply with white and add with black both leave a color unchanged, so the matching
            // background blends away outside the highlight's color.
            final PorterDuff.Mode appearanceMode = colorOptions.isInvertColors() ? PorterDuff.Mode.ADD : PorterDuff.Mode.MULTIPLY;
            final ColorMatrixColorFilter colorFilter = colorOptions.isToGrayscale() ? new ColorMatrixColorFilter(ColorFilterUtils.getGrayscaleMatrix()) : null;
            this.contentView.setXfermodeAndColorFilter(new PorterDuffXfermode(appearanceMode), colorFilter);
            this.contentView.setBackgroundColor(colorOptions.isInvertColors() ? Color.BLACK : Color.WHITE);
        } else {
            // Non-highlight annotations drop the blending so they draw like ordinary content.
            this.contentView.clearXfermodeAndColorFilter();
            this.contentView.setBackground(null);
        }
    }

    @Override
    public void setAnnotation(@Nullable final Annotation annotation) {
        // Only set the new annotation if it's different than the current one (or we don't have any).
        if (getAnnotation() != null && getAnnotation().equals(annotation)) {
            return;
        }
        super.setAnnotation(annotation);
        // Runs after super.setAnnotation so the style is computed for the annotation just passed
        // in rather than the previous one.
        updateAnnotationStyle();
    }

}
