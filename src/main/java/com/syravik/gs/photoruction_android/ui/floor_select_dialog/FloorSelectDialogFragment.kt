/*
 * Shows a two-choice floor picker: the caller sets the message, the two floor values and the
 * screen type through chainable setters before the view is built, and onViewCreated copies them
 * into the message and the two radio labels. OK sends the left value if the left radio is checked,
 * otherwise the right value, to the registered listener. The Cancel button and a back-press or
 * outside tap both report onClickCancel, so the listener sees both paths alike.
 */
package com.syravik.gs.photoruction_android.ui.floor_select_dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.DialogFloorSelectBinding

class FloorSelectDialogFragment : DialogFragment() {
    enum class FromScreenType {
        BLACKBOARDTEMPLATE, POSITION, MEMO
    }

    interface SelectDialogFloorSelectInterface {
        fun onClickOk(floor: String?)
        fun onClickCancel()
    }

    private var _binding: DialogFloorSelectBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears _binding; reading it outside that
     * span throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private var type: FromScreenType? = null
    private var msgDialog: String? = null
    private var floorLeftValue: String? = null
    private var floorRightValue: String? = null

    private var floorSelectedValue: String? = null
    private var selectDialogFloorSelectInterface: SelectDialogFloorSelectInterface? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        val params = dialog?.window?.attributes
        val metrics = this.resources.displayMetrics
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // The dialog is 85% of the screen width, so a 1080 px wide display gives int(918.0) = 918
        // px; the background is made transparent so the layout's own background shows.
        params?.width = (metrics.widthPixels * 0.85).toInt()
        dialog?.setCancelable(true)
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFloorSelectBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogMessage.text = msgDialog
        // The type only picks the two label formats; a null type leaves the radio texts as the
        // layout defines them.
        when (type) {
            FromScreenType.BLACKBOARDTEMPLATE -> {
                setTextRadioFloor(
                    R.string.floor_value_left,
                    R.string.floor_value_right_tab
                )
            }
            FromScreenType.MEMO -> {
                setTextRadioFloor(
                    R.string.floor_value_left,
                    R.string.floor_value_right_plan
                )
            }
            FromScreenType.POSITION -> {
                // For POSITION, both radios use the "right" format strings, tab for the left radio
                // and plan for the right one.
                setTextRadioFloor(
                    R.string.floor_value_right_tab,
                    R.string.floor_value_right_plan
                )
            }
            else -> {}

        }

        binding.btnOk.setOnClickListener {
            val valueRadioChecked =
                if (binding.radioFloorLeft.isChecked) floorLeftValue else floorRightValue
            floorSelectedValue = valueRadioChecked
            selectDialogFloorSelectInterface?.onClickOk(valueRadioChecked)
        }

        binding.btnCancel.setOnClickListener {
            selectDialogFloorSelectInterface?.onClickCancel()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Each label is the given string resource formatted with that side's floor value as its
     * argument, so the left value always goes with the left radio and the right value with the
     * right one.
     */
    private fun setTextRadioFloor(
        idStringTextRadioLeft: Int,
        idStringTextRadioRight: Int
    ) {
        binding.radioFloorLeft.text =
            getString(idStringTextRadioLeft, floorLeftValue)
        binding.radioFloorRight.text =
            getString(idStringTextRadioRight, floorRightValue)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs when the dialog is cancelled because it is cancelable, reporting the same callback
        // as the Cancel button.
        selectDialogFloorSelectInterface?.onClickCancel()
    }

    fun setSelectDialogFloorSelectInterface(selectDialogFloorSelect: SelectDialogFloorSelectInterface?) {
        selectDialogFloorSelectInterface = selectDialogFloorSelect
    }

    /**
     * The X value becomes the left radio's value and label argument; setFloorYValue fills the
     * right one.
     */
    fun setFloorXValue(floor: String?): FloorSelectDialogFragment {
        this.floorLeftValue = floor
        return this
    }

    fun setFloorYValue(floor: String?): FloorSelectDialogFragment {
        this.floorRightValue = floor
        return this
    }

    fun setMsgDialog(msg: String?): FloorSelectDialogFragment {
        this.msgDialog = msg
        return this
    }

    fun setType(type: FromScreenType?): FloorSelectDialogFragment {
        this.type = type
        return this
    }
}
