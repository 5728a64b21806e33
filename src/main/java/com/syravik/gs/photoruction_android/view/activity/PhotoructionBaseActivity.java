/*
 * Base activity that places a subclass's view inside a shared layout holding a root container and
 * a loading overlay. On create, the view from getLayoutResource is added full size to rootLayout;
 * showLoadingProgress and hideLoadingProgress toggle the overlay, and the soft-input helpers reuse
 * one lazily fetched InputMethodManager.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.syravik.gs.photoruction_android.databinding.ActivityBaseBinding;

@Deprecated
public abstract class PhotoructionBaseActivity extends BaseActivity {
    private ActivityBaseBinding binding;
    private InputMethodManager imm;

    private InputMethodManager getInputMethodManager() {
        if(imm == null) imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm;
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        View v = getLayoutResource();
        // A null view skips the shared layout and leaves binding null, so such a subclass must set
        // its own content and not call the loading-progress methods.
        if(v == null)return;

        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fills rootLayout in both directions.
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        binding.rootLayout.addView(v);
    }

    /**
     * Called once from onMAMCreate after super; returns an already built view, or null.
     */
    public abstract View getLayoutResource();


    public void hideSoftInputFromWindow(View v) {
        getInputMethodManager().hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    public void showSoftInputFromWindow(View v) {
        getInputMethodManager().showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showLoadingProgress() { binding.progressView.progressView.setVisibility(View.VISIBLE); }
    public void hideLoadingProgress() {
        binding.progressView.progressView.setVisibility(View.GONE);
    }
}
