/*
 * Holds the state of a screen that lists the tasks tied to one plan and layer, and exposes it to
 * observers as LiveData. The argument must be set through loadTaskList(argument) before loading or
 * sharing works; without a plan id and layer id, errorArgument fires instead. Select mode and the
 * set of selected task ids decide whether delete and share are enabled. The same ids feed
 * deletion, the unsent-task check and PDF sharing. A share ends in one of two ways: a downloaded
 * file is posted to pdfFilePath, or an error is posted to pdfDownloadError.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common
import com.syravik.gs.photoruction_android.sync.pdf.FailedSharePdf
import com.syravik.gs.photoruction_android.sync.pdf.PdfDownloadError
import com.syravik.gs.photoruction_android.sync.pdf.PdfDownloader
import kotlinx.coroutines.launch
import java.io.File
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils

class PlanTaskListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast throws ClassCastException if the running Application is not a
     * PhotoructionApplication.
     */
    private val container = (app as PhotoructionApplication).container

    private val taskRepository = container.taskRepository()

    private val projectUserRepository = container.projectUserRepository()

    private val _argument: MutableLiveData<PlanTaskListArgument> = MutableLiveData()

    val argument: LiveData<PlanTaskListArgument>
        get() = _argument

    private val _errorArgument: MutableLiveData<Unit> = MutableLiveData()

    val errorArgument: LiveData<Unit>
        get() = _errorArgument

    private val _planTaskListUiModel: MutableLiveData<List<PlanTaskListUiModel>> =
        MutableLiveData()

    val planTaskListUiModel: LiveData<List<PlanTaskListUiModel>>
        get() = _planTaskListUiModel

    private val _isSelectMode = MutableLiveData(false)

    val isSelectMode: LiveData<Boolean>
        get() = _isSelectMode

    private val _selectedItems = MutableLiveData<Set<String>>()

    val selectedItems: LiveData<Set<String>>
        get() = _selectedItems

    /**
     * Recomputed on every change of the selected set. The result is false when no project user is
     * found. Otherwise it needs a non-empty selection, a project user that is not archived, and
     * is_delete_restricted set to false.
     */
    val isDeleteEnabled: LiveData<Boolean> = _selectedItems.map {
        val projectUser =
            projectUserRepository.findRLMProjectUser() ?: return@map false
        it.isNotEmpty() && projectUser.isNotArchived() && !projectUser.is_delete_restricted!!
    }

    /**
     * _selectedItems starts with no value, so this and isDeleteEnabled emit nothing until the
     * first selection change or toggle.
     */
    val isShareEnabled: LiveData<Boolean> = _selectedItems.map {
        return@map it.isNotEmpty()
    }

    private val _pdfDownloadError: MutableLiveData<PdfDownloadError> = MutableLiveData()

    val pdfDownloadError: LiveData<PdfDownloadError>
        get() = _pdfDownloadError

    private val _pdfFilePath: MutableLiveData<File> = MutableLiveData()

    val pdfFilePath: LiveData<File>
        get() = _pdfFilePath

    /**
     * Clears the selection both when entering and when leaving select mode. The !! relies on
     * _isSelectMode starting as false.
     */
    fun toggleSelectMode() {
        _selectedItems.value = mutableSetOf()
        _isSelectMode.value = _isSelectMode.value!!.not()
    }

    /**
     * Works on a copy so observers receive a new set. Adding an id that is already present, or
     * removing one that is absent, still re-emits the same contents.
     */
    fun selectItem(taskId: String, isChecked: Boolean) {
        val selectedItems =
            _selectedItems.value?.toMutableSet() ?: mutableSetOf()
        if (isChecked) {
            selectedItems.add(taskId)
        } else {
            selectedItems.remove(taskId)
        }
        _selectedItems.value = selectedItems
    }

    fun loadTaskList(planTaskListArgument: PlanTaskListArgument) {
        _argument.value = planTaskListArgument
        loadTaskList()
    }

    /**
     * Reads the argument when the coroutine runs. Deleting calls this to reload with the current
     * plan and layer.
     */
    fun loadTaskList() {
        viewModelScope.launch {
            val planId = argument.value?.planId
            val layerId = argument.value?.layerId
            when {
                planId == null || layerId == null -> {
                    _errorArgument.value = Unit
                }
                else -> {
                    val taskList =
                        taskRepository.loadRelatedTaskByPlanIdAndLayerId(
                            planId,
                            layerId
                        )
                    // Replaces the whole list with the converted result.
                    _planTaskListUiModel.value = Converter.convert(taskList)
                }
            }
        }
    }

    /**
     * An empty selection does nothing, and select mode stays on. Otherwise the tasks are deleted,
     * the list is reloaded, and select mode is turned off.
     */
    fun deleteTasks() {
        viewModelScope.launch {
            val selectedItems = _selectedItems.value ?: setOf()
            if (selectedItems.isEmpty()) return@launch
            taskRepository.deleteTasks(selectedItems.toTypedArray())
            loadTaskList()
            _isSelectMode.value = false
        }
    }

    /**
     * Being offline or having nothing selected yields FailedSharePdf without any download.
     * Selected ids are joined with commas, so {"a","b"} becomes "a,b" in set order.
     */
    fun shareTasks(context: Context) {
        viewModelScope.launch {
            val planId = argument.value?.planId
            val layerId = argument.value?.layerId
            when {
                planId == null || layerId == null -> {
                    _errorArgument.value = Unit
                }
                else -> {
                    val taskIds = _selectedItems.value ?: setOf()
                    when {
                        !Common.isOnline(context) || taskIds.isEmpty() -> {
                            _pdfDownloadError.value = FailedSharePdf
                        }
                        else -> {
                            PdfDownloader(
                                accountManager = container.accountManager,
                                apiClient = container.apiClient,
                                planId = planId,
                                layerId = layerId,
                                taskIds = taskIds.joinToString(","),
                                cacheDirectory = context.cacheDir,
                                isPrintNumericLabel = FilterPlanUtils.getTaskFilterSettingNumber(context),
                                onSuccess = {
                                    _pdfFilePath.value = it
                                },
                                onError = {
                                    _pdfDownloadError.value = it
                                }
                            ).run()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the selected ids as varargs; with nothing selected, an empty argument list is passed.
     */
    fun hasUnsentTasks(): Boolean {
        val taskIds = _selectedItems.value ?: setOf()
        return container.taskCheckUnsentDateRepository().hasUnsentTasks(*taskIds.toTypedArray())
    }

    /**
     * Only the value 1 counts as blocked. A missing project user or a null flag gives false.
     */
    fun isExternalAppBlocked(): Boolean {
        val projectUser = container.projectUserRepository().findRLMProjectUser()
        return projectUser?.isExternalAppBlocked?.let { it == 1 } ?: false
    }
}
