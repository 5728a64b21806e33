/*
 * Backs a screen that lists stylized blackboards and keeps the filter used to query them. A filter
 * model is loaded from the stored filter value, edited through the switch and setter methods, and
 * saved back with updateBlackboardFilterValue. getLayoutAll takes a filter and a keyword, loads
 * the matching blackboards, resolves their referenced ids to display names and publishes the
 * items, plus events for empty results, through LiveData. Each method starts its own coroutine in
 * viewModelScope, which runs on the main dispatcher, so setting LiveData values directly is
 * allowed. Until setup or setStylizedSearchItem has set a filter, updateBlackboardFilterValue
 * writes nothing.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.data.repository.blackboard.StandardBlackboardSearchModel
import com.syravik.gs.photoruction_android.infra.repository.ReferenceDiagramRepository
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardFilterValueConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardStandardConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.StandardBlackboardAnnotationConverter
import com.syravik.gs.photoruction_android.ui.camera.FilterModelConverter
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardFilter
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterModel
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import kotlinx.coroutines.launch

class StylizedBlackboardViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws ClassCastException if the application is not PhotoructionApplication. Every
     * repository used below comes from this container.
     */
    private val container = (app as PhotoructionApplication).container


    private val _itemList = MutableLiveData<List<StandardBlackboardItem>>()
    val itemList: LiveData<List<StandardBlackboardItem>>
        get() = _itemList


    private val _stylizedFilterModel = MutableLiveData<FilterModel>()
    val stylizedFilterModel: LiveData<FilterModel>
        get() = _stylizedFilterModel

    private val _isCreatedByMySelf = MutableLiveData<Boolean>()
    val isCreatedByMySelf: LiveData<Boolean>
        get() = _isCreatedByMySelf


    /**
     * Unit events signalling that nothing exists at all; emptySearchList signals that the current
     * filter or keyword matched nothing.
     */
    private val _emptyList = MutableLiveData<Unit>()
    val emptyList: LiveData<Unit>
        get() = _emptyList

    private val _emptySearchList = MutableLiveData<Unit>()
    val emptySearchList: LiveData<Unit>
        get() = _emptySearchList

    /**
     * This class only ever sets false, hiding the progress bar at the end of each getLayoutAll
     * run, including the early return.
     */
    private val _isShowProgressBar = MutableLiveData<Boolean>()
    val isShowProgressBar: LiveData<Boolean>
        get() = _isShowProgressBar

    private val _labelExtractor = MutableLiveData<LabelExtractor>()
    val labelExtractor: LiveData<LabelExtractor>
        get() = _labelExtractor

    private val _standardBlackboardSearchModel = MutableLiveData<StandardBlackboardSearchModel?>()
    val standardBlackboardSearchModel: LiveData<StandardBlackboardSearchModel?>
        get() = _standardBlackboardSearchModel

    /**
     * Reads the single stored filter value, converts it with the value repository and application
     * context, and publishes the result as stylizedFilterModel.
     */
    fun setup() {
        viewModelScope.launch {
            val filterValue = container.roomBlackboardFilterValueRepository().findOne()

            val data =
                BlackboardFilterValueConverter.convert(filterValue, container.blackboardValueRepository(),getApplication())
            _stylizedFilterModel.value = data
        }
    }

    /**
     * Builds a LabelExtractor from the label of the currently open project and publishes it.
     */
    fun fetchLabelExtractor() {
        viewModelScope.launch {
            val label = container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            _labelExtractor.value = LabelExtractor(getApplication(),label)
        }
    }

    /**
     * The filter passed in is used directly, not stylizedFilterModel, so callers may query with a
     * filter that has not been stored.
     */
    fun getLayoutAll(
        filterModel: FilterModel,
        searchKeyword: String,
    ) {
        viewModelScope.launch {
            val data = container.rlmStylizedBlackboardRepository().findAllByFilterModel(filterModel)

            //find all blackboard by constraint
            if(data.isEmpty()){
                // If nothing matched an unrestricted search, no blackboards exist, so emptyList
                // fires. Otherwise the filter caused the empty result, so emptySearchList fires.
                // For example, with isCreatedByMyself true and no results, emptySearchList fires.
                if(filterModel.isSearchAll() && !filterModel.isCreatedByMyself) {
                    _emptyList.value = Unit
                 } else {
                    _emptySearchList.value = Unit
                }
                _isShowProgressBar.value = false
                // The early return leaves itemList holding its previous value and skips the value
                // lookups.
                return@launch
            }

            //get all values
            val ppValues = container.rlmPlaceRepository().findAllValue()
            // Each value table is read once per call so that the per-blackboard name lookups below
            // run in memory. Each lookup is a linear find, so cost grows with blackboard count
            // times table size.
            val floorValues = container.rlmFloorRepository().findAllValue()
            val knValues = container.rlmKoujiNameRepository().findAllValue()
            val ktValues = container.rlmKoujiTypeRepository().findAllValue()
            val kcValues = container.rlmKoujiClassRepository().findAllValue()
            val ksValues = container.rlmKoujiSubRepository().findAllValue()
            val lcValues = container.rlmLargeClassRepository().findAllValue()
            val cValues = container.rlmClassRepository().findAllValue()
            // The user settings may be null, in which case builder and photographer become empty
            // strings in the converter call.
            val ussValue = container.rlmUserSettingsRepository().findOne()

            //filter by layout type
            val standardBlackboardList = mutableListOf<StandardBlackboardItem>()
            // Blackboards whose layout and type BlackboardFilter rejects are dropped before any
            // items are built.
            val filterBlackboardList = data.filter {
                BlackboardFilter.filter(it.blackboard_layout, it.type)
            }
            for (blackboard in filterBlackboardList) {
                // A null id and an id with no matching row both give null here, which becomes an
                // empty string when passed to the converter.
                val ppValueName = blackboard.pp_id?.let { id -> ppValues.find { it.id == id }?.value }
                val floorValueName = blackboard.floor_id?.let { id -> floorValues.find { it.id == id }?.value }
                val knValueName = blackboard.kn_id?.let { id -> knValues.find { it.id == id }?.value }
                val ktValueName = blackboard.kt_id?.let { id -> ktValues.find { it.id == id }?.value }
                val kcValueName = blackboard.kc_id?.let { id -> kcValues.find { it.id == id }?.value }
                val ksValueName = blackboard.ks_id?.let { id -> ksValues.find { it.id == id }?.value }
                val lcValueName = blackboard.lc_id?.let { id -> lcValues.find { it.id == id }?.value }
                val cValueName = blackboard.c_id?.let { id -> cValues.find { it.id == id }?.value }

                // Annotations are queried once per blackboard, sequentially inside the loop.
                val annotations =
                    container.roomStandardBlackboardAnnotationRepository().findAllByStandardBlackboardId(blackboard.id)

                // The converter arguments are positional, with one slot passed null. If the
                // converter returns null, an empty BlackboardInfo is used so every kept blackboard
                // still produces an item.
                standardBlackboardList.add(
                    StandardBlackboardItem(
                        blackboard.id,
                        blackboard.type,
                        blackboard.blackboard_layout,
                        blackboard.r_file,
                        BlackboardStandardConverter.convert(
                            blackboard,
                            ppValueName ?: "",
                            floorValueName ?: "",
                            knValueName ?: "",
                            ktValueName ?: "",
                            kcValueName ?: "",
                            ksValueName ?: "",
                            lcValueName ?: "",
                            null,
                            ussValue?.builder ?: "",
                            ussValue?.photographer ?: "",
                            cValueName ?: "",
                        ) ?: BlackboardInfo(),
                        StandardBlackboardAnnotationConverter.convertToMap(annotations)
                    ),
                )
            }


            // If the layout filter removed everything and no keyword is given, an empty list is
            // published without either empty event.
            if (searchKeyword.isEmpty()) {
                //setup list
                _itemList.value = standardBlackboardList
            } else {
                //do search
                _itemList.value = standardBlackboardList.filter {
                    it.contains(searchKeyword)
                }
                // When the keyword matches nothing, the empty filtered list is published and
                // emptySearchList fires as well.
                if (_itemList.value.isNullOrEmpty()) {
                    _emptySearchList.value = Unit
                }
            }
            //hide progress bar
            _isShowProgressBar.value = false
        }
    }

    fun updateBlackboardFilterValue() {
        viewModelScope.launch {
            val filterRepository = container.roomBlackboardFilterValueRepository()
            // Returns without saving when no filter model is loaded. Otherwise the model is
            // converted together with the account manager and inserted as the stored filter value
            // that setup reads back.
            val modelConverter = FilterModelConverter.convert(stylizedFilterModel.value?: return@launch,container.accountManager)
            filterRepository.insertOne(
               modelConverter
            )
        }
    }

    /**
     * The result reaches the caller through the callback, not through LiveData.
     */
    fun getReferenceDiagram(
        fileName: String,
        id: String,
        callback: ReferenceDiagramRepository.Callback
    ) {
        viewModelScope.launch {
            val repository = container.referenceDiagramRepository()
            repository.execute(getApplication(), fileName, id, callback)
        }
    }


    fun updateSelfMadeSwitch(checked: Boolean) {
        // Passes checked as the first parameter of FilterModel's copy. If no filter is loaded, the
        // filter stays null, but isCreatedByMySelf is still updated.
        _stylizedFilterModel.value = stylizedFilterModel.value?.copy(checked)
        _isCreatedByMySelf.value = checked
    }

    /**
     * Replaces the current filter; it is not saved until updateBlackboardFilterValue is called.
     */
    fun setStylizedSearchItem(stylizedSearchItem: FilterModel) {
        _stylizedFilterModel.value = stylizedSearchItem
    }

    /**
     * Stores the search model through the task repository; loadStandardBlackboardSearch reads it
     * back from the same repository.
     */
    fun storeStandardBlackboardSearch(standardBlackboardSearchModel:StandardBlackboardSearchModel) {
        viewModelScope.launch {
            val taskRepository = container.taskStandardBlackboardSearchRepository()
            taskRepository.storeStandardBlackboardSearch(standardBlackboardSearchModel)
        }
    }

    fun loadStandardBlackboardSearch() {
        viewModelScope.launch {
            val taskRepository = container.taskStandardBlackboardSearchRepository()
            // The loaded value is published as is and may be null, as the LiveData type allows.
            _standardBlackboardSearchModel.value = taskRepository.loadStandardBlackboardSearch()
        }
    }


}
