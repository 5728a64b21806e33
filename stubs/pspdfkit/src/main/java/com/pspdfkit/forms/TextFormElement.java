// Stand-in for PSPDFKit: a text field; setText writes the value into the PDF field (PDFBox).
package com.pspdfkit.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

public class TextFormElement extends FormElement {
    TextFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }

    @Nullable
    public String getText() {
        return ((PDTextField) formField.field).getValue();
    }

    public boolean setText(@Nullable String text) {
        String value = text != null ? text : "";
        if (value.equals(getText())) return true;
        PDTextField field = (PDTextField) formField.field;
        formField.applyChange(() -> field.setValue(value), () -> field.getCOSObject().setString(COSName.V, value));
        return true;
    }
}
