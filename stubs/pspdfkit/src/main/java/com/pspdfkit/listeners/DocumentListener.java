// Stand-in for PSPDFKit: document life-cycle callbacks of PdfFragment and PdfActivity.
package com.pspdfkit.listeners;

import androidx.annotation.NonNull;

import com.pspdfkit.document.PdfDocument;

/**
 * Unlike the SDK's, it has no onPageClick or onDocumentSaveFailed.
 */
public interface DocumentListener {
    default void onDocumentLoaded(@NonNull PdfDocument document) {
    }

    default void onDocumentLoadFailed(@NonNull Throwable exception) {
    }

    default void onDocumentSaved(@NonNull PdfDocument document) {
    }

    default void onDocumentZoomed(@NonNull PdfDocument document, int pageIndex, float scaleFactor) {
    }

    default void onPageChanged(@NonNull PdfDocument document, int pageIndex) {
    }
}
