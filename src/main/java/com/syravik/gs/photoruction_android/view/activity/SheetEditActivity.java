/*
 * Lets the user rename a plan sheet (layer), switch it between private and public, or delete it,
 * and reports the outcome to the calling screen through the activity result. onMAMCreate reads the
 * plan id, layer id and sheet count from the intent, then loadInfo fills the screen from the local
 * Realm store. The save and delete handlers never change server-side RLMPlanLayers fields; they
 * record pending RLMUnsentPlanLayer rows (EDIT or DELETE), and deleteLayer also removes the local
 * RLMPlanLayers copy. Every exit path ends with setResult and finish.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.syravik.gs.photoruction_android.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivitySheetEditBinding;
import com.syravik.gs.photoruction_android.item.SheetItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.UUID;

public class SheetEditActivity extends MAMAppCompatActivity {

    /**
     * Request code that SheetListActivity matches in onMAMActivityResult before reading this
     * screen's result extras.
     */
    public static final int REQUEST_CODE_SHEET_EDIT = 1;
    /**
     * notFoundSheetInfo uses this string as both the extra key and its value, so the caller only
     * has to test getStringExtra for non-null.
     */
    public static final String SHEET_EXIST_ERROR = "sheet_exist_error";
    public static final String SHEET_DELETE = "sheet_delete";
    public static final String SHEET_DELETE_ERROR = "sheet_delete_error";
    public static final String ARGS_SHEET = "ARGS_SHEET";
    public static final String ARGS_IS_DELETE = "ARGS_IS_DELETE";
    /**
     * Static, so one value is shared by every instance; it is set from the intent on each create
     * and read by loadInfo, the save handler and deleteLayer.
     */
    public static String layerId;
    private String planId;
    private SheetItem sheetItem;
    /**
     * True means public (authority 2), false means private (authority 1); the save handler
     * converts it into the stored authority.
     */
    private boolean switchAuthorityState;
    /**
     * Number of sheets the caller reports for the plan, defaulting to 0 when the extra is absent;
     * deletion is offered only when it is above 1.
     */
    private int sheetSize;
    private ActivitySheetEditBinding binding;
    private InputMethodManager imm;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // When the application's getX_screen() returns 0, the task is restarted at
        // LoginJudgeActivity and this screen finishes before any binding exists.
        if (((PhotoructionApplication) getApplication()).getX_screen() == 0) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        } else {
            // Binding setup
            binding = ActivitySheetEditBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // These extras must be read before loadInfo, which looks the layer up by layerId.
            planId = getIntent().getStringExtra("plan_id");
            layerId = getIntent().getStringExtra("layer_id");
            sheetSize = getIntent().getIntExtra("sheet_size", 0);

            // Runs after setContentView because it writes into the bound views; if the layer
            // cannot be found it finishes the activity with an error result.
            loadInfo();
        }

        binding.returnSheetList.setOnClickListener(view1 -> finish());

        binding.save.setOnClickListener(view1 -> {
            // Switch on gives 2 and off gives 1, the same string values loadInfo compares against.
            int authority = 0;

            if (switchAuthorityState)
                authority = 2;
            else
                authority = 1;

            sheetItem.setAuthority(String.valueOf(authority));
            sheetItem.setName(binding.sheetName.getText().toString());

            RealmConfigurationUtils utils = new RealmConfigurationUtils(SheetEditActivity.this);
            final int finalAuthority = authority;
            // Takes the newest pending row for this layer that is not being uploaded, whatever its
            // operation, so an existing ADD or EDIT row is updated in place rather than
            // duplicated.
            RLMUnsentPlanLayer layerUnsent = utils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("layer_id", layerId).equalTo("uploading", false).findAllSorted("created_at", io.realm.Sort.DESCENDING).first(null);
            if (layerUnsent != null) {
                // Layer exists in RLMUnsentPlanLayer
                if (layerUnsent.getOperation() != UnsentPlanOperation.DELETE.getValue()) {
                    // A pending DELETE row is left untouched, so no write happens here and the
                    // edited sheet is still returned to the caller below.
                    utils.getInstance().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            layerUnsent.setName(sheetItem.getName());
                            layerUnsent.setAuthority(finalAuthority);
                            layerUnsent.setUpdated_at(DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen));
                            realm.copyToRealmOrUpdate(layerUnsent);
                        }
                    });
                }
            } else {
                // First time Edit this -> RLMPlanLayer
                String createdDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
                // With no pending row, a new EDIT operation is queued with a random UUID key and
                // identical created and updated timestamps.
                RLMUnsentPlanLayer unsentPlanLayer = new RLMUnsentPlanLayer();
                unsentPlanLayer.setId(UUID.randomUUID().toString());
                unsentPlanLayer.setLayer_id(sheetItem.getId());
                unsentPlanLayer.setUser_id(new AccountManager(SheetEditActivity.this).getUserId().toString());
                unsentPlanLayer.setOperation(UnsentPlanOperation.EDIT.getValue());
                unsentPlanLayer.setPlan_id(planId);
                unsentPlanLayer.setAuthority(finalAuthority);
                unsentPlanLayer.setName(sheetItem.getName());
                unsentPlanLayer.setCreated_at(createdDate);
                unsentPlanLayer.setUpdated_at(createdDate);
                utils.getInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        realm.copyToRealmOrUpdate(unsentPlanLayer);
                    }
                });
            }
            // Closed only after both branches finish, because the transactions above run on this
            // helper's Realm instance.
            utils.closeRealm();

            // The caller sees ARGS_SHEET without ARGS_IS_DELETE and treats the result as an edit.
            Intent returnIntent = new Intent();
            returnIntent.putExtra(ARGS_SHEET, sheetItem);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });

        // Tapping anywhere on the name row focuses the text field, puts the cursor after the last
        // character and asks for the soft keyboard.
        binding.layoutSheetName.setOnClickListener(v -> {
            binding.sheetName.requestFocus();
            binding.sheetName.setFocusableInTouchMode(true);
            binding.sheetName.setSelection(binding.sheetName.length());
            getImm().showSoftInput(binding.sheetName, InputMethodManager.SHOW_IMPLICIT);
        });

        binding.sheetDeleteLayout.setOnClickListener(v -> {
            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(SheetEditActivity.this);
            realmConfigurationUtils.getRLMPlanBrowsingHistory("plan_id", this.planId).getLayer_id();
            realmConfigurationUtils.closeRealm();

            // Example: with sheet_size 3 a confirm dialog leads to deleteLayer; with sheet_size 1
            // (or a missing extra, 0) only an information dialog is shown, so a plan keeps at
            // least one sheet.
            if (sheetSize > 1) {
                // Create AlertDialog
                String message = getString(R.string.alert_delete_sheet_title);
                String positiveText = getString(R.string.com_delete);
                String negativeText = getString(R.string.com_cancel);
                (new AlertDialog.Builder(this)).setMessage(message)
                        .setPositiveButton(positiveText, (dialog, which) -> deleteLayer())
                        .setNegativeButton(negativeText, null)
                        .show();
            } else {
                // Create AlertDialog
                String message = getString(R.string.alert_cannot_delete_all_sheet_dialog_message);
                String negativeText = getString(R.string.com_return);
                (new AlertDialog.Builder(this)).setMessage(message)
                        .setPositiveButton(negativeText, null)
                        .show();
            }
        });
    }

    /**
     * Loads the sheet in order of precedence: a server layer is overlaid by its newest pending
     * EDIT; if no server layer exists, the newest pending ADD is used instead; if neither exists,
     * the caller is told the sheet no longer exists.
     */
    private void loadInfo() {
        RealmConfigurationUtils utils = new RealmConfigurationUtils(SheetEditActivity.this);
        RealmDefaultUtils defaultUtils = new RealmDefaultUtils(SheetEditActivity.this);
        RLMPlanLayers planLayers = utils.getRLMPlanLayers("id", layerId);
        boolean findingResult;
        // A server layer exists, so only an EDIT row can hold newer values; ADD rows are not
        // considered here.
        if (planLayers != null) {
            // not dirty data
            RLMUnsentPlanLayer layer = utils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("layer_id", layerId).equalTo("operation", UnsentPlanOperation.EDIT.getValue()).findAllSorted("created_at", io.realm.Sort.DESCENDING).first(null);
            if (layer != null) {
                // Edited layer sheet
                sheetItem = new SheetItem(layer, defaultUtils);
            } else {
                // non edit layer sheet
                sheetItem = new SheetItem(planLayers);
            }
            findingResult = true;
        } else {
            // Dirty data -> load from RLMUnsentPlanLayer
            RLMUnsentPlanLayer layer = utils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("layer_id", layerId).equalTo("operation", UnsentPlanOperation.ADD.getValue()).findAllSorted("created_at", io.realm.Sort.DESCENDING).first(null);
            // Without a server layer the sheet can only be one created locally and not yet sent.
            if (layer != null) {
                // Newly added sheet
                sheetItem = new SheetItem(layer, defaultUtils);
                findingResult = true;
            } else {
                // Layer not found in both entity.
                findingResult = false;
            }
        }

        // Both helpers are closed once sheetItem has been built, before the views are filled.
        defaultUtils.closeRealm();
        utils.closeRealm();

        if (findingResult) {
            // Load layer name, authority to screen
            binding.sheetName.setText(sheetItem.getName());
            // Any authority other than "2" is shown as private, with the switch left enabled.
            if (sheetItem.getAuthority().equals("2")) {
                //公開シートの場合、スイッチオンオフ不可
                binding.switchAuthority.setChecked(true);
                binding.switchAuthority.setEnabled(false);
                switchAuthorityState = true;
            } else {
                binding.switchAuthority.setChecked(false);
                switchAuthorityState = false;
            }
            // The listener keeps switchAuthorityState in step with user toggles so the save
            // handler reads the current switch position.
            binding.switchAuthority.setOnCheckedChangeListener((view, state) -> {
                switchAuthorityState = state;
            });
        } else {
            // error cannot find information about this layer.
            notFoundSheetInfo(SHEET_EXIST_ERROR);
        }
    }

    // The layer info is not found in database, return result and notify this activity cannot find this layer
    private void notFoundSheetInfo(String errorType) {
        // Uses RESULT_OK even for the error, so the caller distinguishes it by the extra rather
        // than by the result code.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(errorType, errorType);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    // Delete layer from database
    private void deleteLayer() {
        // A single transaction clears the layer's pending rows that are not uploading, queues one
        // DELETE operation, and removes the local server copy, so the list screen never sees a
        // half-deleted layer.
        RealmConfigurationUtils utils = new RealmConfigurationUtils(SheetEditActivity.this);
        utils.getInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Rows already marked as uploading are kept; only pending rows not yet picked up
                // are discarded in favour of the DELETE.
                RealmResults<RLMUnsentPlanLayer> unsentPlanLayers = realm.where(RLMUnsentPlanLayer.class).equalTo("layer_id", layerId).equalTo("uploading", false).findAll();
                unsentPlanLayers.deleteAllFromRealm();

                // add operation to RLMUnsentPlanLayer
                String createdDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
                RLMUnsentPlanLayer unsentPlanLayer = new RLMUnsentPlanLayer();
                unsentPlanLayer.setId(UUID.randomUUID().toString());
                unsentPlanLayer.setLayer_id(layerId);
                unsentPlanLayer.setCreated_at(createdDate);
                unsentPlanLayer.setUpdated_at(createdDate);
                unsentPlanLayer.setOperation(UnsentPlanOperation.DELETE.getValue());
                unsentPlanLayer.setPlan_id(planId);
                unsentPlanLayer.setName(sheetItem.getName());
                // The string authority is mapped back to the integer field: "1" gives 1, and any
                // other value gives 2.
                unsentPlanLayer.setAuthority(sheetItem.getAuthority().equals("1") ? 1 : 2);
                unsentPlanLayer.setUser_id(new AccountManager(SheetEditActivity.this).getUserId().toString());

                realm.copyToRealmOrUpdate(unsentPlanLayer);

                // Removing the RLMPlanLayers row means loadListSheet in the list screen no longer
                // finds it among server sheets.
                RealmResults<RLMPlanLayers> layerResults = realm.where(RLMPlanLayers.class).equalTo("id", layerId).findAll();
                layerResults.deleteAllFromRealm();

            }
        });
        utils.closeRealm();

        // ARGS_IS_DELETE is set alongside ARGS_SHEET; the list screen reloads on ARGS_SHEET and
        // then moves layerId if the current layer has disappeared.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(ARGS_SHEET, sheetItem);
        returnIntent.putExtra(ARGS_IS_DELETE, true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Returns the input method manager obtained in onMAMCreate; it is null if the activity
     * finished at the login check.
     */
    public InputMethodManager getImm() {
        return imm;
    }
}
