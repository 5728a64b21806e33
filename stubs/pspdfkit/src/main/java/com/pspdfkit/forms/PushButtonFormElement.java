// Stand-in for PSPDFKit: a push button; its action is read from the PDF. The picture it shows is kept in memory
// (the stand-in does not draw button icons).
package com.pspdfkit.forms;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.JavaScriptAction;

import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;

public class PushButtonFormElement extends FormElement {
    private Bitmap bitmap;

    PushButtonFormElement(@NonNull FormField formField, @NonNull PDAnnotationWidget widget, int pageIndex) {
        super(formField, widget, pageIndex);
    }

    @Nullable
    public Action getAction() {
        PDAction action = widget.getAction();
        if (action instanceof PDActionJavaScript) {
            String script = ((PDActionJavaScript) action).getAction();
            return new JavaScriptAction(script != null ? script : "");
        }
        return null;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
        formField.document.onFormChanged();
    }
}
