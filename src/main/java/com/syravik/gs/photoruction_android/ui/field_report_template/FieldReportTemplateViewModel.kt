/*
 * Loads field report templates into LiveData and prepares a PDF for opening in two steps.
 * createPdfActivityCustom copies the file on an IO thread and, if the copy succeeds, posts an
 * event holding the copy model and a PdfActivityCustom. The observer then passes that
 * PdfActivityCustom to createActivateIntent, which builds the Intent off the main thread and posts
 * it for the UI to launch.
 */
package com.syravik.gs.photoruction_android.ui.field_report_template

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom
import com.syravik.gs.photoruction_android.fieldreport.model.FileCopyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FieldReportTemplateViewModel(
    app: Application
) :
    AndroidViewModel(app) {

    /**
     * The cast needs the Application to be a PhotoructionApplication; any other type throws
     * ClassCastException when the ViewModel is built.
     */
    private val container = (app as PhotoructionApplication).container
    private val _rlmFieldReportTemplates = MutableLiveData<List<RLMFieldReportTemplate>>()
    private val _pdfActivityCustomEvent = MutableLiveData<FieldReportTemplateEvent>()
    private val _activateIntentEvent = MutableLiveData<Intent>()
    val rlmFieldReportTemplates: LiveData<List<RLMFieldReportTemplate>>
        get() = _rlmFieldReportTemplates
    val pdfActivityCustomEvent: LiveData<FieldReportTemplateEvent>
        get() = _pdfActivityCustomEvent
    val activateIntentEvent: LiveData<Intent>
        get() = _activateIntentEvent

    fun createPdfActivityCustom(
        app: Application,
        context: Context,
        id: String,
        filepath: String,
        title: String
    ): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val fileCopyModel = FileCopyModel(context, filepath)
                // If the copy fails, nothing is posted, so observers get no event and the returned
                // Job just completes.
                if (fileCopyModel.fileCopy()) {
                    // The PDF is opened from the copy's path, not the caller's filepath, with NEW
                    // status.
                    val pdfActivityCustom = PdfActivityCustom(
                        app,
                        context,
                        id,
                        fileCopyModel.copyPath,
                        title,
                        Const.PDF_STATUS.NEW,
                        ""
                    )
                    val event =
                        FieldReportTemplateEvent(id, title, fileCopyModel, pdfActivityCustom)
                    // postValue is used because this runs on an IO thread; if two posts land
                    // before the main thread handles them, observers see only the latest.
                    _pdfActivityCustomEvent.postValue(event)
                }
            }
        }
    }

    fun createActivateIntent(pdfActivityCustom: PdfActivityCustom): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val intent = pdfActivityCustom.activateIntent()
                _activateIntentEvent.postValue(intent)
            }
        }
    }

    fun loadFieldReportTmplates() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly here.
            _rlmFieldReportTemplates.value = container.fieldReportTemplateRepository().findAllSortedByCreatedAt()
        }
    }
}
