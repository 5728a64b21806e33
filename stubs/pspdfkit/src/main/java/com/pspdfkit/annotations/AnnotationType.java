// Stand-in for PSPDFKit: annotation kinds.
package com.pspdfkit.annotations;

public enum AnnotationType {
    NONE, HIGHLIGHT, STAMP, WIDGET
}
