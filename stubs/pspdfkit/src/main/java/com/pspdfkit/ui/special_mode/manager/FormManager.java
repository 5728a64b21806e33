// Stand-in for PSPDFKit: form element tap callbacks of PdfFragment.
package com.pspdfkit.ui.special_mode.manager;

import androidx.annotation.NonNull;

import com.pspdfkit.forms.FormElement;

public interface FormManager {
    interface OnFormElementClickedListener {
        /** True when the tap is consumed (the element is then not edited). */
        boolean onFormElementClicked(@NonNull FormElement formElement);

        /** False keeps the element from being edited. */
        boolean isFormElementClickable(@NonNull FormElement formElement);
    }
}
