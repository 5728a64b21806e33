/*
 * Backs the main screen: most public methods start a coroutine in viewModelScope that reads
 * repositories from the application container, checks policies or user flags, and publishes the
 * result through a private MutableLiveData exposed as read-only LiveData for fragments to observe.
 * The sync methods (user data, project data, blackboard layouts, info labels, policies) run
 * fire-and-forget under exceptionHandler, which drops errors. The policy checks and fetch methods
 * each emit a value per call, with a few noted cases that emit nothing. Two one-off migrations,
 * blackboard annotations rebuilt from Realm layouts into Room and task rank through an API set,
 * record success in SharedPreferences flags. They report the outcome through their own LiveData,
 * and their exception handlers post false on failure.
 */
package com.syravik.gs.photoruction_android.ui.main

import android.app.Application
import android.content.Context

import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.MigrationTaskRankApiSet
import com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentProjectUser
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.sync.option_data_sync.MasterDataUtils
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker

import java.util.Date

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "MainViewModel"

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Application-wide dependency container. The cast requires the app's Application to be
     * PhotoructionApplication, otherwise construction throws ClassCastException. It is internal so
     * the extension function and exception handler classes in this package can reach its
     * repositories.
     */
    internal val container = (application as PhotoructionApplication).container
    private val projectUserRepository = container.projectUserRepository()
    private val projectPolicyRepository = container.projectPolicyRepository()

    private val _rlmUser = MutableLiveData<RLMUser>()
    val rlmUser: LiveData<RLMUser>
        get() = _rlmUser

    /**
     * Internal rather than private so the suspend extension checkMasterDataUpdate(String) can post
     * the server's answer. checkMasterDataUpdate(Context) posts true when the local checksum
     * differs from the saved one or is empty.
     */
    internal val _updateFlg = MutableLiveData<Boolean>()
    val updateFlg: LiveData<Boolean>
        get() = _updateFlg
    /**
     * Menu view IDs (R.id values) produced by createToolbarSubviews.
     */
    private val _toolbarSubviews = MutableLiveData<IntArray>()
    val toolbarSubviews: LiveData<IntArray>
        get() = _toolbarSubviews
    /**
     * First is the resource that was checked, second is whether its read policy allows it, so one
     * observer can serve several tabs.
     */
    private val _featureTabPolicy = MutableLiveData<Pair<PolicyResource, Boolean>>()
    val featureTabPolicy: LiveData<Pair<PolicyResource, Boolean>>
        get() = _featureTabPolicy
    /**
     * First is whether PLAN_ITEM reading is allowed, second is the caller's wasSelect passed back
     * unchanged.
     */
    private val _planTabPolicy = MutableLiveData<Pair<Boolean, Boolean>>()
    val planTabPolicy: LiveData<Pair<Boolean, Boolean>>
        get() = _planTabPolicy
    /**
     * One-shot signal emitted by checkPolicyPhotoDelete instead of a deletePolicy value when the
     * project user is delete-restricted.
     */
    private val _deleteRestricted = MutableLiveData<Unit>()
    val deleteRestricted: LiveData<Unit>
        get() = _deleteRestricted
    private val _photoShootPolicy = MutableLiveData<Boolean>()
    val photoShootPolicy: LiveData<Boolean>
        get() = _photoShootPolicy
    private val _deletePolicy = MutableLiveData<Boolean>()
    val deletePolicy: LiveData<Boolean>
        get() = _deletePolicy
    private val _updatePolicy = MutableLiveData<Boolean>()
    val updatePolicy: LiveData<Boolean>
        get() = _updatePolicy
    private val _sharePolicy = MutableLiveData<Boolean>()
    val sharePolicy: LiveData<Boolean>
        get() = _sharePolicy
    private val _restorePolicy = MutableLiveData<Boolean>()
    val restorePolicy: LiveData<Boolean>
        get() = _restorePolicy
    private val _forceLogoutInterval = MutableLiveData<Int>()
    val forceLogoutInterval: LiveData<Int>
        get() = _forceLogoutInterval
    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel>()
    val photoInfoLabel: LiveData<PhotoInfoLabel>
        get() = _photoInfoLabel

    private val _rlmResyncPartList = MutableLiveData<List<RLMResyncPart>>()
    val rlmResyncPartList: LiveData<List<RLMResyncPart>>
        get() = _rlmResyncPartList

    /**
     * Emitted by fetchStorageMenuStatus only when at least one storage is usable.
     */
    private val _storageMenuStatus = MutableLiveData<StorageMenuStatus>()
    val storageMenuStatus: LiveData<StorageMenuStatus>
        get() = _storageMenuStatus
    private val _importPdfStatus = MutableLiveData<Boolean>()
    val importPdfStatus: LiveData<Boolean>
        get() = _importPdfStatus

    private val _photoListScrollState = MutableLiveData<PhotoListScrollState>()
    val photoListScrollState: LiveData<PhotoListScrollState>
        get() = _photoListScrollState

    /**
     * Held without being emitted: storePhotoListScrollState overwrites it and
     * restorePhotoListScrollState republishes it. If nothing was stored, the republished state is
     * position 0, offset 0.
     */
    private var cachePhotoListScrollState = PhotoListScrollState(0, 0)

    /**
     * Looks up the label set for the currently open project on a main-dispatcher coroutine and
     * publishes it. A null result is published as null.
     */
    fun findLabel() {
        viewModelScope.launch {
            val labelRepo =
                (getApplication<PhotoructionApplication>()).container.roomPhotoInfoLabelRepository()
            _photoInfoLabel.value = labelRepo.findCurrentOpenProjectLabel()
        }
    }

    /**
     * The two counts are read one after the other in the same coroutine. The false argument feeds
     * photoCount and the true argument feeds trashPhotoCount.
     */
    fun loadPhotoCount() {
        viewModelScope.launch {
            _photoCount.value = container.realmPhotoRepository().countPhotoAll(false)
            _trashPhotoCount.value = container.realmPhotoRepository().countPhotoAll(true)
        }
    }

    val _photoCount = MutableLiveData<Int>()
    val photoCount: LiveData<Int>
        get() = _photoCount
    val _trashPhotoCount = MutableLiveData<Int>()
    val trashPhotoCount: LiveData<Int>
        get() = _trashPhotoCount

    /**
     * Hashes the local water_data.zip under filesDir, then decides the update flag in one of two
     * ways. A checksum that differs from the saved one is posted as true immediately. Otherwise an
     * IO coroutine posts whether the checksum is empty.
     */
    fun checkMasterDataUpdate(context: Context) {
        val masterDataUtils = MasterDataUtils()
        // ローカルのデータのmd5を取得
        val masterZipChecksum = masterDataUtils.calculateMD5(context.filesDir.path + "/water_data.zip")
        // Example: local checksum "aa" with saved "bb" posts true here. An empty local checksum
        // fails this test, and the coroutine below then posts true. A local checksum equal to the
        // saved one ends with false.
        if (checkMasterDataForceUpdate(context, masterZipChecksum)) {
            _updateFlg.postValue(true)
        } else {
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                // ローカルにマスターデータが無い場合は更新を通知
                _updateFlg.postValue(masterZipChecksum.isEmpty())
            }
        }
    }

    /**
     * Returns true only for a non-empty local checksum that differs from the value
     * MasterDataUtils.loadChecksum reads back. Returning false for an empty checksum leaves that
     * case to the caller's else branch.
     */
    private fun checkMasterDataForceUpdate(context: Context, localZipChecksum: String): Boolean {
        // 端末のmd5情報が空の場合はfalse返却
        if (localZipChecksum.isEmpty()) return false
        val masterDataUtils = MasterDataUtils()
        // ローカルのmd5情報と保存済みのmd5情報が一致しない場合にtrue返却
        return localZipChecksum != masterDataUtils.loadChecksum(context)
    }

    /**
     * 案件ログインユーザーログイン日時更新
     */
    fun setLoginDate() {
        // Runs on IO. A single Date instance goes to both the stored login date and the unsent
        // queue, so the two records carry the identical timestamp.
        viewModelScope.launch(Dispatchers.IO) {
            var projectId = container.accountManager.userProjectId
            val userId = container.accountManager.userId
            // Composite key in the form projectId-userId; for example, project 12 and user 34 give
            // "12-34".
            val projectUserId = "${projectId}-${userId}"
            val nowDate = Date()
            container.projectUserRepository().storeLoginDate(projectUserId, nowDate)
            // 未同期での登録対象追加
            val unsentRepo = container.unsentProjectUserRepository()
            // Queues the same project, user and time in the unsent table for later sending.
            // Because it runs after storeLoginDate, an exception there skips this insert.
            unsentRepo.insertOne(UnsentProjectUser(projectId, userId, nowDate))
        }
    }

    // 分岐に応じてToolBar内の表示非表示を切り替えるメニュー ID 配列
    fun createToolbarSubviews() {
        // The user is loaded first because the Box check below depends on it. A null user leaves
        // the PDF import ID out.
        viewModelScope.launch {
            val rlmUser = container.rlmUserRepository().findOne()

            // Base IDs included in every emission, in this order, before the optional PDF import
            // entry.
            val list = mutableListOf<Int>(
                R.id.fieldreport_filter,
                R.id.add_task,
                R.id.task_filter,
                R.id.toolbar_bottom,
                R.id.txtOption,
                R.id.select_mode_all,
                R.id.toolbar_text_layout,
                R.id.toolbar_text_layout_document,
                R.id.txvNumberPhotoSelected,
                R.id.downloadPlan,
                R.id.close_folder,
                R.id.return_fieldreport,
                R.id.btn_history,
                R.id.back_plan_folder,
                R.id.sort_plan_list
            )

            // Box 利用可能時のみ PDF 取り込みを表示
            if (rlmUser?.canUseBox() == true) {
                list.add(R.id.import_pdf)
            }
            _toolbarSubviews.value = list.toIntArray()}
    }


    /**
     * ユーザーデータの更新
     */
    fun updateUserData() {
        // The sync runs before the interval is read, so the value handed to the application
        // reflects the freshly synced data. If the sync throws, exceptionHandler swallows it and
        // the interval is left unchanged.
        viewModelScope.launch(exceptionHandler) {
            // ユーザー情報更新
            container.userDataRepository().syncCommonTableUserApi()
            // 強制ログアウト設定時間取得
            val forceLogoutInterval = container.userDataRepository().findForceLogoutInterval()
            (getApplication<PhotoructionApplication>()).setForceLogoutInterval(forceLogoutInterval)
        }
    }

    /**
     * 案件ユーザーデータの更新
     */
    fun updateProjectData() {
        // Errors from the sync are dropped by exceptionHandler with no signal to the caller.
        viewModelScope.launch(exceptionHandler) {
            // ユーザー別設定更新
            container.projectUserRepository().syncBlackboardTemplateId()
        }
    }

    /**
     * 黒板レイアウトの更新
     */
    fun updateBlackboardLayout() {
        // Connectivity is checked once, at call time. When offline, nothing is launched and
        // nothing is retried later.
        if(NetworkConnectChecker.isConnected(getApplication())){
            viewModelScope.launch(exceptionHandler) {
                container.roomBlackboardLayoutRepository().syncAll()
            }
        }
    }

    /**
     * info_labelの更新
     */
    fun updatePhotoInfoLabel() {
        if(NetworkConnectChecker.isConnected(getApplication())){
            viewModelScope.launch(exceptionHandler) {
                // storeAll runs before storeProjectUserFromApi. If it throws, the second call is
                // skipped and the error is dropped.
                container.roomPhotoInfoLabelRepository().storeAll()
                container.projectUserRepository().storeProjectUserFromApi()
            }
        }
    }

    fun updateProjectPolicy(context: Context) {
        // Runs on IO with the given context. Failures are dropped by exceptionHandler, so callers
        // get no signal either way.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            projectPolicyRepository.syncPolicy(context = context)
        }
    }

    fun checkPolicyPhotoShoot() {
        viewModelScope.launch {
            // Photo shooting is gated by the create policy of PHOTO_ITEM, evaluated over all
            // qualifiers rather than selected IDs.
            val createPolicy = projectPolicyRepository.findCreatePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            _photoShootPolicy.value = PolicyChecker.isCheckFeatureAllowByQualifierAll(createPolicy)
        }
    }


    /**
     * The restriction takes precedence: a delete-restricted project user emits on deleteRestricted
     * and leaves deletePolicy unchanged. A null project user falls through to the policy check.
     */
    fun checkPolicyPhotoDelete(idList: List<String>) {
        viewModelScope.launch {
            val projectUser = projectUserRepository.findRLMProjectUser()
            if (projectUser?.is_delete_restricted == true) {
                _deleteRestricted.value = Unit
            } else {
                val deletePolicy = projectPolicyRepository.findDeletePolicy(PolicyResource.PHOTO_ITEM.resourceName)
                // The delete policy is evaluated against the IDs of the photos the user selected.
                _deletePolicy.value = PolicyChecker.isCheckFeatureAllowBySelectedId(idList, deletePolicy)
            }
        }
    }

    fun checkPolicyPhotoEdit(idList: List<String>) {
        viewModelScope.launch {
            // Editing is gated by the PHOTO_ITEM update policy, checked against the selected photo
            // IDs.
            val updatePolicy = projectPolicyRepository.findUpdatePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            _updatePolicy.value = PolicyChecker.isCheckFeatureAllowBySelectedId(idList, updatePolicy)
        }
    }

    fun checkPolicyPhotoShare() {
        viewModelScope.launch {
            // Sharing uses the create policy of the SHARE resource, not of PHOTO_ITEM.
            val sharePolicy = projectPolicyRepository.findCreatePolicy(PolicyResource.SHARE.resourceName)
            _sharePolicy.value = PolicyChecker.isCheckFeatureAllowByQualifierAll(sharePolicy)
        }
    }

    fun checkPolicyPhotoRestore(idList: List<String>) {
        viewModelScope.launch {
            // Restore is gated by the PHOTO_ITEM delete policy, without the is_delete_restricted
            // check that checkPolicyPhotoDelete applies.
            val deletePolicy = projectPolicyRepository.findDeletePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            _restorePolicy.value = PolicyChecker.isCheckFeatureAllowBySelectedId(idList, deletePolicy)
        }
    }

    fun checkPolicyFeatureTab(resource: PolicyResource) {
        viewModelScope.launch {
            val readPolicy = projectPolicyRepository.findReadPolicy(resource.resourceName)
            val isFeatureTabEnabled = PolicyChecker.isCheckFeatureAllow(readPolicy)
            _featureTabPolicy.value = Pair(resource, isFeatureTabEnabled)
        }
    }

    fun checkPolicyPlanTab(wasSelect: Boolean) {
        viewModelScope.launch {
            val readPolicy = projectPolicyRepository.findReadPolicy(PolicyResource.PLAN_ITEM.resourceName)
            val isPlanTabEnabled = PolicyChecker.isCheckFeatureAllow(readPolicy)
            _planTabPolicy.value = Pair(isPlanTabEnabled, wasSelect)
        }
    }

    /**
     * fetchStorageMenuStatus reads the value stored here, so this call must complete first for
     * that method to emit anything.
     */
    fun fetchRLMUser() {
        viewModelScope.launch {
            _rlmUser.value = container.rlmUserRepository().findOne()
        }
    }

    // dropbox disable時は表示しない
    fun fetchStorageMenuStatus() {
        viewModelScope.launch {
            // Returns without emitting when fetchRLMUser has not yet stored a user.
            val user = _rlmUser.value ?: return@launch
            // When neither storage is usable, nothing is emitted and observers keep any earlier
            // value. Example: DropBox false, Box true gives StorageMenuStatus(false, true).
            if (user.canUseDropBox() || user.canUseBox()) {
                _storageMenuStatus.value = StorageMenuStatus(user.canUseDropBox(), user.canUseBox())
            }
        }
    }

    // dropbox disable時は表示しない
    fun fetchImportPdfStatus() {
        // Unlike fetchStorageMenuStatus, this reads the user straight from the repository and
        // emits exactly one value per call.
        viewModelScope.launch {
            val user = container.rlmUserRepository().findOne() ?: run {
                _importPdfStatus.value = false
                return@launch
            }
            val projectUser = container.projectUserRepository().findRLMProjectUser() ?: run {
                _importPdfStatus.value = false
                return@launch
            }
            // Example: a project user that is not archived, with DropBox false and Box true, gives
            // true. An archived project user gives false whatever the storage flags are.
            _importPdfStatus.value = projectUser.isNotArchived()
                    && (user.canUseDropBox() || user.canUseBox())
        }
    }

    fun fetchResyncPart() {
        viewModelScope.launch {
            _rlmResyncPartList.value = container.rlmResyncPartRepository().findAll()
        }
    }

    fun recordException(e: Throwable) {
        // Forwards synchronously to the container's crash-reporting helper; no coroutine is
        // involved.
        container.firebaseCrashlyticsUtils().recordException(e)
    }

    fun storePhotoListScrollState(photoListScrollState: PhotoListScrollState) {
        // Only caches the state; nothing is emitted until restorePhotoListScrollState is called.
        cachePhotoListScrollState = photoListScrollState
    }

    fun restorePhotoListScrollState() {
        _photoListScrollState.value = cachePhotoListScrollState
    }

    /**
     * Preference keys for the migration flags. SORTED is written to the blackboard annotation
     * prefs, TASK_RANK_MIGRATED to the task rank prefs.
     */
    companion object {
        private const val SORTED = "sorted"
        private const val TASK_RANK_MIGRATED = "task_rank_migrated"
    }

    /**
     * Runs the three steps strictly in order in one coroutine, and each step switches to IO
     * itself. The SORTED flag and the true post happen only after all three finish. An exception
     * in any step skips them and migrateExceptionHandler posts false, while writes already made by
     * earlier steps remain.
     */
    fun migrateBlackboardAnnotation() {
        viewModelScope.launch(migrateExceptionHandler) {
            val migrateHistoryPreferences = container.migrateHistoryBlackboardAnnotationPrefs()

            // standardBlackboardAnnotation migrate
            migrateStandardBlackboardAnnotation()

            // historyBlackboardAnnotation migrate
            migrateHistoryBlackboardAnnotation()

            // tmpBlackboardAnnotation migrate
            migrateTmpBlackboardAnnotations()

            // すべての処理が正常終了したため更新
            migrateHistoryPreferences.edit {
                putBoolean(SORTED, true)
            }

            // postValue is used because this may run after the IO steps, off the main thread.
            migrateHistoryBlackboardAnnotationComplete.postValue(true)
        }
    }

    /**
     * Returns the stored SORTED flag, which is false until migrateBlackboardAnnotation has
     * completed once.
     */
    fun shouldMigrateBlackboardAnnotation(): Boolean {
        val migrateHistoryPreferences = container.migrateHistoryBlackboardAnnotationPrefs()
        return migrateHistoryPreferences.getBoolean(SORTED, false)
    }

    /**
     * Works in two passes. The first rebuilds rows for standard blackboard IDs already in Room,
     * keeping stored values only for labels that are still annotation cells in the Realm layout.
     * The second adds empty-valued rows for every stylized blackboard whose ID was not in Room.
     */
    private suspend fun migrateStandardBlackboardAnnotation() {
        withContext(migrateDispatcher) {
            // Roomへ保存し直す標準黒板アノテーション
            val saveRoomBlackboardAnnotations =
                arrayListOf<com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation>()

            // Roomに保存済みの標準黒板IDリストの取得
            val standardBlackboardIds =
                container.roomStandardBlackboardAnnotationRepository()
                    .findDistinctAllStandardBlackboardId()

            // すでに保存されている値がある（= 参照元はREALMBBStylized）
            for (standardBlackboardId in standardBlackboardIds) {
                // IDs with no matching Realm stylized blackboard are skipped, and no rows are
                // rebuilt for them.
                val stylizedBlackboard =
                    container.rlmStylizedBlackboardRepository()
                        .findOneById(standardBlackboardId)
                        ?: continue
                // annotationidLabel取得(blackboardLayout)
                val parser = BlackboardModelParser()
                // A layout the parser cannot read skips the whole blackboard.
                val blackboardModel =
                    parser.parser(stylizedBlackboard.blackboard_layout) ?: continue
                val converter = BlackBoardLayoutConverter.convert(blackboardModel)

                // REALMBBStylizedから画面上にあるラベルのみをRoomに格納する
                // 画面上にある = BlackBoardLayoutから取得するラベルを取得する
                val annotationIdLabels =
                    container.roomStandardBlackboardAnnotationRepository()
                        .findAllByStandardBlackboardId(standardBlackboardId)

                var isSaveStandardBlackboardAnnotation = false
                for (cell in converter.cells) {
                    if (cell.isAnnotation()) {
                        // Reset for each annotation cell, so the fallback below is decided cell by
                        // cell.
                        isSaveStandardBlackboardAnnotation = false
                        for (annotationIdLabel in annotationIdLabels) {
                            // Every matching stored label is copied together with its value, so
                            // duplicate stored labels produce duplicate rows.
                            if (annotationIdLabel.equalLabel(cell.value ?: "")) {
                                isSaveStandardBlackboardAnnotation = true
                                saveRoomBlackboardAnnotations.add(
                                    com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation(
                                        annotationIdLabel.standardBlackboardId,
                                        annotationIdLabel.annotationLabel,
                                        annotationIdLabel.annotationValue,
                                    )
                                )
                            }
                        }
                        // ラベルのみの場合はレイアウト使って補完する
                        val value = cell.value
                        // Example: cells labelled A and B, with stored label A holding value x,
                        // give rows (id, A, x) and (id, B, ""). A cell with a null value adds
                        // nothing.
                        if (value != null && !isSaveStandardBlackboardAnnotation) {
                            saveRoomBlackboardAnnotations.add(
                                com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation(
                                    standardBlackboardId,
                                    value,
                                    "",
                                )
                            )
                        }
                    }
                }
            }

            // 保存対象がある場合は入れ替える
            if (saveRoomBlackboardAnnotations.isNotEmpty()) {
                // Delete then store makes this a full replace, so only rows rebuilt in the loop
                // above remain. When nothing was rebuilt, the table is left as it was.
                container.roomStandardBlackboardAnnotationRepository()
                    .deleteAllStandardBlackboardAnnotation()
                container.roomStandardBlackboardAnnotationRepository()
                    .storeAll(saveRoomBlackboardAnnotations)
            }

            // レイアウトを基に漏れがないかを精査する
            // ① すでに保存されているtaskIdは対象外にする（saveRoomBlackboardAnnotationsが該当) 残す
            // ② 保存されていないtaskIdは全て対象
            val noSaveAnnotationList =
                ArrayList<com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation>()

            // Each blackboard not already in Room gets one row per annotation cell with a non-null
            // value, and each of those rows has an empty value.
            for (stylizedBlackboard in container.rlmStylizedBlackboardRepository()
                .findAll()) {
                // standardBlackboardIds is the list read before the replace, so the two passes
                // never handle the same ID.
                if (!standardBlackboardIds.contains(stylizedBlackboard.id)) {
                    // annotationidLabel取得(blackboardLayout)
                    val parser = BlackboardModelParser()
                    val blackblackboardModel =
                        parser.parser(stylizedBlackboard.blackboard_layout) ?: continue
                    val converter = BlackBoardLayoutConverter.convert(blackblackboardModel)

                    for (cell in converter.cells) {
                        if (!cell.isAnnotation()) {
                            continue
                        }
                        val value = cell.value
                        if (value != null) {
                            noSaveAnnotationList.add(
                                com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation(
                                    stylizedBlackboard.id,
                                    value,
                                    "",
                                    )
                            )
                        }
                    }
                }
            }

            // Called even when the list is empty.
            container.roomStandardBlackboardAnnotationRepository()
                .storeAll(noSaveAnnotationList)
        }
    }

    /**
     * Same two-pass scheme as the standard step, keyed on Realm blackboard history IDs. Histories
     * with a null or unparseable layout are skipped in both passes.
     */
    private suspend fun migrateHistoryBlackboardAnnotation() {
        withContext(migrateDispatcher) {
            // Roomへ保存し直す黒板履歴アノテーション
            val RlmSaveBbAnnotations =
                ArrayList<com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation>()

            // すでに保存されている値がある（参照先: REALMBBHistory）
            val roomHistoryBlackboardAnnotationRepo =
                container.roomHistoryBlackboardAnnotationRepository()
            val rlmBlackboardHistoryRepo =
                container.rlmBlackboardHistoryRepository()
            // History IDs that already had annotation rows in Room before this step.
            val realmBbHistoryIds =
                roomHistoryBlackboardAnnotationRepo.findDistinctAllHistoryBlackboardId()
            for (realmBbHistoryId in realmBbHistoryIds) {
                val realmBbHistory =
                    rlmBlackboardHistoryRepo.findById(realmBbHistoryId) ?: continue
                if (realmBbHistory.layout != null) {
                    val parser = BlackboardModelParser()
                    val blackboardModel = parser.parser(realmBbHistory.layout)
                        ?: continue
                    val converter = BlackBoardLayoutConverter.convert(blackboardModel)

                    val RlmAnnotationIdLabels =
                        roomHistoryBlackboardAnnotationRepo
                            .findAllByHistoryBlackboardId(realmBbHistoryId)

                    var isInserted = false
                    for (cell in converter.cells) {
                        if (!cell.isAnnotation()) {
                            continue
                        }
                        isInserted = false
                        for (annotationIdLabel in RlmAnnotationIdLabels) {
                            // Labels are compared with plain equality here, whereas the standard
                            // step uses equalLabel.
                            if (cell.value == annotationIdLabel.annotationLabel) {
                                isInserted = true
                                // 移行対象データ
                                RlmSaveBbAnnotations.add(
                                    com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation(
                                        realmBbHistoryId,
                                        annotationIdLabel.annotationLabel,
                                        annotationIdLabel.annotationValue,
                                    )
                                )
                            }
                        }
                        // ラベルのみの場合はレイアウト使って補完する
                        val value = cell.value
                        // Example: cells A and B with stored label A valued x give (id, A, x) and
                        // (id, B, "").
                        if (value != null && !isInserted) {
                            RlmSaveBbAnnotations.add(
                                com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation(
                                    realmBbHistoryId,
                                    value,
                                    "",
                                )
                            )
                        }
                    }
                }

            }
            // 保存対象がある場合は入れ替える
            if (RlmSaveBbAnnotations.isNotEmpty()) {
                // Full replace, as in the standard step: only rows rebuilt above remain.
                container.roomHistoryBlackboardAnnotationRepository()
                    .deleteAllHistoryBlackboardAnnotation()

                val roomHistoryBlackboardAnnotationRepo =
                    container.roomHistoryBlackboardAnnotationRepository()
                roomHistoryBlackboardAnnotationRepo
                    .storeAll(RlmSaveBbAnnotations)

            }


            // Room側に未保存の黒板履歴のラベルをレイアウトから補完する
            // 全部のデータから移行済みデータを除外する
            val noMigratedLayout =
                ArrayList<com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation>()
            // findAll may return null or contain null entries; orEmpty and filterNotNull turn both
            // into an iterable list of histories.
            for (realmBbHistory in rlmBlackboardHistoryRepo.findAll().orEmpty().filterNotNull()) {
                // Histories handled in the first pass are skipped here.
                if (realmBbHistoryIds.contains(realmBbHistory.id)) {
                    continue
                }
                if (realmBbHistory.layout != null) {
                    val parser = BlackboardModelParser()
                    val blackboardModel = parser.parser(realmBbHistory.layout)
                        ?: continue
                    val converter = BlackBoardLayoutConverter.convert(blackboardModel)


                    for (cell in converter.cells) {
                        if (!cell.isAnnotation()) {
                            continue
                        }
                        val value = cell.value
                        if (value != null) {
                            noMigratedLayout.add(
                                com.syravik.gs.photoruction_android.data.db.room.entity.HistoryBlackboardAnnotation(
                                    realmBbHistory.id,
                                    value,
                                    "",
                                    )
                            )

                        }
                    }
                }
            }

            // Called even when no rows were collected.
            container.roomHistoryBlackboardAnnotationRepository()
                .storeAll(noMigratedLayout)
        }
    }

    /**
     * Replaces the whole temp table with what findMigrateTmpBlackboardAnnotations returns. An
     * empty result leaves the table untouched.
     */
    private suspend fun migrateTmpBlackboardAnnotations() {
        withContext(migrateDispatcher) {
            val tmpBbAnnotationDao =
                container.roomTmpBlackboardAnnotationsRepository()

            val migrateBlackboardAnnotations =
                tmpBbAnnotationDao.findMigrateTmpBlackboardAnnotations()

            if (migrateBlackboardAnnotations.isEmpty()) {
                return@withContext
            }

            // The rows were read before the delete, so they survive the wipe and are written back
            // by insertAll.
            tmpBbAnnotationDao.deleteAll()
            tmpBbAnnotationDao.insertAll(migrateBlackboardAnnotations)
        }
    }

    private val migrateDispatcher = Dispatchers.IO
    /**
     * Starts false, becomes true after a successful blackboard migration, and is set to false
     * again by migrateExceptionHandler on failure.
     */
    val migrateHistoryBlackboardAnnotationComplete = MutableLiveData(false)
    val migrateTaskRankComplete = MutableLiveData(false)

    /**
     * Drops every exception with no logging and no LiveData signal, so a coroutine using it simply
     * ends.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        // 例外でアプリが落ちないように受け止める
    }

    /**
     * Uses postValue because the failing coroutine may be on an IO thread. The SORTED flag stays
     * unset, so the migration counts as not done.
     */
    private val migrateExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        // エラー発生時、黒板移行処理を失敗とする
        migrateHistoryBlackboardAnnotationComplete.postValue(false)
    }

    /**
     * Runs MigrationTaskRankApiSet on IO with the current project and user IDs rendered as
     * strings. The TASK_RANK_MIGRATED flag is set and true posted only if run() returns normally;
     * otherwise migrateRankExceptionHandler posts false.
     */
    fun migrateRlmTaskRank(context: Context) {
        viewModelScope.launch(migrateDispatcher + migrateRankExceptionHandler) {
            val migrateTaskRankPreferences = container.migrateTaskRankPrefs()

            MigrationTaskRankApiSet(
                context,
                "${container.accountManager.userProjectId}",
                "${container.accountManager.userId}"
            ).run()

            // すべての処理が正常終了したため更新
            migrateTaskRankPreferences.edit {
                putBoolean(TASK_RANK_MIGRATED, true)
            }

            migrateTaskRankComplete.postValue(true)
        }
    }

    /**
     * Returns the stored TASK_RANK_MIGRATED flag, which is false until migrateRlmTaskRank has
     * succeeded once.
     */
    fun shouldMigrateRlmTaskRank(): Boolean {
        val migrateHistoryPreferences = container.migrateTaskRankPrefs()
        return migrateHistoryPreferences.getBoolean(TASK_RANK_MIGRATED, false)
    }

    private val migrateRankExceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        // エラー発生時、タスク並び順移行処理を失敗とする
        migrateTaskRankComplete.postValue(false)
    }
}
