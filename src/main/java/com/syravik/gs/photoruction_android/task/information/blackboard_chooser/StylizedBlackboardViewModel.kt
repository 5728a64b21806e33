/*
 * Builds the list of standard blackboard items for a stylized search and publishes it through
 * LiveData. Each call to queryStylizedBlackBoard starts a coroutine in viewModelScope. That
 * coroutine sets up the label extractor for the current open project, loads the matching stylized
 * blackboards, and loads full lookup lists for place, floor, kouji, class and user values. Each
 * blackboard that passes BlackboardFilter has its ids resolved against those lists, is converted
 * with BlackboardStandardConverter and is wrapped as a StandardBlackboardItem. The finished list
 * replaces the LiveData value in a single assignment.
 */
package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardStandardConverter
import com.syravik.gs.photoruction_android.item.StylizedSearchItem
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardFilter
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class StylizedBlackboardViewModel (application: Application) : AndroidViewModel(application) {
    private val container: Container = (application as PhotoructionApplication).container
    private val _itemList = MutableLiveData<List<StandardBlackboardItem>>()
    val itemList: LiveData<List<StandardBlackboardItem>>
        get() = _itemList
    /**
     * Assigned only inside the coroutine started by queryStylizedBlackBoard, so reading it before
     * a query has reached that step throws UninitializedPropertyAccessException; each query
     * replaces it.
     */
    lateinit var labelExtractor : LabelExtractor

    /**
     * Repeated calls launch independent coroutines that are not cancelled, so whichever finishes
     * last sets the list.
     */
    fun queryStylizedBlackBoard(stylizedSearchItem: StylizedSearchItem){
        viewModelScope.launch {
            labelExtractor = LabelExtractor(getApplication(), container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel())
            val list = container.rlmStylizedBlackboardRepository().findAllByStylizedSearchItem(stylizedSearchItem)
            // Each lookup list is loaded in full once per query, and every item then scans it with
            // firstOrNull, so the work grows with the item count times the list size.
            val rlmPlaceList = container.rlmPlaceRepository().findAllValue()
            val rlmFloorList = container.rlmFloorRepository().findAllValue()
            val rlmKoujiNameList = container.rlmKoujiNameRepository().findAllValue()
            val rlmKoujiTypeList = container.rlmKoujiTypeRepository().findAllValue()
            val rlmKoujiClassList = container.rlmKoujiClassRepository().findAllValue()
            val rlmKoujiSubList = container.rlmKoujiSubRepository().findAllValue()
            val rlmLargeClassList = container.rlmLargeClassRepository().findAllValue()
            val rlmClassList = container.rlmClassRepository().findAllValue()
            val rlmUser = container.rlmUserRepository().findOne()
            val convertList = list
                .filter {
                    // Blackboards that BlackboardFilter rejects for their layout and type are
                    // dropped before any lookup or conversion.
                    BlackboardFilter.filter(it.blackboard_layout, it.type)
                }
                .map {
                // A null id and an id with no matching entry both give null here, which the
                // converter call turns into an empty string.
                val place = it.pp_id?.let { pp_id ->
                    rlmPlaceList.firstOrNull{ place ->
                        place.id == pp_id
                    }?.value
                }
                val floor = it.floor_id?.let { floor_id ->
                    rlmFloorList.firstOrNull { floor ->
                        floor.id == floor_id
                    }?.value
                }
                val koujiName = it.kn_id?.let { kn_id ->
                    rlmKoujiNameList.firstOrNull { koujiName ->
                        koujiName.id == kn_id
                    }?.value
                }
                val koujiType = it.kt_id?.let { kt_id ->
                    rlmKoujiTypeList.firstOrNull { koujiType ->
                        koujiType.id == kt_id
                    }?.value
                }
                val koujiClass = it.kc_id?.let { kc_id ->
                    rlmKoujiClassList.firstOrNull { koujiClass ->
                        koujiClass.id == kc_id
                    }?.value
                }
                val koujiSubName = it.ks_id?.let { ks_id ->
                    rlmKoujiSubList.firstOrNull { koujiSub ->
                        koujiSub.id == ks_id
                    }?.value
                }
                val largeClass = it.lc_id?.let { lc_id ->
                    rlmLargeClassList.firstOrNull { lc ->
                        lc.id == lc_id
                    }?.value
                }
                val cls = it.c_id?.let { c_id ->
                    rlmClassList.firstOrNull { c ->
                        c.id == c_id
                    }?.value
                }

                // Arguments are positional and must stay aligned with the converter's parameters.
                // The ninth is always null, and a missing user record gives empty company and user
                // names.
                val  blackboardInfo = BlackboardStandardConverter.convert(
                    it,
                    place ?:"",
                    floor ?:"",
                    koujiName ?: "",
                    koujiType ?: "",
                    koujiClass ?: "",
                    koujiSubName ?: "",
                    largeClass ?: "",
                    null,
                    rlmUser?.companyName ?: "",
                    rlmUser?.userName ?: "",
                    cls ?: ""
                )
                StandardBlackboardItem(it.id, it.type, it.blackboard_layout, it.r_file, blackboardInfo)
            }
            // Assigning value rather than posting is allowed here because viewModelScope runs on
            // the main dispatcher, so the coroutine resumes on the main thread.
            _itemList.value = convertList
        }
    }
}
