// Stand-in for PSPDFKit: the form of a PdfDocument, read from its AcroForm with Apache PDFBox.
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDComboBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDListBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDPushButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDRadioButton;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class FormProvider {
    private final List<FormField> formFields = new ArrayList<>();
    private final List<FormElement> formElements = new ArrayList<>();

    public FormProvider(@NonNull PdfDocument document, @NonNull PDDocument pdDocument) throws IOException {
        PDAcroForm acroForm = pdDocument.getDocumentCatalog().getAcroForm();
        if (acroForm == null) return;
        // Page of each widget, found through the pages' annotation lists.
        Map<COSDictionary, Integer> pageOfWidget = new HashMap<>();
        int pageIndex = 0;
        for (PDPage page : pdDocument.getPages()) {
            for (PDAnnotation annotation : page.getAnnotations()) {
                pageOfWidget.put(annotation.getCOSObject(), pageIndex);
            }
            pageIndex++;
        }
        for (PDField field : acroForm.getFieldTree()) {
            if (!(field instanceof PDTerminalField)) continue;
            FormField formField = new FormField(document, (PDTerminalField) field, typeOf(field));
            for (PDAnnotationWidget widget : ((PDTerminalField) field).getWidgets()) {
                Integer page = pageOfWidget.get(widget.getCOSObject());
                FormElement element = createElement(formField, widget, page != null ? page : 0);
                formField.elements.add(element);
                formElements.add(element);
            }
            if (!formField.elements.isEmpty()) formFields.add(formField);
        }
    }

    private static FormType typeOf(PDField field) {
        if (field instanceof PDTextField) return FormType.TEXT;
        if (field instanceof PDComboBox) return FormType.COMBOBOX;
        if (field instanceof PDListBox) return FormType.LISTBOX;
        if (field instanceof PDCheckBox) return FormType.CHECKBOX;
        if (field instanceof PDRadioButton) return FormType.RADIOBUTTON;
        if (field instanceof PDPushButton) return FormType.PUSHBUTTON;
        if (field instanceof PDSignatureField) return FormType.SIGNATURE;
        return FormType.UNKNOWN;
    }

    private static FormElement createElement(FormField field, PDAnnotationWidget widget, int pageIndex) {
        switch (field.getType()) {
            case TEXT:
                return new TextFormElement(field, widget, pageIndex);
            case COMBOBOX:
                return new ComboBoxFormElement(field, widget, pageIndex);
            case LISTBOX:
                return new ListBoxFormElement(field, widget, pageIndex);
            case CHECKBOX:
                return new CheckBoxFormElement(field, widget, pageIndex);
            case RADIOBUTTON:
                return new RadioButtonFormElement(field, widget, pageIndex);
            case PUSHBUTTON:
                return new PushButtonFormElement(field, widget, pageIndex);
            case SIGNATURE:
                return new SignatureFormElement(field, widget, pageIndex);
            default:
                return new UnknownFormElement(field, widget, pageIndex);
        }
    }

    @NonNull
    public List<FormField> getFormFields() {
        return Collections.unmodifiableList(formFields);
    }

    @NonNull
    public List<FormElement> getFormElements() {
        return Collections.unmodifiableList(formElements);
    }

    /** The form elements, handed to the subscriber once they are read (the stand-in reads them at load, so at once). */
    @NonNull
    public Async<List<FormElement>> getFormElementsAsync() {
        return new Async<>(getFormElements());
    }

    public static final class Async<T> {
        private final T value;

        Async(T value) {
            this.value = value;
        }

        /**
         * Calls the consumer at once on the caller's thread and returns void, whereas subscribing
         * to the RxJava Single that the SDK returns gives back a Disposable.
         */
        public void subscribe(@NonNull Consumer<? super T> onSuccess) {
            onSuccess.accept(value);
        }
    }

    static final class UnknownFormElement extends FormElement {
        UnknownFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
            super(formField, widget, pageIndex);
        }
    }
}
