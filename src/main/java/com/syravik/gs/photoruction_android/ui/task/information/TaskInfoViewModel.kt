/*
 * Loads one stylized blackboard by id and exposes it to the task information screen. getBlackboard
 * stores the id, then in a viewModelScope coroutine looks up the blackboard and resolves its
 * related names through the container's repositories. It then builds blackboardInfo,
 * labelExtractor and blackboardAnnotation, and finally posts the parsed layout. The three lateinit
 * properties are set only when the blackboard is found, so they should be read only after
 * blackboardLayoutData emits, because reading them earlier throws. isArchive and recordException
 * are separate calls straight to the container.
 */
package com.syravik.gs.photoruction_android.ui.task.information

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardStandardConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.StandardBlackboardAnnotationConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.stylized_blackboard.BlackboardLayoutData
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import kotlinx.coroutines.launch

class TaskInfoViewModel (app: Application) : AndroidViewModel(app) {

    /**
     * The cast requires the running Application to be PhotoructionApplication; otherwise creating
     * this view model throws ClassCastException.
     */
    private val container : Container = (app as PhotoructionApplication).container

    // 黒板レイアウトデータ
    private val _blackboardLayoutData = MutableLiveData<BlackboardLayoutData>()
    val blackboardLayoutData : LiveData<BlackboardLayoutData>
        get() = _blackboardLayoutData

    // 黒板ID
    private val _blackboardId = MutableLiveData<String>()
    val blackboardId : LiveData<String>
        get() = _blackboardId

    lateinit var blackboardInfo: BlackboardInfo
    lateinit var labelExtractor: LabelExtractor
    lateinit var blackboardAnnotation: Map<String, String>

    /**
     * Returns the archive flag of the stored project user, or false when no project user is found.
     */
    fun isArchive(): Boolean {
        // プロジェクトアーカイブ判定
        // プロジェクトアーカイブ判定は、ProjectUser（ログインユーザーに紐づくプロジェクト）から取得する。
        container.projectUserRepository().findRLMProjectUser()?.let{ projectUser ->
            return projectUser.isArchived()
        }?: run {
            return false
        }
    }

    fun getBlackboard(blackboardId: String) {
        // Set before the lookup starts, so observers receive the id even when no blackboard
        // matches it.
        _blackboardId.value = blackboardId
        viewModelScope.launch {
            // When no blackboard matches, nothing below runs: no layout is posted and the lateinit
            // properties stay unset.
            container.rlmStylizedBlackboardRepository().findOneById(blackboardId)?.let { blackboard ->
                // 詳細項目
                val place = blackboard.pp_id?.let{ id -> container.rlmPlaceRepository().findById(id) }?.value
                val floor = blackboard.floor_id?.let{ id -> container.rlmFloorRepository().findById(id) }?.value
                val koujiName = blackboard.kn_id?.let{ id -> container.rlmKoujiNameRepository().findById(id) }?.value
                val koujiType = blackboard.kt_id?.let{ id -> container.rlmKoujiTypeRepository().findById(id) }?.value
                val koujiClass = blackboard.kc_id?.let{ id -> container.rlmKoujiClassRepository().findById(id) }?.value
                val koujiSub = blackboard.ks_id?.let{ id -> container.rlmKoujiSubRepository().findById(id) }?.value
                val largeClass = blackboard.lc_id?.let{ id -> container.rlmLargeClassRepository().findById(id) }?.value
                val middleClass = blackboard.c_id?.let{ id -> container.rlmClassRepository().findById(id) }?.value
                // Any failure while loading the diagram is logged, and the blackboard is still
                // built without a diagram.
                val referenceDiagram: Bitmap? = try {
                    blackboard.r_file?.let { rFile ->
                        container.referenceDiagramRepository()
                            .findByFileNameAndId(getApplication<Application>(), rFile, blackboard.id)
                    }
                } catch (throwable: Throwable) {
                    Log.w("TaskInfoViewModel", "Failed to load reference diagram", throwable)
                    null
                }

                // 会社名、氏名のデータを取得
                val userInfo = container.rlmUserRepository().findOne()
                // The !! throws inside the coroutine if the converter returns null, and in that
                // case the layout below is never posted.
                blackboardInfo = BlackboardStandardConverter.convert(
                    blackboard,
                    place ?: "",
                    floor ?: "",
                    koujiName ?: "",
                    koujiType ?: "",
                    koujiClass ?: "",
                    koujiSub ?: "",
                    largeClass ?: "",
                    referenceDiagram,
                    userInfo?.companyName ?: "",
                    userInfo?.userName ?: "",
                    middleClass ?: ""
                )!!

                labelExtractor = LabelExtractor(
                    getApplication<Application>(),
                    container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
                )

                blackboardAnnotation =
                    container.roomStandardBlackboardAnnotationRepository().findAllByStandardBlackboardId(blackboard.id)
                        .let(StandardBlackboardAnnotationConverter::convertToMap)

                // --- 新黒板用処理
                _blackboardLayoutData.value = BlackboardLayoutData(
                    blackboard.blackboard_layout?.let {
                        BlackboardModelParser().parser(it)
                    }?.let {
                        BlackBoardLayoutConverter.convert(it)
                    },
                    blackboard.type
                )
            }
        }
    }

    fun recordException(throwable: Throwable) {
        // Forwards the throwable to the container's crash-reporting helper.
        container.firebaseCrashlyticsUtils().recordException(throwable)
    }
}
