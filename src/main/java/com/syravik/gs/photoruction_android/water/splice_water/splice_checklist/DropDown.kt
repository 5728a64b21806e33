/*
 * A single-line text label that opens a popup list of ObjectDropdown items when tapped.
 * setListData builds the popup, which holds a RecyclerView fed by DropDownAdapter. Tapping a row
 * calls onSelectValue on this view, which updates the label, forwards the value to the registered
 * OnValueChangeListener and closes the popup. Until setListData has run, a tap shows an empty
 * popup. Each later call replaces the popup.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ItemDropdownBinding
import com.syravik.gs.photoruction_android.databinding.PopupDropdownBinding
import com.syravik.gs.photoruction_android.water.convertDpToPixel

/**
 * Implements SelectValueListener so the adapter reports picks straight back to this view.
 */
class DropDown(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs), SelectValueListener {
    private lateinit var dropDownBinding: PopupDropdownBinding

    /**
     * Starts with no content; setListData swaps in a popup that holds the list.
     */
    private var popupWindow: PopupWindow = PopupWindow()
    private val textView: TextView = TextView(context)
    private var listener: OnValueChangeListener? = null

    var position: Int = 0

    init {
        orientation = HORIZONTAL
        val outValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
        clipChildren = true
        gravity = Gravity.CENTER

        textView.maxLines = 1
        val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDown)
        // The hint is read from styleable index 3; if that attribute is absent, the label keeps no
        // hint.
        val hint = styledAttributes.getString(3)
        if (hint != null) {
            textView.hint = hint
        }
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.includeFontPadding = false

        val verticalPadding = context.convertDpToPixel(2f).toInt()
        val paddingEnd = context.convertDpToPixel(30f).toInt()
        val paddingStart = context.convertDpToPixel(14f).toInt()

        // End padding (30dp) is wider than start padding (14dp); styleable index 8 can replace it
        // below.
        setPadding(paddingStart, verticalPadding, paddingEnd, verticalPadding)

        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f)
        textView.layoutParams = params
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        setOnClickListener {
            // Width is read again on each tap because setListData may have read width before
            // layout gave the view a size.
            popupWindow.width = width
            PopupWindowCompat.showAsDropDown(popupWindow, this, 0, 0, Gravity.CENTER)
        }
        addView(textView)

        if (styledAttributes.hasValue(10)) {
            // The unit is pixels; getDimension already converted the value, and the default is never
            // used after hasValue.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, styledAttributes.getDimension(10, 14f))
        }

        if (styledAttributes.hasValue(0)) {
            // The resource at index 0 is drawn on the label's end side at its intrinsic size.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                styledAttributes.getResourceId(0, 0),
                0
            )
        }

        if (styledAttributes.hasValue(8)) {
            // Only the end padding changes; start and vertical padding keep their dp values.
            setPadding(paddingStart,
                verticalPadding,
                styledAttributes.getDimension(8, 0f).toInt(),
                verticalPadding)
        }

        // Must come after the last attribute read, since the TypedArray is returned for reuse.
        styledAttributes.recycle()
    }

    fun setText(string: String) {
        textView.text = string
        invalidate()
    }

    /**
     * Each call inflates a new popup and adapter. Row highlighting comes from each item's own
     * selected flag, so items that are passed in again keep their state.
     */
    fun <E: ObjectDropdown> setListData(list: List<E>) {
        // Popup shows at most four rows of 36dp each
        var value = 4
        if (list.size < 4) {
            value = list.size
        }

        dropDownBinding = PopupDropdownBinding.inflate(LayoutInflater.from(context))
        // Converts dp to px in integer math: 3 items at 480 dpi give 3*480*36/160 = 324 px. The
        // final true makes the popup focusable.
        popupWindow = PopupWindow(dropDownBinding.root, width, value * context.resources.displayMetrics.densityDpi * 36 / 160, true)
        val dropDownAdapter = DropDownAdapter(list, this)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dropDownBinding.recyclerDropDown.adapter = dropDownAdapter
        dropDownBinding.recyclerDropDown.layoutManager = linearLayoutManager
        dropDownBinding.root.measure(0,0)

    }

    fun setOnChangeValueListener(listener: OnValueChangeListener) {
        this.listener = listener
    }

    fun getText() : String{
        return       textView.text.toString()
    }

    override fun onSelectValue(value: String?, position: Int) {
        // Null and "-" both clear the label, but the listener still gets the raw value.
        textView.text = when (value != null && value != "-") {
            true -> value
            false -> ""
        }
        listener?.setTextValue(value, position)
        // The popup closes after every pick.
        popupWindow.dismiss()
    }

    /**
     * Keeps no copy of the list and toggles selected on the caller's items in place.
     */
    class DropDownAdapter <T: ObjectDropdown>(private val listData: List<T>, val listener: SelectValueListener) :
        RecyclerView.Adapter<DropDownAdapter<T>.DropDownViewHolder<T>>() {

        private lateinit var binding: ItemDropdownBinding
        /**
         * Index of the last tapped row; it stays -1 until the first tap.
         */
        var itemHasSelected = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownViewHolder<T> {
            binding = ItemDropdownBinding.inflate(LayoutInflater.from(parent.context),parent, false)

            return DropDownViewHolder(binding, listener)
        }


        override fun getItemCount(): Int {
            return listData.size
        }

        override fun onBindViewHolder(holder: DropDownViewHolder<T>, position: Int) {
            holder.onBind(listData[position], position)
        }

        inner class DropDownViewHolder <T: ObjectDropdown>(val binding: ItemDropdownBinding, val listener: SelectValueListener) :
            RecyclerView.ViewHolder(binding.root) {
            fun onBind(data: T, position: Int) {
                if (data.selected) {
                    binding.root.setBackgroundColor(Color.rgb(245, 246, 247))
                    binding.tvDropdown.setTextColor(Color.BLACK)
                } else {
                    binding.root.setBackgroundColor(Color.WHITE)
                    binding.tvDropdown.setTextColor(Color.BLACK)
                }

                binding.tvDropdown.text = data.value
                // The position is captured at bind time, and onSelectValue fires before any
                // selection flag changes.
                binding.root.setOnClickListener {
                    listener.onSelectValue(data.value, position)

                    data.selected = !data.selected

                    notifyItemChanged(position)

                    // Trace: from -1, a tap on 2 selects 2; a tap on 5 selects 5 and unselects 2;
                    // a second tap on 5 flips it off and back on, so the selected row stays
                    // selected.
                    if (itemHasSelected != position && itemHasSelected != -1) {
                        listData[itemHasSelected].selected = !listData[itemHasSelected].selected

                        notifyItemChanged(itemHasSelected)
                    } else {
                        if (itemHasSelected == position) {
                            data.selected = !data.selected

                            notifyItemChanged(position)
                        }
                    }

                    itemHasSelected = position
                }
            }

        }

    }

    interface OnValueChangeListener {
        /**
         * Callers may leave out value, which then defaults to ""; onSelectValue passes null
         * through as is.
         */
        fun setTextValue(value: String ?= "", position: Int)
    }
}
