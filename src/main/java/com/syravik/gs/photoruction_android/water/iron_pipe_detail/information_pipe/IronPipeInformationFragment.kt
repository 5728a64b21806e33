/*
 * Shows the read-only attributes of one pipe and its template, and lets the user edit the cut
 * length and pick an install date. The pipe comes from the secondary constructor or, after
 * recreation, from the saved-state bundle in onCreate. It must be set before onViewCreated runs
 * initView. Edits to the cut-length field are parsed and passed to changeLengthPipe. A date picked
 * in FragmentDatePickerFragment returns through onActivityResult under request code 103; it is
 * stored in ironPipeDetail and installDate and passed to changeInstallDate.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail.information_pipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.databinding.FragmentIronPipeInformationBinding
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.syravik.gs.photoruction_android.water.filter_water.enums.JointTypeCodeEnum
import com.syravik.gs.photoruction_android.water.filter_water.enums.PipeTypeEnum
import com.syravik.gs.photoruction_android.water.formatCreatedDate
import com.syravik.gs.photoruction_android.water.integerFormatDecimal
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.FragmentDatePickerFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The callbacks report cut-length edits and install-date choices to the host. The cut length is
 * not written into ironPipeDetail here. A fragment the framework recreates has no callbacks and takes
 * its pipe from its saved state; the host then puts a new fragment in its place.
 */
class IronPipeInformationFragment(
    val changeLengthPipe: (Int?) -> Unit = {},
    val changeInstallDate: (String) -> Unit = {}
): Fragment() {
    lateinit var ironPipeDetail: WaterPipeDetail

    constructor(changeLengthPipe: (Int?) -> Unit, changeInstallDate: (String) -> Unit, ironPipeDetail: WaterPipeDetail) :
        this(changeLengthPipe, changeInstallDate) {
        this.ironPipeDetail = ironPipeDetail
    }

    // Holds the string handed to the date picker: the result of setValueInstallAt at first, then
    // the full "yyyy-MM-dd HH:mm:ss" timestamp after a pick.
    private lateinit var installDate: String

    private var _binding: FragmentIronPipeInformationBinding ? = null
    // Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores from the same key that onSaveInstanceState writes; without a saved bundle the
        // pipe must come from the secondary constructor.
        savedInstanceState?.let { ironPipeDetail = it.getSerializable("IRON_PIPE_DETAIL") as WaterPipeDetail }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("IRON_PIPE_DETAIL", ironPipeDetail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIronPipeInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * This function for init view
     */
    private fun initView() {
        // Must run after inflation, because setValueInstallAt also recolours the install-date view
        // through binding.
        installDate = setValueInstallAt(ironPipeDetail.installedDate)
        // A null code is looked up as 0, and an unknown code or missing name leaves the field
        // empty.
        val nameJointForm = JointTypeCodeEnum.getByValue(ironPipeDetail.template.jointTypeCode ?: 0)?.jointTypeName?.let { getString(it) } ?: ""
        val nameShapePipe = PipeTypeEnum.getByValue(ironPipeDetail.template.pipeTypeCode ?: 0)?.pipeTypeName?.let { getString(it) } ?: ""

        binding.apply {
            // A null id shows "-", an id containing "N" shows the automatic-numbering text, and
            // any other id shows seqNumber.
            tvValueInfoWaterLayout.text = if (ironPipeDetail.id == null) "-" else if (ironPipeDetail.id!!.contains("N")) getString(R.string.txt_automatic_numbering) else {
                ironPipeDetail.seqNumber.toString()
            }
            tvValueJointForm.text = nameJointForm
            tvValueNominalDiameter.text = ironPipeDetail.template.nominalDiameter.toString()
            tvValueTubeShape.text = nameShapePipe
            // A missing template length becomes -1, which is shown as "-".
            val length = ironPipeDetail.template.length ?: -1
            tvValueEffectiveLength.text = if (length == -1) "-" else integerFormatDecimal(length)
            edtValueCutLength.setText(if (ironPipeDetail.length == null || ironPipeDetail.length == 0) "" else integerFormatDecimal(ironPipeDetail.length!!))
            // The cut length is editable only when the template has no length; otherwise the field
            // is disabled and overwritten with "-". These setText calls come before the watcher is
            // added, so they never reach changeLengthPipe.
            if (length == -1) {
                edtValueCutLength.isEnabled = true
            } else {
                edtValueCutLength.isEnabled = false
                edtValueCutLength.setText("-")
            }
            tvValueAngle.text = ironPipeDetail.template.angleDisplay.let { if (it.isNullOrEmpty()) "-" else it }
            // A null or non-positive branch diameter shows "-".
            tvValueBranchPipeDiameter.text = (ironPipeDetail.template.branchNominalDiameter ?: 0).let {
                if (it > 0) it.toString() else "-"
            }
            tvValuePlacementDate.text = formatDate(ironPipeDetail.createdAt)
            tvValueInstallationDate.text = installDate

            layoutInstallDate.setOnClickListener {
                showDatePicker(installDate)
            }

            edtValueCutLength.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable?) {
                    binding.edtValueCutLength.removeTextChangedListener(this) // Disable listener to prevent infinite loop
                    try {
                        // Commas are stripped before parsing, so "1,250" gives 1250, which is then
                        // rewritten with integerFormatDecimal, and an empty field passes null to
                        // the callback. Non-digits or a value beyond Int range throw; the catch
                        // then skips the callback and leaves the raw text in the field.
                        val length = if (s.isNullOrEmpty()) null else s.toString().replace(",", "").toInt()
                        changeLengthPipe(length)
                        length?.let {
                            val formattedString = integerFormatDecimal(it)
                            binding.edtValueCutLength.setText(formattedString)
                            // Puts the cursor at the end of the rewritten text.
                            binding.edtValueCutLength.setSelection(formattedString.length)
                        }
                    } catch (e: NumberFormatException) {
                        // Handle invalid input
                        e.printStackTrace()
                    }
                    binding.edtValueCutLength.addTextChangedListener(this) // Re-enable listener
                }
            })

        }
    }

    /**
     * This function for set value install at
     * @param date String?
     * @return String value install at
     */
    private fun setValueInstallAt(date: String?): String {
        // With no date, today's date is shown in the disabled-button colour; a stored date is
        // shown in deep gray after formatCreatedDate.
        return if (date.isNullOrEmpty()) {
            binding.tvValueInstallationDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_button_create_disable))
            DateFormatUtils.format(Calendar.getInstance().time, "yyyy-MM-dd")
        } else {
            binding.tvValueInstallationDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_gray))
            date.formatCreatedDate("yyyy-MM-dd")
        }
    }

    /**
     * This function for format date
     * @param date String?
     * @return String Correct format date
     */
    private fun formatDate(date: String?): String {
        // Empty input falls back to today, and a string that DateFormatUtils.from cannot read as
        // Const.yyyyMMddHHmmss is returned unchanged.
        if (date.isNullOrEmpty()) return DateFormatUtils.format(Calendar.getInstance().time, Const.yyyyMMdd)
        val dateCu = DateFormatUtils.from(date, Const.yyyyMMddHHmmss) ?: return date
        return DateFormatUtils.format(dateCu, Const.yyyyMMdd)
    }

    /**
     * This function for open Date picker
     * @param installAt String
     */
    private fun showDatePicker(installAt: String){
        val datePickerFragment = FragmentDatePickerFragment()
        // Request code 103 must match the branch in onActivityResult.
        datePickerFragment.setTargetFragment(this, 103)
        if (installAt.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("FORMAT_DATE", "yyyy-MM-dd")
            bundle.putString("DEADLINE_SETTED", installAt)
            datePickerFragment.arguments = bundle
        }
        datePickerFragment.show(parentFragmentManager, "TAG_DATE_PICKER_INSTALL_DATE")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other non-OK results leave everything unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode){
            103 -> {
                val dateString = data?.getStringExtra("SELECTED_DATE") ?: ""
                val calendar = Calendar.getInstance()
                // The quoted 'Z' is matched as literal text, so the time is read in the device's
                // default time zone rather than as UTC.
                val sdtString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).parse(dateString)
                calendar.time = sdtString
                // Reformatted with seconds and a space separator; this is the form stored in
                // installedDate and sent to changeInstallDate.
                val selectedDate = DateFormatUtils.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
                ironPipeDetail.installedDate = selectedDate
                installDate = selectedDate
                // The non-empty date takes the branch that restores the normal text colour.
                binding.tvValueInstallationDate.text = setValueInstallAt(selectedDate)
                changeInstallDate(selectedDate)
            }
        }
    }
}
