// Stand-in for PSPDFKit: one button of a radio group; selecting it writes the group's value into the PDF (PDFBox).
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceEntry;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;

public class RadioButtonFormElement extends FormElement {
    RadioButtonFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }

    /** The "on" state name of this button's appearance, or "" when it has none. */
    @NonNull
    public String getExportValue() {
        PDAppearanceDictionary appearance = widget.getAppearance();
        PDAppearanceEntry normal = appearance != null ? appearance.getNormalAppearance() : null;
        if (normal != null && normal.isSubDictionary()) {
            for (COSName name : normal.getSubDictionary().keySet()) {
                if (!COSName.Off.equals(name)) return name.getName();
            }
        }
        return "";
    }

    public boolean isSelected() {
        String value = getExportValue();
        return !value.isEmpty() && value.equals(((PDRadioButton) formField.field).getValue());
    }

    public boolean select() {
        PDRadioButton field = (PDRadioButton) formField.field;
        String value = getExportValue();
        formField.applyChange(() -> field.setValue(value), () -> { });
        return isSelected();
    }
}
