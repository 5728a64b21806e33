// Stand-in for PSPDFKit: a check box; its state is written into the PDF field (PDFBox).
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;

public class CheckBoxFormElement extends FormElement {
    CheckBoxFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }

    public boolean isSelected() {
        return ((PDCheckBox) formField.field).isChecked();
    }

    public boolean select() {
        PDCheckBox field = (PDCheckBox) formField.field;
        formField.applyChange(field::check, () -> { });
        return isSelected();
    }

    public boolean deselect() {
        PDCheckBox field = (PDCheckBox) formField.field;
        formField.applyChange(field::unCheck, () -> { });
        return !isSelected();
    }

    public boolean toggleSelection() {
        return isSelected() ? deselect() : select();
    }
}
