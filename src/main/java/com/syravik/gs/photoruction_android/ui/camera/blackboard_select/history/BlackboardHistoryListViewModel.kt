/*
 * Turns stored blackboard history records into UI items, exposes them as LiveData and logs a
 * scroll analytics event. getLayoutAll runs in viewModelScope. It first builds the label extractor
 * from the open project's label, then converts each record, with its annotations, project user,
 * user and reference bitmap, into a HistoryBlackboardItem and publishes the list.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardHistoryConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.HistoryBlackboardAnnotationConverter
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class BlackboardHistoryListViewModel(app: Application): AndroidViewModel(app) {

    /**
     * The cast throws ClassCastException at construction if the Application is not a
     * PhotoructionApplication.
     */
    private val container = (app as PhotoructionApplication).container

    private val _layoutList = MutableLiveData<List<HistoryBlackboardItem>>()
    val layoutList: LiveData<List<HistoryBlackboardItem>>
        get() = _layoutList

    /**
     * Assigned only inside getLayoutAll's coroutine, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var labelExtractor: LabelExtractor

    /**
     * Each call rebuilds both the extractor and the whole list; shootingDateShownFlag is handed
     * unchanged to every converted entry.
     */
    fun getLayoutAll(shootingDateShownFlag: Boolean?) {
        viewModelScope.launch() {
            labelExtractor = LabelExtractor(
                context = getApplication(),
                photoInfoLabel = container
                    .roomPhotoInfoLabelRepository()
                    .findCurrentOpenProjectLabel()
            )

            // If findAllSortedById returns null, the LiveData value becomes null rather than an
            // empty list; setting value directly works because viewModelScope runs on the main
            // dispatcher.
            _layoutList.value = container.rlmBlackboardHistoryRepository().findAllSortedById()
                ?.map {
                    // Annotations are queried separately for every history record.
                    val annotations = container.roomHistoryBlackboardAnnotationRepository()
                        .findAllByHistoryBlackboardId(it.id)
                    // Project user and user are fetched again for every record; the bitmap is
                    // keyed by referenceDiagramFileName, or by the record id when that name is
                    // null.
                    HistoryBlackboardItem(
                        id = it.id,
                        type = it.type,
                        layout = it.layout,
                        history = BlackboardHistoryConverter.convert(
                            bbHistory = it,
                            // Project User
                            projectInfo = container.projectUserRepository().findRLMProjectUser(),
                            // User
                            userInfo = container.rlmUserRepository().findOne(),
                            // 黒板
                            bitmap = container.blackboardRefFileRepository().getBitmap(
                                it.referenceDiagramFileName ?: it.id,
                                getApplication()
                            ),
                            shootingDateShownFlag = shootingDateShownFlag
                        ),
                        annotations = HistoryBlackboardAnnotationConverter.convertFromHistoryAnnotations(
                            historyBlackboardAnnotations = annotations
                        )
                    )
                }
        }
    }

    /**
     * Sends a fixed event name with a single parameter whose value is "history".
     */
    fun sendEventScroll() {
        container.firebaseAnalyticsUtils()
            .sendEvent(
                "blackboard_selector_scroll",
                arrayOf("parameter" to "history")
            )
    }
}
