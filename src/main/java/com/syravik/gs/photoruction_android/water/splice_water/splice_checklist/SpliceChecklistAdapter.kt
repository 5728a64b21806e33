/*
 * Shows each splice checklist item as a RecyclerView row and turns user input on a row into
 * changes on its model, followed by a callback. onBindViewHolder sets up a row tap that advances
 * the item's status and a memo tap that reports the item's id and name. The view holder's onBind
 * draws the title, comment icon and status mark. It then shows a numeric text field, a dropdown,
 * or neither, depending on the item's flag. Text and dropdown edits write into the model's
 * stringDescription before calling onChangeStringDescription, so the adapter itself stores
 * nothing.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.SpliceCheckListFlag
import com.syravik.gs.photoruction_android.databinding.GridItemSpliceChecklistBinding
import com.syravik.gs.photoruction_android.water.checkFormatNumber
import com.syravik.gs.photoruction_android.water.model.SpliceCheckListModel

/**
 * The adapter keeps a reference to the list passed in, so clearing and refilling that list from
 * outside changes what it shows; each callback receives the model object held in that list,
 * already modified.
 */
class SpliceChecklistAdapter(
    private var checklists: List<SpliceCheckListModel>,
    val onClickItem : (SpliceCheckListModel, Int) ->Unit,
    val onClickComment : (String,String) -> Unit,
    val onChangeStringDescription :(SpliceCheckListModel) ->Unit
) :
    RecyclerView.Adapter<SpliceChecklistAdapter.SpliceChecklistViewHolder>() {

    private lateinit var binding: GridItemSpliceChecklistBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpliceChecklistViewHolder {
        binding = GridItemSpliceChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpliceChecklistViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return checklists.size
    }

    override fun onBindViewHolder(holder: SpliceChecklistViewHolder, position: Int) {
        val spliceCheckListModel = checklists[position]
        holder.onBind(spliceCheckListModel)
        holder.binding.etDescription.tag = position
        holder.binding.root.setOnClickListener {
            // Cycle the status: 1 -> 2 -> 3 -> 4 -> 1, anything else goes to 2
            when(spliceCheckListModel.status) {
                1 -> spliceCheckListModel.status = 2
                2 -> spliceCheckListModel.status = 3
                3 -> spliceCheckListModel.status = 4
                4 -> spliceCheckListModel.status = 1
                else -> spliceCheckListModel.status = 2
            }

            // The status is changed on the model before the callback, so the callback only has to
            // persist it and refresh the row; the mark is not redrawn here.
            onClickItem(spliceCheckListModel, position)
        }

        holder.binding.memoBubble.setOnClickListener {
            onClickComment(spliceCheckListModel.id, spliceCheckListModel.splicename)
        }
    }
    /**
     * Inner class so the text watcher can look up the current item in the adapter's checklists
     * list.
     */
    inner class SpliceChecklistViewHolder constructor(val binding: GridItemSpliceChecklistBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Watcher added by the last onBind, kept so the next bind on this reused holder can remove
         * it before adding a new one.
         */
        private var descriptionWatcher: TextWatcher? = null
        fun onBind(item: SpliceCheckListModel) {
            binding.checklistTitle.text = item.splicename
            // A reused row may still show the error left by the previous item, so the error is
            // hidden on every bind.
            binding.msgError.visibility = View.GONE
            if (item.isCommented) {
                binding.memoBubble.setImageResource(R.mipmap.baseline_textsms_black_24)
            } else {
                binding.memoBubble.setImageResource(R.mipmap.baseline_chat_bubble_outline_black_24)
            }
            // Every branch sets both the image and the color filter, since a recycled row could
            // still carry the gray tint of a status 1 row; statuses outside 1..4 look the same as
            // status 1.
            when(item.status) {
                2 -> {
                    binding.checklistMark.setImageResource(R.drawable.checked)
                    binding.checklistMark.colorFilter = null
                }
                3 -> {
                    binding.checklistMark.setImageResource(R.drawable.task_check_failure)
                    binding.checklistMark.colorFilter = null
                }
                4 -> {
                    binding.checklistMark.setImageResource(R.drawable.task_check_none)
                    binding.checklistMark.colorFilter = null
                }
                1 -> {
                    binding.checklistMark.setImageResource(R.drawable.unchecked)
                    binding.checklistMark.setColorFilter(ContextCompat.getColor(itemView.context, R.color.old_light_gray), PorterDuff.Mode.SRC_ATOP)
                }
                else -> {
                    binding.checklistMark.setImageResource(R.drawable.unchecked)
                    binding.checklistMark.setColorFilter(ContextCompat.getColor(itemView.context, R.color.old_light_gray), PorterDuff.Mode.SRC_ATOP)
                }
            }
            // Each dropdown starts with a "-" entry, which the change listener turns back into an
            // empty description.
            val listHaveOrNo = mutableListOf(DataDropDown("-"),DataDropDown(itemView.context.getString(R.string.txt_have)),DataDropDown(itemView.context.getString(R.string.txt_no)))
            val listOptions = mutableListOf(DataDropDown("-"),DataDropDown("A"),DataDropDown("B"),DataDropDown("C"))
            // The flag picks the input: NUMBER shows the text field, BOOL and VALUE show the
            // dropdown with their own option lists, and any other flag hides both.
            when(item.flags) {
                SpliceCheckListFlag.NUMBER -> {
                    binding.etDescription.visibility = View.VISIBLE
                    binding.snDescription.visibility = View.GONE
                    binding.etDescription.setText(item.stringDescription)
                }
                SpliceCheckListFlag.BOOL -> {
                    binding.snDescription.visibility = View.VISIBLE
                    binding.etDescription.visibility = View.GONE
                    binding.snDescription.setListData(listHaveOrNo)
                    binding.snDescription.setText(item.stringDescription)
                }
                SpliceCheckListFlag.VALUE -> {
                    binding.snDescription.visibility = View.VISIBLE
                    binding.etDescription.visibility = View.GONE
                    binding.snDescription.setListData(listOptions)
                    binding.snDescription.setText(item.stringDescription)
                }
                else -> {
                    binding.etDescription.visibility = View.GONE
                    binding.snDescription.visibility = View.GONE
                }
            }
            binding.snDescription.setOnChangeValueListener(object  : DropDown.OnValueChangeListener {
                override fun setTextValue(value: String?, position: Int) {
                    // For example, picking "A" stores "A", while picking "-" stores "".
                    item.stringDescription = if(value==null || value == "-") "" else value
                    onChangeStringDescription(item)
                }
            })
            // Without removing the old watcher, a reused row would stack watchers, and each edit
            // would run all of them against stale items.
            descriptionWatcher?.let { binding.etDescription.removeTextChangedListener(it) }
            val watcher = object : TextWatcher{
                override fun afterTextChanged(p0: Editable?) {
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // setText during onBind also fires onTextChanged; the focus check keeps such
                    // programmatic updates from being written back and reported as user edits.
                    if(binding.etDescription.isFocused) {
                        if(checkFormatNumberOrEmpty(p0.toString())) {
                            // Looks up the model by the holder's current layout position instead
                            // of using the item captured at bind time.
                            val spliceCheckListModel = checklists[layoutPosition]
                            var text = p0.toString()
                            // Leading zeros are dropped and zero becomes empty: "007" is stored as
                            // "7", and "0" is stored as "".
                            if(text.isNotEmpty()) {
                                text = p0.toString().toInt().let { it ->
                                    if (it != 0) it.toString() else ""
                                }
                            }
                            spliceCheckListModel.stringDescription = text
                            onChangeStringDescription(spliceCheckListModel)
                            binding.msgError.visibility = View.GONE
                        } else {
                            // Invalid text shows the error and leaves stringDescription unchanged,
                            // so the model keeps its last accepted value.
                            binding.msgError.visibility = View.VISIBLE
                            return
                        }
                    }
                }
            }
            descriptionWatcher = watcher
            binding.etDescription.addTextChangedListener(watcher)
        }

        /**
         * Empty input counts as valid and clears the description; anything else is judged by
         * checkFormatNumber.
         */
        fun checkFormatNumberOrEmpty(length: String):Boolean {
            if(length.isEmpty()) {
                return true
            }
            return checkFormatNumber(length)
        }
    }
}
