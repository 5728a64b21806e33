/*
 * Binds each IronPipeTemplateModel to a cell showing its SVG symbol, loaded from pathSvg, and
 * reports a tapped cell through onSelectIronPipeListener. getItemCount and binding read the given
 * list at each call, so they follow its current contents.
 */
package com.syravik.gs.photoruction_android.water.filter_water

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ItemIronPipeBinding
import com.syravik.gs.photoruction_android.water.getImageSVGFromFile
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel

/**
 * Grid of pipe symbols found by the filter. listIronPipe is the fragment's own list, so the
 * fragment changes it and calls notifyDataSetChanged.
 */
class IronPipeAdapter(
    private val listIronPipe: List<IronPipeTemplateModel>,
    private val pathSvg: String?,
    private val onSelectIronPipeListener: (itemIronPipe: IronPipeTemplateModel) -> Unit
) : RecyclerView.Adapter<IronPipeAdapter.IronPipeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IronPipeViewHolder {
        val binding = ItemIronPipeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IronPipeViewHolder(binding)
    }

    override fun getItemCount(): Int = listIronPipe.size

    override fun onBindViewHolder(holder: IronPipeViewHolder, position: Int) {
        val ironPipe = listIronPipe[position]
        holder.onBind(ironPipe)
        // The listener is set on every bind, so a recycled cell reports the item it now shows.
        holder.binding.root.setOnClickListener {
            onSelectIronPipeListener.invoke(ironPipe)
        }
    }

    /**
     * Declared inner so that onBind can read the adapter's pathSvg.
     */
    inner class IronPipeViewHolder(val binding: ItemIronPipeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null symbolPath passes null to setImageBitmap, which clears any image left from a
         * previous item in a recycled cell.
         */
        fun onBind(ironPipe: IronPipeTemplateModel) {
            // A symbol without a file shows no image.
            binding.imgWater.setImageBitmap(ironPipe.symbolPath?.let { getImageSVGFromFile(pathSvg, it) })
        }
    }
}
