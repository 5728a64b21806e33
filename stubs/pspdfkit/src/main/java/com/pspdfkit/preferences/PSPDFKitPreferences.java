// Stand-in for PSPDFKit: the SDK's shared preferences (the author name written on new annotations).
package com.pspdfkit.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PSPDFKitPreferences {
    private static final String PREFERENCES_NAME = "PSPDFKit";
    private static final String KEY_ANNOTATION_CREATOR = "annotation_creator";
    private final SharedPreferences preferences;

    private PSPDFKitPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @NonNull
    public static PSPDFKitPreferences get(@NonNull Context context) {
        return new PSPDFKitPreferences(context);
    }

    /**
     * A changed name reaches only documents PdfActivity opens afterwards, since it copies the name
     * in at load.
     */
    public void setAnnotationCreator(@Nullable String annotationCreator) {
        preferences.edit().putString(KEY_ANNOTATION_CREATOR, annotationCreator).apply();
    }

    @Nullable
    public String getAnnotationCreator() {
        return preferences.getString(KEY_ANNOTATION_CREATOR, null);
    }
}
