/*
 * Shows a list of BimInfo records in a RecyclerView. set replaces the whole list and redraws every
 * row. Each row's holder picks a status tint, overlay visibility and tap action from status and
 * statusDownload, and passes taps to ActionUserListener. Thumbnails are loaded with Glide from
 * paths under the app's files directory, one folder per project.
 */
package com.syravik.gs.photoruction_android.bim.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import com.syravik.gs.photoruction_android.databinding.ItemBimBinding
import java.io.File

class BimAdapter(private val context: Context, private val listener: ActionUserListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and changed only by set. getItemCount and onBindViewHolder read it by
     * position.
     */
    private val listBimInfos: MutableList<BimInfo> = ArrayList()

    /**
     * Overwritten by every onCreateViewHolder call, so it holds the most recently inflated row.
     * Each holder keeps its own binding, and that one is what bind uses.
     */
    lateinit var binding: ItemBimBinding

    override fun getItemCount(): Int {
        return listBimInfos.size
    }
    @SuppressLint("DiscouragedApi")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        binding = ItemBimBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BimViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BimViewHolder) {
            holder.bind(listBimInfos[position],position)
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not shown until set is called again. notifyDataSetChanged rebinds all visible rows.
     */
    fun set(list: List<BimInfo>){
        listBimInfos.clear()
        listBimInfos.addAll(list)
        notifyDataSetChanged()
    }

    interface ActionUserListener {
        fun doDownload(bimInfoModel: BimInfo, position: Int)
        fun didSelectedItem(bimInfoModel: BimInfo)
        fun fileNotOpen(message: Int)
    }

    /**
     * Inner so that bind can reach the adapter's context and listener.
     */
    inner class BimViewHolder(val binding: ItemBimBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(bimInfoModel: BimInfo, position: Int) {
            // The status branches below all set frameTrackingDownload visibility again, so the
            // visibility set here does not decide the final state.
            if (bimInfoModel.progress != 0){
                binding.sbBim.setMProgress(bimInfoModel.progress)
            }
            else{
                binding.sbBim.setMProgress(0)
                binding.frameTrackingDownload.setVisibility(View.INVISIBLE)
            }
            // Every branch sets a click listener, or clears it, because recycled rows would
            // otherwise keep the previous item's action.
            if(bimInfoModel.status == 2 || bimInfoModel.status == 1){
                binding.imgStatus.backgroundTintList = ColorStateList.valueOf(Color.rgb(251,78,109)) // red
                binding.root.setOnClickListener {
                    listener.fileNotOpen(R.string.bim_title_popup_downloading)
                }
                binding.imgFileNotSupport.visibility = View.VISIBLE
                binding.frameTrackingDownload.visibility = View.INVISIBLE
            }else if (bimInfoModel.status == 3 && bimInfoModel.statusDownload == 3){
                binding.imgStatus.backgroundTintList = ColorStateList.valueOf(Color.rgb(23,165,255)) // blue
                binding.root.setOnClickListener {
                    listener.doDownload(bimInfoModel,position)
                }
                binding.imgFileNotSupport.visibility = View.INVISIBLE
                binding.frameTrackingDownload.visibility = View.INVISIBLE
            }
            else if (bimInfoModel.status == 3 && bimInfoModel.statusDownload == 1) {
                binding.imgStatus.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT) // transparent
                binding.root.setOnClickListener {
                    listener.didSelectedItem(bimInfoModel)
                }
                binding.imgFileNotSupport.visibility = View.INVISIBLE
                binding.frameTrackingDownload.visibility = View.INVISIBLE
            }
            else if (bimInfoModel.status == 3 && bimInfoModel.statusDownload == 2) {
                binding.imgStatus.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT) // transparent
                binding.root.setOnClickListener {
                    println("#do not any thing when bim download $position")
                }
                binding.frameTrackingDownload.visibility = View.VISIBLE
                binding.imgFileNotSupport.visibility = View.INVISIBLE
            }
            else if(bimInfoModel.status == 4) {
                binding.root.setOnClickListener {
                    listener.fileNotOpen(R.string.bim_title_popup_file_error)
                }
                binding.imgStatus.backgroundTintList =  ColorStateList.valueOf(Color.TRANSPARENT)
                binding.imgFileNotSupport.visibility = View.VISIBLE
                binding.frameTrackingDownload.visibility = View.INVISIBLE
            }
            else{
                binding.imgStatus.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                binding.root.setOnClickListener(null)
                binding.frameTrackingDownload.visibility = View.INVISIBLE
                binding.imgFileNotSupport.visibility = View.INVISIBLE
            }
            binding.tvDateImportBim.text = bimInfoModel.created_at
            binding.tvFileNameBim.text = bimInfoModel.name
            // For project_id 12 and file "abc" this gives filesDir/project_12/abc.
            val folder = context.filesDir.path + File.separator + "project_" + bimInfoModel.project_id + File.separator + bimInfoModel.file
            // A null thumbnail makes this compare null with 0, which is false, so null takes the
            // else branch. Only an empty string reaches the extension check.
            if(bimInfoModel.thumbnail?.length == 0){
                // For the name "model.rvt" this gives "rvt". Names ending in any extension other
                // than rvt or ifc load an empty path.
                val parts = bimInfoModel.name?.takeLast(3)
                val imageCover = if(parts == "rvt"){
                    "$folder/preview1.png"
                }else if(parts == "ifc"){
                    "$folder/0/0_100.png"
                }else ""
                Glide.with(binding.imgThumbnailBim)
                    .load(imageCover)
                    .error(0)
                    .into(binding.imgThumbnailBim)
            }
            else{
                // Uses a PNG beside the folder, for example filesDir/project_12/abc.png.
                val mFile = File("$folder.png")
                Glide.with(binding.imgThumbnailBim)
                    .load(mFile.path)
                    .error(0)
                    .into(binding.imgThumbnailBim)
            }
        }
    }
}
