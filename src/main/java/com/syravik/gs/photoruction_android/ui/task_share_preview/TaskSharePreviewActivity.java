/*
 * Shows a PDF file in a full-screen viewer and offers to share it through the system chooser.
 * Callers build the launching intent with newInstance, which puts the File in the extras under
 * KEY_FILE. onCreate reads it back, loads it into the pdf view and wires the share button, which
 * exposes the file through a FileProvider content URI and grants the receiving app read access.
 * The toolbar's up button finishes the screen, and the file is deleted once the activity is
 * finishing.
 */
package com.syravik.gs.photoruction_android.ui.task_share_preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskSharePreviewBinding;

import java.io.File;

/**
 * PDF Printout preview
 */

public class TaskSharePreviewActivity extends AppCompatActivity {
    /**
     * Package-private key that newInstance and onCreate share for the File extra.
     */
    static final String KEY_FILE = "KEY_FILE";
    ActivityTaskSharePreviewBinding binding;
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = ActivityTaskSharePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Bundle extras = getIntent().getExtras();
        // Without extras there is no file to show, so the screen closes at once. The return keeps
        // the rest of setup from running on a finishing activity.
        if (extras == null) {
            finish();
            return;
        }
        // The File travels as a Serializable extra, which java.io.File supports.
        pdfFile = (File) extras.get(KEY_FILE);

        setupToolbar();
        binding.txvTitle.setText(getResources().getString(R.string.preview));
        binding.pdfView.fromFile(pdfFile).load();

        binding.btnShare.setOnClickListener((View view) -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, getPdfUri());
            // Without this flag the app picked in the chooser could not open the content URI,
            // because the file is only reachable through this app's FileProvider.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share File"));
        });
    }

    @Override
    protected void onDestroy() {
        // This screen owns the file and deletes it when it closes (not when it is only recreated,
        // as on rotation), so callers should pass a file they do not need afterwards.
        if (isFinishing()) {
            pdfFile.delete();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow (android.R.id.home) closes the screen. Any other item goes to the default
        // handling, and its result is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void setupToolbar() {
        // Set a support Toolbar to this activity
        setSupportActionBar(binding.toolBar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            final Drawable drawable = binding.toolBar.getNavigationIcon();
            if (drawable != null) {
                // Tints the up arrow with the toolbar colour. The action bar title is then
                // blanked, and onCreate puts the screen title in txvTitle instead.
                drawable.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_component), PorterDuff.Mode.SRC_ATOP);
            }
            actionBar.setTitle("");
        }
    }

    private Uri getPdfUri() {
        // The authority must match a provider declared for the app, and the file must lie under
        // one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
                this,
                "jp.co.concores.photoruction_android",
                pdfFile);
    }

    /**
     * Generate a instance of this activity via intent object.
     *
     * @param context the context of caller
     * @param pdfFile a file object of pdf
     * @return intent
     */
    public static Intent newInstance(Context context, @NonNull File pdfFile) {
        final Intent intent = new Intent(context, TaskSharePreviewActivity.class);
        intent.putExtra(KEY_FILE, pdfFile);
        return intent;
    }
}
