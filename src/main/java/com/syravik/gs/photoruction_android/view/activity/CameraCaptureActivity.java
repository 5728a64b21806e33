/*
 * Runs a camera capture screen inside one container view. A capture fragment is placed first. When
 * it reports a captured bitmap, a confirm fragment is added on top through the back stack and the
 * navigation bar is hidden. The confirm choice either stores the image on the application object
 * and finishes with RESULT_OK, or pops back to capture and shows the bar again. While a shot is in
 * progress, isShooting blocks back navigation and the close button is disabled.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityCameraCaptureBinding;
import com.syravik.gs.photoruction_android.view.fragment.CameraCaptureFragment;
import com.syravik.gs.photoruction_android.view.fragment.CameraConfirmFragment;

public class CameraCaptureActivity extends BaseActivity implements CameraCaptureFragment.CameraCaptureFragmentListener, CameraConfirmFragment.CameraConfirmFragmentListener {
    public final static String CAPTURED_IMAGE = "captured_image";
    /**
     * Written by cameraDidChangeState and read by onBackPressed.
     */
    boolean isShooting;
    private ActivityCameraCaptureBinding binding;


    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        binding = ActivityCameraCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.txvNavigationTitle.setText(getString(R.string.capture));
        FragmentManager fragmentManager = getSupportFragmentManager();
        CameraCaptureFragment fragment = new CameraCaptureFragment();
        // Uses replace without addToBackStack, so the capture fragment is the root and back at
        // that level closes the activity.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();

        binding.closeButton.setOnClickListener(view -> onClickCloseButton());
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely while a shot is in progress.
        if (!isShooting) {
            if (getSupportFragmentManager().getFragments().size() > 1) {
                // The fragment just below the top decides the bar after the pop: if it is a
                // confirm fragment the bar stays hidden, otherwise it is shown. For example, with
                // [capture, confirm] the fragment at index 0 is capture, so navVisible is true.
                popBackStack(!(getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 2) instanceof CameraConfirmFragment));
            } else {
                onClickCloseButton();
            }
        }
    }

    /**
     * Shared by the close button and by back when only the root fragment remains.
     */
    protected void onClickCloseButton() {
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    private void popBackStack(boolean navVisible) {
        // The pop is immediate, so the fragment list is already updated when the bar visibility
        // changes.
        getSupportFragmentManager().popBackStackImmediate();
        runOnUiThread(() ->
                binding.navigationBar.setVisibility(navVisible ? View.VISIBLE : View.GONE)
        );
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CameraCaptureActivity.class);
    }

    @Override
    public void cameraDidCaptureImage(CameraCaptureFragment fragment, Bitmap image) {
        // The fragment transaction and the view change are both posted to the UI thread.
        runOnUiThread(() -> {
            CameraConfirmFragment imageEditingFragment = CameraConfirmFragment.newInstance(image);
            getSupportFragmentManager().beginTransaction().add(R.id.container, imageEditingFragment).addToBackStack(null).commit();
            binding.navigationBar.setVisibility(View.GONE);
        });
    }

    @Override
    public void cameraDidChangeState(CameraCaptureFragment fragment, boolean isShoot) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.closeButton.setEnabled(!isShoot);
            }
        });
        // The flag is set on the calling thread, while the button update is posted.
        isShooting = isShoot;
    }

    @Override
    public void didSelectOption(CameraConfirmFragment fragment, boolean apply, Bitmap image) {
        if (apply) {
            ((PhotoructionApplication) getApplication()).setSankouzu(image);
            setResult(RESULT_OK);
            finish();
        } else {
            // Declining returns to the capture fragment with the navigation bar visible.
            popBackStack(true);
        }
    }
}
