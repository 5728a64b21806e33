/*
 * Loads the blackboard history for the selection screen and exposes it as LiveData. getLayoutAll
 * runs in viewModelScope: it builds labelExtractor from the open project's label, then reads the
 * stored history records, converts each one into a HistoryBlackboardItem with its reference bitmap
 * and user data, and publishes the list. Because labelExtractor is assigned before the list is
 * posted, observers of layoutList can read it; reading it before then throws, because it is
 * lateinit.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardHistoryConverter
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class BlackboardSelectFromHistoryViewModel(
    app: Application,
) : AndroidViewModel(app) {
    private val container = (app as PhotoructionApplication).container

    private val _layoutList: MutableLiveData<List<HistoryBlackboardItem>> =
        MutableLiveData()

    val layoutList: LiveData<List<HistoryBlackboardItem>>
        get() = _layoutList

    lateinit var labelExtractor: LabelExtractor

    fun getLayoutAll() {
        viewModelScope.launch {
            val label =
                container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            labelExtractor =
                LabelExtractor(
                    getApplication<PhotoructionApplication>(),
                    label,
                )
            // If findAll returns null, the posted value is null; null records are dropped, so an
            // empty store gives an empty list.
            val list =
                container.rlmBlackboardHistoryRepository().findAll()?.filterNotNull()?.map {
                    HistoryBlackboardItem(
                        id = it.id,
                        type = it.type,
                        layout = it.layout,
                        history =
                            BlackboardHistoryConverter.convert(
                                it,
                                container.projectUserRepository().findRLMProjectUser(),
                                container.rlmUserRepository().findOne(),
                                container.blackboardRefFileRepository().getBitmap(
                                    it.referenceDiagramFileName ?: it.id,
                                    getApplication(),
                                ),
                                null,
                            ),
                        annotations = emptyMap(),
                    )
                }

            // viewModelScope runs on the main dispatcher, so value can be set directly instead of
            // through postValue.
            _layoutList.value = list
        }
    }
}
