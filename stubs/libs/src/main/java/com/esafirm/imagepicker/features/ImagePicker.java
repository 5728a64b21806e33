// Stand-in for esafirm imagepicker 2.x: the builder the app configures; start() asks the system for images (no gallery app answers
// here), and the result Intent carries the picked file paths under EXTRA_SELECTED_IMAGES, which getImages turns into Images.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final int RC_IMAGE_PICKER = 553;
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Fragment fragment;
    private boolean multiple = true;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    /**
     * This option and the ones below it are accepted and ignored here; the library applies them to
     * its own picker screen.
     */
    public ImagePicker returnMode(ReturnMode returnMode) { return this; }

    public ImagePicker folderMode(boolean folderMode) { return this; }

    public ImagePicker toolbarFolderTitle(String title) { return this; }

    public ImagePicker toolbarImageTitle(String title) { return this; }

    public ImagePicker language(String language) { return this; }

    public ImagePicker toolbarArrowColor(int color) { return this; }

    public ImagePicker showCamera(boolean show) { return this; }

    public ImagePicker enableLog(boolean enable) { return this; }

    public ImagePicker single() {
        multiple = false;
        return this;
    }

    public ImagePicker multi() {
        multiple = true;
        return this;
    }

    /**
     * Sends a generic ACTION_GET_CONTENT request instead of opening the library's own picker
     * activity, and nothing is picked when no app answers it.
     */
    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            fragment.startActivityForResult(intent, RC_IMAGE_PICKER);
        } catch (ActivityNotFoundException e) {
            // No picker installed: nothing is picked.
        }
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static List<Image> getImages(Intent intent) {
        if (intent == null) return null;
        ArrayList<String> paths = intent.getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
        if (paths == null) return null;
        List<Image> images = new ArrayList<>();
        for (String path : paths) images.add(new Image(path));
        return images;
    }
}
