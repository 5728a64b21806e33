/*
 * Keeps a settings screen and its SettingsViewModel in step in both directions. Values from the
 * model go into a cache switch, a cellular-sync switch, a resolution radio group and two text
 * views, and three inverse listeners copy the user's changes back into the model. Each kind of
 * change sets one bit in mDirtyFlags. requestRebind later runs executeBindings, which takes and
 * clears the bits under the object lock and refreshes only the views whose masks match.
 * invalidateAll sets bit 0x10, which every mask contains, so it forces a full refresh and is the
 * only path that attaches the listeners.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.syravik.gs.photoruction_android.R;

/**
 * Passes the views found by mapBindings to the FragmentSettingsBinding superclass, which owns the
 * public view fields and mViewModel.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has only an id a fixed slot in the bindings array, from 6 to 18;
        // slots 0 to 5 hold the root and the bound views, which mapBindings finds through their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.overview_coordinator_layout, 7);
        sViewsWithIds.put(R.id.layout_user_info, 8);
        sViewsWithIds.put(R.id.resolution_120mpx, 9);
        sViewsWithIds.put(R.id.resolution_300mpx, 10);
        sViewsWithIds.put(R.id.resolution_original, 11);
        sViewsWithIds.put(R.id.clear_history, 12);
        sViewsWithIds.put(R.id.wrap_option_water, 13);
        sViewsWithIds.put(R.id.sync_masterdata, 14);
        sViewsWithIds.put(R.id.layout_policy, 15);
        sViewsWithIds.put(R.id.layout_help_center, 16);
        sViewsWithIds.put(R.id.inquiry_layout, 17);
        sViewsWithIds.put(R.id.layout_logout, 18);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 19 slots, one more than the highest index, 18, used in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the view model at local id 0,
        // and each slot is cast to the view type the superclass expects in that parameter
        // position.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Switch) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tags that marked the bound views for mapBindings, and setRootTag below ties
        // the root view to this binding.
        this.cacheOnoff.setTag(null);
        this.escapeFolderName.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.resolutionGroup.setTag(null);
        this.syncWithCellular.setTag(null);
        this.versionTextView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which is also the pass that attaches the three change
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 0x10 on its own already lies in every mask
                // tested in executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, including the all-ones starting value
            // before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this binding accepts; any other id changes nothing and returns
        // false so the caller knows it was not applied.
        if (4 == variableId) {
            setViewModel((com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel ViewModel) {
        // Registering under local field id 0 makes the model's property-change notifications
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in every per-view mask, so a new model, or a null one, refreshes all
            // bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: 0, a whole-object change, to 0x1; 2 (resolutionId) to
     * 0x2; 3 (syncCellularFlg) to 0x4; and 1 (imageCacheFlg) to 0x8. Any other id returns false,
     * so it triggers no rebind.
     */
    private boolean onChangeViewModel(com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being wiped
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionInfo = null;
        com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel viewModel = mViewModel;
        int resolutionIdInt0 = 0;
        java.lang.String viewModelEscapeFolderInfo = null;
        boolean viewModelImageCacheFlg = false;
        boolean viewModelSyncCellularFlg = false;

        // 0x1f covers all five bits, so when no bit is set nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x11 matches only a new model or invalidateAll, because the two texts have no
            // property bit of their own. Example: a notification with fieldId 3 sets only 0x4,
            // which matches 0x15 but not 0x11, 0x13 or 0x19, so only the cellular switch is
            // refreshed.
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null model the locals keep their defaults: null texts, unchecked switches
                // and radio id 0.
                if (viewModel != null) {
                    // read viewModel.versionInfo
                    viewModelVersionInfo = viewModel.getVersionInfo();
                    // read viewModel.escapeFolderInfo
                    viewModelEscapeFolderInfo = viewModel.getEscapeFolderInfo();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageCacheFlg
                    viewModelImageCacheFlg = viewModel.getImageCacheFlg();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resolutionId
                    resolutionIdInt0 = viewModel.getResolutionId();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.syncCellularFlg
                    viewModelSyncCellularFlg = viewModel.getSyncCellularFlg();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cacheOnoff, viewModelImageCacheFlg);
        }
        // Only invalidateAll sets 0x10, so listeners are attached on full refreshes only, not on
        // single-property updates.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cacheOnoff, (android.widget.CompoundButton.OnCheckedChangeListener)null, cacheOnoffCheckedListener);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.resolutionGroup, (android.widget.RadioGroup.OnCheckedChangeListener)null, resolutionGroupCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.syncWithCellular, (android.widget.CompoundButton.OnCheckedChangeListener)null, syncWithCellularCheckedListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.escapeFolderName, viewModelEscapeFolderInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTextView, viewModelVersionInfo);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.resolutionGroup, resolutionIdInt0);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.syncWithCellular, viewModelSyncCellularFlg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.resolutionId
        flag 2 (0x4L): viewModel.syncCellularFlg
        flag 3 (0x8L): viewModel.imageCacheFlg
        flag 4 (0x10L): null
    flag mapping end*/
    private InverseBindingListener cacheOnoffCheckedListener = new InverseBindingListener() {
        // Pushes the cache switch's new checked state into the model. mViewModel is copied to a
        // local first, so the null check and the setter act on the same object even if
        // setViewModel runs in between.
        @Override
        public void onChange() {
            boolean callbackArg_0 = cacheOnoff.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setImageCacheFlg(callbackArg_0);
            }
        }
    };
    /**
     * Copies the checked radio button id into the model; RadioGroup reports -1 when no button is
     * checked, and that value is passed through unchanged.
     */
    private InverseBindingListener resolutionGroupCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int callbackArg_0 = resolutionGroup.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModel
            com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setResolutionId(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the cellular-sync switch: the new checked state goes to setSyncCellularFlg,
     * and with a null model the change is dropped.
     */
    private InverseBindingListener syncWithCellularCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = syncWithCellular.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSyncCellularFlg(callbackArg_0);
            }
        }
    };
}
