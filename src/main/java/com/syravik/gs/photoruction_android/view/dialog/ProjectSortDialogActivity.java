/*
 * A dialog-styled activity that lets the user pick one of six project sort orders. It receives the
 * current order through createIntent and checks the matching radio button, and any later change of
 * selection ends it at once. Every exit through finish returns RESULT_OK with the current order
 * under KEY_SORT_TYPE, so callers always get a result, even when the shadow area is tapped.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityProjectSortDialogBinding;

public class ProjectSortDialogActivity extends BaseDialogActivity {
    private ActivityProjectSortDialogBinding binding;
    /**
     * The default is replaced in onMAMCreate by the intent extra; if that extra is absent,
     * getSerializableExtra returns null and no button gets checked.
     */
    private SortType currentSortType = SortType.DESCENDING_LOGIN;
    public static final String KEY_SORT_TYPE = "key_sort_type";
    /**
     * The input key is private to createIntent, while results go back under the public
     * KEY_SORT_TYPE.
     */
    private static final String KEY_INTENT_SORT = "key_intent_sort";

    public enum SortType {
        ASCENDING_LOGIN,
        DESCENDING_LOGIN,
        ASCENDING_CREATE,
        DESCENDING_CREATE,
        ASCENDING_COUNT,
        DESCENDING_COUNT
    }

    @Override
    public View getLayoutResource() {
        binding = ActivityProjectSortDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Boolean isSetSystemUiVisibility() {
        return true;
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        currentSortType = (SortType) getIntent().getSerializableExtra(KEY_INTENT_SORT);
        // The button is checked before the listener is attached, so pre-selecting the passed order
        // does not trigger finish.
        checkRadioButtonByQueryType();
        setupRadioButtons();
        // A tap outside the options closes the dialog without changing the sort order.
        binding.shadowLayout.setOnClickListener(view -> dismiss());
    }

    private void setupRadioButtons() {
        binding.radioGroup.setOnCheckedChangeListener(((radioGroup, i) -> {
            if (i == R.id.descendingLogin) {
                currentSortType = SortType.DESCENDING_LOGIN;
            } else if (i == R.id.ascendingLogin) {
                currentSortType = SortType.ASCENDING_LOGIN;
            } else if (i == R.id.descendingCreate) {
                currentSortType = SortType.DESCENDING_CREATE;
            } else if (i == R.id.ascendingCreate) {
                currentSortType = SortType.ASCENDING_CREATE;
            } else if (i == R.id.descendingCount) {
                currentSortType = SortType.DESCENDING_COUNT;
            } else if (i == R.id.ascendingCount) {
                currentSortType = SortType.ASCENDING_COUNT;
            }
            // Any new selection closes the activity at once, and finish returns the order chosen
            // here.
            finish();
        }));
    }

    private void checkRadioButtonByQueryType () {
        if (currentSortType == SortType.ASCENDING_LOGIN) {
            binding.radioGroup.check(R.id.ascendingLogin);
        } else if (currentSortType == SortType.DESCENDING_LOGIN) {
            binding.radioGroup.check(R.id.descendingLogin);
        } else if (currentSortType == SortType.ASCENDING_CREATE) {
            binding.radioGroup.check(R.id.ascendingCreate);
        } else if (currentSortType == SortType.DESCENDING_CREATE) {
            binding.radioGroup.check(R.id.descendingCreate);
        } else if (currentSortType == SortType.ASCENDING_COUNT) {
            binding.radioGroup.check(R.id.ascendingCount);
        } else if (currentSortType == SortType.DESCENDING_COUNT) {
            binding.radioGroup.check(R.id.descendingCount);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // setResult must run before super.finish so the result reaches the caller.
        intent.putExtra(KEY_SORT_TYPE, currentSortType);
        setResult(RESULT_OK, intent);
        super.finish();
        // Zero animation resources make the activity close without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Callers should start this activity for a result and read the chosen order back under
     * KEY_SORT_TYPE.
     */
    public static Intent createIntent(Context context, SortType sortType) {
        Intent intent = new Intent(context, ProjectSortDialogActivity.class);
        intent.putExtra(KEY_INTENT_SORT, sortType);
        return intent;
    }
}
