/*
 * Base for activities shown as dialogs: the subclass supplies the content view and chooses whether
 * it is laid out behind the system bars, and closing, whether by back press or dismiss, skips the
 * exit animation.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

@Deprecated
public abstract class BaseDialogActivity extends MAMAppCompatActivity {
    private InputMethodManager imm;

    public abstract View getLayoutResource();
    /**
     * Must not return null, because onMAMCreate unboxes it in an if test.
     */
    public abstract Boolean isSetSystemUiVisibility();

    private InputMethodManager getInputMethodManager() {
        if(imm == null) imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm;
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setContentView(getLayoutResource());

        if (isSetSystemUiVisibility()) {
            // Lets the content extend under the status bar while keeping insets stable.
            findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }



    public void hideSoftInputFromWindow(View v) {
        getInputMethodManager().hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity; dismiss follows to suppress the exit
        // animation.
        dismiss();
    }


    protected void dismiss() {
        finish();
        // Zero enter and exit animations, applied right after finish so the dialog closes
        // instantly.
        overridePendingTransition(0, 0);
    }
}
