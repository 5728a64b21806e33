// Stand-in for PSPDFKit: builds the Intent that opens a PDF in PdfActivity (or a subclass).
package com.pspdfkit.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

public final class PdfActivityIntentBuilder {
    private final Context context;
    private final Uri uri;
    private PdfActivityConfiguration configuration;
    private Class<? extends PdfActivity> activityClass = PdfActivity.class;

    private PdfActivityIntentBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @NonNull
    public static PdfActivityIntentBuilder fromUri(@NonNull Context context, @NonNull Uri uri) {
        return new PdfActivityIntentBuilder(context, uri);
    }

    @NonNull
    public PdfActivityIntentBuilder configuration(@NonNull PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    @NonNull
    public PdfActivityIntentBuilder activityClass(@NonNull Class<? extends PdfActivity> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    @NonNull
    public Intent build() {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(PdfActivity.EXTRA_URI, uri);
        intent.putExtra(PdfActivity.EXTRA_CONFIGURATION,
                configuration != null ? configuration : new PdfActivityConfiguration.Builder(context).build());
        return intent;
    }
}
