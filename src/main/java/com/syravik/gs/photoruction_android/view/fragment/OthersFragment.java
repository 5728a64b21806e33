/*
 * The "Others" tab of the bottom navigation: a list of extra features, filtered by project
 * settings. Tapping Share, Chart, Folder, Document or Inspection asks OthersViewModel for a policy
 * check. The matching LiveData observer in onViewCreated then navigates when allowed, or shows a
 * red snackbar when not. Project information, BIM and Water navigate directly. Folder opens a
 * bottom sheet that offers only the enabled storage services. Dropbox resolves its directory
 * address asynchronously behind a progress hud, and Box builds its address from folder ids stored
 * in Realm.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.WebViewActivity;
import com.syravik.gs.photoruction_android.databinding.FragmentOthersBinding;
import com.syravik.gs.photoruction_android.item.enums.OthersDataItem;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.ui.others.OthersViewModel;
import com.syravik.gs.photoruction_android.ui.others.ScreenTransition;
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DropBoxUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.activity.ChartActivity;
import com.syravik.gs.photoruction_android.view.activity.MainActivity;
import com.syravik.gs.photoruction_android.view.adapter.OthersListAdapter;
import com.syravik.gs.photoruction_android.water.DrawWaterDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;

public class OthersFragment extends TabBarFragment implements ScreenTransition {

    /**
     * Returned by getTabBarFragmentTag.
     */
    public static final String TAG_FRAGMENT_OTHERS = "tag_frag_others";

    private FragmentOthersBinding binding;
    private OthersViewModel viewModel;
    /**
     * Built in onViewCreated, so moveToDropbox only works after the view has been created.
     */
    private DropBoxUtils dropBoxUtils;

    public static OthersFragment newInstance() {
        return new OthersFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOthersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model outlives view re-creation and lasts as long
        // as the fragment.
        viewModel = new ViewModelProvider(this).get(OthersViewModel.class);

        final AccountManager accountManager = new AccountManager(getContext());
        // The project id and user id are turned into strings with toString, so both must be
        // non-null here or this line throws.
        dropBoxUtils = new DropBoxUtils(
                accountManager.getUserProjectId().toString(),
                accountManager.getUserId().toString(),
                accountManager.getUserEmail(),
                accountManager.getUserPassword(),
                accountManager.getUUID()
        );

        setupListItems();

        // The observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.getInspectionPolicy().observe(getViewLifecycleOwner(), isAllow -> {
            if (isAllow) {
                final FragmentActivity activity = getActivity();
                // If the fragment is detached or the host is not MainActivity, an allowed result
                // does nothing.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).moveToInspectionList();
                }
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getSharePolicy().observe(getViewLifecycleOwner(), isAllow -> {
            if (isAllow) {
                final FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).moveToShareList();
                }
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getSchedulePolicy().observe(getViewLifecycleOwner(), isAllow -> {
            if (isAllow) {
                moveToChart();
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getFolderPolicy().observe(getViewLifecycleOwner(), isAllow -> {
            if (isAllow) {
                showChooseSourceImageDialog();
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getReportPolicy().observe(getViewLifecycleOwner(), isAllow -> {
            if (isAllow) {
                final FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).moveToFieldReportList();
                }
            } else {
                showPolicySnackBar();
            }
        });
    }

    private void showPolicySnackBar() {
        // The snackbar is anchored to the activity's coordinator view. requireActivity throws if
        // the fragment is detached when the result arrives.
        Snackbar snackbar = Snackbar.make(requireActivity().findViewById(R.id.coordinator),
                getString(R.string.message_policy_error), Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        snackbar.getView().setBackgroundResource(R.color.red_4);
        // 1200 ms replaces the LENGTH_SHORT passed to make.
        snackbar.setDuration(1200);
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        final FragmentActivity activity = getActivity();
        // Hides any hud still showing, such as the one moveToDropbox shows, when the tab comes
        // back.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissHud();
        }
    }

    @Override
    public AHBottomNavigationItem getTabBarItem() {
        return new AHBottomNavigationItem(R.string.com_other, R.drawable.ic_more, R.color.blue_4);
    }

    /**
     * Starts from every OthersDataItem in enum order and removes the entries the project cannot
     * use. For example, a project with water enabled but no online storage and no BIM keeps every
     * entry except FOLDER and BIM, in their original order.
     */
    private void setupListItems() {
        final OthersDataItem[] items = OthersDataItem.values();
        final Activity activity = getActivity();
        ArrayList<OthersDataItem> listItem = new ArrayList<>(Arrays.asList(items));
        final RealmDefaultUtils defaultUtils = new RealmDefaultUtils(getContext());

        if (!defaultUtils.isOnlineStorageService()) {
            listItem.remove(OthersDataItem.FOLDER);
        }

        if (!defaultUtils.isOptionWater()) {
            listItem.remove(OthersDataItem.WATER);
        }

        if (!defaultUtils.isProjectHasBim()) {
            listItem.remove(OthersDataItem.BIM);
        }

        // The Realm is closed once the three flags have been read. The click handler below does
        // not use defaultUtils.
        defaultUtils.closeRealm();

        OthersListAdapter listAdapter = new OthersListAdapter(getActivity(),
                listItem, item -> {
            // Entries without a case do nothing when tapped.
            switch (item) {
                case SHARE:
                    viewModel.checkPolicyShare();
                    break;
                case CHART:
                    viewModel.checkPolicySchedule();
                    break;
                case FOLDER:
                    viewModel.checkPolicyFolder();
                    break;
                case DOCUMENT:
                    viewModel.checkPolicyReport();
                    break;
                case PROJECT_INFORMATION:
                    moveToProjectInfo();
                    break;
                case INSPECTION:
                    viewModel.checkPolicyInspection();
                    break;
                case BIM:
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).moveToBim();
                    }
                    break;
                case WATER:
                    moveToWater();
                    break;
            }
        });

        binding.rclOthers.setAdapter(listAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getActivity(), layoutManager.getOrientation());

        binding.rclOthers.setLayoutManager(layoutManager);
        binding.rclOthers.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Gallery is always hidden, and each storage row is shown only when its service is enabled, so
     * with neither enabled only Cancel is left. The method returns quietly if the fragment is
     * detached.
     */
    public void showChooseSourceImageDialog() {
        Activity activity = getActivity();
        if (activity == null)
            return;

        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.fragment_photo_souce_bottom_sheet, null);
        if (sheetView == null)
            return;
        bottomSheet.setContentView(sheetView);

        TextView tv_gallery = sheetView.findViewById(R.id.gallery);
        tv_gallery.setVisibility(View.GONE);
        TextView dropbox = sheetView.findViewById(R.id.dropbox);
        RealmDefaultUtils defaultUtils = new RealmDefaultUtils(getContext());

        if (defaultUtils.isOnlineStorageDropBox()) {
            dropbox.setVisibility(View.VISIBLE);
        } else {
            dropbox.setVisibility(View.GONE);
        }

        // Each handler closes the sheet before navigating, so the sheet is gone when the user
        // returns.
        dropbox.setOnClickListener(view -> {
            bottomSheet.dismiss();
            moveToDropbox();
        });

        TextView box = sheetView.findViewById(R.id.btn_box);

        if (defaultUtils.isOnlineStorageBox()) {
            box.setVisibility(View.VISIBLE);
        } else {
            box.setVisibility(View.GONE);
        }

        box.setOnClickListener(view -> {
            bottomSheet.dismiss();
            moveToBox();
        });

        TextView cancel = sheetView.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> bottomSheet.dismiss());

        bottomSheet.show();
        // Closed after the flags are read. The click handlers do not touch defaultUtils.
        defaultUtils.closeRealm();
    }

    /**
     * The extra keys are "title", "url" and "tag". The title is always the folder string,
     * whichever service is used.
     */
    private void showWebView(String url, String viewType) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("title", getString(R.string.folder));
        intent.putExtra("url", url);
        intent.putExtra("tag", viewType);
        startActivity(intent);
    }

    @Override
    public void moveToChart() {
        startActivity(new Intent(getActivity(), ChartActivity.class));
    }

    @Override
    public void moveToDropbox() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showHud();
        }
        // The web view is started through runOnUiThread, so the thread that calls back does not
        // matter. If the fragment is detached by then, no web view opens.
        dropBoxUtils.getDirectoryUrl(directoryUrl -> {
            Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissHud();
                }
                activity.runOnUiThread(() ->
                        showWebView(directoryUrl, WebViewActivity.VIEW_TYPE_DROPBOX));
            }
        });
    }

    @Override
    public void moveToBox() {
        Realm realm = Realm.getDefaultInstance();
        AccountManager accountManager = new AccountManager(getContext());
        // The key is the project user id, a hyphen, then the user id. For example, project 12 and
        // user 34 give "12-34".
        RLMProjectUser projectUser = realm.where(RLMProjectUser.class)
                .equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId())
                .findFirst();

        String url = "https://m.box.com/";

        if (projectUser != null) {
            // The organization's folder id takes precedence over the user's own folder id. With
            // neither set, or with no matching record, the base address is opened.
            if (projectUser.getOrg_box_folder_id() != null || projectUser.getBox_folder_id() != null) {
                url = url
                        .concat("browse/")
                        .concat(projectUser.getOrg_box_folder_id() != null ? projectUser.getOrg_box_folder_id() : projectUser.getBox_folder_id());
            }
        }
        // Closed before the web view starts. Only the finished URL string is used after this
        // point.
        realm.close();

        showWebView(url, WebViewActivity.VIEW_TYPE_BOX);
    }


    @Override
    public void moveToWater() {
        startActivity(new Intent(getActivity(), DrawWaterDetailActivity.class));
    }

    @Override
    public void moveToProjectInfo() {
        final Activity activity = getActivity();
        // The project id, project name and organization id are read from MainActivity fields. Any
        // other host opens nothing.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            String projectId = mainActivity.project_id;
            String projectName = mainActivity.project_name;
            String orgId = mainActivity.org_id;

            Intent intent = new Intent(activity, ProjectInfoActivity.class);
            intent.putExtra("project_id", projectId);
            intent.putExtra("project_name", projectName);
            intent.putExtra("org_id", orgId);
            activity.startActivity(intent);
        }
    }

    @Override
    public String getTabBarFragmentTag() {
        return TAG_FRAGMENT_OTHERS;
    }

    /**
     * One callback per tapped row, carrying the OthersDataItem of that row.
     */
    public interface OthersListItemListener {
        void onRowClicked(OthersDataItem item);
    }


}
