/*
 * Backs the camera screen. It obtains the CameraX provider, reads the current user and project
 * from repositories on the container, stores and checks blackboard history and annotations, saves
 * blackboard position and rotate-lock settings, and sends analytics events. Most loading methods
 * launch a coroutine in viewModelScope and publish the result through a private MutableLiveData
 * that is exposed read-only, so the screen observes a LiveData and then calls the matching fetch
 * or load method. The blackboard history methods share one history repository, and
 * checkRecentBlackBoardHistory reports through needToSave or needToDelete for the observer to act
 * on.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.camera.LibraryPhotoInfoModel
import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.UserItem
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardRefManager
import com.syravik.gs.photoruction_android.data.repository.blackboard.CaptureBlackboardPosition
import com.syravik.gs.photoruction_android.data.repository.photo.CameraRotateLockModel
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.converter.HistoryBlackboardAnnotationConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.UnsentPhotoAnnotationConverter
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import kotlinx.coroutines.launch

class CameraViewModel(app: Application) : AndroidViewModel(app) {
    val container: Container = (app as PhotoructionApplication).container
    /**
     * Set at construction, so isActionClick called before any actionDown measures from the moment
     * the view model was created.
     */
    private var timeDown: Long = System.currentTimeMillis()

    /**
     * Filled in asynchronously by fetchRlmUser. It stays null until that coroutine finishes, and
     * also when the repository finds no user.
     */
    var rlmUser: RLMUser? = null

    private val _userName = MutableLiveData<String>()
    private val _labelExtractor = MutableLiveData<LabelExtractor>()
    private val _uriList = MutableLiveData<List<Uri>>()
    private val _storageAccessModel = MutableLiveData<StorageAccessModel>()
    /**
     * Unit-valued LiveData used only as signals. Each set emits an event, and the value itself
     * carries no data.
     */
    private val _needToSave = MutableLiveData<Unit>()
    private val _needToDelete = MutableLiveData<Unit>()
    private val _blackboardPositionUiModel = MutableLiveData<BlackboardPositionUiModel>()
    private val _libraryPhotoInfoModel = MutableLiveData<LibraryPhotoInfoModel>()
    private val _cameraProvider = MutableLiveData<ProcessCameraProvider>()
    private val _cameraRotateLocked = MutableLiveData<CameraRotateLockModel>()

    val userName: LiveData<String> get() = _userName
    val labelExtractor: LiveData<LabelExtractor> get() = _labelExtractor
    val uriList: LiveData<List<Uri>> get() = _uriList
    val storageAccessModel: LiveData<StorageAccessModel> get() = _storageAccessModel
    val needToSave: LiveData<Unit> get() = _needToSave
    val needToDelete: LiveData<Unit> get() = _needToDelete
    val blackboardPositionUiModel: LiveData<BlackboardPositionUiModel> get() = _blackboardPositionUiModel
    val libraryPhotoInfoModel: LiveData<LibraryPhotoInfoModel> get() = _libraryPhotoInfoModel

    val cameraProvider: LiveData<ProcessCameraProvider> get() = _cameraProvider
    val cameraRotateLocked: LiveData<CameraRotateLockModel> get() = _cameraRotateLocked

    /**
     * The listener runs on the main executor once the future completes. If future.get throws, the
     * exception goes to Crashlytics and nothing is posted, so observers of cameraProvider never
     * receive a value.
     */
    fun requestCameraProvider() {
        val future = ProcessCameraProvider.getInstance(getApplication())
        future.addListener(
            {
                try {
                    val cameraProvider = future.get()
                    _cameraProvider.postValue(cameraProvider)
                } catch (e: Exception) {
                    recordException(e)
                }
            },
            ContextCompat.getMainExecutor(getApplication()),
        )
    }

    fun fetchUserName() {
        viewModelScope.launch {
            // When no user is stored, the safe call yields null and that null is what observers
            // receive.
            val userName = container.rlmUserRepository().findOne()?.userName
            _userName.value = userName
        }
    }

    fun fetchRlmUser() {
        viewModelScope.launch {
            rlmUser = container.rlmUserRepository().findOne()
        }
    }

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }

    fun recordAction(eventName: String) {
        container.firebaseAnalyticsUtils().sendEvent(eventName)
    }

    /**
     * Writes one history record and then its annotations. A null layout or fileName is stored as
     * an empty string. isEdited receives the project name, or an empty string when there is no
     * project user. The annotations are converted with the new record's id, so storeOne must
     * finish first for them to be linked to it.
     */
    fun storeBlackboardHistory(
        info: BlackboardInfo,
        type: Int?,
        layout: String?,
        annotations: Map<String, String>?,
        fileName: String?,
        isEdited: (String) -> Boolean,
    ) {
        viewModelScope.launch {
            val projectUser = container.projectUserRepository().findRLMProjectUser()
            val userProjectName = projectUser?.projectName

            val rlmBlackboardHistory =
                container.rlmBlackboardHistoryRepository().storeOne(
                    info = info,
                    type = type,
                    layout = layout ?: "",
                    fileName = fileName ?: "",
                    isEditedConstructionName = isEdited(userProjectName ?: ""),
                    context = getApplication(),
                )

            val historyAnnotations =
                HistoryBlackboardAnnotationConverter.convertToHistoryAnnotations(
                    rlmBlackboardHistory.id,
                    annotations,
                )
            container.roomHistoryBlackboardAnnotationRepository().storeAll(historyAnnotations)
        }
    }

    /**
     * Records the touch-down time that isActionClick measures from, so it must be called on each
     * press.
     */
    fun actionDown() {
        timeDown = System.currentTimeMillis()
    }

    /**
     * Treats the touch as a click only if less than elapsedTimeThreshold milliseconds have passed.
     * For example, with a down at 1000 ms, a check at 1120 gives 1120 < 1150, which is true; a
     * check at 1150 gives false.
     */
    fun isActionClick(): Boolean = System.currentTimeMillis() < timeDown + elapsedTimeThreshold

    fun getLabel() {
        viewModelScope.launch {
            _labelExtractor.value =
                LabelExtractor(
                    getApplication(),
                    container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel(),
                )
        }
    }

    /**
     * Only publishes URIs and builds no bitmap. A single data URI takes priority over clipData.
     * When the intent is null or has neither, uriList is left unchanged.
     */
    fun createBitmap(intent: Intent?) {
        val data = intent?.data
        if (data != null) {
            _uriList.value = listOf(data)
        } else if (intent?.clipData !=
            null
        ) {
            val clipData = intent.clipData
            val count = clipData!!.itemCount
            val imageUriList = ArrayList<Uri>()
            // Copies every clip item's URI in order, so a multi-select of three images yields a
            // three-element list.
            for (i in 0 until count) {
                val imageUri: Uri = clipData.getItemAt(i).uri
                imageUriList.add(imageUri)
            }
            _uriList.value = imageUriList
        }
    }

    /**
     * Returns false until a value has been saved under CONFIRM_FLG.
     */
    fun getMultipleSelectModeConfirmFlg(): Boolean =
        PreferenceManager
            .getDefaultSharedPreferences(getApplication())
            .getBoolean(CONFIRM_FLG, false)

    fun setMultipleSelectModeConfirmFlg(confirmFlg: Boolean) {
        // The analytics event is sent only when the flag is turned on. The preference is written
        // in both cases.
        if (confirmFlg) {
            container.firebaseAnalyticsUtils().sendEvent("photo_select_dialog_never_show")
        }
        // apply writes asynchronously, but an immediate read through
        // getMultipleSelectModeConfirmFlg sees the new value.
        PreferenceManager
            .getDefaultSharedPreferences(getApplication())
            .edit()
            .putBoolean(CONFIRM_FLG, confirmFlg)
            .apply()
    }

    fun deleteOldestHistory() {
        viewModelScope.launch {
            // When the repository returns no record, the coroutine stops and nothing is deleted.
            val rlmBlackboardHistory =
                container.rlmBlackboardHistoryRepository().findOneSorted() ?: return@launch

            // The reference files are removed by the record's id before the record itself is
            // deleted, while the id is still readable from it.
            BlackboardRefManager.deleteRefFiles(getApplication(), rlmBlackboardHistory.id)
            container.rlmBlackboardHistoryRepository().deleteOne(rlmBlackboardHistory)
        }
    }

    fun fetchStorageAccessModel() {
        viewModelScope.launch {
            val user = container.rlmUserRepository().findOne() ?: return@launch
            val model = StorageAccessModel(user)
            _storageAccessModel.value = model
        }
    }

    /**
     * Checks run in a fixed order and stop at the first match. No history signals needToSave. A
     * count of at least REALM_HISTORY_MAX_COUNT signals needToDelete without comparing anything,
     * so with 100 records the latest entry is never checked. Otherwise the last record is compared
     * by its fields, then by its annotations, and either difference signals needToSave. When
     * nothing differs, no signal is posted.
     */
    fun checkRecentBlackBoardHistory(
        differentPart: (RLMBBHistory) -> Boolean,
        differentAnnotation: (Map<String, String>) -> Boolean,
    ) {
        viewModelScope.launch {
            val blackboardHistories =
                container.rlmBlackboardHistoryRepository().findAll()

            if (blackboardHistories.isNullOrEmpty()) {
                _needToSave.value = Unit
                return@launch
            }
            if (blackboardHistories.size >= REALM_HISTORY_MAX_COUNT) {
                _needToDelete.value = Unit
                return@launch
            }

            // The list elements are nullable, so a null last entry ends the check silently.
            val lastHistory = blackboardHistories.last() ?: return@launch
            if (differentPart(lastHistory)) {
                _needToSave.value = Unit
                return@launch
            }

            // The stored annotations for the last history are turned back into a map, so
            // differentAnnotation compares them in the same form as the caller's annotations.
            val historyAnnotations =
                container.roomHistoryBlackboardAnnotationRepository()
                    .findAllByHistoryBlackboardId(lastHistory.id)
            val localAnnotationMap =
                HistoryBlackboardAnnotationConverter.convertFromHistoryAnnotations(historyAnnotations)

            if (differentAnnotation(localAnnotationMap)) {
                _needToSave.value = Unit
                return@launch
            }
        }
    }

    /**
     * The annotations are keyed to photoId by the converter and stored as a batch. How a null map
     * is handled depends on the converter.
     */
    fun storeUnsentPhotoAnnotation(
        photoId: String,
        annotations: Map<String, String>?,
    ) {
        viewModelScope.launch {
            val unsentPhotoAnnotations =
                UnsentPhotoAnnotationConverter.convert(
                    photoId,
                    annotations,
                )
            container.roomUnsentPhotoAnnotationRepository().storeAll(unsentPhotoAnnotations)
        }
    }

    fun storeBlackboardPosition(
        orientationFlag: Int,
        captureBlackboardPosition: CaptureBlackboardPosition,
    ) {
        viewModelScope.launch {
            // orientationFlag is passed through unchanged, so each orientation value keeps its own
            // stored position.
            container.blackboardPositionRepository().storeBlackboardPosition(orientationFlag, captureBlackboardPosition)
        }
    }

    /**
     * Combines the saved position with the current preview size through
     * BlackboardPositionOptimizer. Observers receive the optimized model, not the raw stored one.
     */
    fun loadBlackboardPosition(previewSize: Pair<Int, Int>) {
        viewModelScope.launch {
            _blackboardPositionUiModel.value =
                BlackboardPositionOptimizer.optimize(
                    previewSize,
                    container.blackboardPositionRepository().loadBlackboardPosition(),
                )
        }
    }

    fun getLibraryPhotoInfo() {
        viewModelScope.launch {
            // A missing project user gives an empty project name, and the construction-name lookup
            // then runs with that empty string.
            val projectName =
                container.projectUserRepository().findRLMProjectUser()?.projectName ?: ""
            val koujiName =
                container.rlmKoujiNameRepository().findByValue(projectName)
            val user = container.rlmUserRepository().findOne()

            // Any missing lookup result becomes an empty string, so the model always has non-null
            // fields.
            _libraryPhotoInfoModel.value =
                LibraryPhotoInfoModel(
                    constructionNameId = koujiName?.id ?: "",
                    constructionName = projectName,
                    contractor = user?.companyName ?: "",
                    participant = user?.userName ?: "",
                )
        }
    }

    fun storeCameraRotateLock(cameraRotateLockModel: CameraRotateLockModel) {
        viewModelScope.launch {
            container.cameraRotateLockRepository().storeCameraRotateLock(cameraRotateLockModel)
        }
    }

    fun loadCameraRotateLock() {
        viewModelScope.launch {
            // The loaded value replaces whatever cameraRotateLocked held before, and observers are
            // notified.
            _cameraRotateLocked.value = container.cameraRotateLockRepository().loadCameraRotateLock()
        }
    }

    fun sendEventCameraShoot(
        isTouchOn: Boolean,
        isVisibilityBlackboard: Boolean,
        cameraType: CameraSelector,
        orientationFlag: Int,
    ) {
        // Flags 0 and 2 map to portrait, flags 1 and 3 map to landscape, and any other value maps
        // to unknown. The same string is sent as both rotate and fixed_orientation.
        val rotate =
            when (orientationFlag) {
                0 -> "portrait"
                1 -> "landscape"
                2 -> "portrait"
                3 -> "landscape"
                else -> "unknown"
            }

        container.firebaseAnalyticsUtils().sendEvent(
            "camera_shoot",
            arrayOf(
                Pair("project_id", container.accountManager.getUserProjectId().toString()),
                Pair("flash", isTouchOn.toString()),
                Pair("blackboard_show", isVisibilityBlackboard.toString()),
                Pair("flip_switch", getLensFacing(cameraType)),
                Pair("rotate", rotate),
                Pair("fixed_orientation", rotate),
            ),
        )
    }

    fun sendEventFlash(isTouchOn: Boolean) {
        container.firebaseAnalyticsUtils().sendEvent(
            "camera_flash_switch",
            arrayOf(
                Pair("parameter", isTouchOn.toString()),
            ),
        )
    }

    fun sendEventBlackboardVisibility(isVisibility: Boolean) {
        container.firebaseAnalyticsUtils().sendEvent(
            "camera_blackboard_show",
            arrayOf(
                Pair("parameter", isVisibility.toString()),
            ),
        )
    }

    fun sendEventCameraChange(cameraType: CameraSelector) {
        container.firebaseAnalyticsUtils().sendEvent(
            "camera_flip_switch",
            arrayOf(
                Pair("parameter", getLensFacing(cameraType)),
            ),
        )
    }

    fun sendEventRotateDevice(orientationFlag: Int) {
        // Uses the same flag-to-orientation mapping as sendEventCameraShoot.
        val orientation =
            when (orientationFlag) {
                0 -> "portrait"
                1 -> "landscape"
                2 -> "portrait"
                3 -> "landscape"
                else -> "unknown"
            }
        container.firebaseAnalyticsUtils().sendEvent(
            "camera_rotate_device",
            arrayOf(
                Pair("parameter", orientation),
            ),
        )
    }

    /**
     * The event name alone carries the information: move when the blackboard was moved, mutate
     * otherwise, with no parameters.
     */
    fun sendEventBlackboardOperation(isMovedBlackboard: Boolean) {
        container.firebaseAnalyticsUtils().sendEvent(
            if (isMovedBlackboard) {
                "camera_blackboard_move"
            } else {
                "camera_blackboard_mutate"
            },
        )
    }

    fun sendEventCameraOrientationLocked(lock: Boolean) {
        container.firebaseAnalyticsUtils().sendEvent(
            "camera_orientation_fixed",
            arrayOf(
                Pair("parameter", lock.toString()),
            ),
        )
    }

    /**
     * Maps CameraX lens-facing integer constants to the labels used in events.
     */
    private fun getLensFacing(cameraType: Int) =
        when (cameraType) {
            CameraSelector.LENS_FACING_BACK -> "rear"
            CameraSelector.LENS_FACING_FRONT -> "front"
            else -> "unknown"
        }

    /**
     * Matches only the two default selectors. Any other selector is reported as unknown.
     */
    private fun getLensFacing(cameraType: CameraSelector): String =
        when (cameraType) {
            CameraSelector.DEFAULT_BACK_CAMERA -> "rear"
            CameraSelector.DEFAULT_FRONT_CAMERA -> "front"
            else -> "unknown"
        }

    fun sendEventBlackboardInfoIsNull() {
        container.firebaseAnalyticsUtils().sendEvent("blackboard_is_null")
    }

    /**
     * Delegates directly to the account manager on the caller's thread, with no coroutine.
     */
    fun getCurrentUser(): UserItem = container.accountManager.getCurrentUser()

    /**
     * Unlike the other repository reads in this class, this one runs synchronously on the caller's
     * thread and can return null.
     */
    fun getProjectInfo(): RLMProjectUser? = container.projectUserRepository().findRLMProjectUser()

    companion object {
        private const val CONFIRM_FLG = "confirm_flg"
        // Measured in milliseconds, because isActionClick compares it against currentTimeMillis
        // differences.
        const val elapsedTimeThreshold = 150
        // The history count at which checkRecentBlackBoardHistory asks for a deletion instead of a
        // save.
        private const val REALM_HISTORY_MAX_COUNT = 100
    }
}
