/*
 * Drives a step-by-step photo filter drawer. The ordered filter keys come from the comma-separated
 * photoInspector setting, and selectWordArrays records the value chosen at each level. Each time a
 * level opens, fetchFilter queries the photos that match every earlier pair, lists the newest
 * key's values among them, pushes the resulting UI models onto cacheUiModelsList, and publishes
 * them with a new title. nextFilter and selectItem change a choice and open a deeper level, while
 * previousFilter drops the last choice and pops its cached level; a shared isPreventingDoubleTap
 * flag drops taps while a step is still running.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.PhotoFilterValueRepository
import com.syravik.gs.photoruction_android.infra.repository.RLMUserSettingsRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmPhotoRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomPhotoInfoLabelRepository
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import com.syravik.gs.photoruction_android.utils.photo_filer.PhotoFilterUtil
import kotlinx.coroutines.launch

class PhotoFilterDrawerViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Set when nextFilter or previousFilter begins and cleared on each of their exits, either
     * directly or at the end of fetchFilter; while it is true, both methods return at once.
     */
    private var isPreventingDoubleTap = false

    private val container: Container =
        (app as PhotoructionApplication).container
    private val rlmUserSettingsRepository: RLMUserSettingsRepository =
        container.rlmUserSettingsRepository()
    private val roomPhotoInfoLabelRepository: RoomPhotoInfoLabelRepository =
        container.roomPhotoInfoLabelRepository()
    private val realmPhotoRepository: RealmPhotoRepository =
        container.realmPhotoRepository()
    private val photoFilterValueRepository: PhotoFilterValueRepository =
        container.photoFilterValueRepository()

    private val _titleLabel: MutableLiveData<String> = MutableLiveData()
    val titleLabel: LiveData<String> = _titleLabel

    private val _hasLabels: MutableLiveData<Boolean> = MutableLiveData()
    val hasLabels: LiveData<Boolean> = _hasLabels

    private val _allPhotoLabel: MutableLiveData<String> = MutableLiveData()
    val allPhotoLabel: LiveData<String> = _allPhotoLabel

    private val _filterItemUiModels: MutableLiveData<List<PhotoFilterItemUiModel>> = MutableLiveData()
    val filterItemUiModels: LiveData<List<PhotoFilterItemUiModel>> = _filterItemUiModels

    /**
     * Fires Unit after previousFilter has popped a level, so an observer can show the cached list
     * that is now on top.
     */
    private val _previousList: MutableLiveData<Unit> = MutableLiveData()
    val previousList: LiveData<Unit> = _previousList

    /**
     * Filter keys in drawer order; entry i is the key of level i, which is how titles are found
     * from a filter list's last index.
     */
    var filterArrays: Array<String>? = arrayOf()
    /**
     * Value chosen at each level, by level index; a null entry is a level opened with nothing
     * chosen. Kotlin's += builds a new array, so each append reassigns this field.
     */
    var selectWordArrays = arrayOfNulls<String>(0)

    /**
     * One list of UI models per opened level, pushed by fetchFilter and popped by previousFilter,
     * so its indexes line up with the levels selectItem addresses.
     */
    var cacheUiModelsList = mutableListOf<List<PhotoFilterItemUiModel>>()

    fun initializeFilterList(context: Context) {
        viewModelScope.launch {
            val settings = rlmUserSettingsRepository.findOne()
                ?: return@launch
            val photoInspector = settings.photoInspector
                ?: return@launch
            // For example "date,floor,room" gives three keys, and level 0 is date.
            filterArrays = photoInspector.split(",").toTypedArray()
            // Title show label name , fetch photo count
            val filterList = PhotoFilterUtil.createDrawerFilter(filterArrays?.toList(), selectWordArrays.toList())
            // An empty filter id asks LabelTypes for the title shown before any level is chosen.
            val label = getNavigationTitle(context, "")
            _titleLabel.value = label

            val subjectList = realmPhotoRepository.findPhoto(false, null)
            _hasLabels.value = subjectList != null && subjectList.size > 0
            val allCount = subjectList?.size ?: 0
            // With 12 photos this is the picture_all string followed by "(12)"; a null result
            // counts as 0.
            val allPhoto = context.getString(R.string.picture_all) + "(" + allCount + ")"
            _allPhotoLabel.value = allPhoto
            val filters = mutableListOf<Pair<String, String?>>()
            // hasLabels and the all-photo label are already published before this early return.
            if (filterList == null) return@launch
            // Each level is fetched with all filters up to and including it
            for (filter in filterList) {
                filters.add(filter)
                // filters grows by one pair per pass, so for pairs p1 and p2 the calls receive
                // [p1] and then [p1, p2], and each call pushes one cache level.
                fetchFilter(context, filters)
            }
        }
    }

    /**
     *
     * @param index  : Current List Position
     * @param selectId : After Select
     */
    fun nextFilter(context: Context, index: Int, selectId: String?, callback: ((List<PhotoFilterItemUiModel>) -> Unit)?) {
        if (isPreventingDoubleTap) return
        isPreventingDoubleTap = true
        viewModelScope.launch {
            // With no choice yet, selectId becomes the first entry, and index and callback are not
            // used.
            if (selectWordArrays.isEmpty()) {
                selectWordArrays += selectId
                val filterList = PhotoFilterUtil.createDrawerFilter(filterArrays?.toList(), selectWordArrays.toList()) ?: run {
                    isPreventingDoubleTap = false
                    return@launch
                }
                fetchFilter(context, filterList)
                return@launch
            }
            // Only a level that already has an entry can be changed here; otherwise the tap is
            // dropped and the guard is released.
            if (index >= selectWordArrays.size) {
                isPreventingDoubleTap = false
                return@launch
            }
            // selectItem also writes selectId at index and marks the matching model in that
            // level's cache. The write on the next line repeats this, so it still happens when no
            // callback is given.
            callback?.let { selectItem(index, selectId, it) }
            selectWordArrays[index] = selectId
            // Adds an empty slot so the rebuilt filter list reaches one level deeper; for example,
            // choosing y at index 0 turns [x] into [y, null].
            selectWordArrays += null

            val filterList = PhotoFilterUtil.createDrawerFilter(filterArrays?.toList(), selectWordArrays.toList()) ?: run {
                isPreventingDoubleTap = false
                return@launch
            }
            fetchFilter(context, filterList)
        }
    }

    fun previousFilter(context: Context) {
        if (isPreventingDoubleTap) return
        isPreventingDoubleTap = true
        viewModelScope.launch {
            if (selectWordArrays.isEmpty()) {
                isPreventingDoubleTap = false
                return@launch
            }
            // Removes the deepest choice; for example, [x, y] becomes [x].
            selectWordArrays = selectWordArrays.dropLast(1).toTypedArray()
            val filterList = PhotoFilterUtil.createDrawerFilter(filterArrays?.toList(), selectWordArrays.toList()) ?: run {
                isPreventingDoubleTap = false
                return@launch
            }
            // The title uses the key at the rebuilt list's last index, or an empty id when
            // filterArrays is null or too short.
            val lastFilter = filterArrays?.getOrNull(filterList.lastIndex).orEmpty()
            val label = getNavigationTitle(context, lastFilter)
            _titleLabel.value = label

            // Pops the deepest cached level to match the removed choice; no fetch is made, because
            // the earlier level's models are still cached.
            cacheUiModelsList.removeLast()

            _previousList.value = Unit
            isPreventingDoubleTap = false
        }
    }

    /**
     * Opens the level named by the last pair of filterList, which must not be empty. Photos are
     * found with every earlier pair, passing null values as empty strings. A null photo result
     * releases the guard and leaves the cache and LiveData unchanged.
     */
    private suspend fun fetchFilter(context: Context, filterList: List<Pair<String, String?>>) {
        val photos = realmPhotoRepository.findPhoto(false, filterList.dropLast(1).map { Pair(it.first, it.second ?: "") }) ?: run {
            isPreventingDoubleTap = false
            return
        }
        val lastFilterItems = photoFilterValueRepository.getItemList(filterList.last().first, photos)
        val lastFilterUiModels = Converter.convert(context, filterArrays, filterList.map { Pair(it.first, it.second ?: "") }, lastFilterItems)
        // Pushing here, instead of replacing, is what gives each call in initializeFilterList its
        // own level.
        cacheUiModelsList.add(lastFilterUiModels)
        _filterItemUiModels.value = lastFilterUiModels
        val label = getNavigationTitle(context, filterArrays?.getOrNull(filterList.lastIndex).orEmpty())
        _titleLabel.value = label
        isPreventingDoubleTap = false
    }

    /**
     * Marks as selected only the cached models at index whose id equals selectId, changing those
     * list objects in place and handing them to callback; index must also be within
     * cacheUiModelsList.
     */
    fun selectItem(index: Int, selectId: String?, callback: (List<PhotoFilterItemUiModel>) -> Unit) {
        // The deepest level shown has no entry yet (one level shows before any choice): a choice there appends it.
        if (index > selectWordArrays.size) return
        if (index == selectWordArrays.size) selectWordArrays += selectId else selectWordArrays[index] = selectId
        val uiModels = cacheUiModelsList[index]
        uiModels.forEach { model -> model.isSelected = model.id == selectId }
        cacheUiModelsList[index] = uiModels
        callback(uiModels)
    }

    /**
     * Builds the title for filterId from the currently open project's label through LabelExtractor
     * and LabelTypes.
     */
    private suspend fun getNavigationTitle(context: Context, filterId: String): String {
        val label = roomPhotoInfoLabelRepository.findCurrentOpenProjectLabel()
        val labelExtractor = LabelExtractor(context, label)
        return LabelTypes.getCurrentLabel(context, labelExtractor, filterId)
    }
}
