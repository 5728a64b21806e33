// Stand-in for PSPDFKit: kinds of form fields.
package com.pspdfkit.forms;

public enum FormType {
    UNKNOWN, PUSHBUTTON, RADIOBUTTON, CHECKBOX, TEXT, LISTBOX, COMBOBOX, SIGNATURE
}
