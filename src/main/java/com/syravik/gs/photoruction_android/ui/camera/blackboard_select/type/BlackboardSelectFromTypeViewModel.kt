/*
 * Loads blackboard layouts for the type selection screen and exposes them as LiveData. Calling
 * getLayoutAll starts a coroutine in the view model scope. That coroutine first builds a label
 * extractor from the current open project's label, then publishes every stored layout that passes
 * BlackboardFilter.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardFilter
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class BlackboardSelectFromTypeViewModel(app : Application) :AndroidViewModel(app){
    /**
     * Assigned only inside getLayoutAll's coroutine, so reading it before that coroutine has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var labelExtractor: LabelExtractor
    private val container : Container = (app as PhotoructionApplication).container
    private val _layoutList : MutableLiveData<List<BlackboardLayout>> = MutableLiveData()
    val layoutList : LiveData<List<BlackboardLayout>>
        get() = _layoutList
    fun getLayoutAll(){
        viewModelScope.launch{
            val context: Context = getApplication<Application>()
            // Assigned before the list is posted, so observers reacting to layoutList can already
            // read labelExtractor.
            labelExtractor = LabelExtractor(context, container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel())
            // Keep only the layouts the blackboard filter accepts
            _layoutList.value = container.roomBlackboardLayoutRepository().findAll().filter { BlackboardFilter.filter(it.layout) }
        }
    }
}
