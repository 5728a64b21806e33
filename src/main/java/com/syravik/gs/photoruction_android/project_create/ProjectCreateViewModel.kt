/*
 * Drives the project-creation screen: it loads the template list, checks the license for a project
 * type, and submits the new project. Each public method starts a coroutine in viewModelScope and
 * builds a query from the stored account credentials. It then calls CreateProjectAPICall and posts
 * the outcome to one LiveData stream. All failures pass through errorHandle, which logs the
 * failure and posts a title/message map to errorMessage. A successful create stores the project id
 * in the account manager and writes the project user to Realm before posting it, and the code does
 * not make the three calls depend on one another.
 */
package com.syravik.gs.photoruction_android.project_create

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CheckLicense
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CheckProjectResponse
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CreateProjectAPICall
import com.syravik.gs.photoruction_android.project_create.comunicate_api.CreateProjectQueryBuilder
import com.syravik.gs.photoruction_android.project_create.comunicate_api.TemplateData
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.utils.ProjectCreateQueryBuilder
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.net.UnknownHostException

class ProjectCreateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * TAG tags every log line, and the other three constants label which request failed in
     * errorHandle's log output.
     */
    companion object {
        private const val TAG = "ProjectCreateViewModel"
        private const val GET_LIST_TEMPLATE = "getListTemplate"
        private const val CHECK_LICENSE = "checkLicense"
        private const val CREATE_PROJECT = "createProject"
    }

    /**
     * Posted only after the whole success path of getListTemplate, and it can receive null because
     * the converter returns null when the response data is absent.
     */
    private val _listTemplateResponse = MutableLiveData<TemplateData>()
    val listTemplateResponse: LiveData<TemplateData> = _listTemplateResponse

    private val _checkLicenseResponse = MutableLiveData<CheckProjectResponse>()
    val checkLicenseResponse: LiveData<CheckProjectResponse> = _checkLicenseResponse

    /**
     * A Unit event that is kept apart from errorMessage, so the UI can react to a license shortage
     * differently from a generic error dialog.
     */
    private val _notEnoughLicense = MutableLiveData<Unit>()
    val notEnoughLicense: LiveData<Unit> = _notEnoughLicense

    private val _createProjectResponse = MutableLiveData<RLMProjectUser>()
    val createProjectResponse: LiveData<RLMProjectUser> = _createProjectResponse

    /**
     * Each value is a two-entry map keyed "ERROR_DIALOG_TITLE" and "ERROR_DIALOG_MESSAGE", and
     * either entry may be an empty string.
     */
    private val _errorMessage = MutableLiveData<Map<String, String>>()
    val errorMessage: LiveData<Map<String, String>> = _errorMessage

    /**
     * getListTemplate and checkLicense read credentials through this shared accountManager, while
     * createProject builds its own AccountManager instance.
     */
    private val container = getApplication<PhotoructionApplication>().container
    private val accountManager = container.accountManager
    private val apiCall = CreateProjectAPICall(getApplication())
    private val context = getApplication<Application>()
    val gson: Gson = Gson()

    /**
     * Writes funName and errorDetail only to the log, and the dialog sees only the title and
     * message. The empty defaults let a caller pass just a message, as the trial-template case
     * does.
     */
    private fun errorHandle(
        errorTitle: String = "",
        errorMessage: String = "",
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
     * Fetches templates in order: transport exception, non-2xx status, null body, then result
     * "error". Each failure posts an error and returns from the coroutine, and only a full pass
     * reaches listTemplateResponse.
     */
    fun getListTemplate() {
        viewModelScope.launch {
            val mailAddress = accountManager.userEmail
            val password = accountManager.userPassword
            val userId = accountManager.userId.toString()
            val uuid = accountManager.uuid
            val os = AccountManager.getVersionCode()

            val builder = CreateProjectQueryBuilder(
                mailAddress = mailAddress,
                password = password,
                userId = userId,
                uuid = uuid,
                os = os,
                appVersion = "4.16.0"
            )

            // Catches any Throwable from the call. UnknownHostException (no DNS or network) maps
            // to the communication-failed dialog, and every other throwable maps to the
            // abnormal-end dialog. return@launch leaves only this coroutine, not the ViewModel.
            val response = try {
                apiCall.getListTemplate(builder)
            } catch (throwable: Throwable) {
                if (throwable is UnknownHostException) {
                    errorHandle(
                        context.getString(R.string.title_dialog_communication_failed),
                        context.getString(R.string.message_dialog_communication_failed),
                        GET_LIST_TEMPLATE,
                        "on failure($throwable)"
                    )
                } else {
                    errorHandle(
                        context.getString(R.string.title_dialog_abend_end),
                        context.getString(R.string.message_dialog_abend_end),
                        GET_LIST_TEMPLATE,
                        "on failure($throwable)"
                    )
                }
                return@launch
            }

            // isSuccessful is false for HTTP status codes outside 200–299, so the server answered
            // but not with a usable response.
            if (!response.isSuccessful) {
                errorHandle(
                    context.getString(R.string.title_dialog_abend_end),
                    context.getString(R.string.message_dialog_abend_end),
                    GET_LIST_TEMPLATE,
                    "is not successful"
                )
                return@launch
            }

            val templateResponse = response.body() ?: run {
                errorHandle(
                    context.getString(R.string.title_dialog_abend_end),
                    context.getString(R.string.message_dialog_abend_end),
                    GET_LIST_TEMPLATE,
                    "response body is null"
                )
                return@launch
            }

            // A 2xx response can still report failure in its body. Here it shows the
            // trial-template message with an empty title.
            if (templateResponse.result == "error") {
                errorHandle(
                    errorMessage = context.getString(R.string.message_error_trial_template),
                    funName = GET_LIST_TEMPLATE,
                    errorDetail = "result is error"
                )
                return@launch
            }

            // The response data arrives untyped (Any?), typically as the maps and lists Gson
            // builds for an unknown type, so it is re-serialized and parsed again as TemplateData.
            val dataTemplate = convertDataFromMapToAnyToTemplateData(templateResponse.data)
            _listTemplateResponse.value = dataTemplate
        }
    }

    /**
     * Round-trips data through a Gson JSON tree. asJsonObject requires the data to be a JSON
     * object, and a string or array makes it throw IllegalStateException.
     */
    private fun convertDataFromMapToAnyToTemplateData(data: Any?): TemplateData? {
        if (data == null) return null

        val dataJson = gson.toJsonTree(data).asJsonObject
        return gson.fromJson(dataJson, TemplateData::class.java)
    }

    /**
     * Follows the same request and failure chain as getListTemplate, but adds projectType to the
     * query and, on an "error" result, separates a license shortage from other errors.
     */
    fun checkLicense(projectType: String) {
        viewModelScope.launch {
            val mailAddress = accountManager.userEmail
            val password = accountManager.userPassword
            val userId = accountManager.userId.toString()
            val uuid = accountManager.uuid
            val os = AccountManager.getVersionCode()

            val builder = CreateProjectQueryBuilder(
                mailAddress = mailAddress,
                password = password,
                userId = userId,
                uuid = uuid,
                os = os,
                appVersion = "4.16.0",
                projectType = projectType
            )

            val response = try {
                apiCall.onCheckLicense(builder)
            } catch (throwable: Throwable) {
                if (throwable is UnknownHostException) {
                    errorHandle(
                        context.getString(R.string.title_dialog_communication_failed),
                        context.getString(R.string.message_dialog_communication_failed),
                        CHECK_LICENSE,
                        "on failure($throwable)"
                    )
                } else errorHandle(
                    context.getString(R.string.title_dialog_abend_end),
                    context.getString(R.string.message_dialog_abend_end),
                    CHECK_LICENSE,
                    "on failure($throwable)"
                )
                return@launch
            }

            if (!response.isSuccessful) {
                errorHandle(
                    context.getString(R.string.title_dialog_abend_end),
                    context.getString(R.string.message_dialog_abend_end),
                    CHECK_LICENSE,
                    "is not successful"
                )
                return@launch
            }

            val checkProjectResponse = response.body() ?: run {
                errorHandle(
                    context.getString(R.string.title_dialog_abend_end),
                    context.getString(R.string.message_dialog_abend_end),
                    CHECK_LICENSE,
                    "response body is null"
                )
                return@launch
            }

            // On error the data field is compared as a string, so here data carries a reason code
            // rather than an object. Only the exact value "not_enough_license" fires
            // notEnoughLicense, and any other reason shows the abnormal-end dialog with the reason
            // logged.
            if (checkProjectResponse.result == "error") {
                if (checkProjectResponse.data == "not_enough_license") {
                    _notEnoughLicense.value = Unit
                } else {
                    errorHandle(
                        context.getString(R.string.title_dialog_abend_end),
                        context.getString(R.string.message_dialog_abend_end),
                        CHECK_LICENSE,
                        "result is error (${checkProjectResponse.data})"
                    )
                }
                return@launch
            }

            // On success data is expected to be an object. It is parsed into CheckLicense and
            // attached to the same response object before posting, so observers read the license
            // from checkProjectResponse.license.
            val license = convertDataFromMapToAnyToCheckLicense(checkProjectResponse.data)
            checkProjectResponse.license = license
            _checkLicenseResponse.value = checkProjectResponse
        }
    }

    /**
     * Uses the same Gson round trip as the template converter, and it likewise requires
     * object-shaped data.
     */
    private fun convertDataFromMapToAnyToCheckLicense(data: Any?): CheckLicense? {
        if (data == null) return null

        val dataJson = gson.toJsonTree(data).asJsonObject
        return gson.fromJson(dataJson, CheckLicense::class.java)
    }

    /**
     * Sends every field of ProjectCreatingData plus the credentials through
     * ProjectCreateQueryBuilder's chained setters, and the transport and HTTP failures are handled
     * as in the other two calls.
     */
    fun createProject(projectCreatingData: ProjectCreatingData) {
        viewModelScope.launch {
            val mAccountManager = AccountManager(getApplication())
            val builder = ProjectCreateQueryBuilder()
                .setMailAddress(mAccountManager.userEmail)
                .setPassword(mAccountManager.userPassword)
                .setUUID(mAccountManager.uuid)
                .setProjectName(projectCreatingData.projectName)
                .setOs(AccountManager.getVersionCode())
                .setAppVersion("4.16.0")
                .setProjectType(projectCreatingData.projectType)
                .setContractorName(projectCreatingData.contractor)
                .setOrderingParty(projectCreatingData.orderingParty)
                .setConstructionStartPeriod(projectCreatingData.startDate)
                .setConstructionEndPeriod(projectCreatingData.deliveryDate)
                .setMAttrTemplate(projectCreatingData.pictureTemplate)
                .setMInspectionAttrTemplate(projectCreatingData.inspectionTemplate)
                .setMChecklistTemplate(projectCreatingData.checklistTemplate)

            val response = try {
                apiCall.onCreateProject(builder)
            } catch (throwable: Throwable) {
                if (throwable is UnknownHostException) {
                    errorHandle(
                        context.getString(R.string.title_dialog_communication_failed),
                        context.getString(R.string.message_dialog_communication_failed),
                        CREATE_PROJECT,
                        "on failure($throwable)"
                    )
                } else errorHandle(
                    context.getString(R.string.title_dialog_abend_end),
                    context.getString(R.string.message_dialog_abend_end),
                    CREATE_PROJECT,
                    "on failure($throwable)"
                )
                return@launch
            }

            if (!response.isSuccessful) {
                errorHandle(
                    context.getString(R.string.title_dialog_abend_end),
                    context.getString(R.string.message_dialog_abend_end),
                    CREATE_PROJECT,
                    "is not successful"
                )
                return@launch
            }

            // Unlike the other calls, a null body ends the coroutine without posting anything, so
            // observers get neither a result nor an error.
            val createProjectBody = response.body() ?: return@launch

            // Only "success" and "error" are handled. Any other result, or "success" with
            // isProjectEntity false, posts nothing.
            when (createProjectBody.result) {
                "success" -> {
                    if (createProjectBody.isProjectEntity) {
                        val resultCreateProject = createProjectBody.data
                        val projectId = resultCreateProject.projectId
                        // The project id is saved first, and the composite key joins it with the
                        // user id: projectId "120" and userId 7 give projectUserId "120-7". The
                        // Realm insert happens before the post, so the row already exists when
                        // observers react.
                        mAccountManager.putProjectId(projectId)
                        resultCreateProject.projectUserId = "$projectId-${mAccountManager.userId}"
                        insertRLMProjectUser(resultCreateProject)
                        _createProjectResponse.value = resultCreateProject
                    }
                }

                "error" -> {
                    // The funName and errorDetail arguments are empty, so this case logs just ": "
                    // under the tag.
                    errorHandle(
                        getApplication<PhotoructionApplication>().getString(R.string.title_dialog_abend_end),
                        getApplication<PhotoructionApplication>().getString(R.string.message_dialog_abend_end),
                        "",
                        ""
                    )
                }
            }
        }
    }

    /**
     * Opens the default Realm, copies the object inside a synchronous transaction and closes the
     * instance. It runs on the calling coroutine's thread, which for viewModelScope is the main
     * thread.
     */
    private fun insertRLMProjectUser(rlmProjectUser: RLMProjectUser) {
        val realmUtil = RealmDefaultUtils(context)
        val realm = realmUtil.getDefaultInstance()
        realm.executeTransaction { realm.copyToRealm(rlmProjectUser) }
        realm.close()
    }
}
