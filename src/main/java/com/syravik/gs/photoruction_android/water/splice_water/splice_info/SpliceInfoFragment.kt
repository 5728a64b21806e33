/*
 * Shows one water splice's details for the splice id in the fragment arguments, and lets the user
 * toggle its completion state and pick a check date. The view model is obtained in onViewCreated.
 * initView then asks it to load the splice and observes the result to fill the fields and the
 * switch. Switch clicks and picked dates are written back through the view model, and each
 * accepted state change is also passed to the checkStatus callback. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentSpliceInfoBinding
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.view.fragment.dialog.FromFragmentDatePickerFragment
import com.syravik.gs.photoruction_android.water.formatCreatedDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * checkStatus receives the switch's new state after each accepted change; its default does
 * nothing.
 */
class SpliceInfoFragment(val checkStatus: (Boolean) -> Unit = {}) : Fragment() {

    private var _binding: FragmentSpliceInfoBinding? = null

    // Throws if read outside the view's lifetime, so delayed work must use _binding instead.
    private val binding get() = _binding!!

    lateinit var viewModel: SpliceInfoViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpliceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment.
        viewModel =
            ViewModelProvider(this@SpliceInfoFragment).get(SpliceInfoViewModel::class.java)
        initView()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun initView() {
        // Filled in by the observer; a switch click before the first emission passes an empty
        // junction id.
        var idJunction = ""
        // A missing argument becomes an empty id rather than null.
        val idSplice = arguments?.getString("SPLICE_ID") ?: ""
        viewModel.getWaterSpliceInfo(idSplice)
        viewModel.waterSpliceInfo.observe(viewLifecycleOwner) {
            idJunction = it.junctionObjectId
            val pipe = viewModel.getIronPipeNoJoin(it.junctionObjectId)
            // Any id containing "N" shows the automatic numbering label instead of the sequence
            // number.
            binding.taskTitle.text =
                if (it.id.contains("N")) getString(R.string.txt_automatic_numbering) else it.seqNumber.toString()
            binding.placementDate.text = it.createdAt.formatCreatedDate("yyyy-MM-dd")
            binding.fittingCheckDate.text = setValueCheckedAt(it.checkedAt)
            binding.categoryName.text = pipe
            // Only flags 1 or 3 count as complete; for example, flags 2 leaves the switch off.
            val b = it.flags == 1 || it.flags == 3
            binding.spliceStateSwitch.isChecked = b
            changeStatusWord(b)
        }
        binding.spliceStateSwitch.setOnClickListener {
            // By the time the click listener runs, isChecked already holds the new value, so this
            // branch handles turning the splice off.
            if (!binding.spliceStateSwitch.isChecked) {
                val hasOneSpliceNotDone = viewModel.checkHasOneSpliceNotDone()
                // Both checks are evaluated before the condition is tested.
                val unCheckSplice = viewModel.unCheckSplice(idJunction)

                // Unchecking is refused when it would leave the junction in an invalid state
                if (hasOneSpliceNotDone || unCheckSplice) {
                    showMessageError()
                    // Puts the switch back on, so the stored status is left unchanged.
                    binding.spliceStateSwitch.isChecked = true
                } else {
                    changeStatusSplice(idSplice)
                }
            } else {
                changeStatusSplice(idSplice)
            }

        }
        binding.layoutFittingCheckDate.setOnClickListener {
            showDatePicker()
        }

    }

    private fun showDatePicker() {
        val fromFragmentDatePickerFragment = FromFragmentDatePickerFragment()
        // Request code 103 is the one onActivityResult matches.
        fromFragmentDatePickerFragment.setTargetFragment(this, 103)
        fromFragmentDatePickerFragment.show(parentFragmentManager, "TAG_DATE_PICKER_INSTALL_DATE")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 103) {
            // The picked value is parsed with the pattern below, then reformatted before it is
            // displayed and saved.
            var selectedDate = data?.getStringExtra("SELECTED_DATE") ?: ""
            val calendar = Calendar.getInstance()
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault())
            val date: Date = dateTimeFormat.parse(selectedDate)
            calendar.time = date
            // The stored form is "yyyy-MM-dd HH:mm:ss", which is the form passed to
            // changeFittingCheckDate.
            selectedDate = DateFormatUtils.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
            binding.fittingCheckDate.text = setValueCheckedAt(selectedDate)
            changeFittingCheckDate(selectedDate)
        }
    }

    // Returns the text to show and, as a side effect, sets its colour. A null or empty date shows
    // today's date in gray as a placeholder, and a real date shows in the value colour.
    private fun setValueCheckedAt(date: String?): String {
        return if (!date.isNullOrEmpty()) {
            binding.fittingCheckDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.attribute_value_color
                )
            )
            date.formatCreatedDate("yyyy-MM-dd")
        } else {
            binding.fittingCheckDate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
            DateFormatUtils.format(Calendar.getInstance().time, "yyyy-MM-dd")
        }
    }

    private fun changeStatusSplice(idSplice: String) {
        // Takes the state from the switch itself, so it matches what the user sees.
        val b = binding.spliceStateSwitch.isChecked
        changeStatusWord(b)
        changeStatus(idSplice, b)
        checkStatus(b)
        // Hides any error still on screen from a refused uncheck.
        binding.tvMessageError.visibility = View.GONE
    }

    private fun changeStatusWord(b: Boolean) {
        if (b) {
            binding.txtState.text = getString(R.string.com_complete)
        } else {
            binding.txtState.text = getString(R.string.com_incomplete)
        }
    }

    private fun changeStatus(idSplice: String, b: Boolean) {
        viewModel.changeWaterSpliceStatus(idSplice, b)
    }

    private fun changeFittingCheckDate(date: String) {
        // Reads the same argument as initView, so both use the same id.
        val idSplice = arguments?.getString("SPLICE_ID") ?: ""
        viewModel.changeFittingCheckDate(idSplice, date)
    }

    private fun showMessageError(){
        binding.tvMessageError.visibility = View.VISIBLE
        // Hides the error after 3000 ms. It goes through _binding because the view may have been
        // destroyed by then.
        Handler(Looper.getMainLooper()).postDelayed({
            _binding?.tvMessageError?.visibility = View.GONE
        }, 3000)
    }

    companion object {
        /**
         * Stores spliceId under "SPLICE_ID", the key that initView and changeFittingCheckDate
         * read.
         */
        fun newInstance(
            spliceId: String,
            changeStatus: (Boolean) -> Unit
        ): SpliceInfoFragment {
            val spliceInfoFragment = SpliceInfoFragment(checkStatus = changeStatus)
            val bundle = Bundle()
            bundle.putString("SPLICE_ID", spliceId)
            spliceInfoFragment.arguments = bundle
            return spliceInfoFragment
        }
    }

}
