/*
 * Backs a project name search screen: it reads, saves and deletes search words in a history
 * repository and fetches project suggestions from the API. History entries and suggestions are
 * both published through projectList, so whichever load finishes last decides what is shown.
 * getSuggest runs on the IO dispatcher, stores its job in runningJob so suggestCancel can stop it,
 * and keeps a page offset across calls. insertDB signals finish only after the word is stored.
 */
package com.syravik.gs.photoruction_android.ui.project_list.name_search

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.api.request.CustomSearchItems
import com.syravik.gs.photoruction_android.data.db.room.entity.NameSearchHistory
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "ProjectNameSearchViewMo"

class ProjectInfoSearchViewModel(
    app: Application
) : AndroidViewModel(app) {

    /**
     * Obtained by casting the Application, so the app must run as PhotoructionApplication or
     * construction fails.
     */
    internal val container = getApplication<PhotoructionApplication>().container
    internal val _projectList = MutableLiveData<List<ProjectInfoSearchUiModel>>()
    internal val account = container.accountManager
    private val _finish = MutableLiveData<Unit>()
    val projectList: LiveData<List<ProjectInfoSearchUiModel>> get() = _projectList
    val finish: LiveData<Unit> get() = _finish
    /**
     * Shared by every getSuggest call; only a call with addition false resets it.
     */
    private var offsetCount = 0
    /**
     * Holds only the latest getSuggest job; starting a new one does not cancel the previous job,
     * whose result can still arrive.
     */
    var runningJob: Job? = null

    fun recordException(throwable: Throwable) = container.firebaseCrashlytics.recordException(throwable)

    /**
     * Each stored entry becomes a history item keeping its id and word, and the result replaces
     * whatever the list held, including suggestions.
     */
    fun getHistory() {
        viewModelScope.launch {
            val projects = mutableListOf<ProjectInfoSearchUiModel>()
            container.nameSearchHistoryRepository().findAll().forEach {
                projects.add(
                    ProjectInfoSearchHistoryProjectInfoSearchUiModel(
                        it.id,
                        it.searchWord
                    )
                )
            }
            _projectList.value = projects
        }
    }

    /**
     * The history object is built before launching; finish is set only once insertAll has
     * returned.
     */
    fun insertDB(searchWord: String) {
        val history = NameSearchHistory.createHistoryObject(searchWord)
        viewModelScope.launch {
            container.nameSearchHistoryRepository().insertAll(history)
            _finish.value = Unit
        }
    }

    /**
     * The displayed list is not reloaded here, so a removed word stays visible until getHistory
     * runs again.
     */
    fun deleteWord(id: Int) {
        viewModelScope.launch {
            container.nameSearchHistoryRepository().deleteWord(id)
        }
    }

    // Logs the failure and clears the displayed list on the main thread
    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            Log.e("ProjectNameSearchViewMo", exception.message.toString(), exception)
            // The handler can run on an IO thread, so the LiveData value is set from a Main
            // coroutine instead.
            viewModelScope.launch(Dispatchers.Main) {
                _projectList.value = listOf()
            }
        }

    fun getSuggest(
        orderingValue: Int,
        refineSearchValue: RefineSearchValue,
        customSearchItems: List<CustomSearchItems>,
        addition: Boolean
    ) {
        runningJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Any negative organisation id is sent as 0, for example -1 becomes 0.
            val orgId = if (refineSearchValue.orgId < 0) {
                0
            } else {
                refineSearchValue.orgId
            }

            // Additional loading advances the offset by one page of 100; a new search starts over
            val offset = if (addition) {
                // Each additional load increments first, so the first gives offset 100 and the
                // second 200. A new search resets to 0.
                offsetCount++
                offsetCount * 100
            } else {
                offsetCount = 0
                0
            }

            // Builds the request body from the account, ordering, filters, the offset above and
            // the app version.
            val json = ProjectSearchViewModel.convertToJson(
                account,
                orderingValue, orgId, refineSearchValue, customSearchItems,
                offset, container.appConfig().appVersion
            )

            val projects = try {
                container.apiClient.getProjects(json)
            } catch (t: Throwable) {
                // Rethrowing lets cancellation end the coroutine normally instead of being
                // recorded as a failure.
                if (t is CancellationException) throw t
                recordException(t)
                // This cancels runningJob only while it still holds this job. postValue does not
                // suspend, so the empty list is still delivered before the return.
                if (runningJob === coroutineContext[Job]) {
                    suggestCancel()
                    _projectList.postValue(listOf())
                }
                return@launch
            }

            // Each project becomes a suggestion keyed by its id converted to Int, keeping the
            // original item for later use.
            val projectUserList = mutableListOf<ProjectInfoSearchUiModel>()
            projects.data.forEach {
                projectUserList.add(
                    ProjectInfoSearchSuggestionProjectInfoSearchUiModel(
                        it.projectId.toInt(),
                        it.projectName,
                        it
                    )
                )
            }

            // Launched as a child of this job, so cancelling runningJob before it runs drops the
            // update.
            launch(Dispatchers.Main) {
                _projectList.value = projectUserList
            }
        }
    }

    /**
     * Does nothing when no search has started.
     */
    fun suggestCancel() {
        runningJob?.cancel()
    }

    /**
     * Stores the project user through its repository; nothing is published to the UI afterwards.
     */
    fun insertProjectUser(rlmProjectUser: RLMProjectUser) {
        viewModelScope.launch {
            container.projectUserRepository().storeProjectUser(rlmProjectUser)
        }
    }

    // Collapses runs of ideographic commas, commas and spaces into a single space
    fun replaceSplitSearchWord(word: String): String =
        word.replace((REGEX_SPLIT_VALUE.toRegex()), " ").trim()

    companion object {
        // The trailing plus turns a whole run into one match, so "、abc, def " becomes " abc def "
        // and then "abc def" after trim.
        private const val REGEX_SPLIT_VALUE = "([、, 　])+"
    }
}
