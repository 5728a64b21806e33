// Stand-in for PSPDFKit: a list box.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public class ListBoxFormElement extends ChoiceFormElement {
    ListBoxFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }
}
