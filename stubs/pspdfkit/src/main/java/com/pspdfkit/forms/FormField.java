// Stand-in for PSPDFKit: a form field of the PDF, backed by an Apache PDFBox terminal field.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FormField {
    final PdfDocument document;
    final PDTerminalField field;
    private final FormType type;
    final List<FormElement> elements = new ArrayList<>();

    FormField(@NonNull PdfDocument document, @NonNull PDTerminalField field, @NonNull FormType type) {
        this.document = document;
        this.field = field;
        this.type = type;
    }

    @NonNull
    public String getName() {
        String name = field.getPartialName();
        return name != null ? name : "";
    }

    @NonNull
    public String getFullyQualifiedName() {
        String name = field.getFullyQualifiedName();
        return name != null ? name : "";
    }

    @NonNull
    public FormType getType() {
        return type;
    }

    @NonNull
    public FormElement getFormElement() {
        return elements.get(0);
    }

    @NonNull
    public List<FormElement> getFormElements() {
        return Collections.unmodifiableList(elements);
    }

    public boolean isReadOnly() {
        return field.isReadOnly();
    }

    /** Runs a PDFBox value change; a value that PDFBox can't draw (font lacks the glyphs) stays in /V and viewers redraw it (NeedAppearances). */
    void applyChange(@NonNull PdfBoxChange change, @NonNull Runnable fallback) {
        synchronized (document) {
            try {
                change.run();
            } catch (Exception e) {
                fallback.run();
                field.getAcroForm().setNeedAppearances(true);
            }
        }
        document.onFormChanged();
    }

    interface PdfBoxChange {
        void run() throws Exception;
    }
}
