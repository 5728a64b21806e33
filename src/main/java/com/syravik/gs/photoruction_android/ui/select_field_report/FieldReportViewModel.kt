/*
 * Loads field reports, filters them and tracks which ones the user has checked so they can be
 * attached to a task. The longer fetch stores the filter values and calls fetch(taskId). That call
 * clears the checked set and, in a coroutine, loads the reports, removes those already linked to
 * the task, sorts and filters them into _fieldReportList. The mediator joins that list with the
 * checked ids into UI models. saveCheckedFieldReportList then writes each checked id to the task,
 * and the filter summary text is built in its own coroutine.
 */
package com.syravik.gs.photoruction_android.ui.select_field_report

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.fieldreport.fr_common.FieldReportComparator
import com.syravik.gs.photoruction_android.infra.repository.RLMFieldReportRepository
import com.syravik.gs.photoruction_android.item.FieldReportItem
import io.realm.Sort
import java.util.Collections
import kotlinx.coroutines.launch

class FieldReportViewModel(app: Application) : AndroidViewModel(app) {
    private val container: Container = (app as PhotoructionApplication).container
    /**
     * These filter values are only set by the longer fetch. The one-argument fetch reuses the last
     * stored values, so a plain refresh keeps the current filter.
     */
    private var templateId: String? = null
    private var fromDate: String? = null
    private var toDate: String? = null
    private var createName: String? = null
    internal val repository: RLMFieldReportRepository = container.rlmFieldReportRepository()

    private val _rlmUser = MutableLiveData<RLMUser>()
    val user: LiveData<RLMUser>
        get() = _rlmUser

    private val _filterResultText = MutableLiveData<String>()
    val filterResultText = _filterResultText as LiveData<String>

    /**
     * This starts as an empty set, not null, because checkFieldReport copies the current value
     * through a safe call. A null value would make toggling do nothing.
     */
    private val _checkedFieldReportIdSet = MutableLiveData<Set<String>>(emptySet())
    val checkedFieldReportIdSet = _checkedFieldReportIdSet as LiveData<Set<String>>

    private val _fieldReportList = MutableLiveData<List<FieldReportItem>>(emptyList())

    fun fetchRLMUser() {
        viewModelScope.launch {
            val rlmUserRepository = container.rlmUserRepository()
            _rlmUser.value = rlmUserRepository.findOne()
        }
    }

    // Combines the loaded reports with the checked ids so the UI model reflects the selection state.
    val fieldReportList: LiveData<List<FieldReportSelectedUiModel>> =
        MediatorLiveData<List<FieldReportSelectedUiModel>>().apply {
            // Runs whenever either source changes. For example, list [a, b] with checked set {b}
            // gives [(false, a), (true, b)].
            fun updateAutocomplete(list: List<FieldReportItem>, checkedFieldReportIdSet: Set<String>) {
                value = list.map { FieldReportSelectedUiModel(checkedFieldReportIdSet.contains(it.id), it) }
            }

            // A missing value on the other source falls back to empty, so whichever source emits
            // first still produces a list.
            addSource(_fieldReportList) { updateAutocomplete(it, _checkedFieldReportIdSet.value?: emptySet()) }
            addSource(_checkedFieldReportIdSet) { updateAutocomplete(_fieldReportList.value?: emptyList(), it) }
        }.distinctUntilChanged()

    /**
     * When no report is checked, nothing is saved and onSaved is not called. Otherwise each id is
     * added in turn, and onSaved runs only after the last add returns.
     */
    fun saveCheckedFieldReportList(taskId: String, onSaved: () -> Unit) {
        _checkedFieldReportIdSet.value?.takeIf { it.isNotEmpty() }?.let { list ->
            viewModelScope.launch {
                list.forEach { repository.addTaskFieldReport(taskId, it) }
                onSaved()
            }
        }
    }

    /**
     * Replaces the set with a new one instead of mutating it, so observers and the mediator see
     * the change. For example, {a} toggled with a gives {}, and toggled with b gives {a, b}.
     */
    fun checkFieldReport(id: String) {
        _checkedFieldReportIdSet.value?.toMutableSet()?.apply {
            val newSet = if (contains(id)) minus(id) else plus(id)
            _checkedFieldReportIdSet.value = newSet
        }
    }

    /**
     * Sent and unsent reports are loaded separately and concatenated. Each parsed item gets its
     * template name when the template is found, and ids already linked to the task are dropped.
     */
    private suspend fun getFieldReportList(taskId: String): List<FieldReportItem> {
        val order = Sort.DESCENDING
        val list = repository.findFieldReportList(order)
        val unsentList = repository.findUnsentFieldReportList(order)
        val itemList = FiledReportItemConverter.convertFieldReportList(list) +
            FiledReportItemConverter.convertUnsentFieldReportList(unsentList)
        val itemListCanAdd = arrayListOf<FieldReportItem>()
        val listTaskFieldReport = repository.getTaskFieldReport(taskId)
        for (item in itemList) {
            val fr = item.parse()
            repository.findFieldReportTemplate(item.template_id)?.let {
                fr.template_name = it.name
            }
            // Reports already attached to the task are not offered again.
            if (listTaskFieldReport.contains(fr.id) == false) {
                itemListCanAdd.add(fr)
            }
        }
        // The two lists are only ordered within themselves, so the combined list is sorted again
        // with the same direction.
        Collections.sort(itemListCanAdd, FieldReportComparator(order))
        return itemListCanAdd
    }

    fun showsFilterDialog(onShow: () -> Unit, onEmpty: () -> Unit) {
        viewModelScope.launch {
            // Checks every stored report, not the filtered or task-limited list.
            if (repository.findAllFieldReportList().isEmpty()) {
                onEmpty.invoke()
            } else {
                onShow.invoke()
            }
        }
    }

    fun fetch(taskId: String) {
        // Cleared right away, before the new list arrives, so ids from the previous list do not
        // stay checked.
        _checkedFieldReportIdSet.value = emptySet()
        viewModelScope.launch {
            val fieldReportList = getFieldReportList(taskId)
            _fieldReportList.value = filtered(fieldReportList, templateId, fromDate, toDate, createName)
        }
    }

    fun fetch(
        taskId: String,
        context: Context,
        templateId: String? = null,
        fromDate: String? = null,
        toDate: String? = null,
        createName: String? = null
    ) {
        // A null argument clears that filter for this and later fetches.
        this.templateId = templateId
        this.fromDate = fromDate
        this.toDate = toDate
        this.createName = createName
        fetch(taskId)
        // The pieces are joined with ", " only after something has been appended. For example,
        // from and author set gives the from text, then ", ", then the author text. The template
        // part is omitted when its template is not found.
        viewModelScope.launch {
            StringBuilder().apply {
                if (!templateId.isNullOrEmpty()) {
                    repository.findFieldReportTemplate(templateId)?.let {
                        append(
                            context.getString(
                                R.string.prefix_format,
                                context.getString(R.string.document), it.name
                            )
                        )
                    }
                }
                if (!fromDate.isNullOrEmpty()) {
                    if (isNotEmpty()) append(", ")
                    append(context.getString(R.string.prefix_format, "From", fromDate))
                }
                if (!toDate.isNullOrEmpty()) {
                    if (isNotEmpty()) append(", ")
                    append(context.getString(R.string.prefix_format, "To", toDate))
                }
                if (!createName.isNullOrEmpty()) {
                    if (isNotEmpty()) append(", ")
                    append("${context.getString(R.string.author_format, createName)}")
                }
                _filterResultText.value = "$this"
            }
        }
    }

    /**
     * Keeps items that pass every non-empty filter. Dates use only the part of updated_at before
     * the first space. An item is skipped only when its date compares as -1 to from or 1 to to, so
     * items dated exactly on either bound are kept.
     */
    private fun filtered(
        fieldReportList: List<FieldReportItem>, templateNum: String?,
        from: String?, to: String?, createName: String?
    ): List<FieldReportItem> {
        val itemListCanAdd = arrayListOf<FieldReportItem>()
        try {
            for (item in fieldReportList) {
                if (!templateNum.isNullOrEmpty()) if (item.template_id != templateNum) continue
                if (!from.isNullOrEmpty()) if (Common.stringToDate(item.updated_at.split(" ".toRegex()).get(0))
                        .compareTo(Common.stringToDate(from)) == -1
                ) continue
                if (!to.isNullOrEmpty()) if (Common.stringToDate(item.updated_at.split(" ".toRegex()).get(0))
                        .compareTo(Common.stringToDate(to)) == 1
                ) continue
                if (!createName.isNullOrEmpty()) if (item.user_name != createName) continue
                itemListCanAdd.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return itemListCanAdd
    }
}
