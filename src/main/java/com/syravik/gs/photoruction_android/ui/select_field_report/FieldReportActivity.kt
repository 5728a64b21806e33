/*
 * Shows a task's field reports and lets the user check some, save the selection and return
 * RESULT_OK to the caller. The view model owns the report list, the checked IDs and the filter
 * text, and the observers here only render them. Pull-to-refresh asks the view model for the user;
 * each user emission starts an upload thread, and a second thread waits for it and for the
 * application's latch3 before refetching on the main thread. The filter and select buttons hand
 * callbacks to the view model, which decides when they run.
 */
package com.syravik.gs.photoruction_android.ui.select_field_report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ActivityFieldReportBinding
import com.syravik.gs.photoruction_android.ui.field_report_alert_dialog.FieldReportAlertDialogFragment
import com.syravik.gs.photoruction_android.ui.field_report_filter_dialog.FieldReportFilterDialogFragment
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import java.util.concurrent.CountDownLatch

class FieldReportActivity : BaseActivity() {

    private val viewModel by viewModels<FieldReportViewModel>()

    companion object {
        // onActivityResult refetches only for this request code and only when the result is
        // RESULT_OK.
        private const val REQUEST_CODE_FIELD_REPORT_TEMPLATE = 1100
    }

    lateinit var taskId: String

    lateinit var binding: ActivityFieldReportBinding

    private lateinit var adapter: FieldReportSelectedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "task_id" extra makes checkNotNull throw IllegalStateException, so every
        // caller must supply it.
        taskId = checkNotNull(intent.getStringExtra("task_id"))

        binding = ActivityFieldReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Taps in the adapter call checkFieldReport, which updates the checked-ID set that the
        // select button's colour follows.
        adapter = FieldReportSelectedAdapter(this, viewModel::checkFieldReport)

        val application = this.application as PhotoructionApplication
        val sharedPreferenceUtils = AccountManager(this)

        // Runs on every user emission, including those caused by fetchRLMUser on refresh, so each
        // refresh creates a new latch and new threads.
        viewModel.user.observe(this) {
            var unsentApi: Thread? = null
            try {
                // The waiter thread below goes on only once this latch reaches zero; this activity
                // never counts it down itself.
                application.latch3 = CountDownLatch(1)
                unsentApi = Thread(
                    UnsentTableAPI(
                        this,
                        sharedPreferenceUtils.userEmail,
                        sharedPreferenceUtils.userPassword,
                        sharedPreferenceUtils.userProjectId.toString(),
                        it.companyId.toString(),
                        sharedPreferenceUtils.userId.toString(),
                        binding.root)
                )
                unsentApi.start()
                // The waiter thread below joins the upload thread, so it waits only after the
                // upload thread's run() returns.
            } catch (e: java.lang.Exception) {
                // If creating or starting the thread throws, unsentApi stays null, the join is
                // skipped, and the waiter still blocks on the latch.
                e.printStackTrace()
            }
            Thread(Runnable {
                try {
                    unsentApi?.join()
                    // latch3 is read again here, so if a later emission has already replaced it,
                    // this waits on the newer latch.
                    application.latch3?.await()
                } catch (e1: InterruptedException) {
                    e1.printStackTrace()
                }
                // Views may only be touched on the main thread, so the spinner reset and the
                // refetch are posted there.
                Handler(Looper.getMainLooper()).post {
                    binding.reportListRefresh.setRefreshing(false)
                    // This is the same taskId-only fetch as the initial load at the end of
                    // onCreate.
                    viewModel.fetch(taskId)
                }
            }).start()
        }
        viewModel.checkedFieldReportIdSet.observe(this) {
            // The button uses the hint colour while nothing is checked and turns blue once at
            // least one report is checked.
            binding.btnSelect.setTextColor(
                if (it.isEmpty()) getColor(R.color.hint_text_color)
                else getColor(R.color.blue_4)
            )
        }
        viewModel.fieldReportList.observe(this) {
            // INVISIBLE rather than GONE keeps the empty-state label's layout space.
            binding.wordNoFieldreport.visibility = if (it.isEmpty()) View.VISIBLE else View.INVISIBLE
            adapter.submitList(it)
        }
        viewModel.filterResultText.observe(this) {
            // An empty filter text shows the "all documents" label instead.
            binding.modeSelect.text = it.ifEmpty { getString(R.string.document_all) }
        }

        binding.reportList.run {
            // A span count of 1 lays the reports out as a single column.
            layoutManager = GridLayoutManager(this@FieldReportActivity, 1)
            adapter = this@FieldReportActivity.adapter
        }

        binding.reportListRefresh.setColorSchemeResources(R.color.blue_4)
        binding.reportListRefresh.setOnRefreshListener {
            // The spinner stays on until the waiter thread posts setRefreshing(false).
            binding.reportListRefresh.setRefreshing(true)
            viewModel.fetchRLMUser()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.fieldreportFilter.setOnClickListener {
            // The view model picks which callback runs: the filter dialog through onShow, or an
            // alert titled empty_document through onEmpty.
            viewModel.showsFilterDialog(onShow = {
                FieldReportFilterDialogFragment()
                    .apply {
                        setListener(object : FieldReportFilterDialogFragment.FieldReportFilterListener {
                            override fun onConfirmClick(templateNum: String?, fromDate: String?, toDate: String?, createName: String?) {
                                // Any of the filter values may be null and is passed through
                                // unchanged.
                                viewModel.fetch(
                                    taskId = taskId,
                                    context = this@FieldReportActivity,
                                    templateId = templateNum,
                                    fromDate = fromDate,
                                    toDate = toDate,
                                    createName = createName,
                                )
                            }
                        })
                    }
                    .show(supportFragmentManager, null)
            }, onEmpty = {
                FieldReportAlertDialogFragment()
                    .apply { setTitle(this@FieldReportActivity.getString(R.string.empty_document)) }
                    .show(supportFragmentManager, null)
            })
        }
        binding.btnSelect.setOnClickListener {
            // RESULT_OK is set and the activity finishes only after the view model reports that
            // the save completed.
            viewModel.saveCheckedFieldReportList(taskId, onSaved = {
                setResult(Activity.RESULT_OK)
                finish()
            })
        }

        viewModel.fetch(taskId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes are ignored.
        when(requestCode) {
            REQUEST_CODE_FIELD_REPORT_TEMPLATE -> {
                if (resultCode == RESULT_OK) {
                    viewModel.fetch(taskId)
                }
            }
        }
    }
}
