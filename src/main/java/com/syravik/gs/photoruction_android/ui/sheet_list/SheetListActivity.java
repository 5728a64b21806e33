/*
 * Shows a plan's sheets in two tabs, private and public, each held by a SheetListFragment, and
 * lets the user pick a sheet or enter edit mode. When the user name arrives, buildFragmentsList
 * fetches both lists, creates the two fragments in PRIVATE, PUBLIC order, and then requests the
 * current sheet. The current sheet's authority chooses which tab opens first. The static layerId
 * marks the selected sheet for SheetListAdapter, and the adapters read editMode to decide whether
 * a tap returns a choice or opens SheetEditActivity.
 */
package com.syravik.gs.photoruction_android.ui.sheet_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivitySheetListBinding;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.ui.sheet_edit.SheetEditActivity;

import java.util.ArrayList;
import java.util.List;

public class SheetListActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_SHEET_LIST = 11;

    /**
     * SheetListAdapter reads this to place the checkmark; onActivityResult replaces it when the
     * selected sheet has disappeared from both lists.
     */
    public static String layerId;

    ActivitySheetListBinding binding;
    private List<SheetItem> privateItems, publicItems;
    SheetListViewModel viewModel;
    private boolean editMode;
    /**
     * Indexed by SheetAuthority ordinal, so PRIVATE is at 0 and PUBLIC at 1. It stays empty until
     * the fetch callback runs, and the switch methods return early while it is empty.
     */
    private final List<SheetListFragment> fragments = new ArrayList<>(2);
    private SheetListFragment currentFragment;
    private String userName;
    private String planId;

    public SheetListActivity() {
        editMode = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PhotoructionApplication photoructionApplication = (PhotoructionApplication)getApplication();
        int xScreen = photoructionApplication.getXScreen();

        if(xScreen == 0) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        } else {
            binding = ActivitySheetListBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            viewModel = new ViewModelProvider(this).get(SheetListViewModel.class);
            // The current-sheet observer is registered here; it fires only after
            // buildFragmentsList has added the fragments and called fetchCurrentSheet.
            setUpObservers();//画面表示を扱う

            planId = getIntent().getStringExtra("plan_id");
            layerId = getIntent().getStringExtra("layer_id");

            // Fragments are built only once the user name is known, because fetchSheetItemList and
            // fetchCurrentSheet both take it.
            viewModel.getUserName().observe(this, userName -> {
                this.userName = userName;
                buildFragmentsList();
            });

            viewModel.fetchUserName();
            viewModel.fetchProjectUser();
            viewModel.getProjectUser().observe(this, projectUser -> {
                // For an archived project the edit button is hidden, so edit mode cannot be
                // entered.
                if (projectUser.isArchived()) {
                    binding.edit.setVisibility(View.GONE);
                }
            });
        }

        binding.tabPrivateSheet.getRoot().setOnClickListener(v -> switchPrivateSheetFragment());

        binding.tabPublicSheet.getRoot().setOnClickListener(v -> switchPublicSheetFragment());

        binding.close.setOnClickListener(v -> finish());

        // Ignored until a tab has been shown. Otherwise the button swaps close and edit for
        // cancel, sets editMode, and redraws the current list so settings icons appear and the
        // checkmark hides.
        binding.edit.setOnClickListener(v -> {
            if (this.currentFragment == null) {
                return;
            }
            binding.close.setVisibility(View.GONE);
            binding.edit.setVisibility(View.GONE);
            binding.cancel.setVisibility(View.VISIBLE);
            this.editMode = true;

            this.currentFragment.getSheetListAdapter().notifyEditMode();
        });

        // Restores the normal buttons and redraws. Only the current fragment's adapter is
        // refreshed.
        binding.cancel.setOnClickListener(v -> {
            binding.close.setVisibility(View.VISIBLE);
            binding.edit.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.GONE);
            this.editMode = false;

            this.currentFragment.getSheetListAdapter().notifyEditMode();
        });
    }

    private void setUpObservers() {
        // Authority "2" opens the public tab. A null sheet or any other authority opens the
        // private tab.
        viewModel.getCurrent().observe(this, currentSheet -> {
            if (currentSheet != null && currentSheet.getAuthority().equals("2")) {
                switchPublicSheetFragment();
            } else {
                // プライベートシート一覧画面
                switchPrivateSheetFragment();
            }
        });
    }

    private void buildFragmentsList(){
        viewModel.fetchSheetItemList(planId, userName,
                (privateItems, publicItems) -> {
                    this.privateItems = privateItems;
                    this.publicItems = publicItems;

                    SheetListFragment fragmentPrivate = SheetListFragment.newInstance(SheetListFragment.SheetAuthority.PRIVATE, planId, this.privateItems);
                    SheetListFragment fragmentPublic = SheetListFragment.newInstance(SheetListFragment.SheetAuthority.PUBLIC, planId, this.publicItems);
                    fragments.add(fragmentPrivate);
                    fragments.add(fragmentPublic);

                    // Requested after both fragments are added, so the switch triggered by the
                    // current-sheet observer finds them.
                    viewModel.fetchCurrentSheet(layerId, userName);
                }
        );
    }

    public void switchPrivateSheetFragment() {
        if (fragments.isEmpty()) {
            return;
        }
        currentFragment = fragments.get(SheetListFragment.SheetAuthority.PRIVATE.ordinal());
        fragmentBegin();

        activeUnderLine(binding.privateSheetUnderLine);
        inactiveUnderLine(binding.publicSheetUnderLine);
    }

    public void switchPublicSheetFragment() {
        if (fragments.isEmpty()) {
            return;
        }
        currentFragment = fragments.get(SheetListFragment.SheetAuthority.PUBLIC.ordinal());

        fragmentBegin();

        activeUnderLine(binding.publicSheetUnderLine);
        inactiveUnderLine(binding.privateSheetUnderLine);
    }

    private void fragmentBegin() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace puts the chosen fragment in the holder in place of whichever tab was shown.
        transaction.replace(R.id.sheet_list_fragmentholder, currentFragment).commit();
    }


    private void activeUnderLine(View underlineView) {
        underlineView.setVisibility(View.VISIBLE);
    }

    private void inactiveUnderLine(View underlineView) {
        underlineView.setVisibility(View.INVISIBLE);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SheetEditActivity returns RESULT_OK for errors as well, so the SHEET_EXIST_ERROR extra
        // must be checked before reloading.
        if (requestCode == SheetEditActivity.REQUEST_CODE_SHEET_EDIT && resultCode == RESULT_OK) {
            String sheetExistError = data.getStringExtra(SheetEditActivity.SHEET_EXIST_ERROR);
            if (sheetExistError != null) {
                Toast.makeText(this, getString(R.string.toast_sheet_exist_error), Toast.LENGTH_SHORT).show();
                return;
            }

            if (data.hasExtra(SheetEditActivity.ARGS_SHEET)) {
                viewModel.fetchSheetItemList(planId, userName, (privateItems, publicItems) -> {
                    this.privateItems = privateItems;
                    this.publicItems = publicItems;

                    // 削除したレイヤーは現在のレイヤーであるかどうかの判断
                    if (currentFragment.equals(fragments.get(SheetListFragment.SheetAuthority.PRIVATE.ordinal()))) {
                        // Example: on the private tab, if the old layerId is in neither refreshed
                        // list and privateItems is [A, B], layerId becomes A's id. If privateItems
                        // is empty, layerId is left unchanged.
                        if (checkDeleteCurrentLayer(this.privateItems) && checkDeleteCurrentLayer(this.publicItems)) {
                            if (this.privateItems.size() > 0) {
                                layerId = this.privateItems.get(0).getId();
                            }
                        }
                    } else {
                        if (checkDeleteCurrentLayer(this.publicItems) && checkDeleteCurrentLayer(this.privateItems)) {
                            if (this.publicItems.size() > 0) {
                                layerId = this.publicItems.get(0).getId();
                            }
                        }
                    }

                    // Both tabs reload because a save can change authority and move a sheet from
                    // one list to the other.
                    fragments.get(SheetListFragment.SheetAuthority.PRIVATE.ordinal()).reloadData(this.privateItems);
                    fragments.get(SheetListFragment.SheetAuthority.PUBLIC.ordinal()).reloadData(this.publicItems);
                });
            }
        }
    }

    /**
     * Returns true when no item's id equals layerId, which is also the result for an empty list.
     */
    private boolean checkDeleteCurrentLayer(List<SheetItem> sheetItems) {
        boolean found = false;

        for (SheetItem sheetItem: sheetItems) {
            if (layerId.equals(sheetItem.getId())) {
                found = true;
            }
        }

        return !found;
    }
}
