// Stand-in for PSPDFKit: scroll states reported to DocumentScrollListener.
package com.pspdfkit.listeners.scrolling;

public enum ScrollState {
    IDLE, DRAGGED, SETTLING
}
