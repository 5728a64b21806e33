/*
 * Shows each SpliceModel as one row in a RecyclerView and reports the tapped row's id through
 * onClickItem. onCreateViewHolder inflates a row, and onBindViewHolder fills it through
 * SpliceListViewHolder.onBind and attaches the click listener. The list is read on every count and
 * bind, so changes made in place to the passed list appear after a notify call.
 */
package com.syravik.gs.photoruction_android.water.list_splices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.GridItemSpliceListBinding
import com.syravik.gs.photoruction_android.water.formatCreatedDate
import com.syravik.gs.photoruction_android.water.model.SpliceModel

class ListSpliceAdapter(
		private var listSplice: List<SpliceModel>,
		val onClickItem: (String) -> Unit
) : RecyclerView.Adapter<ListSpliceAdapter.SpliceListViewHolder>() {

	/**
	 * Each onCreateViewHolder overwrites this, and every holder keeps its own binding, so this
	 * field only refers to the last inflated row.
	 */
	private lateinit var binding: GridItemSpliceListBinding

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpliceListViewHolder {
		binding = GridItemSpliceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return SpliceListViewHolder(binding)
	}

	override fun getItemCount(): Int {
		return listSplice.size
	}

	override fun onBindViewHolder(holder: SpliceListViewHolder, position: Int) {
		val model = listSplice[position]
		holder.onBind(model)
		// The listener is set again on every bind so that a recycled row reports the id of the
		// model it now shows.
		holder.itemView.setOnClickListener { onClickItem.invoke(model.id) }
	}

	class SpliceListViewHolder(val binding: GridItemSpliceListBinding) : RecyclerView.ViewHolder(binding.root) {

		fun onBind(item: SpliceModel) {
			with(binding) {
				spliceName.text = item.createdAt.formatCreatedDate("yyyy年MM月dd日   HH:mm:ss")
				numMemo.text = item.commentNum.toString()
				numPhoto.text = item.photoNum.toString()
				// Shows checklist progress as completed over total, so 2 of 5 reads "2/5".
				numCheck.text = "${item.checkListCompleteNum}/${item.checkListNum}"
				// Only flags 1 and 3 show the icon; INVISIBLE keeps its space so rows stay aligned
				// either way.
				spliceIcon.visibility = if (item.flags == 1 || item.flags == 3) View.VISIBLE else View.INVISIBLE
			}
		}
	}

}
