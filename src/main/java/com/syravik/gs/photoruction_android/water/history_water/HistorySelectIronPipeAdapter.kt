/*
 * Displays iron pipe templates in a grid with a date header before each run of consecutive items
 * that share a formatted creation date. updateList flattens the incoming list into listDate and
 * positionDate, and the RecyclerView callbacks decode positionDate to choose between header and
 * item rows. Item rows draw the template's SVG symbol from pathSvg and report taps through
 * onSelectIronPipeListener. updateList must run before any rows appear, because getItemCount is
 * the size of positionDate.
 */
package com.syravik.gs.photoruction_android.water.history_water

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ItemDateIronPipeBinding
import com.syravik.gs.photoruction_android.databinding.ItemIronPipeBinding
import com.syravik.gs.photoruction_android.water.formatCreatedDate
import com.syravik.gs.photoruction_android.water.getImageSVGFromFile
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel

class HistorySelectIronPipeAdapter(val pathSvg: String?,
                                   val onSelectIronPipeListener: (ironPipe: IronPipeTemplateModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var itemDateIronPipeBinding: ItemDateIronPipeBinding
    private lateinit var itemIronPipeBinding: ItemIronPipeBinding
    /**
     * Kept in the caller's order, since the item entries in positionDate are indices into this
     * list.
     */
    private val listIronPipe = ArrayList<IronPipeTemplateModel>()
    private var listDate = ArrayList<String>()

    // One entry per row: values > 0 index into listIronPipe, values <= 0 mark a header
    // whose date is listDate[-value] (the first header is 0, so position 0 is always a header)
    private val positionDate = ArrayList<Int>()

    companion object {
        const val HEADER_VIEW_TYPE = 0
        const val IRON_PIPE_VIEW_TYPE = 1
    }

    /**
     * Example: dates A, A, B give listDate [A, B] and positionDate [0, 0, 1, -1, 2], which is five
     * rows. Row 3 holds -1, so it is the header for listDate[1] = B. Row 1 holds 0, so it shows
     * listIronPipe[0].
     */
    fun updateList(listIronPipe: List<IronPipeTemplateModel>) {
        this.listIronPipe.clear()
        this.listDate.clear()
        this.positionDate.clear()
        this.listIronPipe.addAll(listIronPipe)
        var tempDate = ""
        listIronPipe.forEachIndexed { index, ironPipeSymbolsModel ->
            val date = ironPipeSymbolsModel.createdAt?.formatCreatedDate("yyyy/MM/dd")
            // A null createdAt becomes the text "null" and is grouped under that header. Because
            // tempDate starts empty, the first item always opens a header. Only adjacent items are
            // compared, so a date that comes back later gets a second header.
            if (date.toString() != tempDate) {
                tempDate = date.toString()
                listDate.add(date.toString())
                // Produces 0 for the first header, then -1, -2 and so on, so that negating the
                // value indexes listDate.
                positionDate.add(-(listDate.size) + 1)
                positionDate.add(index)
            } else {
                positionDate.add(index)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == IRON_PIPE_VIEW_TYPE) {
            itemIronPipeBinding = ItemIronPipeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            IronPipeViewHolder(itemIronPipeBinding)
        } else {
            itemDateIronPipeBinding = ItemDateIronPipeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(itemDateIronPipeBinding)
        }
    }

    override fun getItemCount(): Int {
        return positionDate.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IronPipeViewHolder) {
            val ironPipe = getIronPipe(position)
            holder.onBind(ironPipe)
            // The listener is replaced on every bind, so a recycled view reports its current item
            // rather than an earlier one.
            holder.binding.root.setOnClickListener {
                onSelectIronPipeListener.invoke(ironPipe)
            }
        }
        if (holder is HeaderViewHolder) {
            holder.onBind(getDate(position))
        }
    }

    /**
     * Position 0 needs its own check because the first header is stored as 0, which is not
     * negative. Any other 0 is item index 0.
     */
    fun isHeader(position: Int) = position == 0 || positionDate[position] < 0

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) HEADER_VIEW_TYPE else IRON_PIPE_VIEW_TYPE
    }

    private fun getDate(position: Int): String {
        return this.listDate[-positionDate[position]]
    }

    private fun getIronPipe(position: Int): IronPipeTemplateModel {
        return this.listIronPipe[positionDate[position]]
    }

    class HeaderViewHolder(val binding: ItemDateIronPipeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(date: String) {
            binding.tvHeader.text = date
        }
    }

    /**
     * This is an inner class so that it can read the adapter's pathSvg.
     */
    inner class IronPipeViewHolder(val binding: ItemIronPipeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(ironPipe: IronPipeTemplateModel) {
            // When symbolPath is null, no bitmap is set on this bind.
            ironPipe.symbolPath?.let {
                val bitmapImage = getImageSVGFromFile(pathSvg, it)
                binding.imgWater.setImageBitmap(bitmapImage)
            }
        }
    }
}
