// Stand-in for PSPDFKit: a signature field (shown, not signed: signing is not part of the stand-in).
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public class SignatureFormElement extends FormElement {
    SignatureFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }
}
