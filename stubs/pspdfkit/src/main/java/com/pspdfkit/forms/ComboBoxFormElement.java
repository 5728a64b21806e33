// Stand-in for PSPDFKit: a combo box.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public class ComboBoxFormElement extends ChoiceFormElement {
    ComboBoxFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }
}
