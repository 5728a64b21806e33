/*
 * Runs the unsent-data sync in the background and tells the UI when it is done through the
 * finishFlg LiveData. syncUnsentTable reads the stored user record on the IO dispatcher. It builds
 * UnsentTableAPI from the AccountManager credentials and that record's companyId, runs it, and
 * then posts "finish".
 */
package com.syravik.gs.photoruction_android.ui.task_field_report

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.di.container.Container
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaskFieldReportViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast requires the app's Application class to be PhotoructionApplication, otherwise
     * creating this ViewModel throws ClassCastException.
     */
    private val container: Container = (application as PhotoructionApplication).container

    private val _finishFlg = MutableLiveData<String>()
    val finishFlg: LiveData<String>
        get() = _finishFlg

    fun syncUnsentTable(context: Context) {
        val am = AccountManager(getApplication())
        viewModelScope.launch(Dispatchers.IO) {
            val attr = container
                .rlmUserRepository()
                .findOne()

            // If there is no user record or its companyId is null, the coroutine ends here and
            // finishFlg is never posted, so observers get no completion signal.
            val projectUserId = attr?.companyId ?: return@launch
            val unsent = UnsentTableAPI(
                context,
                am.userEmail,
                am.userPassword,
                am.userProjectId.toString(),
                projectUserId.toString(),
                am.userId.toString()
            )
            unsent.run()
            // postValue is needed because this runs off the main thread. The same string is posted
            // on every sync, so observers must react to the event rather than compare values.
            _finishFlg.postValue("finish")
        }
    }
}
