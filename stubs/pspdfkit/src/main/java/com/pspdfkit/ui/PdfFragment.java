// Stand-in for PSPDFKit: the document view. Viewing is plain: for each page a header, its form fields as Android
// controls (edits go into the PdfDocument, which PDFBox writes on save) and its photo stamps as images.
package com.pspdfkit.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormOption;
import com.pspdfkit.forms.RadioButtonFormElement;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.listeners.OnDocumentLongPressListener;
import com.pspdfkit.listeners.scrolling.DocumentScrollListener;
import com.pspdfkit.listeners.scrolling.ScrollState;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.ui.special_mode.manager.FormManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PdfFragment extends Fragment {
    private final List<DocumentListener> documentListeners = new CopyOnWriteArrayList<>();
    private final List<DocumentScrollListener> scrollListeners = new CopyOnWriteArrayList<>();
    private final List<FormManager.OnFormElementClickedListener> formElementClickedListeners = new CopyOnWriteArrayList<>();
    private final List<AnnotationManager.OnAnnotationSelectedListener> annotationSelectedListeners = new CopyOnWriteArrayList<>();
    private final List<AnnotationManager.OnAnnotationDeselectedListener> annotationDeselectedListeners = new CopyOnWriteArrayList<>();
    private final List<View> pageHeaders = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnDocumentLongPressListener documentLongPressListener;
    private PdfDocument document;
    private Annotation selectedAnnotation;
    private LinearLayout pagesView;
    private int pageIndex;
    private boolean editingText;
    private boolean refreshPosted;

    private final Runnable onDocumentChanged = () -> {
        // Text typed in the view is already shown; redrawing would take the focus away.
        if (editingText || refreshPosted) return;
        refreshPosted = true;
        mainHandler.post(() -> {
            refreshPosted = false;
            render();
        });
    };

    private final AnnotationSelectionController selectionController = () -> selectedAnnotation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        pagesView = new LinearLayout(requireContext());
        pagesView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesView);
        // Every scroll change is reported here as DRAGGED, and IDLE or SETTLING is never sent,
        // unlike PSPDFKit, which reports the actual scroll state as it changes.
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int oldPage = pageIndex;
            for (int i = 0; i < pageHeaders.size(); i++) {
                if (pageHeaders.get(i).getTop() <= scrollY) pageIndex = i;
            }
            for (DocumentScrollListener listener : scrollListeners) {
                listener.onScrollStateChanged(this, ScrollState.DRAGGED);
                listener.onDocumentScrolled(this, oldPage, 0, pageIndex, scrollX, scrollY);
            }
        });
        // The long press is reported with null for the touch event, the page point and the pressed
        // annotation, where PSPDFKit passes the actual touch and any annotation under it.
        pagesView.setOnLongClickListener(v -> document != null && documentLongPressListener != null
                && documentLongPressListener.onDocumentLongPress(document, pageIndex, null, null, null));
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        render();
    }

    @Override
    public void onDestroyView() {
        pagesView = null;
        pageHeaders.clear();
        super.onDestroyView();
    }

    /** Shows the document and tells the document listeners it is loaded (called by PdfActivity). */
    public void setDocument(@NonNull PdfDocument document) {
        if (this.document != null) this.document.removeOnDocumentChangedListener(onDocumentChanged);
        this.document = document;
        this.pageIndex = 0;
        document.addOnDocumentChangedListener(onDocumentChanged);
        render();
        for (DocumentListener listener : documentListeners) listener.onDocumentLoaded(document);
    }

    @Nullable
    public PdfDocument getDocument() {
        return document;
    }

    /** The page shown at the top of the view; -1 while no document is loaded. */
    public int getPageIndex() {
        return document == null ? -1 : pageIndex;
    }

    /**
     * This stub only stores the index, and only when a document is loaded and the index lies in
     * 0..pageCount-1; the view is not scrolled, unlike PSPDFKit, which moves the view to that
     * page.
     */
    public void setPageIndex(int pageIndex) {
        if (document != null && pageIndex >= 0 && pageIndex < document.getPageCount()) this.pageIndex = pageIndex;
    }

    public void addDocumentListener(@NonNull DocumentListener listener) {
        documentListeners.add(listener);
    }

    public void removeDocumentListener(@NonNull DocumentListener listener) {
        documentListeners.remove(listener);
    }

    public void addDocumentScrollListener(@NonNull DocumentScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnFormElementClickedListener(@NonNull FormManager.OnFormElementClickedListener listener) {
        formElementClickedListeners.add(listener);
    }

    public void addOnAnnotationSelectedListener(@NonNull AnnotationManager.OnAnnotationSelectedListener listener) {
        annotationSelectedListeners.add(listener);
    }

    public void addOnAnnotationDeselectedListener(@NonNull AnnotationManager.OnAnnotationDeselectedListener listener) {
        annotationDeselectedListeners.add(listener);
    }

    public void setOnDocumentLongPressListener(@Nullable OnDocumentLongPressListener listener) {
        this.documentLongPressListener = listener;
    }

    public void addAnnotationToPage(@NonNull Annotation annotation, boolean selectAnnotation) {
        if (document == null) return;
        document.getAnnotationProvider().addAnnotationToPage(annotation);
        if (selectAnnotation) setSelectedAnnotation(annotation, true);
    }

    @Nullable
    public Annotation getSelectedAnnotation() {
        return selectedAnnotation;
    }

    public void setSelectedAnnotation(@NonNull Annotation annotation) {
        setSelectedAnnotation(annotation, false);
    }

    public void clearSelectedAnnotations() {
        Annotation annotation = selectedAnnotation;
        if (annotation == null) return;
        selectedAnnotation = null;
        for (AnnotationManager.OnAnnotationDeselectedListener listener : annotationDeselectedListeners) {
            listener.onAnnotationDeselected(annotation, false);
        }
    }

    private void setSelectedAnnotation(Annotation annotation, boolean created) {
        if (annotation == selectedAnnotation) return;
        clearSelectedAnnotations();
        for (AnnotationManager.OnAnnotationSelectedListener listener : annotationSelectedListeners) {
            if (!listener.onPrepareAnnotationSelection(selectionController, annotation, created)) return;
        }
        selectedAnnotation = annotation;
        for (AnnotationManager.OnAnnotationSelectedListener listener : annotationSelectedListeners) {
            listener.onAnnotationSelected(annotation, created);
        }
    }

    /** A tap on a form element: not clickable, or consumed by a listener, means no editing. */
    private boolean mayEdit(FormElement element) {
        pageIndex = element.getAnnotation().getPageIndex();
        if (element.isReadOnly()) return false;
        for (FormManager.OnFormElementClickedListener listener : formElementClickedListeners) {
            if (!listener.isFormElementClickable(element)) return false;
        }
        for (FormManager.OnFormElementClickedListener listener : formElementClickedListeners) {
            if (listener.onFormElementClicked(element)) return false;
        }
        return true;
    }

    private void render() {
        if (pagesView == null || document == null) return;
        pagesView.removeAllViews();
        pageHeaders.clear();
        List<FormElement> elements = document.getFormProvider().getFormElements();
        int pageCount = document.getPageCount();
        for (int page = 0; page < pageCount; page++) {
            final int index = page;
            TextView header = new TextView(requireContext());
            header.setText((page + 1) + " / " + pageCount);
            header.setOnClickListener(v -> pageIndex = index);
            pagesView.addView(header);
            pageHeaders.add(header);
            for (FormElement element : elements) {
                if (element.getAnnotation().getPageIndex() == page) addElementView(element);
            }
            for (Annotation annotation : document.getAnnotationProvider().getAnnotations(page)) {
                Bitmap bitmap = annotation instanceof StampAnnotation ? ((StampAnnotation) annotation).getBitmap() : null;
                if (bitmap == null) continue;
                ImageView imageView = new ImageView(requireContext());
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                imageView.setOnClickListener(v -> {
                    pageIndex = index;
                    if (selectedAnnotation == annotation) clearSelectedAnnotations();
                    else setSelectedAnnotation(annotation, false);
                });
                pagesView.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private void addElementView(FormElement element) {
        TextView label = new TextView(requireContext());
        label.setText(element.getFullyQualifiedName());
        pagesView.addView(label);
        View control;
        switch (element.getType()) {
            case TEXT: {
                TextFormElement textElement = (TextFormElement) element;
                EditText editText = new EditText(requireContext());
                editText.setText(textElement.getText());
                editText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus && !mayEdit(element)) v.clearFocus();
                });
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editingText = true;
                        try {
                            textElement.setText(s.toString());
                        } finally {
                            editingText = false;
                        }
                    }
                });
                control = editText;
                break;
            }
            case CHECKBOX: {
                CheckBoxFormElement checkBoxElement = (CheckBoxFormElement) element;
                CheckBox checkBox = new CheckBox(requireContext());
                checkBox.setChecked(checkBoxElement.isSelected());
                checkBox.setOnClickListener(v -> {
                    if (mayEdit(element)) checkBoxElement.toggleSelection();
                    checkBox.setChecked(checkBoxElement.isSelected());
                });
                control = checkBox;
                break;
            }
            case RADIOBUTTON: {
                RadioButtonFormElement radioElement = (RadioButtonFormElement) element;
                RadioButton radioButton = new RadioButton(requireContext());
                radioButton.setText(radioElement.getExportValue());
                radioButton.setChecked(radioElement.isSelected());
                radioButton.setOnClickListener(v -> {
                    if (mayEdit(element)) radioElement.select();
                    radioButton.setChecked(radioElement.isSelected());
                });
                control = radioButton;
                break;
            }
            case COMBOBOX:
            case LISTBOX: {
                ChoiceFormElement choiceElement = (ChoiceFormElement) element;
                TextView choice = new TextView(requireContext());
                List<FormOption> options = choiceElement.getOptions();
                StringBuilder selected = new StringBuilder();
                for (Integer i : choiceElement.getSelectedIndexes()) {
                    if (selected.length() > 0) selected.append(", ");
                    selected.append(options.get(i).getLabel());
                }
                choice.setText(selected.length() > 0 ? selected : "▼");
                choice.setOnClickListener(v -> {
                    if (!mayEdit(element)) return;
                    CharSequence[] labels = new CharSequence[options.size()];
                    for (int i = 0; i < labels.length; i++) labels[i] = options.get(i).getLabel();
                    new AlertDialog.Builder(requireContext())
                            .setItems(labels, (dialog, which) -> choiceElement.setSelectedIndexes(Collections.singletonList(which)))
                            .show();
                });
                control = choice;
                break;
            }
            case PUSHBUTTON: {
                Button button = new Button(requireContext());
                button.setText(element.getName());
                // A push button here only runs the tap listeners through mayEdit; the button's own
                // PDF actions are never executed, as they would be in PSPDFKit.
                button.setOnClickListener(v -> mayEdit(element));
                control = button;
                break;
            }
            default:
                return;
        }
        control.setTag(element.getFullyQualifiedName());
        pagesView.addView(control);
    }
}
