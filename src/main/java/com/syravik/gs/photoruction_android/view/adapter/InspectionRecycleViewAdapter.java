/*
 * Shows a flat list of inspection folders in which the plans of an open folder appear as rows
 * directly below that folder. planItems is the list the RecyclerView reads, and folder taps insert
 * or remove rows in it in place. backupPlanItems is filled with the same items whenever data is
 * supplied, and closeAllFolder uses it to refill the list. Binding a plan row loads its thumbnail,
 * asks the download manager for progress, and reads Realm for the floor label and task counts.
 * After each change to the visible rows, the close-folder listener is told whether any plan row is
 * still shown.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class InspectionRecycleViewAdapter extends RecyclerView.Adapter<InspectionRecycleViewAdapter.ViewHolder>{

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: 0 for folder
     * rows, 1 for plan rows.
     */
    private static int VIEW_TYPE_FOLDER= 0;
    private static int VIEW_TYPE_PLAN = 1;

    /**
     * planItems is the caller's own list, so folder taps that add or remove rows change the
     * caller's list too; backupPlanItems is a separate list holding the same item objects.
     */
    private List<PlanItem> planItems,backupPlanItems;
    private Context context;
    private int x_screen;
    private OnCloseFolderListener closeFolderListener;
    private PlanDownloadManager planDownloadManager;
    private AccountManager manager;
    private InspectionRecycleViewAdapterListener listener;

    /**
     * The AccountManager is created once here and reused for every thumbnail and big-image path
     * lookup.
     */
    public InspectionRecycleViewAdapter(Context context, PlanDownloadManager planDownloadManager, List<PlanItem> planItems, int x_screen, InspectionRecycleViewAdapterListener listener){
        this.context =context;
        this.planItems = planItems;
        this.backupPlanItems = new ArrayList<>();
        this.backupPlanItems.addAll(planItems);
        this.x_screen = x_screen;
        this.planDownloadManager = planDownloadManager;
        this.manager = new AccountManager(context);
        this.listener = listener;
    }

    public List<PlanItem> getPlanItems() {
        return planItems;
    }

    /**
     * Replaces the data, refreshes the backup copy, reports whether the list has no plan rows, and
     * redraws every row. Given three folders and no plans, isOpenFolder is false, so the listener
     * receives true.
     */
    public void setPlanItems(List<PlanItem> planItems) {
        this.planItems = planItems;
        this.backupPlanItems.clear();
        this.backupPlanItems.addAll(planItems);
        if (closeFolderListener != null){
            closeFolderListener.onCloseFolder(!isOpenFolder());
        }
        this.notifyDataSetChanged();
    }

    public OnCloseFolderListener getCloseFolderListener() {
        return closeFolderListener;
    }

    /**
     * Registering reports the current state at once, so the listener does not have to wait for the
     * next change.
     */
    public void setCloseFolderListener(OnCloseFolderListener closeFolderListener) {
        this.closeFolderListener = closeFolderListener;
        if (this.closeFolderListener != null){
            this.closeFolderListener.onCloseFolder(!isOpenFolder());
        }
    }

    /**
     * The row type depends only on the isFolder flag of the item at that position.
     */
    @Override
    public int getItemViewType(int position) {

        if(planItems.get(position).isFolder()){
            return VIEW_TYPE_FOLDER;
        }

        return VIEW_TYPE_PLAN;
    }

    /**
     * The parent is passed for layout parameters but the view is not attached to it, because
     * RecyclerView adds the view itself.
     */
    @Override
    public InspectionRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        if(viewType == VIEW_TYPE_FOLDER){
            View view = mInflater.inflate(R.layout.grid_item_folder, parent, false);
            return new FolderViewHolder(view);
        }

        if(viewType == VIEW_TYPE_PLAN){
            View view = mInflater.inflate(R.layout.grid_item_inspection, parent, false);
            return new PlanViewHolder(view);
        }

        return null;
    }


    /**
     * Each bind sets the item and routes clicks to didPress. Plan rows also get their thumbnail,
     * download state, floor and task progress. Folder rows get a fixed icon.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PlanItem item = planItems.get(position);
        holder.setItem(item);
        holder.setListener(this::didPress);
        if (holder instanceof PlanViewHolder){
            PlanViewHolder planViewHolder = (PlanViewHolder) holder;
            //Get image thumb
            File imageThumb = item.getImageThumb(context,manager,false);
            //Show thumb after download it
            if (imageThumb.exists()){
                Bitmap bitmap = BitmapFactory.decodeFile(imageThumb.getAbsolutePath());
                planViewHolder.getImvPlan().setImageBitmap(bitmap);
            } else {
                // Clearing the bitmap keeps a recycled view from showing the previous plan's
                // thumbnail while this plan's thumbnail is requested from the download manager.
                planViewHolder.getImvPlan().setImageBitmap(null);
                planDownloadManager.download(item,2);
            }
            //Check progress of downloading
            PlanDownloadManager.DownloadInfo downloadingInfo = planDownloadManager.getDownloadingInfo(item.getId(), 6);
            // An active download shows the progress bar. Otherwise setPlanState hides the progress
            // bar and shows the download icon only when there is neither a big image nor a local
            // zip.
            if (downloadingInfo != null){
                planViewHolder.getImvDownloadState().setVisibility(View.VISIBLE);
                planViewHolder.setProgress(downloadingInfo.getProgress());
            } else {
                planViewHolder.setPlanState(context,item.getLocalZipState(context),item.bigImageFile(context,manager).exists());
            }

            RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);
            // The ids of every unsent task, across all layers, are collected once per bind. Stored
            // tasks with these ids are left out of both counts, so a task with a pending local
            // change is counted from its unsent copy only.
            List<RLMUnsentTask> listTaskOffline = realmUtils.getInstance().where(RLMUnsentTask.class).findAll();
            List<String> listIdUnsentTask = new ArrayList<>();
            for(RLMUnsentTask rlmUnsentTask: listTaskOffline){
                listIdUnsentTask.add(rlmUnsentTask.getTask_id());
            }
            planViewHolder.planFloor.setText(getPlanFloor(realmUtils,item.getId()));
            int maxTask = getTotalTask(realmUtils,listIdUnsentTask,item.getLayerId());
            int numTaskDone = getTotalTaskDone(realmUtils,listIdUnsentTask,item.getLayerId());
            planViewHolder.tvNumTask.setText(context.getResources().getString(R.string.done_format,numTaskDone,maxTask));
            // The percentage uses integer division: 3 of 8 gives 3*100/8 = 37. A total of zero
            // gives 0, so no division by zero happens.
            planViewHolder.progressTask.setProgress(maxTask > 0 ? numTaskDone * 100 / maxTask : 0);
            // The Realm is closed only after every query for this row has been read into counts
            // and text.
            realmUtils.closeRealm();

            // Only PlanViewHolder assigns txvTime, so the time is set in this branch alone.
            holder.txvTime.setText(item.getUpdateTime());
        } else if (holder instanceof FolderViewHolder){
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            folderViewHolder.imvFolder.setImageResource(R.drawable.inspection);
        }

    }

    /**
     * Looks up the plan by id, then the floor by the plan's floor_id. Returns an empty string when
     * the plan has no floor id or no such floor exists.
     */
    private String getPlanFloor(RealmConfigurationUtils realmUtils, String idPlan){
        RLMPlan rlmPlan = realmUtils.getRLMPlan("id",idPlan);
        if (!TextUtils.isEmpty(rlmPlan.getFloor_id())){
            RLMFloor rlmFloor = realmUtils.getRLMFloor("id",rlmPlan.getFloor_id());
            if (rlmFloor != null){
                return rlmFloor.getValue();
            }
        }
        return "";
    }

    /**
     * The total is the count of unsent tasks on the layer whose operation is not DELETE, plus the
     * count of stored tasks on the layer whose id has no unsent copy. For example, with stored
     * tasks A, B, C, an unsent update of B and an unsent delete of C, the stored count is 1 (A)
     * and the unsent count is 1 (B), giving 2.
     */
    private int getTotalTask(RealmConfigurationUtils realmUtils, List<String> listIdUnsentTask, String layerId){
        List<RLMUnsentTask> unsentTasks = realmUtils.getInstance().where(RLMUnsentTask.class)
                .equalTo("layer_id",layerId)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .findAll();

        RealmQuery<RLMTask> queryTasks = realmUtils.getInstance().where(RLMTask.class)
                .equalTo("layer_id",layerId);

        // The not-in filter is added only when there are unsent ids to exclude.
        if (listIdUnsentTask.size() > 0){
            queryTasks = queryTasks.not().in("id",listIdUnsentTask.toArray(new String[0]));
        }
        List<RLMTask> tasks = queryTasks.findAll();

        return tasks.size() + unsentTasks.size();
    }

    /**
     * Uses the same counting rule as getTotalTask, restricted on both sides to tasks whose status
     * field equals 1.
     */
    private int getTotalTaskDone(RealmConfigurationUtils realmUtils, List<String> listIdUnsentTask, String layerId){
        List<RLMUnsentTask> unsentTaskDones = realmUtils.getInstance().where(RLMUnsentTask.class)
                .equalTo("layer_id",layerId)
                .equalTo("status",1)
                .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                .findAll();

        RealmQuery<RLMTask> queryTaskDones = realmUtils.getInstance().where(RLMTask.class)
                .equalTo("layer_id",layerId)
                .equalTo("status",1);
        if (listIdUnsentTask.size() > 0){
            queryTaskDones = queryTaskDones.not().in("id",listIdUnsentTask.toArray(new String[0]));
        }
        List<RLMTask> taskDones = queryTaskDones.findAll();
        return unsentTaskDones.size() + taskDones.size();
    }

    @Override
    public int getItemCount() {
        return planItems.size();
    }

    /**
     * Dispatches a click to the folder or plan handler according to the holder's subtype.
     */
    private void  didPress(ViewHolder viewHolder, int position){
        if (viewHolder instanceof FolderViewHolder){
            didPressFolderItem((FolderViewHolder) viewHolder,position);
        } else if (viewHolder instanceof PlanViewHolder){
            didPressPlanItem((PlanViewHolder) viewHolder,position);
        }
    }

    /**
     * Records whether any plan row is visible, then replaces planItems with a new folder-only
     * list, which is no longer the caller's list. If plan rows were visible, every folder is
     * marked closed and the listener gets true. If not, folders are marked opened, the listener
     * gets false, and the list is refilled from backupPlanItems.
     */
    public void closeAllFolder(){
        boolean openFolder = isOpenFolder();
        planItems = Observable.from(planItems).filter(PlanItem::isFolder).toList().toBlocking().single();
        for (PlanItem item : planItems) {
            item.setFolderOpened(!openFolder);
        }
        if (closeFolderListener != null){
            closeFolderListener.onCloseFolder(openFolder);
        }
        if (!openFolder){
            planItems.clear();
            planItems.addAll(backupPlanItems);
        }
        this.notifyDataSetChanged();
    }

    /**
     * True when planItems holds at least one non-folder row.
     */
    private boolean isOpenFolder(){
        List<PlanItem> objects = Observable.from(planItems).filter(item -> !item.isFolder()).toList().toBlocking().single();
        return objects != null && objects.size()>0;
    }

    private void  didPressFolderItem(FolderViewHolder folderViewHolder , int position){
        PlanItem item = planItems.get(position);
        if(item.isFolderOpened()){
            item.setFolderOpened(false);
            folderViewHolder.setItem(item);
            // Removes the plan rows directly after an open folder, up to the next folder. Each
            // removal shifts the next one into position + 1.
            int removed = 0;
            while (position + 1 < planItems.size() && !planItems.get(position + 1).isFolder()){
                planItems.remove(position+1);
                removed++;
            }
            // With the folder at 2 and plans at 3, 4 and 5, index 3 is removed three times and
            // RecyclerView is told of 3 rows removed starting at 3.
            notifyItemRangeRemoved(position+1, removed);
        }else {

            // Opening loads the plan layers for the folder's id and builds one PlanItem for each
            // layer whose plan exists. The new items are inserted in order after the folder.
            // Layers with no matching plan are skipped and do not advance offset, so the notified
            // range matches the rows actually inserted.
            item.setFolderOpened(true);
            folderViewHolder.setItem(item);

            int offset = 0;
            RealmConfigurationUtils utils = new RealmConfigurationUtils(context);
            RealmResults<RLMPlanLayers> rlmPlanLayersesList
                    = utils.getRLMPlanLayerses("inspection_id", item.getIdFolder());
            if (rlmPlanLayersesList != null) {
                for (RLMPlanLayers rlmPlanLayers : rlmPlanLayersesList) {
                    RLMPlan rlmPlan = utils.getRLMPlan("id", rlmPlanLayers.getPlan_id());
                    if (rlmPlan != null){
                        PlanItem planItem = new PlanItem();
                        planItem.setFieldsInspection(context, rlmPlan, rlmPlanLayers);
                        // Each child records the folder row's id and name.
                        planItem.setIdFolder(item.getId());
                        planItem.setInspectionName(item.getName());
                        planItems.add(position + 1 + offset, planItem);
                        offset ++;
                    }
                }
            }
            // The Realm is closed only after every child has been built from its results.
            utils.closeRealm();
            notifyItemRangeInserted(position+1, offset);
        }

        // Runs after either branch, so the listener always learns whether plan rows remain.
        if (closeFolderListener != null){
            closeFolderListener.onCloseFolder(!isOpenFolder());
        }
    }

    /**
     * The checks run in order. With no big image and no local zip, a download starts and progress
     * shows at 0. An old zip goes to didSelectPlanHasOldZip even when the big image exists,
     * because that check comes before the image check. Otherwise an existing image or
     * HAS_LOCAL_ZIP selects the plan. Any other zip state without a big image does nothing.
     */
    private void  didPressPlanItem(final PlanViewHolder viewHolder, final int position){
        PlanItem item = planItems.get(position);
        PlanItem.PlanZipState zipState = item.getLocalZipState(context);
        File imageFile = item.bigImageFile(context,manager);
        if (!imageFile.exists() && zipState == PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST){
            planDownloadManager.download(item,6);
            viewHolder.setProgress(0);
        } else if (zipState == PlanItem.PlanZipState.OLD_LOCAL_ZIP){
            if (listener != null){
                listener.didSelectPlanHasOldZip(item, position);
            }
        } else if ((imageFile.exists()) || (zipState == PlanItem.PlanZipState.HAS_LOCAL_ZIP) ){
            if (listener != null){
                listener.didSelectPlan(item);
            }
        }
    }

    /**
     * Rebinds every plan row whose id matches, so the thumbnail and download state are read again.
     * Folder rows are skipped, and several rows with the same id are all refreshed.
     */
    public void didLoadImage(String planId){
        for (int i = 0; i < planItems.size(); i++) {
            PlanItem item = planItems.get(i);
            if (!item.isFolder() && item.getId().equals(planId)){
                this.notifyItemChanged(i);
            }
        }
    }

    /**
     * isClose is true when the list holds no plan rows.
     */
    public interface OnCloseFolderListener {
        void onCloseFolder(boolean isClose);
    }

    /**
     * Internal click callback that receives the holder and its adapter position at click time.
     */
    interface  OnItemClickListener{
        void onItemClick(ViewHolder holder, int position);
    }

    public interface InspectionRecycleViewAdapterListener {
        void didSelectPlanHasOldZip(PlanItem item, int position);

        void didSelectPlan(PlanItem item);
    }

    /**
     * The click listener is registered once per view, but the callback it calls is set again at
     * every bind. Clicks are ignored while the position is NO_POSITION, for example while a row is
     * being removed.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {

        TextView txvName, txvTime;
        OnItemClickListener listener;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION){
                    listener.onItemClick(ViewHolder.this,adapterPosition);
                }
            });
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public abstract void setItem(final PlanItem item);
    }

    final public class FolderViewHolder extends ViewHolder{

        ImageView imvFolder;
        ImageView imvArrow;
        TextView txvNumText;

        FolderViewHolder(View itemView) {
            super(itemView);
            txvName = (TextView)itemView.findViewById(R.id.folder_name);
            imvFolder = (ImageView)itemView.findViewById(R.id.folder_image);
            imvArrow = (ImageView)itemView.findViewById(R.id.arrow_down_or_up);
            txvNumText= (TextView)itemView.findViewById(R.id.plan_num);

        }

        @Override
        public void setItem(final PlanItem item){
            setState(item.isFolderOpened());
            txvName.setText(item.getName());
            // The plan count is joined to the string resource with no separator.
            txvNumText.setText(String.valueOf(item.getPlanNum()).concat(context.getResources().getString(R.string.inspection)));
        }

        void setState(boolean isOpened){
            // The arrow points up for an opened folder and down for a closed one.
            imvArrow.setImageResource(isOpened ? R.drawable.arrow_up : R.drawable.arrow_down);
        }
    }

    final public class PlanViewHolder extends ViewHolder{

        ImageView imvPlan, imvDownloadState;
        TextView planFloor;
        TextView tvNumTask;
        ViewGroup progressView;
        ProgressBar progressBar, progressTask;

        PlanViewHolder(View itemView) {
            super(itemView);
            txvName = (TextView) itemView.findViewById(R.id.plan_name);
            txvTime = (TextView) itemView.findViewById(R.id.tv_time);
            imvPlan = (ImageView)itemView.findViewById(R.id.item_plan_image);
            planFloor = (TextView) itemView.findViewById(R.id.plan_floor);

            progressView = (ViewGroup) itemView.findViewById(jp.co.concores.photoruction_android.R.id.progressView);
            progressBar = (ProgressBar) itemView.findViewById(jp.co.concores.photoruction_android.R.id.progressBar);

            tvNumTask = (TextView) itemView.findViewById(R.id.tv_num_pin);
            progressTask = (ProgressBar) itemView.findViewById(R.id.progress_task);

            imvDownloadState = (ImageView) itemView.findViewById(R.id.imvDownloadState);
            // The download icon starts visible, and onBindViewHolder then adjusts it.
            imvDownloadState.setVisibility(View.VISIBLE);
        }

        @Override
        public void setItem(final PlanItem item){
            txvName.setText(item.getName());
        }

        ImageView getImvPlan() {
            return imvPlan;
        }

        ImageView getImvDownloadState() {
            return imvDownloadState;
        }

        /**
         * Shows the progress container before updating the bar, so a row that setPlanState had
         * hidden becomes visible again.
         */
        public void setProgress(int progress) {
            if (progressView.getVisibility() != View.VISIBLE) progressView.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }

        /**
         * Hides the progress container. The icon is visible only when the image file is missing
         * and the zip state is not HAS_LOCAL_ZIP. Its background always follows the zip state,
         * even when the icon is hidden.
         */
        public void setPlanState(Context context, PlanItem.PlanZipState zipState, boolean imageFileExist) {
            progressView.setVisibility(View.GONE);
            int visibility = View.GONE;
            if (!imageFileExist && zipState != PlanItem.PlanZipState.HAS_LOCAL_ZIP) visibility = View.VISIBLE;
            imvDownloadState.setVisibility(visibility);
            imvDownloadState.setBackground(zipState.getBackground(context));
        }
    }
}
