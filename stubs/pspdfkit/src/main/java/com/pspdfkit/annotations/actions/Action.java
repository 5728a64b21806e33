// Stand-in for PSPDFKit: a PDF action.
package com.pspdfkit.annotations.actions;

public abstract class Action {
}
