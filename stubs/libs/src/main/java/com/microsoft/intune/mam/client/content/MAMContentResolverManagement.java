// Stand-in for Microsoft Intune MAM SDK: content-resolver wrappers, passed straight through to ContentResolver.
package com.microsoft.intune.mam.client.content;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class MAMContentResolverManagement {
    private MAMContentResolverManagement() {}

    public static InputStream openInputStream(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        return resolver.openInputStream(uri);
    }

    public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri, String mode) throws FileNotFoundException {
        return resolver.openFileDescriptor(uri, mode);
    }
}
