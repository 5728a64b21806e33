// Stand-in for PSPDFKit: the annotations a PdfDocument holds; added stamps are written by PdfDocument.saveIfModified.
package com.pspdfkit.annotations;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

import java.util.ArrayList;
import java.util.List;

public class AnnotationProvider {
    private final PdfDocument document;
    private final List<Annotation> annotations = new ArrayList<>();

    public AnnotationProvider(@NonNull PdfDocument document) {
        this.document = document;
    }

    public void addAnnotationToPage(@NonNull Annotation annotation) {
        synchronized (annotations) {
            annotations.add(annotation);
        }
        document.onAnnotationAdded(annotation);
    }

    /**
     * Lists only annotations added here, not ones already in the file, which PSPDFKit returns too.
     */
    @NonNull
    public List<Annotation> getAnnotations(int pageIndex) {
        List<Annotation> list = new ArrayList<>();
        synchronized (annotations) {
            for (Annotation annotation : annotations) {
                if (annotation.getPageIndex() == pageIndex) list.add(annotation);
            }
        }
        return list;
    }
}
