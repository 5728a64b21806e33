package com.syravik.gs.photoruction_android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.syravik.gs.photoruction_android.databinding.DialogFullScreenProgressBinding;

/**
 * Full-screen progress overlay that blocks input while work runs. show and hide may be called
 * repeatedly; hide dismisses the window, so a destroyed activity leaves no window behind.
 */
public class FullscreenProgressDialog {
    private final Dialog dialog;

    public FullscreenProgressDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(DialogFullScreenProgressBinding.inflate(LayoutInflater.from(context)).getRoot());
        // Back press and outside taps do not close it; only hide does.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
