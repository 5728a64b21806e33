/*
 * Shows one date refine field and opens a date picker through the caller when tapped. Stored
 * values use the pattern yyyy-MM-dd'T'HH:mm'Z' and are shown in the device's default date format.
 * bind parses the stored value into savedDate, fills the views and builds one listener, which the
 * click handler passes to onClickDateType. When the picker sets a date, that listener updates
 * savedDate and the shown text. It then reports the stored-format string and the item position
 * through onChangeInput.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewRefineSelectSearchBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RefineDateSearchViewHolder(
    private val binding: ViewRefineSelectSearchBinding
) : RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): RefineDateSearchViewHolder {
            return RefineDateSearchViewHolder(
                ViewRefineSelectSearchBinding.inflate(inflater, parent, false)
            )
        }
    }

    fun bind(
        uiModel: RefineSearchUiModel,
        onClickDateType: ((Date?, DatePickerDialog.OnDateSetListener) -> Unit)?,
        onChangeInput: ((Int, String) -> Unit)?,
        position: Int,
    ) {
        // Local to this bind, so every rebind starts it from the stored value. Both the click
        // handler and onDateSet share it through the closures.
        var savedDate: Date? = uiModel.value?.takeIf { it.isNotEmpty() }?.let {
            // The quoted 'Z' is matched as literal text, so the value is read in the default time
            // zone. A value that does not fit this pattern makes parse throw.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(it)
        }
        binding.title.text = uiModel.title
        binding.value.hint = uiModel.title
        // A missing or empty value shows as empty text, so the hint stays visible.
        binding.value.setText(convertToLocalFormat(uiModel.value) ?: "", TextView.BufferType.EDITABLE)

        val dateSetListener =
            object : CalendarView.OnDateChangeListener, DatePickerDialog.OnDateSetListener {
                override fun onSelectedDayChange(
                    view: CalendarView,
                    year: Int,
                    month: Int,
                    dayOfMonth: Int
                ) {
                }

                override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                    val calendar: Calendar = Calendar.getInstance()
                    // Only year, month and day are replaced. Hour, minute and seconds keep the
                    // current time, so the minutes written below come from the moment of picking.
                    // The month is zero-based, as DatePicker reports it and as Calendar expects.
                    calendar.set(year, month, dayOfMonth)

                    savedDate = calendar.time
                    val formattedDate =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).format(savedDate)
                    binding.value.setText(convertToLocalFormat(formattedDate))
                    // The position is the one captured at bind, so it names the item this holder
                    // showed at that time.
                    onChangeInput?.invoke(position, formattedDate)
                }

            }
        binding.rootView.setOnClickListener {
            // Passing savedDate lets the caller open the picker at the last chosen or stored date.
            // It is null when nothing is stored.
            onClickDateType?.invoke(savedDate, dateSetListener)
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it parses with the stored pattern and
     * formats with the default-locale date style, which drops the time.
     */
    fun convertToLocalFormat(isoFormatDate: String?): String? {
        if (isoFormatDate.isNullOrEmpty()) return null
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(isoFormatDate)

        return DateFormat.getDateInstance().format(calendar.time)
    }
}
