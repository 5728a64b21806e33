/*
 * Runs a form for creating a daily plumbing report. The form pre-fills a document name from
 * today's date and a string resource. It shows a start date that stays gray until the user picks
 * one, and it fills a format-type spinner from the view model. On create, the code checks that the
 * name is not empty, reads the template already loaded by the view model, and copies its file. It
 * then hands the copy path, the name and documentCreateDate to PdfActivityCustom, finishing the
 * activity on success or showing an error dialog on failure. documentCreateDate is written only by
 * setValueStartDate and read only when creating.
 */
package com.syravik.gs.photoruction_android.water.create_daily_report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.databinding.FragmentReportDailyCreateBinding
import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom
import com.syravik.gs.photoruction_android.fieldreport.model.FileCopyModel
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdatePdfRunnable
import com.syravik.gs.photoruction_android.ui.field_report_alert_dialog.FieldReportAlertDialogFragment
import com.syravik.gs.photoruction_android.ui.field_report_progress_dialog.FieldReportProgressDialogFragment
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.water.formatCreatedDate
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.FragmentDatePickerFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReportDailyCreateFragment : Fragment() {

    private var _binding: FragmentReportDailyCreateBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Holds the chosen start date as "yyyy-MM-dd HH:mm:ss" for PdfActivityCustom. onViewCreated
     * fills it with the current time before any button can be tapped, so it is not left empty in
     * normal use.
     */
    private var documentCreateDate = ""


    /**
     * Assigned in onViewCreated before setupFormatType and the create listener run, which both
     * depend on it.
     */
    private lateinit var viewModel: ReportDailyCreateViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReportDailyCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the loaded template and format list outlive configuration
        // changes of the view.
        viewModel = ViewModelProvider(this).get(ReportDailyCreateViewModel::class.java)
        val mActivity = activity as AppCompatActivity

        binding.btnBack.setOnClickListener { mActivity.finish() }

        // With no argument, this shows today as yyyy/MM/dd in gray and seeds documentCreateDate
        // with the current time.
        binding.startDateInput.text = setValueStartDate()

        val date = Calendar.getInstance().time
        val txtForama = DateFormatUtils.format(date, "yyyy-MM-dd")
        // The name is today's date as yyyy-MM-dd followed directly by the report string, with no
        // separator.
        val txtDocumentName =
            txtForama + resources.getString(R.string.txt_daily_plumbing_report)
        binding.documentNameInput.setText(txtDocumentName)

        setupFormatType()

        binding.startDateInput.setOnClickListener { showDatePicker() }

        binding.createWaterReport.setOnClickListener { onCreateWaterReport() }

        // Starts the asynchronous template lookup; until it posts a value, the create button does
        // nothing.
        viewModel.getFieldReportWaterTmp()

    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy; any later use of binding throws
        // because of the !! in its getter.
        _binding = null
        super.onDestroyView()
    }

    private fun onCreateWaterReport() {
        val documentName = binding.documentNameInput.text.toString()
        // check document input name
        if (documentName == "") {
            val dialog = FieldReportAlertDialogFragment()
            dialog.setTitle(resources.getString(R.string.alert_input_document_name_title))
            dialog.show(childFragmentManager, null)
        } else {
            // Returns silently, with no dialog, if the template has not loaded yet.
            val template = viewModel.fieldReportTemplate.value ?: return
            val progressDialog = FieldReportProgressDialogFragment()
            progressDialog.show(childFragmentManager, null)


            // PdfActivityCustom is given the copied file's path, not the template's own path.
            val fieldReportRunnable = FileCopyModel(context, template.filepath)
            val resultFileCopy = fieldReportRunnable.fileCopy()
            if (resultFileCopy) {
                val pspdfRunnable = PdfActivityCustom(
                    activity?.application,
                    context,
                    template.id,
                    fieldReportRunnable.copyPath,
                    documentName,
                    Const.PDF_STATUS.NEW,
                    documentCreateDate
                )
                // On success the activity is finished, which also removes the progress dialog with
                // it. On failure the work is posted to the main looper, so the dialog calls run on
                // the UI thread whatever thread calls Fail.
                pspdfRunnable.setFinishPspdf(object : FieldReportUpdatePdfRunnable.FrProcessEnd {

                    override fun Success(registId: String, fieldReportIdNew: String) {
                        (activity as AppCompatActivity).finish()
                    }

                    override fun Fail() {
                        Handler(Looper.getMainLooper()).post {
                            progressDialog.dismiss()
                            val dialog = FieldReportAlertDialogFragment()
                            dialog.setTitle(resources.getString(R.string.com_error_network_title))
                            dialog.show(childFragmentManager, null)
                        }
                    }
                })
                // The finish listener is set before active() so that no result is missed.
                pspdfRunnable.active()
            } else {
                // A failed copy shows the same error title as a failed PDF step.
                progressDialog.dismiss()
                val dialog = FieldReportAlertDialogFragment()
                dialog.setTitle(resources.getString(R.string.com_error_network_title))
                dialog.show(childFragmentManager, null)
            }

        }
    }

    private fun showDatePicker() {
        val dia = FragmentDatePickerFragment()
        // The picker's result comes back through this fragment's onActivityResult with request
        // code 105.
        dia.setTargetFragment(this, 105)
        dia.show(parentFragmentManager, "TAG_DATE_PICKER_INSTALL_DATE")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling the picker leaves both the shown date and documentCreateDate unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        } else {
            if (requestCode == 105) {
                val dateString = data?.getStringExtra("SELECTED_DATE") ?: ""
                val calendar = Calendar.getInstance()
                // Inside quotes the 'T' and 'Z' are literal text, so the string is parsed in the
                // device's default time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault())
                calendar.time = sdf.parse(dateString)

                // Reformatted into the pattern that setValueStartDate passes to formatCreatedDate.
                val date = DateFormatUtils.format(calendar.time, "yyyy-MM-dd HH:mm:ss")
                binding.startDateInput.text = setValueStartDate(date)
            }
        }
    }

    private fun setupFormatType() {
        // The list is set synchronously before observe, so the observer fires at once with the
        // current value.
        viewModel.getListFormatType()
        viewModel.formatTypes.observe(
            viewLifecycleOwner,
            Observer<List<FormatType>> { formatTypes ->

                // フォーマット表示エリアを作成
                val adapter = ArrayAdapter<String>(
                    requireContext(),
                    android.R.layout.simple_spinner_item
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                for (formatType in formatTypes) {
                    adapter.add(formatType.nameType)
                }
                binding.formatTypeInput.adapter = adapter
            })

    }

    /**
     * Returns the text to display and, as side effects, sets the text color and
     * documentCreateDate. A non-empty date gives the value color and derives both strings from it.
     * An empty date gives gray and uses the current time.
     */
    private fun setValueStartDate(date: String = ""): String {
        return if (date.isNotEmpty()) {
            binding.startDateInput.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.attribute_value_color
                )
            )
            documentCreateDate = date.formatCreatedDate("yyyy-MM-dd HH:mm:ss")
            return date.formatCreatedDate("yyyy/MM/dd")
        } else {
            binding.startDateInput.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray
                )
            )
            // One captured instant feeds both formats, so the stored and displayed dates always
            // agree.
            val time = Calendar.getInstance().time
            val currentDate = DateFormatUtils.format(time, "yyyy-MM-dd HH:mm:ss")
            documentCreateDate = currentDate
            return DateFormatUtils.format(time, "yyyy/MM/dd")
        }
    }

}
