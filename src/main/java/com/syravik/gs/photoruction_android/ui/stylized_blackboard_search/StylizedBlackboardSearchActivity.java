/*
 * Edits a search filter over stylized blackboard fields, held in a StylizedSearchItem, and returns
 * it to the screen that opened it. createIntent carries the item in, and setupLayout copies it
 * into the text views and the switch. Each field row opens SearchValueActivity with the distinct
 * values stored in Realm for that field. The chosen value comes back through onActivityResult,
 * which writes it to both the view and the item. The back button and the back key both end in
 * finish, which puts the current item into the result. If the application's screen value is zero
 * at creation, the user is sent to LoginJudgeActivity instead.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.ActivityQueryStylizedBinding;
import com.syravik.gs.photoruction_android.item.BlackboardItem;
import com.syravik.gs.photoruction_android.item.StylizedSearchItem;
import com.syravik.gs.photoruction_android.type.ValueType;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.ui.search_value.FromStylizedBlackboardSearchActivity;
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public class StylizedBlackboardSearchActivity extends PhotoructionBaseActivity implements ScreenTransition {
    public static final String INTENT_STYLIZED_SEARCH_ITEM = "stylized_search_item";
    public static final String INTENT_KEY_BLACK_BOARD_ITEM_LIST = "key_black_board_item_list";

    /**
     * Starts empty and is replaced in onCreate by the item from the intent. The clear button
     * replaces it again. Lambdas read the field at call time, so the switch listener always writes
     * to the current item.
     */
    private StylizedSearchItem stylizedSearchItem = new StylizedSearchItem();

    /**
     * binding is assigned only here, so every method that touches binding depends on this having
     * run first.
     */
    @Override
    public View getLayoutResource() {
        binding = ActivityQueryStylizedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Redraws all views from stylizedSearchItem. Views are set directly and never read back, so
     * any change made elsewhere to the item needs this call or a matching setText.
     */
    private void setupLayout() {
        binding.valueKtValue.setText(stylizedSearchItem.getKtValue());
        binding.valueKcValue.setText(stylizedSearchItem.getKcValue());
        binding.valueKsValue.setText(stylizedSearchItem.getKsValue());
        binding.valueWorkName.setText(stylizedSearchItem.getKnValue());
        binding.valueKoujiValue.setText(stylizedSearchItem.getKoujiValue());
        binding.valuePhotoPlace.setText(stylizedSearchItem.getPpValue());
        binding.onlyUserSwitch.setChecked(stylizedSearchItem.isMadeWithSelf());
        binding.onlyUserSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> stylizedSearchItem.setMadeWithSelf(isChecked));
        binding.valueFloorValue.setText(stylizedSearchItem.getFloorValue());
    }

    private void setupButtons() {
        // Clearing discards every field, including the switch state, by swapping in a fresh item
        // and then redrawing, rather than resetting views one by one.
        binding.clearButton.setOnClickListener(v -> {
            stylizedSearchItem = new StylizedSearchItem();
            setupLayout();
        });
        binding.buttonBack.setOnClickListener(v -> finish());
    }

    /**
     * The result is always RESULT_OK with the current item, even when leaving by back, so the
     * caller cannot tell an edit from a cancel by the result code.
     */
    @Override
    public void finish() {
        Intent result = new Intent();
        result.putExtra(INTENT_STYLIZED_SEARCH_ITEM, stylizedSearchItem);
        setResult(RESULT_OK, result);
        super.finish();
    }

    private ActivityQueryStylizedBinding binding;

    /**
     * Each row resolves its ValueType from a string resource and passes the text shown now as the
     * starting value. The row's requestCode must match one of the checks in onActivityResult, or
     * the chosen value is dropped.
     */
    private void setupLayoutClick() {
        binding.layoutWorkName.setOnClickListener(v -> moveToSearchValue(ValueType.Companion.getTypeByString(this, getString(R.string.koujimei)),
                binding.valueWorkName.getText().toString()));
        binding.layoutPhotoPlaceValue.setOnClickListener(v -> moveToSearchValue(ValueType.Companion.getTypeByString(this, getString(R.string.satsueikasyo)),
                binding.valuePhotoPlace.getText().toString()));
        binding.layoutKtValue.setOnClickListener(v -> moveToSearchValue(ValueType.Companion.getTypeByString(this, getString(R.string.kousyu)),
                binding.valueKtValue.getText().toString()));
        binding.layoutKcValue.setOnClickListener(v -> moveToSearchValue(ValueType.Companion.getTypeByString(this, getString(R.string.syubetsu)),
                binding.valueKcValue.getText().toString()));
        binding.layoutKsValue.setOnClickListener(v -> moveToSearchValue(ValueType.Companion.getTypeByString(this, getString(R.string.saibetsu)),
                binding.valueKsValue.getText().toString()));
        binding.layoutKoujiValue.setOnClickListener(v -> moveToSearchValue(ValueType.Companion.getTypeByString(this, getString(R.string.sekoukanrichi)),
                binding.valueKoujiValue.getText().toString()));

        binding.layoutFloorValue.setOnClickListener(v -> moveToSearchValue(ValueType.Companion.getTypeByString(this, getString(R.string.satsueikai)),
                binding.valueFloorValue.getText().toString()));
    }

    /**
     * The item travels as a Serializable extra, read back by getIntentStylizedSearchItem under the
     * same key.
     */
    public static Intent createIntent(Context context, StylizedSearchItem stylizedSearchItem) {
        Intent intent = new Intent(context, StylizedBlackboardSearchActivity.class);
        intent.putExtra(INTENT_STYLIZED_SEARCH_ITEM, stylizedSearchItem);
        return intent;
    }

    /**
     * Returns null when the extra was not put. setupLayout dereferences the result right after
     * this call.
     */
    private StylizedSearchItem getIntentStylizedSearchItem() {
        return (StylizedSearchItem) getIntent().getSerializableExtra(INTENT_STYLIZED_SEARCH_ITEM);
    }

    /**
     * Only RESULT_OK results are applied. A blank selection such as "   " becomes null, which
     * clears both the view and the item field. The checks are independent ifs, so a request code
     * that matches none of them changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Results without the "result_value" key are ignored, so the field keeps its old
            // value.
            if (!bundle.containsKey("result_value")) return;
            String resultStr = bundle.getString("result_value");
            if (resultStr == null || resultStr.isEmpty() || StringUtils.isBlank(resultStr)) {
                resultStr = null;
            }

            if (requestCode == ValueType.TYPE_OF_WORKS.getRequestCode()) {
                binding.valueKtValue.setText(resultStr);
                stylizedSearchItem.setKtValue(resultStr);
            }

            if (requestCode == ValueType.CLASSIFICATION.getRequestCode()) {
                binding.valueKcValue.setText(resultStr);
                stylizedSearchItem.setKcValue(resultStr);
            }

            if (requestCode == ValueType.SUB_DIVISION.getRequestCode()) {
                binding.valueKsValue.setText(resultStr);
                stylizedSearchItem.setKsValue(resultStr);
            }

            if (requestCode == ValueType.CONSTRUCTION_NAME.getRequestCode()) {
                binding.valueWorkName.setText(resultStr);
                stylizedSearchItem.setKnValue(resultStr);
            }

            if (requestCode == ValueType.TAKING_PLACE.getRequestCode()) {
                binding.valuePhotoPlace.setText(resultStr);
                stylizedSearchItem.setPpValue(resultStr);
            }

            if (requestCode == ValueType.PHOTO_DIVISION.getRequestCode()) {
                binding.valueKoujiValue.setText(resultStr);
                stylizedSearchItem.setKoujiValue(resultStr);
            }

            // CONSTRUCTION_MANAGEMENT writes to the same kouji field as PHOTO_DIVISION above.
            if (requestCode == ValueType.CONSTRUCTION_MANAGEMENT.getRequestCode()) {
                binding.valueKoujiValue.setText(resultStr);
                stylizedSearchItem.setKoujiValue(resultStr);
            }

            if (requestCode == ValueType.TAKE_PICTURE_FLOOR.getRequestCode()) {
                binding.valueFloorValue.setText(resultStr);
                stylizedSearchItem.setFloorValue(resultStr);
            }
        }
    }

    /**
     * Builds the choice list for one field. It reads every stored blackboard, newest id first,
     * converts each to a BlackboardItem, then keeps each non-null value once in first-seen order
     * after a leading "(unspecified)" entry. Example: values A, null, B, A give ["(unspecified)",
     * "A", "B"]. The query runs on the calling thread.
     */
    private ArrayList<String> getBlackBoardItemArray(ValueType type) {
        Realm realm = Realm.getInstance(new AccountManager(this).getRealmConfig());

        ArrayList<RLMStylizedBlackboard> query = new ArrayList<>(
                realm.where(RLMStylizedBlackboard.class).sort("id", Sort.DESCENDING).findAll()
        );

        // The Realm objects are turned into BlackboardItem while the instance is still open; the
        // close comes only after the loop.
        ArrayList<BlackboardItem> blackBoardItemList = (ArrayList<BlackboardItem>) Observable.from(query).map(stylizedBlackboard ->
                new BlackboardItem(stylizedBlackboard, this)
        ).toList().toBlocking().single();

        ArrayList<String> listItemString = new ArrayList<>();
        listItemString.add("(" + getString(R.string.unspecified) + ")");
        for (BlackboardItem item : blackBoardItemList) {
            String itemString = getValue(item, type);
            if (checkContainsList(itemString, listItemString)) {
                listItemString.add(itemString);
            }
        }
        realm.close();
        return listItemString;
    }

    /**
     * Maps a ValueType to the matching BlackboardItem getter. Types without a case, such as
     * PHOTO_DIVISION, give null, so their list holds only the "(unspecified)" entry.
     */
    private String getValue(BlackboardItem blackboardItem, ValueType type) {
        switch (type) {
            case TAKING_PLACE:
                return blackboardItem.getPpValue();
            case CONSTRUCTION_NAME:
                return blackboardItem.getKnValue();
            case TYPE_OF_WORKS:
                return blackboardItem.getKtValue();
            case CLASSIFICATION:
                return blackboardItem.getKcValue();
            case SUB_DIVISION:
                return blackboardItem.getKsValue();
            case CONSTRUCTION_MANAGEMENT:
                return blackboardItem.getKoujiValue();
            case TAKE_PICTURE_FLOOR:
                return blackboardItem.getFloorValue();
            default:
                return null;
        }
    }

    /**
     * Returns true when the value should be added, meaning it is non-null and not already listed.
     * contains is a linear scan, so each call grows with the number of distinct values.
     */
    private boolean checkContainsList(String itemString, ArrayList<String> listItemString) {
        if (itemString == null) return false;
        if (listItemString.contains(itemString)) {
            return false;
        }
        return true;
    }

    /**
     * finish is where the result item is set, so leaving by the back key returns the edited filter
     * just as the back button does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private StylizedBlackboardSearchViewModel viewModel;

    /**
     * The label observer only renames the field captions through LabelExtractor; it does not touch
     * the filter values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(StylizedBlackboardSearchViewModel.class);

        viewModel.findLabel();
        viewModel.getPhotoInfoLabel().observe(this, photoInfoLabel -> {
            LabelExtractor labelExtractor = new LabelExtractor(this, photoInfoLabel);
            binding.koujimeiLabel.setText(labelExtractor.getKoujimei());
            binding.satsueikasyoLabel.setText(labelExtractor.getSatsueikasyo());
            binding.kousyuLabel.setText(labelExtractor.getKousyu());
            binding.syubetsuLabel.setText(labelExtractor.getSyubetsu());
            binding.saibetsuLabel.setText(labelExtractor.getSaibetsu());
            binding.sekoukanrichiLabel.setText(labelExtractor.getSekoukanrichi());
            binding.satsueikaiLabel.setText(labelExtractor.getSatsueikai());
        });
        // When the screen value is zero, the task is cleared and LoginJudgeActivity opens. None of
        // the listeners are wired in that case.
        if (((PhotoructionApplication) getApplication()).getXScreen() == 0) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            setupButtons();
            setupLayoutClick();
            // The intent item must be loaded before setupLayout, or the views would show the empty
            // default item.
            stylizedSearchItem = getIntentStylizedSearchItem();
            setupLayout();
        }
    }

    /**
     * The value list is built synchronously from Realm before the launch. The ValueType's
     * requestCode is what onActivityResult uses to route the answer back to the right field.
     */
    @Override
    public void moveToSearchValue(ValueType valueType, String value) {
        Intent intent = SearchValueActivity.Companion.createIntent(
                this,
                valueType,
                value,
                FromStylizedBlackboardSearchActivity.INSTANCE,
                getBlackBoardItemArray(valueType)
        );
        startActivityForResult(intent, valueType.getRequestCode());
    }
}
