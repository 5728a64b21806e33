// Stand-in for PSPDFKit: when the document tab bar shows (the stand-in has no tab bar).
package com.pspdfkit.configuration.activity;

public enum TabBarHidingMode {
    AUTOMATIC, SHOW, HIDE
}
