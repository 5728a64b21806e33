/*
 * Drives a project-creation screen. Each public call starts a coroutine in viewModelScope, sends
 * one request through CreateProjectAPICall using credentials from the account manager, and reports
 * the result by setting one of several LiveData fields that the screen observes. Failures on every
 * checked path go through errorHandle, which logs them and publishes a dialog title and message.
 * Template and license responses carry an untyped data payload, which Gson converts into typed
 * objects before it is published. A successful creation also saves the project id through
 * AccountManager and writes the returned project user into the default Realm.
 */
package com.syravik.gs.photoruction_android.ui.project_create

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CheckLicense
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CheckProjectResponse
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CreateProjectAPICall
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CreateProjectQueryBuilder
import com.syravik.gs.photoruction_android.project_create.comunicate_api.TemplateData
import com.syravik.gs.photoruction_android.utils.ProjectCreateQueryBuilder
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import com.google.gson.Gson
import java.net.UnknownHostException
import kotlinx.coroutines.launch

/**
 * Holds no request state between calls, so the three network methods can be called in any order
 * and more than once, each publishing to its own LiveData.
 */
class ProjectCreateViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Set when getListTemplate gets past all of its error checks; the value can be null when the
     * response carried no data payload.
     */
    private val _listTemplateResponse = MutableLiveData<TemplateData>()
    val listTemplateResponse: LiveData<TemplateData> get() = _listTemplateResponse

    /**
     * Unit fields act as one-shot signals: observers react to each assignment and do not read the
     * value itself.
     */
    private val _isBlockedCreateProject = MutableLiveData<Unit>()
    val isBlockedCreateProject: LiveData<Unit> get() = _isBlockedCreateProject

    //Define checklicence response
    private val _checkLicenseResponse = MutableLiveData<CheckProjectResponse>()
    /**
     * Published only after the license field of the response has been filled from its raw data.
     */
    val checkLicenseResponse: LiveData<CheckProjectResponse> get() = _checkLicenseResponse

    /**
     * Signalled in place of errorMessage when a license check fails with the data value
     * "not_enough_license".
     */
    private val _notEnoughLicense = MutableLiveData<Unit>()
    val notEnoughLicense: LiveData<Unit> get() = _notEnoughLicense

    //Define creat project response
    private val _createProjectResponse = MutableLiveData<RLMProjectUser>()
    /**
     * Receives the project user only after it has been written to Realm, so observers can look it
     * up there.
     */
    val createProjectResponse: LiveData<RLMProjectUser> get() = _createProjectResponse

    /**
     * Every error path publishes a map with the keys "ERROR_DIALOG_TITLE" and
     * "ERROR_DIALOG_MESSAGE"; the title is an empty string when the caller passes none.
     */
    private val _errorMessage = MutableLiveData<Map<String, String>>()
    val errorMessage: LiveData<Map<String, String>>
        get() = _errorMessage

    /**
     * getApplication casts to PhotoructionApplication, so this throws ClassCastException if the
     * app runs under a different Application class.
     */
    private val container = getApplication<PhotoructionApplication>().container
    private val accountManager = container.accountManager

    private val apiCall: CreateProjectAPICall = CreateProjectAPICall(getApplication())

    /**
     * The application context outlives the ViewModel, so holding it here and using it for strings
     * and Realm does not leak an Activity.
     */
    private val context = getApplication<Application>()

    /**
     * Shared by both conversion helpers below.
     */
    val gson = Gson()

    /**
     * Reads the current user from the repository and signals a block only when isProjectBlocked
     * equals the string "1". A null user or any other value emits nothing, so observers must treat
     * "no event" as allowed.
     */
    fun checkCreateProject() {
        viewModelScope.launch {
            val currentUser =
                container.rlmUserRepository().findOne()

            if (currentUser?.isProjectBlocked == "1") {
                _isBlockedCreateProject.value = Unit
            }
        }

    }

    /**
     * Writes LiveData through value, which must run on the main thread; every caller runs inside
     * viewModelScope.launch, whose default dispatcher is the main one.
     */
    private fun errorHandle(
        errorTitle: String = "",
        errorMessage: String,
        funName: String,
        errorDetail: String
    ) {
        Log.e(TAG, "$funName: $errorDetail")
        _errorMessage.value = mapOf(
            "ERROR_DIALOG_TITLE" to errorTitle,
            "ERROR_DIALOG_MESSAGE" to errorMessage
        )
    }

    /**
     * Checks the outcome in four stages, stopping at the first that fails: thrown exception, HTTP
     * status, null body, then a result of "error". Only a response that passes all four is
     * converted and published.
     */
    fun getListTemplate() {
        viewModelScope.launch {
            val queryBuilder = CreateProjectQueryBuilder(
                mailAddress = accountManager.userEmail,
                password = accountManager.userPassword,
                userId = accountManager.userId.toString(),
                uuid = accountManager.uuid,
                os = AccountManager.getVersionCode(),
                appVersion = "4.28.1"
            )
            // UnknownHostException is split out so a lost connection shows the
            // communication-failed dialog, while any other throwable shows the abnormal-end
            // dialog.
            val result = runCatching {
                apiCall.getListTemplate(queryBuilder)
            }.onFailure { throwable ->
                if (throwable is UnknownHostException) {
                    val errorTitle =
                        context.getString(R.string.title_dialog_communication_failed)
                    val errorMessage =
                        context.getString(R.string.message_dialog_communication_failed)
                    errorHandle(
                        errorTitle,
                        errorMessage,
                        GET_LIST_TEMPLATE,
                        "on failure($throwable)"
                    )
                } else {
                    val errorTitle =
                        context.getString(R.string.title_dialog_abend_end)
                    val errorMessage = context.getString(R.string.message_dialog_abend_end)
                    errorHandle(
                        errorTitle,
                        errorMessage,
                        GET_LIST_TEMPLATE,
                        "on failure($throwable)"
                    )
                }
                // onFailure takes an inline lambda, so this return leaves the whole coroutine, not
                // just the lambda.
                return@launch
            }

            // Reached only when the call succeeded, because the failure branch has already
            // returned; so getOrThrow cannot throw here.
            val response = result.getOrThrow()

            //if response isn't success
            if (!response.isSuccessful) {
                val errorTitle =
                    context.getString(R.string.title_dialog_abend_end)
                val errorMessage = context.getString(R.string.message_dialog_abend_end)
                errorHandle(errorTitle, errorMessage, GET_LIST_TEMPLATE, "is not successful")
                return@launch
            }

            //if body is null
            val templateResponse = response.body() ?: run {
                val errorTitle =
                    context.getString(R.string.title_dialog_abend_end)
                val errorMessage = context.getString(R.string.message_dialog_abend_end)
                errorHandle(errorTitle, errorMessage, GET_LIST_TEMPLATE, "response body is null")
                return@launch
            }

            //if result is error
            if (templateResponse.result == "error") {
                // A server-side error here uses the trial-template message and leaves the dialog
                // title empty.
                val errorMessage =
                    context.getString(R.string.message_error_trial_template)
                errorHandle(
                    errorMessage = errorMessage,
                    funName = GET_LIST_TEMPLATE,
                    errorDetail = "result is error"
                )
                return@launch
            }

            // if the response is valid
            val templateData: TemplateData? =
                convertDataFromMapToAnyToTemplateData(templateResponse.data)
            // A null payload is published as null rather than reported as an error.
            _listTemplateResponse.value = templateData
        }
    }

    /**
     * Serialises the already-parsed payload, for example a map of fields, back to a JSON tree and
     * reads it as TemplateData. asJsonObject throws IllegalStateException if the payload is not a
     * JSON object, such as a plain string.
     */
    private fun convertDataFromMapToAnyToTemplateData(data: Any?): TemplateData? {
        if (data == null) return null
        return gson.fromJson(gson.toJsonTree(data).asJsonObject, TemplateData::class.java)
    }

    /**
     * Same four-stage checking as getListTemplate, but a server "error" result is split into the
     * not-enough-license signal and a generic error dialog.
     */
    fun checkLicense(projectType: String) {
        viewModelScope.launch {
            val queryBuilder = CreateProjectQueryBuilder(
                mailAddress = accountManager.userEmail,
                password = accountManager.userPassword,
                userId = accountManager.userId.toString(),
                uuid = accountManager.uuid,
                os = AccountManager.getVersionCode(),
                projectType = projectType,
                appVersion = "4.28.1"
            )
            val result = runCatching {
                apiCall.onCheckLicense(queryBuilder)
            }.onFailure { throwable ->
                if (throwable is UnknownHostException) {
                    val errorTitle =
                        context.getString(R.string.title_dialog_communication_failed)
                    val errorMessage =
                        context.getString(R.string.message_dialog_communication_failed)
                    errorHandle(
                        errorTitle,
                        errorMessage,
                        CHECK_LICENSE,
                        "on failure($throwable)"
                    )
                } else {
                    val errorTitle =
                        context.getString(R.string.title_dialog_abend_end)
                    val errorMessage = context.getString(R.string.message_dialog_abend_end)
                    errorHandle(
                        errorTitle,
                        errorMessage,
                        CHECK_LICENSE,
                        "on failure($throwable)"
                    )
                }
                return@launch
            }

            val response = result.getOrThrow()

            //if response isn't success
            if (!response.isSuccessful) {
                val errorTitle =
                    context.getString(R.string.title_dialog_abend_end)
                val errorMessage = context.getString(R.string.message_dialog_abend_end)
                errorHandle(errorTitle, errorMessage, CHECK_LICENSE, "is not successful")
                return@launch
            }

            //if body is null
            val checkProjectResponse = response.body() ?: run {
                val errorTitle =
                    context.getString(R.string.title_dialog_abend_end)
                val errorMessage = context.getString(R.string.message_dialog_abend_end)
                errorHandle(errorTitle, errorMessage, CHECK_LICENSE, "response body is null")
                return@launch
            }

            //if result is error
            if (checkProjectResponse.result == "error") {
                // equals only matches when data is the string "not_enough_license"; object
                // payloads never match and fall through to the generic error.
                if (checkProjectResponse.data?.equals("not_enough_license") == true) {
                    _notEnoughLicense.value = Unit
                    return@launch
                } else {
                    val errorTitle =
                        context.getString(R.string.title_dialog_abend_end)
                    val errorMessage = context.getString(R.string.message_dialog_abend_end)
                    errorHandle(
                        errorTitle,
                        errorMessage,
                        CHECK_LICENSE,
                        "result is error (${checkProjectResponse.data})"
                    )
                    return@launch
                }
            }

            // if the response is valid
            checkProjectResponse.license =
                convertDataFromMapToAnyToCheckLicense(checkProjectResponse.data)
            // Publishes the same response object it received, now with license filled; license is
            // null when data was null.
            _checkLicenseResponse.value = checkProjectResponse
        }
    }

    /**
     * Same tree round trip as the template helper, targeting CheckLicense; it is reached only
     * after the "error" result has been handled.
     */
    private fun convertDataFromMapToAnyToCheckLicense(data: Any?): CheckLicense? {
        if (data == null) return null
        return gson.fromJson(gson.toJsonTree(data).asJsonObject, CheckLicense::class.java)
    }

    /**
     * Builds the request through setters on ProjectCreateQueryBuilder, and reads credentials from
     * a new AccountManager rather than the container's instance. It publishes a project user only
     * for a "success" result whose payload is a project entity.
     */
    fun createProject(projectCreatingData: ProjectCreatingData) {
        viewModelScope.launch {
            val manager = AccountManager(getApplication())

            val queryBuilder = ProjectCreateQueryBuilder()

            queryBuilder.setMailAddress(manager.userEmail)
            queryBuilder.setPassword(manager.userPassword)
            queryBuilder.setUUID(manager.uuid)
            queryBuilder.setProjectName(projectCreatingData.projectName)
            queryBuilder.setOs(AccountManager.getVersionCode())
            queryBuilder.setAppVersion("4.28.1")
            queryBuilder.setProjectType(projectCreatingData.projectType)
            queryBuilder.setContractorName(projectCreatingData.contractor)
            queryBuilder.setOrderingParty(projectCreatingData.orderingParty)
            queryBuilder.setConstructionStartPeriod(projectCreatingData.startDate)
            queryBuilder.setConstructionEndPeriod(projectCreatingData.deliveryDate)
            queryBuilder.setMAttrTemplate(projectCreatingData.pictureTemplate)
            queryBuilder.setMInspectionAttrTemplate(projectCreatingData.inspectionTemplate)
            queryBuilder.setMChecklistTemplate(projectCreatingData.checklistTemplate)

            // onSuccess runs only when nothing was thrown, and onFailure returns from the
            // coroutine first, so exactly one of the two branches does its work.
            runCatching {
                apiCall.onCreateProject(queryBuilder)
            }.onFailure { throwable ->
                if (throwable is UnknownHostException) {
                    val errorTitle =
                        context.getString(R.string.title_dialog_communication_failed)
                    val errorMessage =
                        context.getString(R.string.message_dialog_communication_failed)
                    errorHandle(
                        errorTitle,
                        errorMessage,
                        CREATE_PROJECT,
                        "on failure($throwable)"
                    )
                } else {
                    val errorTitle =
                        context.getString(R.string.title_dialog_abend_end)
                    val errorMessage = context.getString(R.string.message_dialog_abend_end)
                    errorHandle(
                        errorTitle,
                        errorMessage,
                        CREATE_PROJECT,
                        "on failure($throwable)"
                    )
                }
                return@launch
            }.onSuccess {
                // The value here is the HTTP response, so its status is checked before the body is
                // read.
                val response = it

                //if response isn't success
                if (!response.isSuccessful) {
                    val errorTitle =
                        context.getString(R.string.title_dialog_abend_end)
                    val errorMessage = context.getString(R.string.message_dialog_abend_end)
                    errorHandle(errorTitle, errorMessage, CREATE_PROJECT, "is not successful")
                    return@launch
                }

                //if body is null
                val createProjectEntity = response.body() ?: return@launch

                // A result that is neither "success" nor "error", or a success without a project
                // entity, ends without any LiveData event.
                if (createProjectEntity.result == "success") {
                    if (createProjectEntity.isProjectEntity) {
                        val projectUser = createProjectEntity.data
                        // Saves the new project id through the account manager before the project
                        // user is stored and published.
                        manager.putProjectId(projectUser.projectId)
                        // Builds a composite key from project and user ids; for example, project
                        // id 42 and user id 7 give "42-7".
                        projectUser.projectUserId =
                            "${projectUser.projectId}-${manager.userId}"
                        // Written to Realm before the value is published, so observers reacting to
                        // createProjectResponse find the record already stored.
                        insertRLMProjectUser(projectUser)
                        _createProjectResponse.value = projectUser
                    }
                } else if (createProjectEntity.result == "error") {

                    val errorTitle =
                        getApplication<PhotoructionApplication>().getString(R.string.title_dialog_abend_end)
                    val errorMessage =
                        getApplication<PhotoructionApplication>().getString(R.string.message_dialog_abend_end)
                    // The empty funName and detail make the log line read just ": ".
                    errorHandle(errorTitle, errorMessage,  "", "")
                }
            }
        }
    }

    /**
     * Runs synchronously on the calling (main) thread. executeTransaction commits when the block
     * returns and cancels the transaction if it throws, and close releases this Realm instance
     * afterwards.
     */
    private fun insertRLMProjectUser(rlmProjectUser: RLMProjectUser) {
        val defaultInstance = RealmDefaultUtils(context).defaultInstance
        defaultInstance.executeTransaction { realm ->
            realm.copyToRealm(rlmProjectUser)
        }
        defaultInstance.close()
    }

    /**
     * The function-name constants label log lines so each error can be traced to the method that
     * raised it.
     */
    companion object {
        private const val TAG = "ProjectCreateViewModel"
        private const val GET_LIST_TEMPLATE = "getListTemplate"
        private const val CHECK_LICENSE = "checkLicense"
        private const val CREATE_PROJECT = "createProject"
    }
}
