// Stand-in for PSPDFKit: an opened PDF file, held by Apache PDFBox. Form values set through the form provider and
// stamps added through the annotation provider are written into the file by saveIfModified.
package com.pspdfkit.document;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.utils.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PdfDocument {
    private final File file;
    private final PDDocument pdDocument;
    private final FormProvider formProvider;
    private final AnnotationProvider annotationProvider;
    private final List<StampAnnotation> unsavedStamps = new ArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private String annotationCreator;
    private volatile boolean modified;

    private PdfDocument(@NonNull File file, @NonNull PDDocument pdDocument) throws IOException {
        this.file = file;
        this.pdDocument = pdDocument;
        this.annotationProvider = new AnnotationProvider(this);
        this.formProvider = new FormProvider(this, pdDocument);
    }

    /** Reads the whole file first, so that saving may write the same file again. */
    @NonNull
    public static PdfDocument open(@NonNull File file) throws IOException {
        return new PdfDocument(file, PDDocument.load(Files.readAllBytes(file.toPath())));
    }

    @NonNull
    public File getFile() {
        return file;
    }

    public int getPageCount() {
        return pdDocument.getNumberOfPages();
    }

    /** Page size in PDF points, as the page is shown (rotation applied). */
    @NonNull
    public Size getPageSize(int pageIndex) {
        PDPage page = pdDocument.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        return rotation == 90 || rotation == 270
                ? new Size(box.getHeight(), box.getWidth())
                : new Size(box.getWidth(), box.getHeight());
    }

    @NonNull
    public FormProvider getFormProvider() {
        return formProvider;
    }

    @NonNull
    public AnnotationProvider getAnnotationProvider() {
        return annotationProvider;
    }

    public boolean wasModified() {
        return modified;
    }

    /** The author name written on new annotations (PSPDFKitPreferences). */
    public void setAnnotationCreator(@Nullable String annotationCreator) {
        // Unlike the SDK, which reads the creator from PSPDFKitPreferences by itself, this stub
        // must be handed the name, and it writes it only onto stamps, as their title, when they
        // are saved.
        this.annotationCreator = annotationCreator;
    }

    /** Writes the changed form values and the new stamps into the file; false when nothing changed. */
    public synchronized boolean saveIfModified() throws IOException {
        if (!modified) return false;
        List<StampAnnotation> stamps;
        synchronized (unsavedStamps) {
            stamps = new ArrayList<>(unsavedStamps);
            unsavedStamps.clear();
        }
        for (StampAnnotation stamp : stamps) {
            writeStamp(stamp);
        }
        pdDocument.save(file);
        modified = false;
        return true;
    }

    public void close() throws IOException {
        pdDocument.close();
    }

    /** Called back by the providers: the view redraws and the next save writes the change. */
    public void addOnDocumentChangedListener(@NonNull Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeOnDocumentChangedListener(@NonNull Runnable listener) {
        changeListeners.remove(listener);
    }

    public void onFormChanged() {
        modified = true;
        for (Runnable listener : changeListeners) listener.run();
    }

    /**
     * Only stamp annotations are kept for saving here; any other annotation kind marks the
     * document modified and notifies the listeners but is never written to the file, whereas the
     * SDK saves every annotation type.
     */
    public void onAnnotationAdded(@NonNull Annotation annotation) {
        if (annotation instanceof StampAnnotation) {
            synchronized (unsavedStamps) {
                unsavedStamps.add((StampAnnotation) annotation);
            }
        }
        onFormChanged();
    }

    /** A rubber-stamp annotation whose appearance draws the bitmap (as JPEG) over its box. */
    private void writeStamp(StampAnnotation stamp) throws IOException {
        Bitmap bitmap = stamp.getBitmap();
        // A stamp without a bitmap, or on a page outside the document, is dropped without an error
        // in this stub; the SDK also saves stamps that carry no image.
        if (bitmap == null || stamp.getPageIndex() < 0 || stamp.getPageIndex() >= getPageCount()) return;
        RectF box = stamp.getBoundingBox();
        float left = Math.min(box.left, box.right);
        float bottom = Math.min(box.top, box.bottom);
        float width = Math.abs(box.right - box.left);
        float height = Math.abs(box.top - box.bottom);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        PDImageXObject xObject = JPEGFactory.createFromImage(pdDocument, image, 0.85f);

        PDAppearanceStream appearance = new PDAppearanceStream(pdDocument);
        appearance.setBBox(new PDRectangle(width, height));
        appearance.setResources(new PDResources());
        try (PDPageContentStream content = new PDPageContentStream(pdDocument, appearance)) {
            content.drawImage(xObject, 0, 0, width, height);
        }
        PDAppearanceDictionary appearanceDictionary = new PDAppearanceDictionary();
        appearanceDictionary.setNormalAppearance(appearance);

        PDAnnotationRubberStamp annotation = new PDAnnotationRubberStamp();
        annotation.setRectangle(new PDRectangle(left, bottom, width, height));
        annotation.setPrinted(true);
        annotation.setAppearance(appearanceDictionary);
        if (annotationCreator != null && !annotationCreator.isEmpty()) {
            annotation.setTitlePopup(annotationCreator);
        }
        PDPage page = pdDocument.getPage(stamp.getPageIndex());
        List<PDAnnotation> annotations = page.getAnnotations();
        annotations.add(annotation);
        page.setAnnotations(annotations);
    }
}
