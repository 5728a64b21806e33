// Stand-in for PSPDFKit: the thumbnail bar style (the stand-in has no thumbnail bar).
package com.pspdfkit.configuration.activity;

public enum ThumbnailBarMode {
    THUMBNAIL_BAR_MODE_DEFAULT, THUMBNAIL_BAR_MODE_SCROLLABLE, THUMBNAIL_BAR_MODE_NONE
}
