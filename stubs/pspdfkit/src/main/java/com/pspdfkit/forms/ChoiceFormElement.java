// Stand-in for PSPDFKit: a choice field (combo box or list box); selections are written into the PDF field (PDFBox).
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDChoice;

import java.util.ArrayList;
import java.util.List;

public abstract class ChoiceFormElement extends FormElement {
    ChoiceFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }

    @NonNull
    public List<FormOption> getOptions() {
        PDChoice field = (PDChoice) formField.field;
        List<String> labels = field.getOptionsDisplayValues();
        List<String> values = field.getOptionsExportValues();
        List<FormOption> options = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            options.add(new FormOption(i < labels.size() ? labels.get(i) : values.get(i), values.get(i)));
        }
        return options;
    }

    @NonNull
    public List<Integer> getSelectedIndexes() {
        List<String> selected = ((PDChoice) formField.field).getValue();
        List<FormOption> options = getOptions();
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            if (selected.contains(options.get(i).getValue()) || selected.contains(options.get(i).getLabel())) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    /** Indexes outside the options are left out. */
    public void setSelectedIndexes(@NonNull List<Integer> selectedIndexes) {
        List<FormOption> options = getOptions();
        List<String> values = new ArrayList<>();
        for (Integer index : selectedIndexes) {
            if (index != null && index >= 0 && index < options.size()) values.add(options.get(index).getValue());
        }
        PDChoice field = (PDChoice) formField.field;
        formField.applyChange(() -> {
            if (values.size() == 1) field.setValue(values.get(0));
            else field.setValue(values);
        }, () -> {
            if (values.size() == 1) {
                field.getCOSObject().setString(COSName.V, values.get(0));
            } else {
                COSArray array = new COSArray();
                for (String value : values) array.add(new COSString(value));
                field.getCOSObject().setItem(COSName.V, array);
            }
        });
    }
}
