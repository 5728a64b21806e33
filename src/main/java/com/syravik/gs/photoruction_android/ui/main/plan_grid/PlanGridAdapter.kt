/*
 * Shows plan items as grid cells with a thumbnail, name and download state, and routes taps
 * according to what is stored on the device. When binding, the thumbnail is read from a local file
 * if it exists; otherwise a PlanTask is started for that holder and position. didLoadImage later
 * redraws the matching cell. Download progress comes from the shared PlanDownloadManager
 * singleton. Data appears only after setPlanItem is called, and the listener is optional, so taps
 * that need it do nothing without one.
 */
package com.syravik.gs.photoruction_android.ui.main.plan_grid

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

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.AdapterGridPlanItemBinding
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.plan_runnable.PlanTask
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager

class PlanGridAdapter(private val context: Context) : RecyclerView.Adapter<PlanGridAdapter.PlanGridItemViewHolder>() {

    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the most recently
     * inflated cell; each holder keeps its own binding.
     */
    private lateinit var binding: AdapterGridPlanItemBinding
    private var manager: AccountManager
    private var planItemList = listOf<PlanItem>()
    private val planDownloadManager: PlanDownloadManager = PlanDownloadManager.getInstance()
    private var listener: PlanGridAdapterListener? = null

    init {
        manager = AccountManager(context)
    }

    interface PlanGridAdapterListener {
        fun didSelectPlan(item: PlanItem)
        fun didSelectPlanHasOldZip(item: PlanItem, position: Int)
    }

    fun setPlanItem(planData: List<PlanItem>) {
        // Keeps the caller's list reference and rebinds every cell, with no per-item diffing.
        this.planItemList = planData
        notifyDataSetChanged()
    }

    fun getPlanItems(): List<PlanItem> {
        return planItemList
    }

    fun setPlanGridAdapterListener(listener: PlanGridAdapterListener) {
        this.listener = listener
    }

    class PlanGridItemViewHolder(val binding: AdapterGridPlanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var planThumbnail: ImageView = binding.imagePlanThumbnail
        var planName: TextView = binding.labelPlanName
        var downloadStatus: ImageView = binding.iconDownload
        var downloadProgress: FrameLayout = binding.progressView
        var downloadProgressBar: ProgressBar = binding.progressBar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanGridItemViewHolder {
        binding = AdapterGridPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanGridItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanGridItemViewHolder, position: Int) {
        val planItem = planItemList[position]

        // Tooltips are only available from API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.itemView.tooltipText = planItem.name
        }

        // Captures the position from this bind; setPlanItem rebinds all cells, so the position
        // stays in step with the list.
        holder.itemView.setOnClickListener {
            didPressPlanItem(holder, position)
        }
        val imageThumb = planItem.getImageThumb(context, manager, false)
        if (imageThumb.exists()) {
            val thumb = BitmapFactory.decodeFile(imageThumb.absolutePath)
            holder.planThumbnail.setImageBitmap(thumb)
        } else {
            // Clears any bitmap left on a recycled holder, so another plan's thumbnail doesn't
            // show while the load runs.
            holder.planThumbnail.setImageBitmap(null)
            PlanTask(context, holder, position, planItem.id)
        }

        holder.planName.text = planItem.name
        val zipState = planItem.getLocalZipState(context)
        holder.downloadStatus.background = zipState.getBackground(context)
        val downloadingInfo = planDownloadManager.getDownloadingInfo(planItem.id, 6)
        // The overlay appears for an active download or a queued zip download; a queued-only item
        // shows progress 0.
        if (downloadingInfo != null || planDownloadManager.getDownloadZipQueueSize(planItem.id)) {
            holder.downloadStatus.visibility = View.VISIBLE
            holder.downloadProgress.visibility = View.VISIBLE
            val progress = downloadingInfo?.progress ?: 0
            holder.downloadProgressBar.progress = progress
        } else {
            holder.downloadProgress.visibility = View.GONE
            // The download icon hides once the full image or a current zip exists. It stays
            // visible for other states such as OLD_LOCAL_ZIP.
            holder.downloadStatus.visibility = if (planItem.bigImageFile(context, manager).exists() ||
                planItem.getLocalZipState(context) == PlanItem.PlanZipState.HAS_LOCAL_ZIP) View.GONE else View.VISIBLE
        }
    }

    private fun didPressPlanItem(holder: PlanGridItemViewHolder, position: Int) {
        val planItem = planItemList[position]
        val zipState = planItem.getLocalZipState(context)
        val file = planItem.bigImageFile(context, manager)
        // Branch order matters. With no big image and no zip, a download starts and progress shows
        // at 0 right away, without waiting for a rebind. An old zip goes to the listener even if
        // the image exists. Otherwise the plan opens. A missing image with any remaining zip state
        // does nothing.
        if (!file.exists() && zipState == PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST) {
            planDownloadManager.download(planItem, 6)
            holder.downloadProgress.visibility = View.VISIBLE
            holder.downloadProgressBar.progress = 0
        } else if (zipState === PlanItem.PlanZipState.OLD_LOCAL_ZIP) {
            listener?.didSelectPlanHasOldZip(planItem, position)
        } else if (file.exists() || zipState === PlanItem.PlanZipState.HAS_LOCAL_ZIP) {
            listener?.didSelectPlan(planItem)
        }
    }

    /**
     * Only the first non-folder item with this id is redrawn; folders sharing the id are skipped,
     * and no match changes nothing.
     */
    fun didLoadImage(planId: String) {
        for (i in planItemList.indices) {
            val item = planItemList[i]
            if (!item.isFolder && item.id == planId) {
                notifyItemChanged(i)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return planItemList.size
    }
}
