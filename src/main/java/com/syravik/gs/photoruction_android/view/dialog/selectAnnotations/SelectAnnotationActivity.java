/*
 * A dialog-style screen that lists annotation types and hands the chosen one back to the caller as
 * an activity result. createIntent turns the caller's AnnotationType list into enum names, because
 * a string list can travel as an intent extra. onMAMCreate turns those names back into constants
 * and gives them to SelectAnnotationsAdapter in the same order. A row tap returns RESULT_OK with
 * the row index, which is also the index into the caller's own list. A tap on the shadow or on
 * Cancel goes through dismiss, which returns RESULT_CANCELED.
 */
package com.syravik.gs.photoruction_android.view.dialog.selectAnnotations;

import android.app.Activity;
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
    public static final String KEY_INTENT_ANNOTATIONS = "annotations";
    public static final String KEY_SELECTED_ANNOTATION = "selected";

    /**
     * Filled in getLayoutResource. onMAMCreate reads it after super.onMAMCreate returns, so it
     * must already be inflated by then.
     */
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
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        // Clips the content's children to the view's outline, so rows cannot draw past the shape
        // of the dialog's background.
        binding.contentView.setClipToOutline(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // valueOf throws on a name that no AnnotationType constant matches. The order of the extra
        // is kept, so row i shows the i-th name.
        List<AnnotationType> data = Observable.from(getIntent().getStringArrayListExtra(KEY_INTENT_ANNOTATIONS))
                .map(AnnotationType::valueOf)
                .toList().toBlocking().single();

        mAdapter = new SelectAnnotationsAdapter(this, data);
        // index is the adapter position, so the caller reads it against the same list it passed to
        // createIntent.
        mAdapter.setListener(index -> {
            Intent intent = new Intent();
            intent.putExtra(KEY_SELECTED_ANNOTATION, index);
            setResult(Activity.RESULT_OK, intent);
            // Calls the base dismiss directly. The overridden dismiss would replace the RESULT_OK
            // just set with RESULT_CANCELED.
            super.dismiss();
        });
        binding.recyclerView.setAdapter(mAdapter);

        binding.shadowLayout.setOnClickListener(v -> {
            dismiss();
        });

        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Every close path except a row selection ends here, so the caller gets RESULT_CANCELED with
     * an empty intent.
     */
    @Override
    protected void dismiss() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.dismiss();
    }

    public static Intent createIntent(Context context, List<AnnotationType> annotations) {
        // The names go into an ArrayList because putStringArrayListExtra only accepts that type.
        final ArrayList<String> stringArray = new ArrayList<>(
                Observable.from(annotations)
                        .map(AnnotationType::name)
                        .toList().toBlocking().single());

        final Intent intent = new Intent(context, SelectAnnotationActivity.class);
        intent.putStringArrayListExtra(KEY_INTENT_ANNOTATIONS, stringArray);
        return intent;
    }
}
