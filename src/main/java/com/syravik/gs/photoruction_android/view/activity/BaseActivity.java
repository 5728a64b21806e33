/*
 * Base activity supplying shared UI helpers: a blocking spinner overlay held in progressHUD, alert
 * dialogs built with AlertDialog.Builder, keyboard hiding, a share-result dialog that copies a
 * link and password to the clipboard, and log forwarding. requestAPI shows the spinner and then
 * runs the caller's work on a new background thread, and the spinner stays up until something
 * calls dismissHud. onPause and onStop both dismiss it, so it does not outlive the visible
 * activity. Spinner creation and removal are posted through runOnUiThread, so both can be called
 * from background threads.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

@Deprecated
public class BaseActivity extends MAMAppCompatActivity {
    /**
     * The spinner currently on screen, or null; within this class it is only read and written
     * inside runOnUiThread runnables.
     */
    public KProgressHUD progressHUD;

    @Override
    protected void onPause() {
        dismissHud();
        super.onPause();
    }
    @Override
    protected void onStop() {
        dismissHud();
        super.onStop();
    }

    /**
     * Two-button modal dialog that is not cancelable, so back or an outside tap cannot close it
     * and the user must pick a button; the title is left unset when null.
     */
    public void createDialog(String title, String message, String okBtnTitle, DialogInterface.OnClickListener okListener, String cancelBtnTitle, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.create();
        if(title != null)alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(okBtnTitle, okListener);
        alertDialogBuilder.setNegativeButton(cancelBtnTitle, cancelListener);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    /**
     * Same dialog as above, but the caller decides whether back or an outside tap may close it.
     */
    public void createDialog(String title, String message, String okBtnTitle, DialogInterface.OnClickListener okListener, String cancelBtnTitle, DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.create();
        if(title != null)alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(okBtnTitle, okListener);
        alertDialogBuilder.setNegativeButton(cancelBtnTitle, cancelListener);
        alertDialogBuilder.setCancelable(cancelable);
        alertDialogBuilder.show();
    }

    public void showHud() {
        // Dismissing first makes repeated calls replace the spinner rather than stack them; both
        // runnables go to the UI thread in call order, so the old spinner is dismissed before the
        // new one is assigned.
        dismissHud();
        // Indeterminate spinner that the user cannot cancel, with animation speed 2 and the
        // background dimmed by half.
        this.runOnUiThread(() -> progressHUD = KProgressHUD.create(BaseActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show());
    }

    public void dismissHud() {
        this.runOnUiThread(() -> {
            // Does nothing when no spinner is shown; clearing the field afterwards lets later
            // calls see that none is up.
            if (progressHUD != null) {
                progressHUD.dismiss();
                progressHUD = null;
            }
        });
    }

    public void showAlert(String title, String message, String dismissTitle, DialogInterface.OnClickListener dismissListener, boolean cancelable) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.create();
        if(title != null)alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        // Single-button alert whose only button sits in the negative slot.
        alertDialogBuilder.setNegativeButton(dismissTitle, dismissListener);
        alertDialogBuilder.setCancelable(cancelable);
        alertDialogBuilder.show();
    }

    /**
     * The runnable runs off the UI thread, so it must post its own UI changes and call dismissHud
     * when finished, because nothing here hides the spinner.
     */
    public void requestAPI(Runnable runnable) {
        showHud();
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if(imm == null)return;

        View view = this.getCurrentFocus();
        // With no focused view, a fresh unattached View stands in, so hideSoftInputFromWindow can
        // still be called with its window token.
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void didShare(ShareNewEntity.ResultData resultData) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.create();
        alertDialogBuilder.setTitle(getString(R.string.alert_share_picture_title));
        alertDialogBuilder.setMessage(R.string.alert_share_picture_message);
        // The copy button formats the share link and password into one string through a resource
        // format; if the clipboard service is unavailable, nothing is copied.
        alertDialogBuilder.setPositiveButton(R.string.do_copy_share_info, (dialog, which) -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard == null)return;
            String url = resultData.getShareLink();
            String pwd = resultData.getSharePassword();
            ClipData clip = ClipData.newPlainText("text", getString(R.string.url_and_password_prefix_format, url, pwd));
            clipboard.setPrimaryClip(clip);
        });
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.show();
    }

    /**
     * Forwards to Utils.showLog.
     */
    public void showLog(Object log) {
        Utils.showLog(log);
    }
}
