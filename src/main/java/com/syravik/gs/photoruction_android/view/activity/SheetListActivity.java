/*
 * Shows a plan's sheets in two tabs, private and public, each backed by a SheetListFragment, and
 * lets the user toggle an edit mode on the shown tab's adapter. loadListSheet merges server layers
 * with pending edits, drops those with a pending delete, adds unsent new sheets, and splits the
 * result by authority. onMAMCreate must call buildFragmentsList before setCurrentFragment, because
 * switching tabs reads the fragments list by index. When SheetEditActivity returns, the lists are
 * rebuilt and pushed into both fragments, and the static layerId is moved to another sheet if the
 * current one is gone.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;

import com.syravik.gs.photoruction_android.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivitySheetListBinding;
import com.syravik.gs.photoruction_android.item.SheetItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.fragment.SheetListFragment;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class SheetListActivity extends MAMAppCompatActivity {

    /**
     * Request code for this screen.
     */
    public static final int REQUEST_CODE_SHEET_LIST = 11;
    /**
     * Static, so the selected layer is shared across instances; onMAMActivityResult may reassign
     * it after an edit or delete.
     */
    public static String layerId;
    ActivitySheetListBinding binding;
    private String planId;
    private SheetListFragment currentFragment;
    /**
     * Holds only items with authority "1"; it is rebuilt by each loadListSheet call.
     */
    private List<SheetItem> privateItems;
    private List<SheetItem> publicItems;
    /**
     * Index 0 is always the private fragment and index 1 the public one; tab switching and
     * reloading rely on that order.
     */
    private List<SheetListFragment> fragments = new ArrayList<>(2);
    private String archiveFlg;
    /**
     * Only the edit and cancel buttons and setEditMode change this flag; fragments can read it
     * through isEditMode.
     */
    private boolean editMode = false;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        // A getX_screen() value of 0 sends the user to LoginJudgeActivity in a fresh task and ends
        // this screen before the binding is created.
        if (((PhotoructionApplication) getApplication()).getX_screen() == 0) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        } else {
            // Binding setup
            binding = ActivitySheetListBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            planId = getIntent().getStringExtra("plan_id");
            layerId = getIntent().getStringExtra("layer_id");

            RealmDefaultUtils defaultUtils = new RealmDefaultUtils(SheetListActivity.this);
            // An archive flag of "1" hides the edit button below, so archived plans open in
            // read-only mode.
            archiveFlg = defaultUtils.getArchiveFlg();
            defaultUtils.closeRealm();

            // Builds both fragments first; setCurrentFragment then chooses which one to show from
            // the current layer's authority.
            buildFragmentsList();
            setCurrentFragment();
            if (archiveFlg.equals("1")) {
                binding.edit.setVisibility(View.GONE);
            }

        }

        binding.tabPrivateSheet.getRoot().setOnClickListener(view1 -> switchPrivateSheetFragment());

        binding.tabPublicSheet.getRoot().setOnClickListener(view12 -> switchPublicSheetFragment());

        binding.close.setOnClickListener(view13 -> finish());

        // Entering edit mode swaps close and edit for cancel and notifies only the visible
        // fragment's adapter.
        binding.edit.setOnClickListener(view14 -> {
            binding.close.setVisibility(View.GONE);
            binding.edit.setVisibility(View.GONE);
            binding.cancel.setVisibility(View.VISIBLE);
            editMode = true;
            currentFragment.getSheetListAdapter().notifyEditMode();
        });

        // Cancel restores the buttons and notifies the adapter again, so it can leave edit mode.
        binding.cancel.setOnClickListener(view15 -> {
            binding.close.setVisibility(View.VISIBLE);
            binding.edit.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.GONE);
            editMode = false;
            currentFragment.getSheetListAdapter().notifyEditMode();
        });
    }

    /**
     * Loads the lists first so each fragment is created with its filled item list rather than
     * null.
     */
    private void buildFragmentsList() {
        loadListSheet();
        SheetListFragment privateFragment = SheetListFragment.newInstance(SheetListFragment.SheetAuthority.PRIVATE, planId, privateItems);
        SheetListFragment publicFragment = SheetListFragment.newInstance(SheetListFragment.SheetAuthority.PUBLIC, planId, publicItems);
        fragments.add(privateFragment);
        fragments.add(publicFragment);
    }

    /**
     * Opens the tab matching the current layer: the server row's authority if it exists, otherwise
     * the newest pending row by updated_at; with neither, "1" opens the private tab.
     */
    private void setCurrentFragment() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(SheetListActivity.this);

        RLMPlanLayers planLayers = realmConfigurationUtils.getRLMPlanLayers("id", layerId);
        String authority;
        if (planLayers != null) {
            //直接データが存在する場合
            authority = planLayers.getAuthority();
        } else {
            // Dirty data -> get from RLMUnsentPlanLayer
            RLMUnsentPlanLayer layer = realmConfigurationUtils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("layer_id", layerId).findAllSorted("updated_at", io.realm.Sort.DESCENDING).first(null);
            if (layer != null) {
                authority = String.valueOf(layer.getAuthority());
            } else {
                //データエラー
                authority = "1";
            }
        }

        realmConfigurationUtils.closeRealm();
        if (authority.equals("2")) {
            switchPublicSheetFragment();
        } else {
            switchPrivateSheetFragment();
        }
    }

    public void switchPrivateSheetFragment() {
        // Replaces the fragment holder's content and moves the underline; the private tab is
        // always index 0.
        this.currentFragment = fragments.get(0);
        fragmentBegin();

        activeUnderLine(binding.privateSheetUnderLine);
        inactiveUnderLine(binding.publicSheetUnderLine);
    }

    public void switchPublicSheetFragment() {
        this.currentFragment = fragments.get(1);
        fragmentBegin();
        activeUnderLine(binding.publicSheetUnderLine);
        inactiveUnderLine(binding.privateSheetUnderLine);
    }

    private void fragmentBegin() {
        // Replaces whatever fragment is in the holder, so only one tab's fragment is attached at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.sheet_list_fragmentholder, currentFragment).commit();
    }

    private void activeUnderLine(View activeTab) {
        // The inactive tab uses INVISIBLE rather than GONE, so the underline keeps its space.
        activeTab.setVisibility(View.VISIBLE);
    }

    private void inactiveUnderLine(View inActiveTab) {
        inActiveTab.setVisibility(View.INVISIBLE);
    }

    public String getPlanId() {
        return planId;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored; a not-found result still arrives as
        // RESULT_OK and is told apart by its extra.
        if (requestCode == SheetEditActivity.REQUEST_CODE_SHEET_EDIT && resultCode == Activity.RESULT_OK) {
            // for both Edit or Delete -> sheet Exist error
            if (data.getStringExtra(SheetEditActivity.SHEET_EXIST_ERROR) != null) {
                // Show toast notify error
                Toast.makeText(SheetListActivity.this, getString(R.string.toast_sheet_exist_error), Toast.LENGTH_SHORT).show();
            } else if (data.hasExtra(SheetEditActivity.ARGS_SHEET)) {
                // Data exists from Edit activity
                loadListSheet();
                // Only the shown tab's list is checked. Example: private list [A, B] with layerId
                // C returns true, so layerId becomes A; an empty list also returns true, and the
                // size check then leaves layerId unchanged.
                if (currentFragment.equals(fragments.get(0))) {
                    // if current fragment is private sheets
                    if (checkDeleteCurrentLayer(privateItems) && privateItems.size() > 0) {
                        layerId = privateItems.get(0).getId();
                    }
                } else {
                    if (checkDeleteCurrentLayer(publicItems) && publicItems.size() > 0) {
                        layerId = publicItems.get(0).getId();
                    }
                }

                // Both fragments are reloaded because an edit can move a sheet from one tab to the
                // other by changing its authority.
                fragments.get(0).reloadData(privateItems);
                fragments.get(1).reloadData(publicItems);
            }
        }
    }

    // Returns true if the current layer is no longer in the list
    private boolean checkDeleteCurrentLayer(List<SheetItem> items) {
        // String comparison by id; layerId must be non-null here, as it comes from the intent.
        for (SheetItem item : items) {
            if (layerId.equals(item.getId())) {
                return false;      // the current layer is in the list
            }
        }
        return true;    // the current layer is not in the list
    }

    /**
     * Builds privateItems and publicItems from four queries: private server layers owned by the
     * current user, public server layers of any user, and pending ADD rows with the same owner
     * rules, excluding server layers with an inspection_id.
     */
    private void loadListSheet() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(SheetListActivity.this);
        RealmDefaultUtils defaultUtils = new RealmDefaultUtils(SheetListActivity.this);
        AccountManager manager = new AccountManager(SheetListActivity.this);
        // List of all sheets in this plan
        List<SheetItem> sheetItemList = new ArrayList<>();
        // Sheets of this plan stored from the server
        List<RLMPlanLayers> planLayers = new ArrayList<>();
        // Add non-public sheets
        RealmResults<RLMPlanLayers> planLayersResults1 = realmConfigurationUtils.getInstance().where(RLMPlanLayers.class).equalTo("plan_id", planId).equalTo("authority", "1").isEmpty("inspection_id").equalTo("user_id", manager.getUserId().toString()).findAllSorted("created_at", io.realm.Sort.DESCENDING);
        // Add public sheets
        RealmResults<RLMPlanLayers> planLayersResults2 = realmConfigurationUtils.getInstance().where(RLMPlanLayers.class).equalTo("plan_id", planId).equalTo("authority", "2").isEmpty("inspection_id").findAllSorted("created_at", io.realm.Sort.DESCENDING);
        // The private results come first, but the final sort below sets the order, so the order of
        // adding has no effect on the output.
        planLayers.addAll(planLayersResults1);
        planLayers.addAll(planLayersResults2);

        // Each server layer with any pending DELETE row is skipped; otherwise its newest pending
        // EDIT by created_at replaces the server values, including a changed authority.
        for (RLMPlanLayers layers : planLayers) {
            // Skip sheets that have a pending delete
            if (realmConfigurationUtils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("layer_id", layers.getId()).equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findAll().size() == 0) {
                RLMUnsentPlanLayer layer = realmConfigurationUtils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("layer_id", layers.getId()).equalTo("operation", UnsentPlanOperation.EDIT.getValue()).findAllSorted("created_at", io.realm.Sort.DESCENDING).first(null);
                if (layer != null) {
                    // Use the latest unsent edit
                    sheetItemList.add(new SheetItem(layer, defaultUtils));
                }
                else {
                    sheetItemList.add(new SheetItem(layers));
                }
            }
        }

        List<RLMUnsentPlanLayer> unsentLayerList = new ArrayList<>();
        // New sheets not yet sent (private sheet)
        RealmResults<RLMUnsentPlanLayer> unsentLayerResults1 = realmConfigurationUtils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("plan_id", planId).equalTo("operation", UnsentPlanOperation.ADD.getValue()).equalTo("authority", 1).equalTo("user_id", manager.getUserId().toString()).findAllSorted("created_at", io.realm.Sort.DESCENDING);
        // New sheets not yet sent (Public sheet)
        RealmResults<RLMUnsentPlanLayer> unsentLayerResults2 = realmConfigurationUtils.getInstance().where(RLMUnsentPlanLayer.class).equalTo("plan_id", planId).equalTo("operation", UnsentPlanOperation.ADD.getValue()).equalTo("authority", 2).findAllSorted("created_at", io.realm.Sort.DESCENDING);
        // Unsent ADD sheets have no server row, so they are appended directly without checking for
        // DELETE or EDIT rows.
        unsentLayerList.addAll(unsentLayerResults1);
        unsentLayerList.addAll(unsentLayerResults2);

        for (RLMUnsentPlanLayer layer : unsentLayerList) {
            sheetItemList.add(new SheetItem(layer, defaultUtils));
        }

        // Closed only after every SheetItem is built, because the loops above read Realm query
        // results.
        defaultUtils.closeRealm();
        realmConfigurationUtils.closeRealm();
        // Sort in descending order of date created
        Collections.sort(sheetItemList, (item, t1) -> t1.getCreated_at().compareTo(item.getCreated_at()));

        // Each filter keeps only authority "1" or "2", so an item with any other authority value
        // appears in neither tab.
        privateItems = Observable.from(sheetItemList).filter(item -> item.getAuthority().equals("1")).toList().toBlocking().single();
        publicItems = Observable.from(sheetItemList).filter(item -> item.getAuthority().equals("2")).toList().toBlocking().single();
    }
}
