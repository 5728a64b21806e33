/*
 * Backs a screen that edits an ordered list of up to five filter ids, either the standard
 * blackboard filter or the photo inspector setting, chosen by filterType. fetchFilterSettings
 * loads the stored ids into cacheCurrentFilters, keeps a comma-joined snapshot and a
 * LabelExtractor, and publishes the five slots and the selectable list. A press-and-drag gesture
 * runs start, then the feedback timer, then move, then finish, with status gating each step;
 * finish commits the reordered, inserted or removed ids. storeFilterSettings joins the list with
 * commas and writes it back only when it differs from the snapshot.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardFilter
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.min

class FilterSettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException unless the application is a PhotoructionApplication.
     */
    private val container: Container = (application as PhotoructionApplication).container

    private val _titleResourceId = MutableLiveData<Int>()
    val titleResourceId: LiveData<Int> = _titleResourceId

    private val _labelResourceId = MutableLiveData<Int>()
    val labelResourceId: LiveData<Int> = _labelResourceId

    private val _currentFilterUiModels = MutableLiveData<List<CurrentFilterUiModel>>()
    val currentFilterUiModels: LiveData<List<CurrentFilterUiModel>> = _currentFilterUiModels

    private val _filterListUiModels = MutableLiveData<List<FilterItemUiModel>>()
    val filterListUiModels: LiveData<List<FilterItemUiModel>> = _filterListUiModels

    private val _hoverFilterItemUiModel = MutableLiveData<HoverFilterItemUiModel>()
    val hoverFilterItemUiModel: LiveData<HoverFilterItemUiModel> = _hoverFilterItemUiModel

    private val _isItemHoverMode = MutableLiveData<Boolean>()
    val isItemHoverMode: LiveData<Boolean> = _isItemHoverMode

    /**
     * true means the new value was written; false means the list was unchanged and nothing was
     * stored.
     */
    private val _successStorePhotoCurrentFilter = MutableLiveData<Boolean>()
    val successStorePhotoCurrentFilter: LiveData<Boolean> = _successStorePhotoCurrentFilter

    private val _successStoreBlackboardCurrentFilter = MutableLiveData<Unit>()
    val successStoreBlackboardCurrentFilter: LiveData<Unit> = _successStoreBlackboardCurrentFilter

    private val _errorEmptyCurrentFilter = MutableLiveData<Unit>()
    val errorEmptyCurrentFilter: LiveData<Unit> = _errorEmptyCurrentFilter

    /**
     * Working list of ids, null until fetchFilterSettings runs; finish caps it at five entries
     * with take(5).
     */
    var cacheCurrentFilters: MutableList<String>? = null
    /**
     * Comma-joined snapshot taken at fetch time; storeFilterSettings compares against it to skip
     * writes that change nothing.
     */
    var cacheBeforeFilters = ""

    // 2: standard blackboard filter, otherwise photo inspector
    var cacheFilterType = FilterSettingsActivity.TYPE_PHOTO_FILTER
    var cacheExtractor: LabelExtractor? = null
    var cacheHoverFilterItemUiModel: HoverFilterItemUiModel? = null
    var cacheBorderModel: CurrentFilterBorderModel? = null
    /**
     * Status moves from STOPPED (-1) to STARTED (0), then to FEEDBACKED (1) via the timer, then to
     * MOVED (2); move and finish compare these numerically, so the order of the constants matters.
     */
    var status = STATUS_STOPPED
    /**
     * Slot index where the drag began, as reported by the border model; updateMoveItemOrder swaps
     * from here.
     */
    var startPosition: Int? = 0
    /**
     * Id marked for removal when a drag leaves the slot range; finish removes it, and a move back
     * inside clears it.
     */
    private var deleteTargetId: String = ""

    /**
     * Blackboard filters are five nullable ints, and nulls are dropped. Photo inspector ids come
     * from a comma string, for example "3,7" giving ["3","7"]. Missing user settings give an empty
     * list.
     */
    fun fetchFilterSettings(context: Context, filterType: Int) {
        viewModelScope.launch {
            cacheFilterType = filterType
            cacheCurrentFilters = if (filterType == FilterSettingsActivity.TYPE_STANDARD_BLACKBOARD_FILTER) {
                _titleResourceId.value = R.string.do_change_standard_blackboard_filter
                _labelResourceId.value = R.string.black_bord_info_list
                val filter = container.roomStandardBlackboardFilterRepository().findOne()
                listOfNotNull(
                    filter.filter1,
                    filter.filter2,
                    filter.filter3,
                    filter.filter4,
                    filter.filter5,
                ).map { it.toString() }.toMutableList()
            } else {
                _titleResourceId.value = R.string.do_change_picture_filter
                _labelResourceId.value = R.string.picture_info_list
                container.rlmUserSettingsRepository().findOne()?.photoInspector?.split(",")
                    ?.toMutableList() ?: mutableListOf()
            }
            cacheBeforeFilters = cacheCurrentFilters?.joinToString(",") ?: ""
            val photoInfoLabel =
                container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            cacheExtractor = LabelExtractor(context, photoInfoLabel)
            updateCurrentFilters(context, cacheCurrentFilters)
            updateFilterList()
        }
    }

    fun storeFilterSettings() {
        viewModelScope.launch {
            // An empty list is rejected here; a null list falls through, joins to "" and is
            // rejected below.
            if (cacheCurrentFilters?.size == 0) {
                _errorEmptyCurrentFilter.value = Unit
                return@launch
            }
            // Blank entries are dropped before joining, for example ["3","","7"] gives "3,7".
            val joinCurrentFilters =
                cacheCurrentFilters?.filter { it.isNotEmpty() }?.joinToString(",") ?: ""
            if (joinCurrentFilters.isEmpty()) {
                _errorEmptyCurrentFilter.value = Unit
                return@launch
            }
            if (cacheFilterType == FilterSettingsActivity.TYPE_STANDARD_BLACKBOARD_FILTER) {
                // An unchanged list still reports success but skips the database write.
                if (cacheBeforeFilters == joinCurrentFilters) {
                    _successStoreBlackboardCurrentFilter.value = Unit
                } else {
                    storeStoreStandardBlackboardFilter(joinCurrentFilters)
                }
            } else {
                if (cacheBeforeFilters == joinCurrentFilters) {
                    _successStorePhotoCurrentFilter.value = false
                } else {
                    storePhotoInspector(joinCurrentFilters)
                }
            }
        }
    }

    private suspend fun storePhotoInspector(joinCurrentFilters: String) {
        container.rlmUserSettingsRepository().updatePhotoInspector(joinCurrentFilters)
        _successStorePhotoCurrentFilter.value = true
    }

    private suspend fun storeStoreStandardBlackboardFilter(joinCurrentFilters: String) {
        // Each entry is parsed back to Int, and toInt throws NumberFormatException on non-numeric
        // text. "4,9" fills filter1=4 and filter2=9 and leaves the other slots null; entries past
        // the fifth are ignored.
        val filters = joinCurrentFilters.split(",").map { convertStringToIntOrNull(it) }
        val standardBlackboardFilter = StandardBlackboardFilter(
            projectUserId = container.accountManager.projectUserName,
            filter1 = filters.getOrNull(0),
            filter2 = filters.getOrNull(1),
            filter3 = filters.getOrNull(2),
            filter4 = filters.getOrNull(3),
            filter5 = filters.getOrNull(4),
        )
        container.roomStandardBlackboardFilterRepository().insertOne(standardBlackboardFilter)
        _successStoreBlackboardCurrentFilter.value = Unit
    }

    private fun convertStringToIntOrNull(filter: String): Int? = if (filter.isNotEmpty()) {
        filter.toInt()
    } else {
        null
    }

    /**
     * Runs in its own coroutine and always publishes exactly five slots, padded by
     * optimizeCurrentFilters.
     */
    private fun updateCurrentFilters(context: Context, currentFilters: List<String>?) {
        viewModelScope.launch {
            _currentFilterUiModels.value = Converter.convert(
                context,
                optimizeCurrentFilters(currentFilters?.toTypedArray()),
                cacheExtractor,
                deleteTargetId,
            )
        }
    }

    /**
     * Built from cacheCurrentFilters, so it must be refreshed after each committed change to it.
     */
    private fun updateFilterList() {
        _filterListUiModels.value = Converter.convertToFilterLabels(
            filterType = cacheFilterType,
            currentFilters = cacheCurrentFilters?.toTypedArray(),
            extractor = cacheExtractor,
        )
    }

    fun start(
        id: String,
        name: String,
        dimension: Pair<Float, Int>,
        borderModel: CurrentFilterBorderModel,
    ) {
        status = STATUS_STARTED
        cacheBorderModel = borderModel
        if (cacheBorderModel != null) {
            // Records the slot the drag started from, which is later the source index for the
            // adjacent swaps.
            startPosition = cacheBorderModel?.checkRangePosition(dimension.first.toInt())

            val modelUp = HoverFilterItemUiModel()
            modelUp.id = id
            modelUp.name = name
            modelUp.startDimension = dimension
            cacheHoverFilterItemUiModel = modelUp
            _hoverFilterItemUiModel.value = cacheHoverFilterItemUiModel

            // If finish arrives before FEEDBACK_DURATION elapses, the timer is cancelled and the
            // press never enters hover mode.
            feedbackTimer.start()
        }
    }

    fun move(context: Context, position: Pair<Float, Int>) {
        // Moves are ignored until the timer has fired.
        if (status < STATUS_FEEDBACKED) {
            return
        }
        status = STATUS_MOVED
        // Offsets the coordinate by half the int value, for example (300f, 80) gives 260.
        val convertPosition = (position.first - position.second / 2).toInt()

        if (cacheBorderModel != null) {
            val dstIndex = cacheBorderModel?.checkRangePosition(convertPosition)
            if (dstIndex != null) {
                val modelUp = cacheHoverFilterItemUiModel ?: HoverFilterItemUiModel()
                modelUp.moveDimension = position
                cacheHoverFilterItemUiModel = modelUp
                _hoverFilterItemUiModel.value = cacheHoverFilterItemUiModel
                // This only previews the order on screen; the result is not stored into
                // cacheCurrentFilters until finish.
                updateMoveItemOrder(
                    context = context,
                    dstIndex = dstIndex,
                    srcId = getCurrentId(),
                )
            }
        }
    }

    fun finish(context: Context, position: Pair<Float, Int>) {
        feedbackTimer.cancel()

        // A press that never reached MOVED just resets, with no reorder.
        if (status < STATUS_MOVED) {
            status = STATUS_STOPPED
            return
        }
        status = STATUS_STOPPED

        val convertPosition = (position.first - position.second / 2).toInt()
        if (cacheBorderModel != null) {
            val dst = cacheBorderModel?.checkRangePosition(convertPosition)
            if (dst != null) {
                // Commits the final order, keeping at most five ids.
                cacheCurrentFilters =
                    updateMoveItemOrder(context = context, dstIndex = dst, srcId = getCurrentId()).take(5).toMutableList()
                // A drop outside the range removes the marked id and republishes the slots.
                if (deleteTargetId.isNotEmpty()) {
                    cacheCurrentFilters?.remove(deleteTargetId)
                    deleteTargetId = ""
                    updateCurrentFilters(context, cacheCurrentFilters)
                }
                updateFilterList()

                _isItemHoverMode.value = false

                val modelUp = cacheHoverFilterItemUiModel ?: HoverFilterItemUiModel()
                modelUp.finishDimension = position
                cacheHoverFilterItemUiModel = modelUp
                _hoverFilterItemUiModel.value = cacheHoverFilterItemUiModel
            }
        }
    }

    /**
     * Only onFinish does work: it enables move by setting FEEDBACKED and seeds moveDimension with
     * startDimension, so the hover item appears where the press began.
     */
    private val feedbackTimer = object : CountDownTimer(FEEDBACK_DURATION, 100) {
        override fun onTick(millisUntilFinished: Long) {
            /* nop */
        }

        override fun onFinish() {
            status = STATUS_FEEDBACKED
            _isItemHoverMode.value = true
            val modelUp = hoverFilterItemUiModel.value ?: HoverFilterItemUiModel()
            modelUp.moveDimension = modelUp.startDimension
            _hoverFilterItemUiModel.value = modelUp
        }
    }

    private fun getCurrentId(): String {
        return cacheHoverFilterItemUiModel?.id ?: ""
    }

    /**
     * Works on a copy and returns it unchanged when startPosition is null. An id already in the
     * list is moved by adjacent swaps; an id not in it is inserted. Int.MIN_VALUE and
     * Int.MAX_VALUE from checkRangePosition are handled as a drop outside the slots.
     */
    private fun updateMoveItemOrder(context: Context, dstIndex: Int, srcId: String): List<String> {
        val currentFilters = cacheCurrentFilters?.toMutableList() ?: mutableListOf()

        startPosition?.let { startIndex ->
            var src = startIndex
            // Clamps the target to the last index, for example dstIndex 7 in a three-item list
            // gives 2.
            val dst = min(dstIndex, currentFilters.size - 1)
            if (currentFilters.contains(srcId)) {
                // Outside the range, the id is marked for deletion and swapped to the end when src
                // <= dst, otherwise down to index 0.
                if (dstIndex == Int.MIN_VALUE || dstIndex == Int.MAX_VALUE) {
                    deleteTargetId = srcId
                    if (src <= dst) {
                        // Moving down, for example ["a","b","c"] with src 0 and dst 2, becomes
                        // ["b","c","a"].
                        while (src < dst) {
                            Collections.swap(currentFilters, src, src + 1)
                            src++
                        }
                    } else {
                        while (src - 1 > -1) {
                            Collections.swap(currentFilters, src - 1, src)
                            src--
                        }
                    }
                    updateCurrentFilters(context, currentFilters)
                    return currentFilters
                } else {
                    deleteTargetId = ""
                    if (src <= dst) {
                        while (src < dst) {
                            Collections.swap(currentFilters, src, src + 1)
                            src++
                        }
                    } else if (dstIndex <= --src) {
                        while (true) {
                            Collections.swap(currentFilters, src, src + 1)
                            if (src == dstIndex) {
                                break
                            }
                            src--
                        }
                    }
                }
            } else {
                // A new id dropped outside the range leaves the list as it was.
                if (dstIndex == Int.MIN_VALUE || dstIndex == Int.MAX_VALUE) {
                    updateCurrentFilters(context, currentFilters)
                    return currentFilters
                } else {
                    // A new id goes in at the target slot, or is appended when the target lies
                    // past the end.
                    if (dstIndex < currentFilters.size) {
                        currentFilters.add(dstIndex, srcId)
                    } else {
                        currentFilters.add(srcId)
                    }
                }
            }
            // Duplicates are removed only for display, so an id already placed is shown once.
            updateCurrentFilters(context, currentFilters.distinct().toMutableList())
        }
        return currentFilters
    }

    /**
     * Pads or truncates to exactly five entries, for example ["3"] gives ["3","","","",""].
     */
    private fun optimizeCurrentFilters(currentFilters: Array<String>?): Array<String> {
        return Array(5) { "" }.also {
            it[0] = currentFilters?.getOrNull(0) ?: ""
            it[1] = currentFilters?.getOrNull(1) ?: ""
            it[2] = currentFilters?.getOrNull(2) ?: ""
            it[3] = currentFilters?.getOrNull(3) ?: ""
            it[4] = currentFilters?.getOrNull(4) ?: ""
        }
    }

    companion object {
        private const val STATUS_STOPPED = -1
        private const val STATUS_STARTED = 0
        private const val STATUS_FEEDBACKED = 1
        private const val STATUS_MOVED = 2
        /**
         * Press length in milliseconds before hover mode starts; the 100 ms tick interval has no
         * effect because onTick does nothing.
         */
        const val FEEDBACK_DURATION = 175L
    }
}
