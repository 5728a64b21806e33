/*
 * Holds the state of a field report filter dialog: the chosen template, creator name and
 * created-date range, plus the template and creator-name lists loaded from the field report
 * repository. The three private LiveData sources feed one MediatorLiveData, which rebuilds a whole
 * FieldReportDialogUiState whenever any source changes and suppresses values equal to the previous
 * one. fetchFieldReport should run before setTemplateSelected, because template selection looks
 * names up in the loaded list. The date pickers ask getFromDate and getToDate for a starting date
 * and a bound taken from the other end of the range, and getFilterCondition turns the selections
 * into a condition.
 */
package com.syravik.gs.photoruction_android.ui.field_report_filter_dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.RLMFieldReportRepository
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FieldReportFilterViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Empty strings mean no date is set; null means no template or creator is chosen.
     */
    data class LocalUiState(
        val selectedTemplate: FieldReportTemplateUiModel?,
        val selectedCreatorName: String?,
        val createdFromDate: String,
        val createdToDate: String,
    ) {
        companion object {
            /**
             * The clear methods reset fields back to this value.
             */
            val InitialValue = LocalUiState(null, null, "", "")
        }
    }

    private val container: Container = (app as PhotoructionApplication).container

    private val rlmFieldReportRepository: RLMFieldReportRepository =
        container.rlmFieldReportRepository()

    /**
     * The setters copy from the current value, so each change keeps the other selections.
     */
    private val localUiState = MutableLiveData(LocalUiState.InitialValue)

    private val fieldReportTemplateList = MutableLiveData<List<FieldReportTemplateUiModel>>(
        emptyList()
    )
    private val fieldReportList = MutableLiveData<List<String>>(emptyList())

    val uiState: LiveData<FieldReportDialogUiState> =
        MediatorLiveData<FieldReportDialogUiState>().apply {
            // Reads the latest value of all three sources, so a change in any one yields a
            // complete state, with empty lists and strings for missing values.
            fun update() {
                value = FieldReportDialogUiState(
                    localUiState.value?.selectedTemplate,
                    localUiState.value?.selectedCreatorName,
                    fieldReportTemplateList.value ?: emptyList(),
                    fieldReportList.value ?: emptyList(),
                    localUiState.value?.createdFromDate ?: "",
                    localUiState.value?.createdToDate ?: ""
                )
            }
            addSource(localUiState) { update() }
            addSource(fieldReportTemplateList) { update() }
            addSource(fieldReportList) { update() }
        }.distinctUntilChanged()

    /**
     * The month is zero-based, as Calendar.MONTH is, which matches what the date pickers expect.
     */
    private fun getCurrentDate(currentDate: Calendar): Triple<Int, Int, Int> {
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH)
        return Triple(year, month, dayOfMonth)
    }

    /**
     * Both queries run concurrently inside coroutineScope, so a failure in either cancels the
     * other; results are set on the main thread that viewModelScope uses.
     */
    fun fetchFieldReport() {
        viewModelScope.launch {
            coroutineScope {
                val templateDeferred = async {
                    rlmFieldReportRepository.findFieldReportTemplateList()
                }
                val creatorDeferred = async {
                    rlmFieldReportRepository.findFieldReportList()
                }
                fieldReportTemplateList.value =
                    FieldReportFilterConverter.convert(templateDeferred.await())
                // One name is taken per field report, so names are not deduplicated here.
                fieldReportList.value =
                    creatorDeferred.await().map { element -> element.user_name }
            }
        }
    }

    /**
     * Unset fields become empty strings; the template is passed by its id, not its name.
     */
    fun getFilterCondition(): FieldReportFilterCondition {
        return FieldReportFilterCondition(
            templateNum = localUiState.value?.selectedTemplate?.id ?: "",
            fromDate = localUiState.value?.createdFromDate ?: "",
            toDate = localUiState.value?.createdToDate ?: "",
            createName = localUiState.value?.selectedCreatorName ?: ""
        )
    }

    /**
     * The stored string is later split on hyphens as year, one-based month and day by getFromDate
     * and getToDate.
     */
    fun setCreatedFromDate(year: Int, month: Int, dayOfMonth: Int){
        val fromDate = Common.changeDateFormat(year, month, dayOfMonth)
        localUiState.value = localUiState.value?.copy(createdFromDate = fromDate)
    }

    fun setCreatedToDate(year: Int, month: Int, dayOfMonth: Int){
        val toDate = Common.changeDateFormat(year, month, dayOfMonth)
        localUiState.value = localUiState.value?.copy(createdToDate = toDate)
    }

    fun clearCreatedFromDate() {
        localUiState.value = localUiState.value?.copy(
            createdFromDate = LocalUiState.InitialValue.createdFromDate
        )
    }

    fun clearCreatedToDate() {
        localUiState.value = localUiState.value?.copy(createdToDate = LocalUiState.InitialValue.createdToDate)
    }

    fun clearFilterCondition() {
        localUiState.value = LocalUiState.InitialValue
    }

    /**
     * A null or unknown name, or a list not yet loaded, leaves no template selected because
     * firstOrNull returns null.
     */
    fun setTemplateSelected(templateName: String?) {
        val selectedItem = fieldReportTemplateList.value?.firstOrNull { it.name == templateName }
        localUiState.value = localUiState.value?.copy(selectedTemplate = selectedItem)
    }

    fun setCreatorSelected(creatorName: String?) {
        localUiState.value = localUiState.value?.copy(selectedCreatorName = creatorName)
    }

    /**
     * Defaults to today with no bound; with a to-date set, both the starting date and maxDate move
     * to the day before it.
     */
    fun getFromDate(block: (year: Int, month: Int, dayOfMonth: Int, maxDate: Long?) -> Unit) {
        val currentDate = Calendar.getInstance()

        val (currentYear, currentMonth, currentDayOfMonth) = getCurrentDate(currentDate)

        var year = currentYear
        var month = currentMonth
        var dayOfMonth = currentDayOfMonth
        var maxDate: Long? = null

        // With a to-date set, the latest selectable from-date is the day before it
        if (!localUiState.value?.createdToDate.isNullOrEmpty()) {
            localUiState.value?.createdToDate?.let {
                val toDateList = it.split("-")
                year = toDateList[0].toInt()
                // The stored month is one-based, while Calendar months are zero-based.
                month = toDateList[1].toInt() - 1
                dayOfMonth = toDateList[2].toInt() - 1
                // GregorianCalendar is lenient by default, so a to-date on day 1 gives day 0,
                // which rolls back to the last day of the previous month; the time of day stays
                // the current time.
                val cal = GregorianCalendar()
                cal.set(year, month, dayOfMonth)
                maxDate = cal.timeInMillis
            }
        }
        block(year, month, dayOfMonth, maxDate)
    }

    /**
     * Defaults to today with no bound; with a from-date set, both the starting date and minDate
     * move to the day after it.
     */
    fun getToDate(block: (year: Int, month: Int, dayOfMonth: Int, minDate: Long?) -> Unit) {
        val currentDate = Calendar.getInstance()

        val (currentYear, currentMonth, currentDayOfMonth) = getCurrentDate(currentDate)

        var year = currentYear
        var month = currentMonth
        var dayOfMonth = currentDayOfMonth
        var minDate: Long? = null

        // With a from-date set, the earliest selectable to-date is the day after it
        if (!localUiState.value?.createdFromDate.isNullOrEmpty()) {
            localUiState.value?.createdFromDate?.let {
                val fromDateList = it.split("-")
                year = fromDateList[0].toInt()
                month = fromDateList[1].toInt() - 1
                // A day past the month's end, such as 31 plus 1 giving 32, is rolled into the next
                // month by the lenient calendar when minDate is computed.
                dayOfMonth = fromDateList[2].toInt() + 1
                val cal = GregorianCalendar()
                cal.set(year, month, dayOfMonth)
                minDate = cal.timeInMillis
            }
        }
        block(year, month, dayOfMonth, minDate)
    }
}
