// Stand-in for PSPDFKit: one option of a choice field (label shown, value stored).
package com.pspdfkit.forms;

import androidx.annotation.NonNull;

public class FormOption {
    private final String label;
    private final String value;

    public FormOption(@NonNull String label, @NonNull String value) {
        this.label = label;
        this.value = value;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public String getValue() {
        return value;
    }
}
