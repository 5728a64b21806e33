/*
 * Lets the user edit a stylized-blackboard search filter one field at a time and returns the
 * edited filter as the activity result. The filter arrives through the extra set by createIntent.
 * Each value row opens SearchValueActivity with a ValueType request code and a list of candidate
 * values read from the stored blackboards in Realm. onMAMActivityResult copies the picked value
 * into both the text view and the filter. The overridden finish adds the current filter to a
 * RESULT_OK intent, so closing the screen through finish returns it. A view model supplies the row
 * labels, and a zero screen value from the application sends the user to login instead.
 */
package com.syravik.gs.photoruction_android.ui.query_stylized;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityQueryStylizedBinding;
import com.syravik.gs.photoruction_android.item.BlackboardItem;
import com.syravik.gs.photoruction_android.item.StylizedSearchItem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard;
import com.syravik.gs.photoruction_android.type.ValueType;
import com.syravik.gs.photoruction_android.ui.search_value.FromStylizedBlackboardSearchActivity;
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public class QueryStylizedActivity extends PhotoructionBaseActivity implements ScreenTransition {

    public static final String INTENT_KEY_BLACK_BOARD_ITEM_LIST = "key_black_board_item_list";

    public static final String CLASS_NAME = "QueryStylizedActivity";

    /**
     * The same key carries the filter into the screen (createIntent) and back out again (finish).
     */
    public static final String INTENT_STYLIZED_SEARCH_ITEM = "stylized_search_item";

    /**
     * Starts as an empty filter. onMAMCreate replaces it with the filter from the intent, and the
     * clear button replaces it with a fresh one.
     */
    private StylizedSearchItem stylizedSearchItem = new StylizedSearchItem();

    private ActivityQueryStylizedBinding binding;
    @Override
    public View getLayoutResource() {
        // The binding is assigned here, and every setup method and callback below reads it.
        binding = ActivityQueryStylizedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Copies each filter field into its view. Only the switch writes straight back to the filter.
     * The text fields change only through onMAMActivityResult.
     */
    private void setupLayout(){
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

    private void setupButtons(){
        binding.clearButton.setOnClickListener(v -> {
            // Clearing swaps in a new filter rather than resetting fields, and setupLayout then
            // shows its defaults. finish reads this field, so a cleared filter is what gets
            // returned.
            stylizedSearchItem = new StylizedSearchItem();
            setupLayout();
        });
        binding.buttonBack.setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        // The filter is attached with RESULT_OK on every call, including the login redirect in
        // onMAMCreate. In that case it is still the empty initial filter.
        final Intent intent = new Intent();
        intent.putExtra(INTENT_STYLIZED_SEARCH_ITEM, stylizedSearchItem);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Each row turns its label string resource into a ValueType and passes the row's current text
     * as the starting value for the search screen.
     */
    private void setupLayoutClick(){
        binding.layoutWorkName.setOnClickListener(v ->
                moveToSearchValue(
                        ValueType.getTypeByString(
                                this,
                                getString(R.string.koujimei)),
                        binding.valueWorkName.getText().toString()));

        binding.layoutPhotoPlaceValue.setOnClickListener(v ->
                moveToSearchValue(
                        ValueType.getTypeByString(
                                this,
                                getString(R.string.satsueikasyo)),
                        binding.valuePhotoPlace.getText().toString()));

        binding.layoutKtValue.setOnClickListener(v ->
                moveToSearchValue(
                        ValueType.getTypeByString(
                                this,
                                getString(R.string.kousyu)),
                        binding.valueKtValue.getText().toString()));

        binding.layoutKcValue.setOnClickListener(v ->
                moveToSearchValue(
                        ValueType.getTypeByString(
                                this,
                                getString(R.string.syubetsu)),
                        binding.valueKcValue.getText().toString()));

        binding.layoutKsValue.setOnClickListener(v ->
                moveToSearchValue(
                        ValueType.getTypeByString(
                                this,
                                getString(R.string.saibetsu)),
                        binding.valueKsValue.getText().toString()));

        binding.layoutKoujiValue.setOnClickListener(v ->
                moveToSearchValue(
                        ValueType.getTypeByString(
                                this,
                                getString(R.string.sekoukanrichi)),
                        binding.valueKoujiValue.getText().toString()));

        binding.layoutFloorValue.setOnClickListener(v ->
                moveToSearchValue(
                        ValueType.getTypeByString(
                                this,
                                getString(R.string.satsueikai)),
                        binding.valueFloorValue.getText().toString()));
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // findLabel starts the label lookup. The observer relabels all seven rows whenever the
        // label data changes, using LabelExtractor.
        viewModel = new ViewModelProvider(this).get(QueryStylizedViewModel.class);
        viewModel.findLabel();
        viewModel.getPhotoInfoLabel().observe(this, photoInfoLabel -> {
            LabelExtractor extractor = new LabelExtractor(this, photoInfoLabel);
            binding.koujimeiLabel.setText(extractor.getKoujimei());
            binding.satsueikasyoLabel.setText(extractor.getSatsueikasyo());
            binding.kousyuLabel.setText(extractor.getKousyu());
            binding.syubetsuLabel.setText(extractor.getSyubetsu());
            binding.saibetsuLabel.setText(extractor.getSaibetsu());
            binding.sekoukanrichiLabel.setText(extractor.getSekoukanrichi());
            binding.satsueikaiLabel.setText(extractor.getSatsueikai());
        });

        // 画面遷移パラメータの確認
        final int screen = ((PhotoructionApplication)getApplication()).getXScreen();
        // Listeners and field values are set up only on the nonzero path. A zero value skips them
        // and redirects.
        if ( screen != 0 ) {
            setupButtons();
            setupLayoutClick();

            // The filter must be read from the intent before setupLayout, because setupLayout
            // fills the views from this field.
            stylizedSearchItem = getIntentStylizedSearchItem();
            setupLayout();
        } else {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            // Clearing the task makes LoginJudgeActivity the only screen left, so back cannot
            // return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private QueryStylizedViewModel viewModel;

    /**
     * getSerializableExtra returns null when the intent has no such extra, and the cast expects a
     * StylizedSearchItem.
     */
    private StylizedSearchItem getIntentStylizedSearchItem(){
        Intent searchItemIntent = getIntent();
        return (StylizedSearchItem)searchItemIntent.getSerializableExtra(INTENT_STYLIZED_SEARCH_ITEM);
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and a result without a "result_value" extra is
        // ignored.
        if (resultCode == RESULT_OK) {
            final Bundle bundle = data.getExtras();
            if (!bundle.containsKey("result_value")) {
                return;
            }
            String result = bundle.getString("result_value");
            // Empty or whitespace-only results become null. For example, "  " is stored as null
            // and shown as empty text rather than kept as spaces.
            if ( result == null || result.isEmpty() || StringUtils.isBlank(result) ) {
                result = null;
            }

            // 工事区1(作業形態)の選択
            if (requestCode == ValueType.TYPE_OF_WORKS.getRequestCode()) {
                binding.valueKtValue.setText(result);
                stylizedSearchItem.setKtValue(result);
            }

            // 工事区2(種別)の選択
            if (requestCode == ValueType.CLASSIFICATION.getRequestCode()) {
                binding.valueKcValue.setText(result);
                stylizedSearchItem.setKcValue(result);
            }

            if (requestCode == ValueType.SUB_DIVISION.getRequestCode()) {
                binding.valueKsValue.setText(result);
                stylizedSearchItem.setKsValue(result);
            }

            if (requestCode == ValueType.CONSTRUCTION_NAME.getRequestCode()) {
                binding.valueWorkName.setText(result);
                stylizedSearchItem.setKnValue(result);
            }

            if (requestCode == ValueType.TAKING_PLACE.getRequestCode()) {
                binding.valuePhotoPlace.setText(result);
                stylizedSearchItem.setPpValue(result);
            }

            // PHOTO_DIVISION and CONSTRUCTION_MANAGEMENT both write to the kouji field.
            if (requestCode == ValueType.PHOTO_DIVISION.getRequestCode()) {
                binding.valueKoujiValue.setText(result);
                stylizedSearchItem.setKoujiValue(result);
            }

            if (requestCode == ValueType.CONSTRUCTION_MANAGEMENT.getRequestCode()) {
                binding.valueKoujiValue.setText(result);
                stylizedSearchItem.setKoujiValue(result);
            }

            if (requestCode == ValueType.TAKE_PICTURE_FLOOR.getRequestCode()) {
                binding.valueFloorValue.setText(result);
                stylizedSearchItem.setFloorValue(result);
            }
        }
    }

    /**
     * Gathers the distinct non-null values of one field from all stored stylized blackboards, in
     * first-seen order. The query sorts by id descending, so the newest ids come first. For
     * example, ids 3, 2, 1 holding "A", null, "A" give ["A"].
     */
    private ArrayList<String> getBlackBoardItemArray(ValueType type) {
        // The Realm opened here is tied to the current account's configuration and is closed
        // before returning.
        Realm realm = Realm.getInstance(new AccountManager(this).getRealmConfig());

        ArrayList<RLMStylizedBlackboard> arrayList = new ArrayList<>(realm.where(RLMStylizedBlackboard.class).findAllSorted("id", Sort.DESCENDING));
        // toBlocking().single() runs the mapping synchronously, so every BlackboardItem is built
        // while the Realm is still open.
        ArrayList<BlackboardItem> blackboardItems = (ArrayList<BlackboardItem>) Observable.from(arrayList).map(item -> new BlackboardItem(item, this)).toList().toBlocking().single();
        ArrayList<String> tmplList = new ArrayList<>();
        for (BlackboardItem item:blackboardItems) {
            String value = getValue(item, type);

            // checkContainsList returns true when the value should be added, which drops nulls and
            // duplicates.
            if (checkContainsList(value, tmplList)) {
                tmplList.add(value);
            }
        }
        realm.close();
        return tmplList;
    }

    /**
     * Any type without a case returns null, PHOTO_DIVISION for example, so every entry is skipped
     * and the candidate list comes back empty.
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
        }

        return null;
    }

    private boolean checkContainsList(String value ,ArrayList<String> list) {
        // Null means the blackboard has no value for that field, so it is never offered as a
        // candidate.
        if (value == null) {
            return false;
        } else {
            return !list.contains(value);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void moveToSearchValue(ValueType valueType, String currentValue) {
        Intent intent = SearchValueActivity.Companion.createIntent(this, valueType, currentValue, FromStylizedBlackboardSearchActivity.INSTANCE, getBlackBoardItemArray(valueType));
        startActivityForResult(intent, valueType.getRequestCode());
    }

    /**
     * Callers pass the filter to edit. onMAMCreate reads it back under the same key, and finish
     * returns it under that key too.
     */
    public static Intent createIntent(Context context, StylizedSearchItem item) {
        Intent intent = new Intent(context, QueryStylizedActivity.class);
        intent.putExtra(INTENT_STYLIZED_SEARCH_ITEM, item);
        return intent;
    }
}
