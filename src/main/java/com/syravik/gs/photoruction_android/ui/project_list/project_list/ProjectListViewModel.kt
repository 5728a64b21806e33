/*
 * Backs the project list screen. It fetches pages of projects from the API and, when a first-page
 * fetch throws, lists the synced local projects instead. syncDataIfNeeded launches separate
 * coroutines that refresh organization, user, team, tag, custom-field, label and blackboard data,
 * and then resends unsent login dates. Results and failures reach the screen only through
 * LiveData, chiefly projects, orgId, systemError, maintenanceError, doNotRefresh and
 * finishSendLoginDate. offsetCount is the shared paging state: a first-page load resets it, and
 * each additional load advances it.
 */
package com.syravik.gs.photoruction_android.ui.project_list.project_list

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.error.PhotoructionApiException
import com.syravik.gs.photoruction_android.data.api.request.CustomSearchItems
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue
import com.syravik.gs.photoruction_android.data.repository.blackboard.StandardBlackboardSearchModel
import com.syravik.gs.photoruction_android.data_sync.SyncProjectCustomField
import com.syravik.gs.photoruction_android.data_sync.SyncTag
import com.syravik.gs.photoruction_android.data_sync.SyncTeam
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.error.Error
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TagInfoModel
import com.syravik.gs.photoruction_android.ui.project_info.TeamInfoModel
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.ui.project_list.sort.SortTypeList
import com.syravik.gs.photoruction_android.utils.SignInQueryBuilder
import com.squareup.moshi.JsonDataException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "ProjectListViewModel"

class ProjectListViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Every repository and the API client used below come from this container.
     */
    internal val container = Container(getApplication() as PhotoructionApplication)
    private var offsetCount = 0

    private val _orgId = MutableLiveData<Int?>()
    val orgId: LiveData<Int?> = _orgId

    fun isConnecting() = NetworkConnectChecker.isConnected(getApplication())

    /**
     * Observers must accept null as well as a list, because getProjectList sets it to null when a
     * first-page load starts.
     */
    internal val _projects = MutableLiveData<List<ProjectUiModel>>()
    val projects: LiveData<List<ProjectUiModel>> = _projects

    fun initOrgId() {
        viewModelScope.launch {
            val org = container.organizationRepository().findAll(container.accountManager.userId.toString())
            val orgId = container.accountManager.readOrgId()
            // 組織が1つ以下なら-1、保存値が-1なら0を設定する
            val storeOrgId = if (org.size < 2) {
                -1
            } else if (orgId == -1) {
                0
            } else {
                orgId
            }
            // For example, three organizations with a stored -1 give 0, and one organization gives
            // -1 whatever was stored. value can be set directly because viewModelScope.launch
            // without a dispatcher runs on the main thread.
            _orgId.value = storeOrgId
        }
    }

    private val _finishSendLoginDate = MutableLiveData<Unit>()
    val finishSendLoginDate: LiveData<Unit> = _finishSendLoginDate

    private val _forceLogoutInterval = MutableLiveData<Int>()
    val forceLogoutInterval: LiveData<Int> = _forceLogoutInterval

    private val _doNotRefresh = MutableLiveData<Unit>()
    val doNotRefresh: LiveData<Unit> = _doNotRefresh

    private val _systemError = MutableLiveData<Unit>()
    val systemError: LiveData<Unit> = _systemError
    private val _maintenanceError = MutableLiveData<Unit>()
    val maintenanceError: LiveData<Unit> = _maintenanceError

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }

    /**
     * ProjectUserテーブルに対象のProject IDのレコードを作成.
     */
    fun insertProjectUser(uiModel: ProjectUiModel) {
        val id = container.accountManager.userId
        // When convertToProjectUser returns null, nothing is stored. The store runs
        // asynchronously, so the row may not exist yet when this method returns.
        val user = ProjectUiModel.convertToProjectUser(uiModel, id) ?: return
        viewModelScope.launch { container.projectUserRepository().storeProjectUser(user) }
    }

    /**
     * プロジェクトIdをキーとしてProjectUserを取得し、取得できなければInsert, 取得できたらそのProject IDをもとに更新をチェックする。
     */
    fun loadProjectInfo(uiModel: ProjectUiModel) {
        // This lookup runs on the caller's thread, outside any coroutine.
        val projectUser = container.projectUserRepository().findRLMProjectUser(uiModel.id)

        // データがなければProjectUserテーブルにデータを保存
        if (projectUser == null) {
            // For a new project, the row is inserted and the custom field values are fetched, but
            // storeProjectUserFromApi is not called.
            insertProjectUser(uiModel)
            getProjectFieldValue(uiModel.id.toString())
        } else { // あればProjectUserのデータ更新と必要であれば他の情報を更新
            // For a known project, both the project info and the custom field values are
            // refreshed, in two separate coroutines.
            updateProjectInfoIfNeeded(true, uiModel.id.toString())
        }
    }

    fun listAsLocalData(order: SortTypeList, value: RefineSearchValue?) {
        viewModelScope.launch {
            // 同期済みプロジェクトから情報を取得する
            val syncProjects = container.syncProjectRepository().findAll()
            // A null findAll result counts as no synced projects. This listing keys on
            // project_user_id, whereas getProjectList matches on project_id.
            val projectIds = syncProjects?.map { it.project_user_id } ?: listOf()

            val values = if (projectIds.isEmpty()) {
                // Only doNotRefresh fires here, so observers of projects see no change.
                _doNotRefresh.value = Unit
                return@launch
            } else {
                // Because its result is used as a value, this when must cover every SortTypeList
                // case, so a new sort type needs a branch here.
                when (order) {
                    SortTypeList.type0 -> container.projectUserRepository().findAllOrderingLoginDesc(value, projectIds)
                    SortTypeList.type1 -> container.projectUserRepository().findAllOrderingLoginAsc(value, projectIds)
                    SortTypeList.type2 -> container.projectUserRepository().findAllOrderingCreateDesc(value, projectIds)
                    SortTypeList.type3 -> container.projectUserRepository().findAllOrderingCreateAsc(value, projectIds)
                    SortTypeList.type4 -> container.projectUserRepository().findAllOrderingParticipateDesc(value, projectIds)
                    SortTypeList.type5 -> container.projectUserRepository().findAllOrderingParticipateAsc(value, projectIds)
                }
            }

            // A null query result shows as an empty list instead of keeping the old one.
            _projects.value = ProjectUiModel.convertSyncedProjectList(values ?: listOf())
        }
    }

    fun syncDataIfNeeded() {
        // When offline, everything is skipped, including the project refresh at the end.
        if (!isConnecting()) return
        // Each sync call returns at once after launching its own coroutine, so the syncs run
        // concurrently and finish in no fixed order. viewModelScope uses a supervisor job, so one
        // failure does not cancel the others.
        syncOrganization()
        //ユーザー関連テーブル
        syncUserAndProject()
        syncTeam()
        syncTag()
        syncProjectCustomField()
        //写真台帳カスタムラベルテーブル
        syncPhotoInfoCustomLabel()
        //Blackboard表示設定テーブル
        syncBlackboardLayout()
        sendLoginDate()

        val userProjectId = account.userProjectId
        // Only a stored project ID that differs from the AccountManager default gets its info and
        // custom fields refreshed.
        if (userProjectId != AccountManager.INTEGER_DEFAULT_VALUE) {
            updateProjectInfoIfNeeded(true, userProjectId.toString())
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so account, builder
     * and exceptionHandler are already set when the init block below runs.
     */
    private val account = AccountManager(getApplication())
    /**
     * The credentials are read once, when the ViewModel is created. The sync runners that use
     * builder therefore do not see later changes to the stored email, password or UUID.
     */
    private val builder = SignInQueryBuilder()
        .setMailAddress(account.userEmail)
        .setPassword(account.userPassword)
        .setUUID(account.uuid)

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // The exception is logged to Crashlytics and Logcat and then swallowed. Coroutines using
        // this handler therefore send no error event to the screen.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            container.firebaseCrashlyticsUtils().sendLog("ProjectListViewModel: " + exception.message)
            container.firebaseCrashlyticsUtils().recordException(exception)
            Log.e("ProjectListViewModel", exception.message.toString(), exception)
            container.firebaseCrashlyticsUtils().recordException(exception)
        }
    }

    /**
     * Gives observers a non-null empty list before any load, then resolves the organization
     * setting.
     */
    init {
        _projects.value = listOf()
        initOrgId()
    }

    private fun syncUserAndProject() {
        // No dispatcher is given, so this sync runs on the main thread, unlike the other syncs.
        // The force-logout interval is read only after syncCommonTableUserApi returns.
        viewModelScope.launch(exceptionHandler) {
            container.userDataRepository().syncCommonTableUserApi()

            // Force Logout Intervalを取得する
            val forceLogoutInterval = container.userDataRepository().findForceLogoutInterval()
            (getApplication<Application>() as PhotoructionApplication).setForceLogoutInterval(forceLogoutInterval)
        }
    }

    private fun syncTeam() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Each sync runner is created fresh from the application and receives the user ID as a
            // string plus the shared sign-in builder.
            SyncTeam(this@ProjectListViewModel.getApplication()).run(account.userId.toString(), builder, 0)
        }
    }

    private fun syncTag() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            SyncTag(this@ProjectListViewModel.getApplication()).run(account.userId.toString(), builder, 0)
        }
    }

    private fun syncProjectCustomField() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            SyncProjectCustomField(this@ProjectListViewModel.getApplication()).run(account.userId.toString(), builder, 0)
        }
    }

    private fun syncPhotoInfoCustomLabel() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            container.roomPhotoInfoLabelRepository().storeAll()
        }
    }

    private fun syncBlackboardLayout() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            container.roomBlackboardLayoutRepository().syncAll()
        }
    }

    private fun syncOrganization() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            container.organizationRepository().storeAll()
        }
    }

    fun updateProjectInfoIfNeeded(isNeed: Boolean, id: String) {
        // Both callers in this class pass true.
        if (!isNeed) return
        // The two fetches are separate coroutines, so the field values may be stored before or
        // after the project info.
        getProjectInfo(id)
        getProjectFieldValue(id)
    }

    private fun getProjectInfo(id: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            container.projectUserRepository().storeProjectUserFromApi(id)
        }
    }

    fun getProjectFieldValue(lastId: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val repository = container.projectCustomFieldValueRepository()
            repository.storeCustomFieldValue(lastId)
        }
    }

    fun getProjectList(
        orderingValue: Int,
        refineSearchValue: RefineSearchValue,
        customSearchItems: List<CustomSearchItems>,
        addition: Boolean
    ) {
        // Each call builds its own handler so that it captures this call's addition, orderingValue
        // and refineSearchValue. It may run off the main thread, which is why it uses postValue.
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.e("ProjectListViewModel", exception.message.toString(), exception)

                // Only system and maintenance errors reach the screen as events. Every other
                // category is dropped after logging.
                when (container.errorHandler.handle(exception)) {
                is Error.SystemError -> {
                    _systemError.postValue(Unit)
                }
                is Error.MaintenanceError -> {
                    _maintenanceError.postValue(Unit)
                }
                else -> {}
                }

                if (!addition) { // 追加読み込みでなければローカルのデータで一覧を表示する
                    // A failed additional page keeps the rows already shown. A failed first page
                    // is replaced by the synced local projects. If there are no synced projects,
                    // projects stays null, because listAsLocalData then fires only doNotRefresh.
                    listAsLocalData(SortTypeList.valueOf(orderingValue), refineSearchValue)
                }
            }
        }

        if (!addition) {
            // This uses value synchronously, so getProjectList must be called on the main thread.
            _projects.value = null
        }

        // The first page starts at offset 0 and resets offsetCount. Each additional load
        // increments offsetCount first, so the offsets run 100, 200, 300 and so on.
        val offset = if (addition) {
            ++offsetCount * 100
        } else {
            offsetCount = 0
            0
        }

        // A negative organization ID is sent as 0. For example, the -1 that initOrgId gives for
        // fewer than two organizations becomes 0.
        val orgId =  if(refineSearchValue.orgId >= 0) refineSearchValue.orgId else 0
        val body = ProjectSearchViewModel.convertToJson(
            container.accountManager,
            orderingValue,
            orgId,
            refineSearchValue,
            customSearchItems,
            offset,
            container.appConfig().appVersion
        )
        // The request runs on IO. An exception here, or in the Main child below, goes to handler.
        viewModelScope.launch(Dispatchers.IO + handler) {
            val apiClient = container.apiClient
            val projects = apiClient.getProjects(body)

            // A non-success result returns quietly: no error event fires. For a first page,
            // projects stays null, because the local fallback runs only from handler.
            if (projects.result != "success") {
                // NG処理
                return@launch
            } else {
                // OK
                launch(Dispatchers.Main) {
                    // データ取得
                    val list = if (addition) this@ProjectListViewModel.projects.value?.toMutableList() ?: mutableListOf() else mutableListOf()
                    // This repository read is called from inside the Main child.
                    val syncProjects = container.syncProjectRepository().findAll()
                    // The IDs are sorted because binarySearch below needs ascending order, and
                    // unsorted input could mark synced projects as unsynced.
                    val projectIds = syncProjects?.map { it.project_id }?.sorted()

                    for (element in projects.data) {
                        // 同期済みプロジェクトに対象プロジェクトが存在するか
                        val extractApiData = projectIds?.binarySearch(element.projectId) ?: -1

                        // binarySearch returns an index of 0 or more only for a match. A missing
                        // ID gives a negative insertion point, and a null list gives -1, so both
                        // leave isSynced false.
                        var isSynced = false
                        if (projectIds != null && extractApiData >= 0) {
                            isSynced = true
                        }

                        val infoModel = element.let { project ->
                            val name = project.projectName
                            // Missing text fields become empty strings, so ProjectInfoModel never
                            // holds null text.
                            val address = project.address ?: ""
                            val contractor = project.contractor ?: ""
                            val orderingParty = project.orderingParty ?: ""
                            val date1 = project.commencementDate ?: ""
                            val date2 = project.handoverDate ?: ""
                            // A null custom list gives an empty map. If two items share an
                            // itemName, toMap keeps the later one.
                            val customMap = project.customInfoJson?.map { it.itemName to it.itemDetail }?.toMap() ?: mapOf()
                            ProjectInfoModel(name, address, contractor, orderingParty, date1, date2, customMap)
                            }

                            // A missing archive flag, photo count or people count becomes false, 0
                            // or 0, and missing team or tag IDs become empty lists.
                            list.add(
                                ProjectUiModel(
                                    element.projectId.toInt(),
                                    element.projectName,
                                    element.trialFlg,
                                    element.archiveFlg ?: false,
                                    element.photoNum ?: 0,
                                    element.peopleNum ?: 0,
                                    element.authority.toInt(),
                                    isSynced,
                                    element.createdAt ?: "",
                                    element.updatedAt ?: "",
                                    infoModel,
                                    element.teamIds?.let { TeamInfoModel(it) } ?: TeamInfoModel(listOf()),
                                    element.tagIds?.let { TagInfoModel(it) } ?: TagInfoModel(listOf()),
                                    ProjectExtraDataModel(
                                        element.companyId,
                                        element.pricing,
                                        element.participation,
                                        element.orgId,
                                        element.isShareBlocked,
                                        element.isExternalAppBlocked,
                                        element.isDeleteRestricted,
                                        element.dropboxFolderId,
                                        element.orgDropboxFolderId,
                                        element.orgDropboxGroupId,
                                        element.boxFolderId,
                                        element.orgBoxFolderId,
                                        element.orgBoxGroupId,
                                        element.isOptionBim ?: 0
                                    )
                                )
                            )
                        }
                        // Assigned once after the loop, so observers receive the whole page in one
                        // update. For an additional load, the list began as a copy of the current
                        // rows, so new rows are appended after them.
                        _projects.value = list
                    }
                }
            }
        }

    fun setProjectId(id: Int) {
        container.accountManager.putProjectId(id)
    }

    private fun sendLoginDate() {
        if (!isConnecting()) {
            return
        }
        // This coroutine has no exceptionHandler. Network, JSON and API errors are recorded and
        // logged, and any other exception is recorded and then rethrown out of the coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //postに失敗した項目を送信するようにする
                val unsentProjectUserList = container.unsentProjectUserRepository().findAll()
                // Entries are sent one at a time, and the first failure abandons the rest of the
                // list.
                for (unsentProjectUser in unsentProjectUserList) {
                    container.unsentProjectUserRepository().sendLoginDate(unsentProjectUser)
                }

            } catch (e: Exception) {
                recordException(e)
                when (e) {
                    is UnknownHostException, is JsonDataException, is PhotoructionApiException -> Log.e("ProjectListViewModel", e.message.toString(), e)
                    else -> throw e
                }
            } finally {
                // This fires even when nothing was unsent or a send failed, and before a rethrown
                // exception leaves the coroutine. postValue is needed because this runs on IO.
                _finishSendLoginDate.postValue(Unit)
            }
        }
    }

    fun clearStandardBlackboardSearchCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both standard-blackboard search caches are overwritten with a fresh model, one after
            // the other in the same coroutine.
            container.shootingScreenStandardBlackboardSearchRepository().storeStandardBlackboardSearch(StandardBlackboardSearchModel(""))
            container.taskStandardBlackboardSearchRepository().storeStandardBlackboardSearch(StandardBlackboardSearchModel(""))
        }
    }

    fun clearBlackboardFilterValueCache() {
        // No dispatcher is given, so the default filter for the current project user name is
        // written from the main dispatcher, unlike the search-cache reset above.
        viewModelScope.launch {
            val roomBlackboardFilterUserSettingsRepository =
                container.roomBlackboardFilterValueRepository()

            val accountName = container.accountManager.projectUserName
            val blackboardFilterValue = BlackboardFilterValue.getDefaultValue(accountName)

            roomBlackboardFilterUserSettingsRepository.insertOne(blackboardFilterValue)
        }
    }
}
