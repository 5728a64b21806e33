// Stand-in for PSPDFKit: the library's R class. aapt gives a library's R the app's resource ids; here the one id the app reads through it points at the app's own id.
package com.pspdfkit;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int container = com.syravik.gs.photoruction_android.R.id.container;
    }
}
