// Stand-in for PSPDFKit: a JavaScript action (its script text, read from the PDF).
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;

public class JavaScriptAction extends Action {
    private final String script;

    public JavaScriptAction(@NonNull String script) {
        this.script = script;
    }

    @NonNull
    public String getScript() {
        return script;
    }
}
