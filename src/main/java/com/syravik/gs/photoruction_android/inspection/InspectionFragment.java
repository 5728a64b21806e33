/*
 * Tab fragment that shows inspections as folder rows, each followed by its plans, in a two-column
 * grid built from local Realm data. Tapping a plan checks its zip state. It then opens the detail
 * screen, or first merges the plan's tile image on a thread pool and reopens the detail when the
 * merge reports back. Pull-to-refresh starts the unsent-data API on its own thread and waits on an
 * application-wide latch. After that it reloads the list on the main thread unless the fragment
 * has been destroyed. Plan download progress reaches the rows through EventBus while the fragment
 * is attached.
 */
package com.syravik.gs.photoruction_android.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.camera.ThreadPoolManager;
import com.syravik.gs.photoruction_android.databinding.FragmentInspectionListBinding;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.rest.OnRefreshInterface;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.adapter.InspectionRecycleViewAdapter;
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionFragment extends TabBarFragment
        implements InspectionRecycleViewAdapter.InspectionRecycleViewAdapterListener,
        PlanMergeTileImageTask.PlanMergeTileImageTaskListener, InspectionRecycleViewAdapter.OnCloseFolderListener {
    public static final String TAG_FRAGMENT_PLANS = "tag_frag_plans";

    /**
     * Set in onCreateView, and read by every listener and event handler that touches views.
     */
    private FragmentInspectionListBinding binding;
    private InspectionRecycleViewAdapter adapter;
    /**
     * Only set when the host activity implements OnRefreshInterface, and cleared in onDetach.
     */
    private OnRefreshInterface refreshInterface;

    /**
     * Reset in onCreateView and set in onDestroy. The refresh callback checks it so that late
     * results do not touch the views of a destroyed fragment.
     */
    private boolean isStopThread;

    public static InspectionFragment newInstance() {
        InspectionFragment fragment = new InspectionFragment();
        return fragment;
    }

    /* ==============================
     * Life Cycle
-----------------------------------------------------]]*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the root to the container
        // itself.
        binding = FragmentInspectionListBinding.inflate(inflater, container, false);
        isStopThread = false;
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws every row from current state when the fragment comes back to the foreground.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter has to exist before the event handlers and the refresh path use it.
        setupRecycleView();

        binding.swipeRefresh.setOnRefreshListener(this::beginRefresh);
        binding.swipeRefresh.setColorSchemeResources(R.color.blue_4);

        binding.btnBackInspection.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            activity.onBackPressed();
        });

        binding.btnCloseFolder.setOnClickListener(view1 -> this.onClickCloseAllFolder());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach limits event delivery to the time the
        // fragment is attached.
        EventBus.getDefault().register(this);
        if (context instanceof OnRefreshInterface) {
            refreshInterface = (OnRefreshInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        refreshInterface = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the adapter is touched from the UI
     * thread. Failed image downloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadImageEvent event) {
        if (event.getError() == null) {
            adapter.didLoadImage(event.getPlanId());
        }
    }

    /**
     * Finds the first row whose plan ID matches. A finished download redraws that row. Otherwise
     * the progress goes straight to its view holder, which is null, and so skipped, when the row
     * is off screen. The whole list is then refreshed, and the loop stops at that first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {
        for (int i = 0; i < adapter.getPlanItems().size(); i++) {
            PlanItem item = adapter.getPlanItems().get(i);
            if (!item.getId().equals(event.getPlanId())) continue;

            if (event.isFinish()) {
                adapter.notifyItemChanged(i);
            } else {
                RecyclerView.ViewHolder holder
                        = binding.recyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof InspectionRecycleViewAdapter.PlanViewHolder) {
                    InspectionRecycleViewAdapter.PlanViewHolder h
                            = (InspectionRecycleViewAdapter.PlanViewHolder) holder;
                    h.setProgress(event.getProgress());
                }
            }
            adapter.notifyDataSetChanged();

            break;
        }
    }

    /* ==============================
     * Private Methods
-----------------------------------------------------]]*/
    private void setupRecycleView() {
        List<PlanItem> planItems = getPlanItems();

        // An empty list shows the placeholder, and any item hides it.
        int visibility = planItems.size() > 0 ? View.GONE : View.VISIBLE;
        binding.noChecklist.setVisibility(visibility);

        // The screen width stored on the application is passed to the adapter.
        int x_Screen = ((PhotoructionApplication) getActivity().getApplication()).getX_screen();

        adapter =  new InspectionRecycleViewAdapter(
                getContext(),
                PlanDownloadManager.getInstance(),
                planItems,
                x_Screen,
                this);
        adapter.setCloseFolderListener(this);
        binding.recyclerView.setAdapter(adapter);

        // GridLayoutManager
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        // Folder rows span both columns and plan rows take one. For example, a folder followed by
        // three plans gives a full-width folder row, then a row of two plans, then one plan alone.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter's current list, so span sizes follow the lists set later by
                // reloadData.
                PlanItem item = adapter.getPlanItems().get(position);
                if (item.isFolder()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(glm);
    }

    /**
     * "Update" clears the plan's thumbnails, queues a new zip download and redraws the row.
     * "Cancel" opens the detail with the zip already on the device.
     */
    private void showAlertLocalZipDeprecated(PlanItem planItem, int indexPath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.alert_new_plan_on_the_server_title);
        builder.setMessage(R.string.alert_update_new_zip_message);

        builder.setPositiveButton(R.string.com_update, (dialog, id) -> {
            planItem.removeThumbnails(requireContext());
            downloadNewZip(planItem);
            adapter.notifyItemChanged(indexPath);
        });

        builder.setNegativeButton(R.string.com_cancel, (dialog, id) -> {
            showInspectionDetail(planItem);
        });

        builder.setCancelable(true);
        builder.show();
    }

    private void showInspectionDetail(PlanItem planItem) {
        Context context = getContext();
        if (context != null) {
            AccountManager accountManager = new AccountManager(context);
            // When the zip is local but the merged big image is missing, the image is built first.
            // The task reports back through didFinishMergePlanTileTask, which calls this method
            // again once the image exists.
            if (planItem.hasLocalZip(context, accountManager) && !planItem.bigImageFile(context, accountManager).exists()) {
                // 図面サムネ作成
                ThreadPoolManager
                        .getInstance()
                        .execute(new PlanMergeTileImageTask(context.getApplicationContext(), planItem, this));
            } else {
                // The detail activity receives the plan, layer, folder, project and inspection
                // name as extras.
                Intent intent = new Intent(context, InspectionDetailActivity.class);
                intent.putExtra("planId", planItem.getId());
                intent.putExtra("layerId", planItem.getLayerId());
                intent.putExtra("folderId", planItem.getIdFolder());
                intent.putExtra("projectId", planItem.getProjectId());
                intent.putExtra("inspectionName", planItem.getInspectionName());
                context.startActivity(intent);
            }
        }
    }

    private void downloadNewZip(PlanItem planItem) {
        PlanDownloadManager.getInstance().download(planItem, 6);
    }

    /**
     * Builds a flat list: each inspection, newest created_at first, becomes an opened folder item
     * followed by its plans. Layers whose plan record is missing add no row but are still counted
     * in planNum. For example, 3 layers with one missing plan give 2 plan rows and planNum 3. The
     * Realm is closed only after the whole list is built.
     */
    private List<PlanItem> getPlanItems() {
        RealmConfigurationUtils configurationUtils = new RealmConfigurationUtils(getContext());

        RealmResults<RLMInspection> folderList = configurationUtils.getRLMInspection().sort("created_at", Sort.DESCENDING);

        List<PlanItem> listPlan = new ArrayList<>();

        if (folderList != null) {
            for (RLMInspection rlmInspection : folderList) {
                PlanItem folderItem = new PlanItem();
                folderItem.setFolderInspection(rlmInspection);
                folderItem.setFolderOpened(true);
                listPlan.add(folderItem);

                RealmResults<RLMPlanLayers> planLayers
                        = configurationUtils.getRLMPlanLayerses("inspection_id", rlmInspection.getId());
                //add item to plan list
                if (planLayers != null) {
                    for (RLMPlanLayers planLayer : planLayers) {
                        RLMPlan plan = configurationUtils.getRLMPlan("id", planLayer.getPlan_id());
                            if (plan != null) {
                                PlanItem folderPlan = new PlanItem();
                                folderPlan.setFieldsInspection(getContext(), plan, planLayer);
                                folderPlan.setIdFolder(rlmInspection.getId());
                                // Uses the name that setFolderInspection gave the folder item.
                                folderPlan.setInspectionName(folderItem.getName());
                                listPlan.add(folderPlan);
                           }
                    }
                }
                //Set LayerCount in folder
                folderItem.setPlanNum(planLayers == null ? 0 : planLayers.size());
            }
        }
        configurationUtils.closeRealm();
        return listPlan;
    }

    /**
     * Shows the spinner and stores a new latch with count 1 on the application before the API
     * thread starts, so the waiting thread and the API thread work with the same latch. The
     * company ID comes from the first user stored in the default Realm. The online flag is true
     * when cellular is in use or Wi-Fi is on and connected.
     */
    private void beginRefresh() {
        binding.swipeRefresh.setRefreshing(true);

        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(getContext());
        RLMUser rlmUser = realmDefaultUtils.getRLMUserQueryFirst();
        /* API */
        AccountManager accountManager = new AccountManager(getContext());
        final PhotoructionApplication photoructionApplication = (PhotoructionApplication)getActivity().getApplication();
        photoructionApplication.setLatch3_(new CountDownLatch(1));
        Context context = getContext();
        String user_email = accountManager.getUserEmail();
        String password = accountManager.getUserPassword();
        String projectId = String.valueOf(accountManager.getUserProjectId());
        String companyId = rlmUser.getCompanyId().toString();
        String userId = String.valueOf(accountManager.getUserId());
        Boolean isOnline = photoructionApplication.isOnCellular() || photoructionApplication.checkWifiOnAndConnected();
        View rootView = getView();

        UnsentTableAPI unsentTableAPI = new UnsentTableAPI(context, user_email, password, projectId, companyId, userId, isOnline, rootView);
        Thread thread_API = new Thread(unsentTableAPI);
        thread_API.start();

        // Closed only after the company ID has been read from the user record.
        realmDefaultUtils.closeRealm();

        Runnable threadTask = () -> {
            try {
                // Blocks this extra thread, not the UI thread, until the latch reaches zero. An
                // interrupt is only logged, and the reload then goes ahead.
                photoructionApplication.getLatch3_().await();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Main Thread
            new Handler(Looper.getMainLooper()).post(() -> {
                // Skipped once onDestroy has run. Otherwise the spinner stops, the host is told,
                // and the list is rebuilt from Realm.
                if (!isStopThread) {
                    binding.swipeRefresh.setRefreshing(false);
                    this.refreshInterface.onRefresh();
                    reloadData();
                }
            });
        };
        Thread thread = new Thread(threadTask);
        thread.start();
    }

    @Override
    public void onDestroy() {
        // Set before super so that any callback still pending sees the fragment as destroyed.
        isStopThread = true;
        super.onDestroy();
    }

    /**
     * Rebuilds the list from Realm, updates the placeholder and hands the new list to the adapter.
     */
    private void reloadData() {
        List<PlanItem> planItems = getPlanItems();
        int visibility = planItems.size() > 0 ? View.GONE : View.VISIBLE;
        binding.noChecklist.setVisibility(visibility);
        adapter.setPlanItems(planItems);
    }

    /**
     * Used by the close-folder button. The adapter reports the new state back through
     * onCloseFolder.
     */
    public void onClickCloseAllFolder() {
        adapter.closeAllFolder();
    }

    /* ==============================
     * InspectionRecycleViewAdapterListener Delegate
-----------------------------------------------------]]*/
    @Override
    public void didSelectPlan(PlanItem planItem) {
        // Without a context neither the dialog nor the detail screen can be opened, so the tap is
        // dropped.
        if (getContext() == null) {
            return;
        }

        // While the zip is syncing, only an informational dialog with a no-action button is shown.
        // In any other state the plan opens.
        if (planItem.getLocalZipState(getContext()) == PlanItem.PlanZipState.SYNCING) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.alert_optimize_plan_title);
            builder.setMessage(R.string.alert_plan_syncing_message);

            builder.setPositiveButton(R.string.com_dialog_yes, null);

            builder.setCancelable(true);
            builder.show();
        } else {
            showInspectionDetail(planItem);
        }
    }


    @Override
    public void didSelectPlanHasOldZip(PlanItem planItem, int indexPath) {
        showAlertLocalZipDeprecated(planItem, indexPath);
    }

    @Override
    public void didBeginMergePlanTileImage(PlanItem planItem) {
        // The progress overlay is shown only when the host is a BaseActivity.
        Context context = getContext();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.showHud();
        }
    }

    @Override
    public void didFinishMergePlanTileTask(PlanItem planItem, @Nullable File file, @Nullable Error error) {
        Context context = getContext();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // The error and file are not checked here; the detail is opened only if the big image
            // now exists.
            baseActivity.runOnUiThread(()-> {
                // The file check and navigation are posted to the UI thread. Success is judged
                // only by whether the big image exists now.
                if (planItem.bigImageFile(baseActivity, new AccountManager(baseActivity)).exists()) {
                    showInspectionDetail(planItem);
                }
            });
            // The overlay is dismissed whether or not the detail opens.
            baseActivity.dismissHud();
        }
    }

    @Override
    public String getTabBarFragmentTag() {
        // Gives "InspectionFragment" as the tab tag.
        return this.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public AHBottomNavigationItem getTabBarItem() {
        // Supplies no bottom-navigation item for this tab.
        return null;
    }

    @Override
    public void onCloseFolder(boolean isClose) {
        // A closed state shows the open-folder icon, and an open state shows the close-folder
        // icon.
        int drawable = isClose ? R.drawable.ic_open_folder : R.drawable.close_folder;
        binding.btnCloseFolder.setImageResource(drawable);
    }
}
