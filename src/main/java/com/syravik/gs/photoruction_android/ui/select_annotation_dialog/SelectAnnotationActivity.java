/*
 * Shows a dialog-style list of annotation types and returns the one the user taps. Callers build
 * the launch intent with createIntent, which sends the types as their enum names. onCreate turns
 * these back into AnnotationType values in the same order and hands them to the adapter. A tap
 * returns RESULT_OK with the tapped item's position under KEY_SELECTED_ANNOTATION, while tapping
 * the shaded background or the cancel button returns RESULT_CANCELED.
 */
package com.syravik.gs.photoruction_android.ui.select_annotation_dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syravik.gs.photoruction_android.databinding.ActivitySelectAnnotationBinding;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;
import com.syravik.gs.photoruction_android.view.dialog.BaseDialogActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SelectAnnotationActivity extends BaseDialogActivity {

    /**
     * Extra holding the int position of the chosen item in the list given to createIntent, not the
     * type itself.
     */
    public static final String KEY_SELECTED_ANNOTATION = "selected";

    public static final String KEY_INTENT_ANNOTATIONS = "annotations";

    ActivitySelectAnnotationBinding binding;

    private SelectAnnotationsAdapter mAdapter;

    @Override
    public View getLayoutResource() {
        binding = ActivitySelectAnnotationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Boolean isSetSystemUiVisibility() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.contentView.setClipToOutline(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                this, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(itemDecoration);

        // Converts the names back to enum values synchronously; a name with no matching constant
        // makes valueOf throw.
        List<AnnotationType> annotations = Observable.from(getIntent().getStringArrayListExtra(KEY_INTENT_ANNOTATIONS))
                .map(AnnotationType::valueOf)
                .toList()
                .toBlocking()
                .single();

        mAdapter = new SelectAnnotationsAdapter(this, annotations);
        mAdapter.setListener(selectedAnnotation -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(KEY_SELECTED_ANNOTATION, selectedAnnotation);
            setResult(RESULT_OK, returnIntent);
            // Calls the base dismiss directly so the overridden dismiss below does not replace
            // RESULT_OK with RESULT_CANCELED.
            super.dismiss();
        });
        binding.recyclerView.setAdapter(mAdapter);

        binding.shadowLayout.setOnClickListener(v -> {dismiss();});
        binding.btnCancel.setOnClickListener(v -> {dismiss();});
    }

    @Override
    protected void dismiss() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        super.dismiss();
    }

    public static Intent createIntent(Context context, List<AnnotationType> annotationTypes) {
        // Enum names are sent because the extra is a string list; the order kept here is what the
        // returned index refers to.
        ArrayList<String> annotationNames = new ArrayList<>(Observable.from(annotationTypes)
                .map(AnnotationType::name)
                .toList()
                .toBlocking()
                .single());
        Intent intent = new Intent(context, SelectAnnotationActivity.class);
        intent.putStringArrayListExtra(KEY_INTENT_ANNOTATIONS, annotationNames);
        return intent;
    }
}
