/*
 * Lets the user pick field-report filter conditions (template, creator and a created-date range)
 * and passes them to a registered listener when confirmed. The view model holds every selection:
 * clicks, spinner changes and date picks all write into it, and its uiState LiveData redraws the
 * spinners and date texts. Each date picker asks the view model for its starting date and the
 * opposite bound through a callback. If setListener was never called, confirming still reads the
 * conditions but nobody receives them.
 */
package com.syravik.gs.photoruction_android.ui.field_report_filter_dialog

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportFilterDialogBinding

class FieldReportFilterDialogFragment : DialogFragment() {
    private var _binding: FragmentFieldReportFilterDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! on a null backing field.
     */
    private val binding get() = _binding!!

    private var listener: FieldReportFilterListener? = null

    private val viewModel: FieldReportFilterViewModel by viewModels()

    interface FieldReportFilterListener {
        fun onConfirmClick(
            templateNum: String?,
            fromDate: String?,
            toDate: String?,
            createName: String?,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentFieldReportFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            close.setOnClickListener { dismiss() }

            // Only clears state in the view model; the uiState observer below redraws the spinners
            // and dates from the cleared state.
            reset.setOnClickListener { viewModel.clearFilterCondition() }

            categoryTemplateSpinner.onItemSelectedListener = templateSelectedListener

            /* 作成日 - 日付から選択 */
            categoryFromTxt.setOnClickListener { showCreatedFromDatePickerDialog() }

            /* 作成日 - 日付まで選択 */
            categoryToTxt.setOnClickListener { showCreatedToDatePickerDialog() }

            /* 日付から削除ボタン */
            categoryFromDel.setOnClickListener { viewModel.clearCreatedFromDate() }

            /* 日付まで削除ボタン */
            categoryToDel.setOnClickListener { viewModel.clearCreatedToDate() }

            categoryCreateSpinner.onItemSelectedListener = creatorSelectedListener

            /* 確定ボタン */
            confirmBtn.setOnClickListener {
                // The conditions are read before dismiss so the view model is still reachable when
                // they are taken.
                sendFilterCondition()
                dismiss()
            }

            // Each emission rebuilds both spinner adapters from scratch and reselects the stored
            // value, so the views always mirror the view model rather than their own previous
            // state.
            viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
                /* テンプレート */
                categoryTemplateSpinner.setup(
                    uiState.templateList.map { it.name },
                    uiState.selectedTemplate?.name
                )

                /* 作成者 */
                categoryCreateSpinner.setup(
                    uiState.creatorNameList,
                    uiState.selectedCreatorName
                )

                /* 作成日 - 日付から */
                categoryFromTxt.text = uiState.createdDateFrom

                /* 作成日 - 日付まで */
                categoryToTxt.text = uiState.createdDateTo
            }

            // Called after the observer is registered so the fetched template and creator lists
            // reach the spinners.
            viewModel.fetchFieldReport()
        }
    }

    /* ダイアログの幅を決める */
    @Suppress("DEPRECATION")
    override fun onStart() {
        super.onStart()
        // 画面を取得
        val metrics = resources.displayMetrics
        // For example, a display 1080 px wide gives a dialog 1026 px wide, since the product is
        // truncated by toInt.
        val width = (metrics.widthPixels * 0.95).toInt()
        // ダイアログの幅を指定
        dialog?.window?.attributes?.let {
            it.width = width
            // Assigning the attributes back to the window is what applies the changed width.
            dialog?.window?.attributes = it
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view hierarchy alive
        // through the binding.
        _binding = null
        super.onDestroyView()
    }

    private fun sendFilterCondition() {
        val filterCondition = viewModel.getFilterCondition()
        listener?.onConfirmClick(
            templateNum = filterCondition.templateNum,
            fromDate = filterCondition.fromDate,
            toDate = filterCondition.toDate,
            createName = filterCondition.createName
        )
    }

    private val templateSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            p0: AdapterView<*>?,
            p1: View?,
            position: Int,
            p3: Long
        ) {
            // Sends the shown text, not the position, so the blank first entry arrives as an empty
            // string; null arrives only if the view is not a Spinner or the item is not a String.
            viewModel.setTemplateSelected(
                (p0 as? Spinner)?.selectedItem as? String
            )
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            return
        }
    }

    /* ダイアログの中のスピナー設定 */
    private fun Spinner.setup(list: List<String?>, selected: String?) {
        /* 初期値空欄追加　*/
        val li = listOf("") + list
        // Because a blank is prepended, adapter positions are one higher than indexes in the view
        // model's lists.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, li)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.adapter = adapter

        // getPosition matches by equality, so duplicate names select the first match, and a
        // selected value absent from the list gives -1.
        this.setSelection(adapter.getPosition(selected))
    }

    private val creatorSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            p0: AdapterView<*>?,
            p1: View?,
            position: Int,
            p3: Long
        ) {
            viewModel.setCreatorSelected(
                (p0 as? Spinner)?.selectedItem as? String
            )
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            return
        }
    }

    private val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            viewModel.setCreatedFromDate(year, month, day)
        }

    private val toDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            viewModel.setCreatedToDate(year, month, day)
        }

    /*　日付入力 - 日付から選択　Popup */
    private fun showCreatedFromDatePickerDialog() {
        viewModel.getFromDate { year, month, day, toDateInMills ->
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                fromDateSetListener,
                year,
                month,
                day
            )
            // Limits the from picker to the chosen end date, when there is one, so the range stays
            // ordered.
            toDateInMills?.let { datePickerDialog.datePicker.maxDate = it }
            datePickerDialog.show()
        }
    }

    /*　日付入力 - 日付まで選択　Popup */
    private fun showCreatedToDatePickerDialog() {
        viewModel.getToDate { year, month, day, fromDateInMills ->
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                toDateSetListener,
                year, month, day
            )
            // Likewise stops the end date from being set before the chosen start date.
            fromDateInMills?.let { datePickerDialog.datePicker.minDate = it }
            datePickerDialog.show()
        }
    }

    /**
     * Stored in a plain field, so a recreated fragment instance starts with no listener until this
     * is called again.
     */
    fun setListener(listener: FieldReportFilterListener) {
        this.listener = listener
    }
}
