/*
 * Exposes loading of the BIM list and forwards downloads, database updates and user lookup to
 * repositories held by the application's container. getListBim runs in viewModelScope and writes
 * either listBimInfo or mGetListBimFailed. The suspend methods run in the caller's coroutine.
 */
package com.syravik.gs.photoruction_android.bim.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class BimViewModel(application: Application) : AndroidViewModel(application) {

    private val job = Job()
    /**
     * Construction throws ClassCastException unless the Application is a PhotoructionApplication.
     */
    private val container= (application as PhotoructionApplication).container
    /**
     * Starts as an empty list, so observers never receive null.
     */
    val listBimInfo = MutableLiveData<List<BimInfo>>(ArrayList())
    /**
     * Starts as true and is set to false only when loading fails.
     */
    val mGetListBimFailed = MutableLiveData(true)

    fun getListBim() {
        viewModelScope.launch {
            // Any exception from the repository is caught here, and listBimInfo keeps its previous
            // value.
            runCatching {
                container.bimRepository.getListBim()
            }.onSuccess { response ->
                listBimInfo.value = response
            }.onFailure {
                mGetListBimFailed.value = false
            }
        }
    }

    suspend fun startDownload(downloadId: Int): Pair<Int, ResponseBody?> {
        return container.bimRepository.startDownload(downloadId)
    }

    suspend fun updateInDatabase(bimInfo: BimInfo){
        container.bimRepository.updateBim(bimInfo)
    }

    suspend fun getRlmUser(): RLMUser? {
        // The Realm lookup always runs on the main dispatcher, whatever the caller's context.
        return withContext(Dispatchers.Main) {
            container.rlmUserRepository().findOne()
        }
    }


    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
