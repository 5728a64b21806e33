/*
 * Holds the filter pager's state: one stored StandardBlackboardFilter record and a page title
 * string, each published through LiveData. Both fetches run as coroutines in viewModelScope, so
 * results arrive after the call returns and are dropped if the ViewModel is cleared. Callers
 * observe filterList and titleLabel rather than using a return value.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardFilter
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class FilterViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast requires the Application to be a PhotoructionApplication; any other type throws
     * ClassCastException when the ViewModel is built.
     */
    private val container = (application as PhotoructionApplication).container

    private val _filterList = MutableLiveData<StandardBlackboardFilter>()
    val filterList: LiveData<StandardBlackboardFilter>
        get() = _filterList

    private val _titleLabel = MutableLiveData<String>()
    val titleLabel: LiveData<String>
        get() = _titleLabel

    fun fetchFilterList() {
        viewModelScope.launch {
            // Setting value directly is allowed because viewModelScope runs on the main thread.
            _filterList.value = container.roomStandardBlackboardFilterRepository().findOne()
        }
    }

    /**
     * Each call reads the open project's labels again, so the title reflects the current project.
     */
    fun fetchTitle(context: Context, filterId: Int) {
        viewModelScope.launch {
            val currentLabel = container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            val labelExtractor = LabelExtractor(context, currentLabel)
            // Maps the filter id to the label shown as the page title
            _titleLabel.value = when (filterId) {
                1 -> labelExtractor.pictureType
                2 -> labelExtractor.kousyu
                3 -> labelExtractor.syubetsu
                4 -> labelExtractor.saibetsu
                14 -> labelExtractor.satsueikasyo
                16 -> labelExtractor.sankouzuTitle
                8 -> labelExtractor.koujimei
                9 -> labelExtractor.daibunrui
                // Ids not listed here, such as 5, set the title to null.
                10 -> labelExtractor.satsueikai
                else -> null
            }
        }
    }
}
