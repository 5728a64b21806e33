// Stand-in for PSPDFKit: the bar shown while a form field is edited (empty in the stand-in).
package com.pspdfkit.ui.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FormEditingBar extends FrameLayout {
    public FormEditingBar(@NonNull Context context) {
        super(context);
    }

    public FormEditingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
