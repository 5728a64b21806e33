/*
 * Loads the data for the process flow detail screen and exposes it as read-only LiveData. Each
 * public fetch starts a coroutine in viewModelScope and writes its result to a private
 * MutableLiveData, so observers only ever see the exposed LiveData. fetchChart calls the chart API
 * through fetchChartDetail, reports failures on a separate error stream, then adds numeric labels
 * from the local task repository before publishing the chart.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.ChartApiService
import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.network.HttpClient
import com.syravik.gs.photoruction_android.utils.ShareQueryBuilder
import kotlinx.coroutines.launch
import retrofit2.Response

class ProcessFlowDetailViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The container is taken from the application once; this cast assumes the app is always a
     * PhotoructionApplication.
     */
    private val container: Container = (app as PhotoructionApplication).container

    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel>()
    val photoInfoLabel: LiveData<PhotoInfoLabel>
        get() = _photoInfoLabel

    private val _rlmUser = MutableLiveData<RLMUser>()
    val rlmUser: LiveData<RLMUser>
        get() = _rlmUser

    private val _chartDetailEntity = MutableLiveData<ChartDetailEntity>()
    val chartDetailEntity: LiveData<ChartDetailEntity>
        get() = _chartDetailEntity

    /**
     * Receives both thrown exceptions and unsuccessful HTTP responses, so observers handle every
     * chart failure in one place.
     */
    private val _chartDetailError = MutableLiveData<Throwable>()
    val chartDetailError: LiveData<Throwable>
        get() = _chartDetailError

    fun findLabel() {
        viewModelScope.launch {
            val repository = getApplication<PhotoructionApplication>().container.roomPhotoInfoLabelRepository()
            // Assigning .value is allowed here because viewModelScope runs on the main dispatcher.
            _photoInfoLabel.value = repository.findCurrentOpenProjectLabel()
        }
    }

    fun fetchRLMUser() {
        viewModelScope.launch {
            _rlmUser.value = container.rlmUserRepository().findOne()
        }
    }

    /**
     * On any failure, only chartDetailError is updated and chartDetailEntity keeps its previous
     * value.
     */
    fun fetchChart(chartId: String) {
        viewModelScope.launch {
            val response = try {
                fetchChartDetail(chartId)
            } catch (e: Throwable) {
                _chartDetailError.value = e
                return@launch
            }
            if (!response.isSuccessful || response.body() == null) {
                // If errorBody is null, the message ends in the text "null".
                _chartDetailError.value = Throwable("fetchChartDetail error: ${response.errorBody()?.string()}")
                return@launch
            }
            // The body was checked just above, so this line cannot throw.
            val entity = requireNotNull(response.body())
            val tasks = container.taskRepository().findOneByChartId(chartId)
            // Take the numeric label from the top-level task bound to each chart content
            for (content in entity.data.chartContents) {
                // Only a task with no parent that is bound to this content supplies the label. For
                // example, content id "c1" and task {parentId null, chartContentId "c1",
                // numericLabel "3"} give "3". A null task list, or no match, gives "".
                content.numericLabel = tasks
                    ?.firstOrNull { it.parentId == null && it.chartContentId == content.id }
                    ?.numericLabel ?: ""
            }
            // The contents are changed in place before publishing, so observers never see the
            // chart without its labels.
            _chartDetailEntity.value = entity
        }
    }

    /**
     * Builds the query map from the stored account email, password, UUID and version code, then
     * makes the request with a Retrofit service created on each call.
     */
    private suspend fun fetchChartDetail(chartId: String): Response<ChartDetailEntity> {
        val accountManager = getApplication<PhotoructionApplication>().container.accountManager
        val userProjectId = accountManager.userProjectId.toString()
        val userEmail = accountManager.userEmail
        val userPassword = accountManager.userPassword
        val uuid = accountManager.getUUID()
        val versionCode = AccountManager.getVersionCode()
        val builder = ShareQueryBuilder().setMailAddress(userEmail).setPassword(userPassword)
            .setUUID(uuid).setOs(versionCode).setAppVersion("4.28.1")
        val chartApiService = HttpClient(getApplication<Application>()).retrofit
            .create(ChartApiService::class.java)
        return chartApiService.getChartDetail(userProjectId, chartId, builder.toQueryMap())
    }
}
