/*
 * Drives the field-report list screen by merging templates, unsent reports and sent reports for
 * the current filter condition into UI models, and it exposes those models, a refreshing flag, a
 * filter summary, the user and PDF helpers as LiveData. A refresh first reloads the list and then
 * pushes every entry that needs syncing through FieldReportUpdateThread on a plain Thread. When
 * nothing needs syncing, or that push fails, it falls back to collectData. Delete, filter and the
 * default download callbacks also end in collectData, which is the only code here that sets
 * refreshing back to false. The condition field is shared state that every reload reads.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.data.repository.fieldreport.FieldReportCondition
import com.syravik.gs.photoruction_android.data.repository.fieldreport.FieldReportRepository
import com.syravik.gs.photoruction_android.data.repository.fieldreport.FieldReportTemplateRepository
import com.syravik.gs.photoruction_android.data.repository.fieldreport.UnsentFieldReportRepository
import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportDownloadInterface
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdateThread
import com.syravik.gs.photoruction_android.item.FieldReportItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

class FieldReportViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException if the Application is not a PhotoructionApplication, so
     * every repository below depends on that application class.
     */
    private val container = (application as PhotoructionApplication).container

    private val unsentFieldReportRepository: UnsentFieldReportRepository =
        container.unsentFieldReportRepository()
    private val fieldReportRepository: FieldReportRepository = container.fieldReportRepository()
    private val fieldReportTemplateRepository: FieldReportTemplateRepository =
        container.fieldReportTemplateRepository()
    private val fieldReportDownloadPdfRunnableFactory = container.fieldReportDownloadPdfRunnableFactory()

    private val _refreshing: MutableLiveData<Boolean> = MutableLiveData()
    val refreshing: LiveData<Boolean> get() = _refreshing
    private val _fieldReportList: MutableLiveData<List<FieldReportUiModel>> = MutableLiveData()
    val fieldReportList: LiveData<List<FieldReportUiModel>> get() = _fieldReportList
    private val _conditionText: MutableLiveData<String> = MutableLiveData()
    val conditionText: LiveData<String> get() = _conditionText
    private val _finishUnsent: MutableLiveData<Unit> = MutableLiveData()
    val finishUnsent: LiveData<Unit> get() = _finishUnsent
    private val _rlmUser: MutableLiveData<RLMUser> = MutableLiveData()
    val rlmUser: LiveData<RLMUser> get() = _rlmUser
    private val _pdfActivityCustom: MutableLiveData<PdfActivityCustom> = MutableLiveData()
    val pdfActivityCustom: LiveData<PdfActivityCustom> get() = _pdfActivityCustom
    private val _activateIntent: MutableLiveData<Intent> = MutableLiveData()
    val activateIntent: LiveData<Intent> get() = _activateIntent

    /**
     * Starts as a default FieldReportCondition and is replaced only by filter. Both the list
     * queries and the summary text read it.
     */
    private var condition: FieldReportCondition = FieldReportCondition()

    fun onRefresh(context: Context) {
        _refreshing.postValue(true)
        syncUnsent(context)
    }

    /**
     * Assigns with .value rather than postValue, so it must run on the main thread. Every caller
     * launches it in viewModelScope without switching dispatcher, which keeps it on
     * Dispatchers.Main.immediate.
     */
    private suspend fun loadFieldReportList() {
        val templates = fieldReportTemplateRepository.findAll()
        val unsent = unsentFieldReportRepository.findByCondition(condition)
        val sent = fieldReportRepository.findByConditions(condition = condition)
        _fieldReportList
            .value = Converter.convert(templates, unsent, sent)
    }

    fun createPdfActivityCustom(
        application: Application,
        context: Context,
        item: FieldReportItem,
        pdfStatus: Const.PDF_STATUS
    ): Job = viewModelScope.launch {
        // The object is built on the IO dispatcher, so the result goes out with postValue, not
        // .value.
        withContext(Dispatchers.IO) {
            val pdfActivityCustom = PdfActivityCustom(application, context, item, pdfStatus)
            _pdfActivityCustom.postValue(pdfActivityCustom)
        }
    }

    fun createActivateIntent(pdfActivityCustom: PdfActivityCustom): Job =
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val activateIntent = pdfActivityCustom.activateIntent()
                _activateIntent.postValue(activateIntent)
            }
        }

    fun fetchRLMUser() {
        viewModelScope.launch {
            // If no user is stored, the coroutine ends here and rlmUser keeps whatever value it
            // had.
            val rlmUser = container.rlmUserRepository().findOne() ?: return@launch
            _rlmUser
                .value = rlmUser
        }
    }

    internal fun collectData() {
        viewModelScope.launch {
            loadFieldReportList()
            _refreshing.postValue(false)
        }
    }

    private fun syncUnsent(context: Context) {
        viewModelScope.launch {
            loadFieldReportList()

            // Reading fieldReportList.value is valid here because loadFieldReportList set it
            // synchronously on the same main-thread coroutine. Entries whose needSync is true are
            // converted to FieldReportItem and gathered into an ArrayList.
            val unSentList =
                fieldReportList.value?.filter { it.needSync() }?.map(FieldReportItemConverter::convert)
                    ?.toCollection(ArrayList())

            if (!unSentList.isNullOrEmpty()) {
                // The FieldReportUpdateThread object is wrapped in a java.lang.Thread via
                // let(::Thread), so its callbacks can arrive off the main thread. That is why they
                // use postValue or relaunch through collectData.
                FieldReportUpdateThread(
                    context,
                    unSentList
                ).apply {
                    setInterface(object : FieldReportUpdateThread.FrUpdateThread {
                        // Success only signals finishUnsent and does not clear refreshing. Whoever
                        // observes finishUnsent is left to trigger the next reload.
                        override fun Success(fieldReportId: String, taskFieldReportId: String?) {
                            _finishUnsent.postValue(Unit)
                        }

                        override fun Fail() {
                            Log.e("FieldReportUpdateThread", "Network Fail")
                            collectData()
                        }
                    })
                }.let(::Thread).start()
            } else {
                collectData()
            }
        }
    }

    fun downloadFile(
        uiModel: FieldReportUiModel,
        context: Context,
        frDlInterface: fieldReportDownloadInterface = makeDefaultFieldReportDownloadInterface(),
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        _refreshing.postValue(true)
        // Marks the item at once so the UI can show progress. For example, with ids [a, b] and
        // uiModel.id equal to b, only b is copied with downloading = true. This uses .value, so
        // downloadFile must be called on the main thread.
        _fieldReportList.value =
            fieldReportList.value?.map { if (it.id == uiModel.id) it.copy(downloading = true) else it }
        // Runs the runnable on ioDispatcher, Dispatchers.IO by default, where its blocking run
        // call occupies a dispatcher thread until it returns.
        viewModelScope.launch(ioDispatcher)
        {
            fieldReportDownloadPdfRunnableFactory.create(
                context,
                uiModel.id,
                frDlInterface
            ).run()
        }
    }

    /**
     * Both outcomes reload through collectData, which clears refreshing and replaces the list with
     * freshly converted models. That also drops the temporary downloading flag set in
     * downloadFile.
     */
    private fun makeDefaultFieldReportDownloadInterface() = object : fieldReportDownloadInterface {
        override fun fieldreportDownloadSuccess(filePath: String?) {
            collectData()
        }

        override fun fieldreportDownloadFail() {
            collectData()
        }
    }

    fun deleteFile(uiModel: FieldReportUiModel, context: Context) {
        _refreshing.postValue(true)
        viewModelScope.launch {
            // The delete is awaited before collectData, so the reload sees the file already gone.
            fieldReportRepository.deleteFile(uiModel.id, context)
            collectData()
        }
    }

    fun filter(condition: FieldReportCondition, context: Context) {
        _refreshing.postValue(true)
        // The new condition is stored before launching, so both updateConditionText and the reload
        // read it.
        this.condition = condition
        viewModelScope.launch {
            _conditionText.value = updateConditionText(context)
            collectData()
        }
    }

    /**
     * Builds one fragment per non-empty criterion and joins them with the default ", " separator.
     * For example, a templateId that resolves to a template named Daily plus a userName gives the
     * document-prefixed Daily fragment, then the author fragment. A templateId with no matching
     * template adds nothing, and if no fragment is added the result is the document_all string.
     */
    private suspend fun updateConditionText(context: Context): String {
        val conditionTexts = mutableListOf<String>()
        if (condition.templateId.isNotEmpty()) {
            fieldReportTemplateRepository.findById(condition.templateId)?.also {
                conditionTexts.add(context.getString(R.string.prefix_format, context.getString(R.string.document), it.name))
            }
        }
        if (condition.fromDate.isNotEmpty()) {
            conditionTexts.add(context.getString(R.string.prefix_format, "From", condition.fromDate))
        }
        if (condition.toDate.isNotEmpty()) {
            conditionTexts.add(context.getString(R.string.prefix_format, "To", condition.toDate))
        }
        if (condition.userName.isNotEmpty()) {
            conditionTexts.add(context.getString(R.string.author_format, condition.userName))
        }
        return if (conditionTexts.isEmpty())
            context.getString(R.string.document_all)
        else
            conditionTexts.joinToString()
    }

}
