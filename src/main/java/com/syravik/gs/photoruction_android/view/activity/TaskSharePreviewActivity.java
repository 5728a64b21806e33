/*
 * Displays a PDF file passed in through the intent extras and sends it to another app chosen by
 * the user. newInstance puts the File into the intent, onMAMCreate reads it back and loads it into
 * the PDF view, and the share button wraps it in a content URI for an ACTION_SEND chooser. pdfFile
 * is the state shared between loading, sharing and the deletion in onMAMDestroy.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskSharePreviewBinding;

import java.io.File;

/**
 * Shows a PDF preview and shares it through a FileProvider URI. This screen owns the file and
 * deletes it when it closes.
 */
public class TaskSharePreviewActivity extends MAMAppCompatActivity {

    /**
     * newInstance stores the File under this key as a Serializable extra.
     */
    static final String KEY_FILE = "KEY_FILE";

    ActivityTaskSharePreviewBinding binding;

    private File pdfFile;

    @Override
    public void onMAMCreate(@Nullable Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        binding = ActivityTaskSharePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle intent = getIntent().getExtras();
        // Without extras the screen closes before any setup. pdfFile stays null, so onMAMDestroy
        // skips the delete.
        if (intent == null) {
            finish();
            return;
        }

        pdfFile = (File) intent.get(KEY_FILE);

        setupToolbar();

        binding.txvTitle.setText(getResources().getString(R.string.preview));
        binding.pdfView.fromFile(pdfFile).load();

        binding.btnShare.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, getPdfUri());
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share File"));
        });
    }

    @Override
    public void onMAMDestroy() {
        // The temporary PDF is removed when this screen closes (not when it is only recreated, as
        // on rotation), so callers must not reuse the file afterwards.
        if (pdfFile != null && isFinishing()) {
            pdfFile.delete();
        }
        super.onMAMDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            Drawable arrow = binding.toolBar.getNavigationIcon();
            if (arrow != null) {
                // The navigation arrow is tinted with the toolbar component color using SRC_ATOP.
                arrow.setColorFilter(
                        ContextCompat.getColor(this, R.color.toolbar_component),
                        PorterDuff.Mode.SRC_ATOP
                );
            }
            // The title is blanked here because the heading is shown in txvTitle instead.
            actionBar.setTitle("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing here makes isFinishing true in onMAMDestroy, so the file is deleted.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Uri getPdfUri() {
        // The authority must match a FileProvider declared for the app, otherwise getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(
                this,
                "jp.co.concores.photoruction_android",
                pdfFile
        );
    }

    public static Intent newInstance(Context context, File sharePdf) {
        Intent intent = new Intent(context, TaskSharePreviewActivity.class);
        intent.putExtra(KEY_FILE, sharePdf);
        return intent;
    }
}
