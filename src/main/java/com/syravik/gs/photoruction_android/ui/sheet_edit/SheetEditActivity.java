/*
 * Lets the user rename a sheet, switch its authority, or delete it, and reports the outcome to the
 * calling screen through setResult. onCreate reads the plan id, layer id and sheet count from the
 * launching Intent, wires the buttons, and asks the view model for the user name. When the name
 * arrives, loadInfo builds sheetItem from Realm and fills the form. Save and delete both call into
 * the view model and finish only after its sheetEdited LiveData emits. The static layerId is
 * shared state that every launch overwrites.
 */
package com.syravik.gs.photoruction_android.ui.sheet_edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.ActivitySheetEditBinding;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.ui.sheet_list.SheetItem;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;

import io.realm.Sort;

import java.util.UUID;

public class SheetEditActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_SHEET_EDIT = 1;

    /**
     * Static, so each launch replaces it; the click handlers read it after onCreate to find the
     * layer's Realm records.
     */
    public static String layerId;

    public static final String ARGS_SHEET = "ARGS_SHEET";
    public static final String ARGS_IS_DELETE = "ARGS_IS_DELETE";

    public static final String SHEET_EXIST_ERROR = "sheet_exist_error";
    public static final String SHEET_DELETE_ERROR = "sheet_delete_error";
    public static final String SHEET_DELETE = "sheet_delete";


    private ActivitySheetEditBinding binding;
    private SheetEditViewModel viewModel;

    private InputMethodManager imm;
    private SheetItem sheetItem;

    private String planId;
    private int sheetSize;
    /**
     * Mirrors the authority switch. loadInfo and the switch listener set it, and save turns it
     * into flag 2 when on or 1 when off.
     */
    private boolean switchAuthorityState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PhotoructionApplication photoructionApplication = (PhotoructionApplication)getApplication();
        int xScreen = photoructionApplication.getXScreen();

        // An xScreen of 0 restarts the app at LoginJudgeActivity in a cleared task. The return
        // skips all view setup, so binding is never touched uninitialised.
        if(xScreen == 0) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        } else {
            binding = ActivitySheetEditBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            viewModel = new ViewModelProvider(this).get(SheetEditViewModel.class);

            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            planId = getIntent().getStringExtra("plan_id");
            layerId = getIntent().getStringExtra("layer_id");
            // Defaults to 0 when the extra is absent, which makes the delete row show only the
            // cannot-delete message.
            sheetSize = getIntent().getIntExtra("sheet_size", 0);
        }

        binding.returnSheetList.setOnClickListener(view -> finish());

        // sheetItem is assigned only in loadInfo, so this handler depends on the user name having
        // been delivered first.
        binding.save.setOnClickListener(view -> {
            // flag数値を取得する
            int flag;
            // Example: with the switch on, the flag is 2 and the authority is set to "2"; with it
            // off, the flag is 1 and the authority is "1".
            if (switchAuthorityState) {
                flag = 2;
            } else {
                flag = 1;
            }
            sheetItem.setAuthority(String.valueOf(flag));

            sheetItem.setName(binding.sheetName.getText().toString());

            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
            // Finds the newest unsent record for this layer that is not uploading; sorting
            // created_at descending makes findFirst return the latest.
            RLMUnsentPlanLayer rlmUnsentLayer = realmConfigurationUtils.getInstance()
                    .where(RLMUnsentPlanLayer.class)
                    .equalTo("layer_id", layerId)
                    .equalTo("uploading", false)
                    .sort("created_at", Sort.DESCENDING).findFirst();

            if (rlmUnsentLayer != null) {
                // A pending record other than DELETE sends the new name and flag to
                // storeAndUpdateSheet. A pending DELETE only closes Realm.
                if (rlmUnsentLayer.getOperation() != UnsentPlanOperation.DELETE.getValue()) {
                    // Realm is closed before any view model call in every branch, so
                    // rlmUnsentLayer must not be read after this point.
                    realmConfigurationUtils.closeRealm();
                    viewModel.storeAndUpdateSheet(sheetItem.getName(), flag);
                } else {
                    realmConfigurationUtils.closeRealm();
                }
            } else {
                realmConfigurationUtils.closeRealm();
                // With no pending record, a new EDIT record is built from the edited name and
                // flag, with one JST timestamp used for both created_at and updated_at.
                String createdAt = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);

                RLMUnsentPlanLayer unsentLayer = new RLMUnsentPlanLayer();
                // A random UUID gives each unsent record its own id, apart from the layer id it
                // refers to.
                unsentLayer.setId(UUID.randomUUID().toString());
                unsentLayer.setLayer_id(sheetItem.getId());
                unsentLayer.setUser_id(new AccountManager(this).getUserId().toString());
                unsentLayer.setOperation(UnsentPlanOperation.EDIT.getValue());
                unsentLayer.setPlan_id(planId);
                unsentLayer.setAuthority(flag);
                unsentLayer.setName(sheetItem.getName());
                unsentLayer.setCreated_at(createdAt);
                unsentLayer.setUpdated_at(createdAt);

                viewModel.deleteSheet(unsentLayer);
            }


            // The result carries the edited sheetItem under ARGS_SHEET, and SheetListActivity
            // reloads both of its lists when that extra is present.
            viewModel.getSheetEdited().observe(this, sheetEdited -> {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(ARGS_SHEET, sheetItem);
                setResult(RESULT_OK, returnIntent);
                finish();
            });
        });

        // Tapping the row focuses the name field, moves the cursor to the end of the text and asks
        // for the soft keyboard.
        binding.layoutSheetName.setOnClickListener(view -> {
            binding.sheetName.requestFocus();
            binding.sheetName.setFocusableInTouchMode(true);
            binding.sheetName.setSelection(binding.sheetName.length());
            getImm().showSoftInput(binding.sheetName, InputMethodManager.SHOW_IMPLICIT);
        });

        binding.sheetDeleteLayout.setOnClickListener(view -> {
            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);

            realmConfigurationUtils.getRLMPlanBrowsingHistory("plan_id", planId).getLayer_id();

            realmConfigurationUtils.closeRealm();

            // sheetSize is the length of the list this sheet was opened from. With 0 or 1, the
            // user only sees a message and nothing is deleted; with 2 or more, deletion waits for
            // confirmation.
            if(sheetSize > 1){
                String dialogTextMessage = getString(R.string.alert_delete_sheet_title);
                String dialogPositiveButtonText = getString(R.string.com_delete);
                String dialogNegativeButtonText = getString(R.string.com_cancel);

                new AlertDialog.Builder(SheetEditActivity.this)
                        .setMessage(dialogTextMessage)
                        .setPositiveButton(dialogPositiveButtonText, (dialog, which) -> {
                            deleteLayer();
                        })
                        .setNegativeButton(dialogNegativeButtonText, null)
                        .show();
            }else {
                String dialogTextMessage = getString(R.string.alert_cannot_delete_all_sheet_dialog_message);
                String dialogPositiveButtonText = getString(R.string.com_return);

                new AlertDialog.Builder(SheetEditActivity.this)
                        .setMessage(dialogTextMessage)
                        .setPositiveButton(dialogPositiveButtonText, null)
                        .show();
            }
        });

        // LiveData passes its latest value to an observer once it becomes active, so loadInfo runs
        // whether the name is set before or after observe is called.
        viewModel.fetchUserName();
        viewModel.getUserName().observe(this,
                userName -> loadInfo(userName)
        );
    }

    /**
     * For a layer found in RLMPlanLayers, the newest unsent EDIT record takes priority over the
     * stored layer. For a layer found only in unsent data, the newest unsent ADD record is used.
     * If neither exists, SHEET_EXIST_ERROR is returned and the activity finishes.
     */
    private void loadInfo(String userName){

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(this);
        RLMPlanLayers rlmPlan = realmConfigurationUtils.getRLMPlanLayers("id", layerId);

        boolean isSuccess = false;

        if (rlmPlan != null) {
            RLMUnsentPlanLayer rlmUnsentLayer = realmConfigurationUtils.getInstance()
                    .where(RLMUnsentPlanLayer.class)
                    .equalTo("layer_id", layerId)
                    .equalTo("operation", UnsentPlanOperation.EDIT.getValue())
                    .sort("created_at", Sort.DESCENDING).findFirst();

            if (rlmUnsentLayer != null){
                sheetItem = new SheetItem(rlmUnsentLayer, userName);
            } else {
                sheetItem = new SheetItem(rlmPlan);
            }

            isSuccess = true;
        } else {
            RLMUnsentPlanLayer rlmUnsentLayer = realmConfigurationUtils.getInstance()
                    .where(RLMUnsentPlanLayer.class)
                    .equalTo("layer_id", layerId)
                    .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                    .sort("created_at", Sort.DESCENDING).findFirst();

            if (rlmUnsentLayer != null) {
                sheetItem = new SheetItem(rlmUnsentLayer, userName);
                isSuccess = true;
            }
        }

        // Both helpers are closed before the early return, so neither stays open when no sheet is
        // found.
        realmDefaultUtils.closeRealm();
        realmConfigurationUtils.closeRealm();

        if (!isSuccess) {
            notFoundSheetInfo(SHEET_EXIST_ERROR);
            return;
        }

        binding.sheetName.setText(sheetItem.getName());

        // Authority "2" turns the switch on and disables it, so the user cannot switch that sheet
        // back. Any other value leaves the switch enabled and off.
        if (sheetItem.getAuthority().equals("2")) {
            binding.switchAuthority.setChecked(true);
            binding.switchAuthority.setEnabled(false);
            switchAuthorityState = true;
        } else {
            binding.switchAuthority.setChecked(false);
            switchAuthorityState = false;
        }
        // The listener is attached after setChecked, so the initial state goes only through the
        // explicit assignments above.
        binding.switchAuthority.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            switchAuthorityState = isChecked;
        });
    }


    // しばらく前に現在保持しているレイヤーが存在しないエラーです。
    private void notFoundSheetInfo(String error) {
        // The error name is used as both key and value, so the caller detects it with a non-null
        // getStringExtra on that key. RESULT_OK is sent even for this error.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(error, error);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    public InputMethodManager getImm() {
        return imm;
    }

    /**
     * Passes the plan, name, layer and authority to the view model. When sheetEdited emits, the
     * activity returns sheetItem with ARGS_IS_DELETE set to true.
     */
    private void deleteLayer() {
        viewModel.deleteLayer(planId, sheetItem.getName(), layerId, sheetItem.getAuthority());

        viewModel.getSheetEdited().observe(this, sheetEdited -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(ARGS_SHEET, sheetItem);
            returnIntent.putExtra(ARGS_IS_DELETE, true);
            setResult(RESULT_OK, returnIntent);
            finish();
        });
    }
}
