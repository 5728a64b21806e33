// Stand-in for PSPDFKit: the sharing features PdfActivity offers.
package com.pspdfkit.configuration.sharing;

import java.util.EnumSet;

public enum ShareFeatures {
    DOCUMENT_SHARING, IMAGE_SHARING, TEXT_SHARING;

    public static EnumSet<ShareFeatures> all() {
        return EnumSet.allOf(ShareFeatures.class);
    }

    public static EnumSet<ShareFeatures> none() {
        return EnumSet.noneOf(ShareFeatures.class);
    }
}
