/*
 * Fills a grid of plans. Each cell shows a thumbnail, the name, and a download marker or progress
 * bar based on the plan's local files and the shared download manager. A tap either starts a
 * download, reports an outdated local zip, or passes a usable plan to the registered listener.
 * setPlanItem keeps the caller's list itself and getPlanItems returns that same list, while
 * didLoadImage rebinds the single row of a plan found by id.
 */
package com.syravik.gs.photoruction_android.view.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.plan_runnable.PlanTask
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager

class PlanGridAdapter : RecyclerView.Adapter<PlanGridAdapter.PlanGridItemViewHolder> {

    private val context: Context
    private var planItemList: MutableList<PlanItem> = mutableListOf()
    private val planDownloadManager = PlanDownloadManager.getInstance()
    private var manager: AccountManager
    private var listener: PlanGridAdapterListener? = null

    constructor(context: Context) {
        this.context = context
        manager = AccountManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanGridItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_grid_plan_item, parent, false)
        return PlanGridItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanGridAdapter.PlanGridItemViewHolder, position: Int) {

        val planItem = this.planItemList[position]
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.itemView.tooltipText = planItem.name
        }
        holder.itemView.setOnClickListener {
            didPressPlanItem(holder, position)
        }

        // If a thumbnail file exists on disk, it is decoded directly. Otherwise the image is
        // cleared, so a recycled cell does not keep another plan's picture, and a PlanTask is
        // created with this holder, position and plan id.
        val thumbnailPath = planItem.getImageThumb(context, manager, false)
        if (thumbnailPath.exists()) {
            val thumbnailBitmp = BitmapFactory.decodeFile(thumbnailPath.absolutePath)
            holder.planThumbnail.setImageBitmap(thumbnailBitmp)
        } else {
            holder.planThumbnail.setImageBitmap(null)
            PlanTask(context, holder, position, planItem.id)
        }
        holder.planName.text = planItem.name

        val zipState = planItem.getLocalZipState(context)
        holder.downloadStatus.background = zipState.getBackground(context)
        val downloadInfo = planDownloadManager.getDownloadingInfo(planItem.id, 6)
        // No active download info and a false queue check count as idle. In that case the marker
        // shows only while neither the big image nor a current local zip exists. Otherwise both
        // the marker and the progress show, with progress at 0 until download info is available.
        if (downloadInfo == null && !planDownloadManager.getDownloadZipQueueSize(planItem.id)) {
            holder.downloadProgress.visibility = View.GONE
            holder.downloadStatus.visibility =
                if (planItem.bigImageFile(context, manager).exists() || planItem.getLocalZipState(context) == PlanItem.PlanZipState.HAS_LOCAL_ZIP) View.GONE else View.VISIBLE
        } else {
            holder.downloadStatus.visibility = View.VISIBLE
            holder.downloadProgress.visibility = View.VISIBLE
            holder.downloadProgressBar.progress = downloadInfo?.progress ?: 0
        }
    }

    private fun didPressPlanItem(holder: PlanGridItemViewHolder, position: Int) {
        val currentPlan: PlanItem = planItemList[position]
        val zipState = currentPlan.getLocalZipState(context)
        val checkFileExit = currentPlan.bigImageFile(context, manager)
        // The checks run in order. With no big image and no local zip, a download starts and
        // progress shows at 0. An old zip is reported even if the big image exists. A big image or
        // a current zip selects the plan. Any other case does nothing, and the listener branches
        // do nothing when no listener is set.
        if (!checkFileExit.exists() &&
            zipState == PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST
        ) {
            planDownloadManager.download(currentPlan, 6)
            holder.downloadProgress.visibility = View.VISIBLE
            holder.downloadProgressBar.progress = 0
        } else if (zipState == PlanItem.PlanZipState.OLD_LOCAL_ZIP) {
            listener?.didSelectPlanHasOldZip(currentPlan, position)
        } else if (checkFileExit.exists() ||
            zipState == PlanItem.PlanZipState.HAS_LOCAL_ZIP
        ) {
            listener?.didSelectPlan(currentPlan)
        }
    }

    class PlanGridItemViewHolder : RecyclerView.ViewHolder {
        var planThumbnail: ImageView
        var planName: TextView
        var downloadStatus: ImageView
        var downloadProgress: FrameLayout
        var downloadProgressBar: ProgressBar


        constructor(view: View) : super(view) {
            this.planThumbnail = view.findViewById<ImageView>(R.id.image_plan_thumbnail)
            this.planName = view.findViewById(R.id.label_plan_name)
            this.downloadStatus = view.findViewById<ImageView>(R.id.icon_download)
            this.downloadProgress = view.findViewById<FrameLayout>(R.id.progressView)
            this.downloadProgressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        }
    }

    fun didLoadImage(planId: String) {
        // Folders are skipped and only the first plan with this id is refreshed. The refresh
        // rebinds the row, which runs the thumbnail check in onBindViewHolder again.
        for (index in 0 until planItemList.size) {
            val plan = planItemList[index]
            if (!plan.isFolder && plan.id == planId) {
                notifyItemChanged(index)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return planItemList.size
    }

    fun setPlanItem(planData: MutableList<PlanItem>) {
        // The given list is kept by reference, so later changes made by the caller appear on the
        // next rebind.
        planItemList = planData
        notifyDataSetChanged()
    }

    fun getPlanItems(): MutableList<PlanItem> {
        return planItemList
    }

    fun setPlanGridAdapterListener(listener: PlanGridAdapterListener) {
        this.listener = listener
    }

    interface PlanGridAdapterListener {
        fun didSelectPlan(item: PlanItem)
        fun didSelectPlanHasOldZip(item: PlanItem, position: Int)
    }
}
