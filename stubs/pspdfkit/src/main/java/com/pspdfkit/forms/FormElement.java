// Stand-in for PSPDFKit: one widget of a form field (its box on a page).
package com.pspdfkit.forms;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.WidgetAnnotation;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public abstract class FormElement {
    final FormField formField;
    final PDAnnotationWidget widget;
    private final WidgetAnnotation annotation;

    FormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        this.formField = formField;
        this.widget = widget;
        PDRectangle r = widget.getRectangle();
        RectF box = r == null ? new RectF() : new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
        this.annotation = new WidgetAnnotation(pageIndex, box);
    }

    @NonNull
    public FormType getType() {
        return formField.getType();
    }

    @NonNull
    public FormField getFormField() {
        return formField;
    }

    @NonNull
    public String getName() {
        return formField.getName();
    }

    @NonNull
    public String getFullyQualifiedName() {
        return formField.getFullyQualifiedName();
    }

    @NonNull
    public WidgetAnnotation getAnnotation() {
        return annotation;
    }

    public boolean isReadOnly() {
        return formField.isReadOnly();
    }
}
