/*
 * Supplies the daily report form with two LiveData values. The format-type list is set
 * synchronously from every FormatType constant. The field report template is loaded in
 * viewModelScope through a repository taken from a Container built on the application. The
 * fragment calls both loaders in onViewCreated and later reads fieldReportTemplate.value directly.
 */
package com.syravik.gs.photoruction_android.water.create_daily_report

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.di.container.Container
import kotlinx.coroutines.launch

class ReportDailyCreateViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast through getApplication requires the app's Application class to be
     * PhotoructionApplication.
     */
    private val container =Container(getApplication<PhotoructionApplication>())

    private val _formatTypes = MutableLiveData<List<FormatType>>()
    val formatTypes: LiveData<List<FormatType>> get() = _formatTypes
    private val _fieldReportTemplate = MutableLiveData<RLMFieldReportTemplate>()
    val fieldReportTemplate: LiveData<RLMFieldReportTemplate> get() = _fieldReportTemplate

    fun getListFormatType() {
        // values() returns the constants in declaration order, which becomes the spinner order.
        _formatTypes.value = FormatType.values().toList()
    }

    fun getFieldReportWaterTmp() {
        // viewModelScope runs on the main dispatcher, so setting value here is allowed, and the
        // job is cancelled when the view model is cleared.
        viewModelScope.launch {
            val findTemp = container.fieldReportTemplateRepository().findByWaterTemplate("1")
            _fieldReportTemplate.value = findTemp
        }
    }
}
