/*
 * Shows a dialog for one VersionItem with download and cancel buttons, and reports a download
 * choice back to the Context that opened it. That Context must implement SelectVersionListenner,
 * because the constructor casts it to that type. Download hands the stored item to that listener
 * and then closes the dialog, while cancel only closes it.
 */
package com.syravik.gs.photoruction_android.ui.select_version_dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.VersionItem;

import java.util.Objects;

/**
 * The dialog uses its own click handler for both buttons and tells them apart by view id in
 * onClick.
 */
public class SelectVersionDialog extends Dialog implements View.OnClickListener {
    private VersionItem versionItem;
    private SelectVersionListenner listenner;

    public interface SelectVersionListenner {
        void onSelectVersionDialog(VersionItem versionItem);
    }

    public SelectVersionDialog(@NonNull Context context, VersionItem versionItem) {
        super(context);
        // If the Context does not implement SelectVersionListenner, this cast throws
        // ClassCastException when the dialog is built, not when a button is pressed.
        this.listenner = (SelectVersionListenner) context;
        this.versionItem = versionItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_download_version);
        // A tap outside the dialog does not close it, so the user has to press one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        Button btnDownload = findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(this);

        Button btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_download) {
            // The listener is called before dismiss, so it receives the item while the dialog is
            // still showing.
            listenner.onSelectVersionDialog(this.versionItem);
            this.dismiss();
        } else if (id == R.id.btn_cancel) {
            this.dismiss();
        }
    }
}
