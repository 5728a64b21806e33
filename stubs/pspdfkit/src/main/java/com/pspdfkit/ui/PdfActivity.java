// Stand-in for PSPDFKit: the activity that opens a PDF (intent from PdfActivityIntentBuilder) in a PdfFragment.
// Its menu offers the annotation creation toolbar; the stand-in has no outline, search, thumbnails or sharing. Like the
// SDK's, it brings its own toolbar (the app bar its menu items stand in) when the theme has no action bar.
package com.pspdfkit.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.preferences.PSPDFKitPreferences;
import com.pspdfkit.ui.toolbar.AnnotationCreationToolbar;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfActivity extends MAMAppCompatActivity implements DocumentListener {
    public static final String EXTRA_URI = "PSPDFKit.EXTRA_URI";
    public static final String EXTRA_CONFIGURATION = "PSPDFKit.EXTRA_CONFIGURATION";

    // Menu item ids (below the range aapt gives resource ids).
    public static final int MENU_OPTION_THUMBNAIL_GRID = 0x00f00001;
    public static final int MENU_OPTION_SEARCH = 0x00f00002;
    public static final int MENU_OPTION_EDIT_ANNOTATIONS = 0x00f00003;
    public static final int MENU_OPTION_SIGNATURE = 0x00f00004;
    public static final int MENU_OPTION_SHARE = 0x00f00005;
    public static final int MENU_OPTION_OUTLINE = 0x00f00006;
    public static final int MENU_OPTION_SETTINGS = 0x00f00007;

    private static final String TAG = "PdfActivity";
    private static final String FRAGMENT_TAG = "PSPDFKit.PdfFragment";
    private static final int FRAGMENT_CONTAINER_ID = 0x00f00100;

    private PdfActivityConfiguration configuration;
    private PdfFragment pdfFragment;
    private ToolbarCoordinatorLayout toolbarCoordinatorLayout;
    private PdfDocument document;

    @Override
    public void onMAMCreate(@Nullable Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        configuration = (PdfActivityConfiguration) getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
        if (configuration == null) configuration = new PdfActivityConfiguration.Builder(this).build();
        if (configuration.getTitle() != null) setTitle(configuration.getTitle());

        FrameLayout root = new FrameLayout(this);
        FrameLayout fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(FRAGMENT_CONTAINER_ID);
        root.addView(fragmentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toolbarCoordinatorLayout = new ToolbarCoordinatorLayout(this);
        root.addView(toolbarCoordinatorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getSupportActionBar() == null) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            Toolbar toolbar = new Toolbar(this);
            TypedValue height = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.actionBarSize, height, true);
            column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.complexToDimensionPixelSize(height.data, getResources().getDisplayMetrics())));
            column.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(column);
            setSupportActionBar(toolbar);
        } else {
            setContentView(root);
        }

        pdfFragment = (PdfFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (pdfFragment == null) {
            pdfFragment = new PdfFragment();
            getSupportFragmentManager().beginTransaction().add(FRAGMENT_CONTAINER_ID, pdfFragment, FRAGMENT_TAG).commitNow();
        }

        // Loaded once the subclass has finished its onCreate, as the SDK loads documents in the background.
        Uri uri = getIntent().getParcelableExtra(EXTRA_URI);
        new Handler(Looper.getMainLooper()).post(() -> loadDocument(uri));
    }

    private void loadDocument(@Nullable Uri uri) {
        if (isFinishing() || isDestroyed()) return;
        try {
            if (uri == null || uri.getPath() == null) throw new IOException("No document given");
            document = PdfDocument.open(new File(uri.getPath()));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Could not open the document", e);
            onDocumentLoadFailed(e);
            return;
        }
        document.setAnnotationCreator(PSPDFKitPreferences.get(this).getAnnotationCreator());
        pdfFragment.setDocument(document);
        onDocumentLoaded(document);
        invalidateOptionsMenu();
    }

    @Override
    public void onDocumentLoaded(@NonNull PdfDocument document) {
    }

    @Override
    public void onDocumentLoadFailed(@NonNull Throwable exception) {
        Toast.makeText(this, String.valueOf(exception.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Nullable
    public PdfFragment getPdfFragment() {
        return pdfFragment;
    }

    @Nullable
    public PdfDocument getDocument() {
        return document;
    }

    @NonNull
    public PdfActivityConfiguration getConfiguration() {
        return configuration;
    }

    public void setOnContextualToolbarLifecycleListener(@Nullable ToolbarCoordinatorLayout.OnContextualToolbarLifecycleListener listener) {
        toolbarCoordinatorLayout.setOnContextualToolbarLifecycleListener(listener);
    }

    /** The ids of the menu items, in order; subclasses change the list. */
    @NonNull
    public List<Integer> onGenerateMenuItemIds(@NonNull List<Integer> menuItems) {
        return menuItems;
    }

    /** The items are generated once the document is loaded (loading invalidates the menu). */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (document == null) return true;
        List<Integer> defaults = new ArrayList<>();
        if (configuration.isFormEditingEnabled()) defaults.add(MENU_OPTION_EDIT_ANNOTATIONS);
        List<Integer> ids = onGenerateMenuItemIds(defaults);
        for (int i = 0; i < ids.size(); i++) {
            int id = ids.get(i);
            // Every id other than the annotations one, including the SDK's own ids such as
            // MENU_OPTION_SEARCH or MENU_OPTION_OUTLINE, gets an empty title here and is not
            // handled in onOptionsItemSelected, while the SDK gives its own items a title and an
            // action.
            menu.add(Menu.NONE, id, i, id == MENU_OPTION_EDIT_ANNOTATIONS ? "Annotations" : "");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_OPTION_EDIT_ANNOTATIONS) {
            if (toolbarCoordinatorLayout.isDisplayingContextualToolbar()) {
                toolbarCoordinatorLayout.removeContextualToolbar(true);
            } else if (document != null) {
                toolbarCoordinatorLayout.displayContextualToolbar(new AnnotationCreationToolbar(this), true);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMAMPause() {
        super.onMAMPause();
        if (configuration.isAutosaveEnabled() && document != null) {
            try {
                // The autosave runs on the main thread in onPause and is not reported to
                // onDocumentSaved, while the SDK reports saves to its DocumentListener callbacks.
                document.saveIfModified();
            } catch (IOException e) {
                Log.e(TAG, "Autosave failed", e);
            }
        }
    }

    @Override
    public void onMAMDestroy() {
        if (isFinishing() && document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Log.e(TAG, "Could not close the document", e);
            }
        }
        super.onMAMDestroy();
    }
}
