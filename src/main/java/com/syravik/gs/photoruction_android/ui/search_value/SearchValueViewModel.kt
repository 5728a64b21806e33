/*
 * Backs a screen for picking search values: it loads a label extractor for the current open
 * project and builds the selectable value list for each ValueType from its repository. For ten of
 * the types, fetchList first calls getListDataDeleted to collect ids stored on the unsent-photo
 * Realm records. Depending on whether any ids were found, it calls a different repository
 * overload, maps the rows to SearchValueUiModel, drops blank texts and publishes the result on
 * itemList. deleteInsertUnsentDataPhoto appends an id to the matching list on an unsent record and
 * saves it, and a later fetchList for that type reads it back. Each public call launches its own
 * coroutine, and this class never waits for one to finish before starting another.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto
import com.syravik.gs.photoruction_android.type.ValueType
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import io.realm.RealmList
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Survives configuration changes as an AndroidViewModel, so the LiveData values stay in place for
 * a recreated screen until the ViewModel is cleared.
 */
class SearchValueViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The cast throws ClassCastException when the ViewModel is created if the Application is not a
     * PhotoructionApplication, so the app must be configured with that class.
     */
    private val container = (app as PhotoructionApplication).container

    /**
     * Only this class writes the value; the UI observes the read-only labelExtractor view.
     */
    private val _labelExtractor: MutableLiveData<LabelExtractor> = MutableLiveData()

    val labelExtractor: LiveData<LabelExtractor>
        get() = _labelExtractor

    /**
     * Reads the labels of the currently open project, wraps them with the application context in a
     * LabelExtractor and publishes it. The value stays null until the coroutine completes.
     */
    fun fetchLabelExtractor() {
        viewModelScope.launch {
            val labels = container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            // Setting value directly is allowed here because viewModelScope runs on the main
            // dispatcher by default.
            _labelExtractor.value = LabelExtractor(getApplication(), labels)
        }
    }

    /**
     * Holds null, not an empty list, when a repository returns null or when the requested type has
     * no branch in fetchList, so observers must handle null.
     */
    private val _itemList: MutableLiveData<List<SearchValueUiModel>?> = MutableLiveData()

    val itemList: LiveData<List<SearchValueUiModel>?>
        get() = _itemList

    @SuppressWarnings("CyclomaticComplexMethod", "NestedBlockDepth")
    fun fetchList(type: ValueType) {
        viewModelScope.launch {
            // Stays null for any type not handled by the when below, and that null is published
            // unchanged.
            var ret: List<SearchValueUiModel>? = null

            when (type) {
                // This is the pattern shared by the next nine branches. If there are no recorded
                // ids, the no-argument query runs; otherwise the ids are passed to the list
                // overload. For example, recorded ids [a, b] lead to findAllUsedBySearchValue([a,
                // b]), while no ids lead to findAllUsedBySearchValue().
                ValueType.PHOTO_DIVISION -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmClassRepository = container.rlmClassRepository()
                    // The result of either query may be null, and the safe call keeps ret null in
                    // that case instead of producing an empty list.
                    ret = if (dataDeleted.isEmpty()) {
                        rlmClassRepository.findAllUsedBySearchValue()
                    } else {
                        rlmClassRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                // The ids come from listKoujiTypes, so they must be written under the same type by
                // deleteInsertUnsentDataPhoto.
                ValueType.TYPE_OF_WORKS -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmKoujiTypeRepository = container.rlmKoujiTypeRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmKoujiTypeRepository.findAllUsedBySearchValue()
                    } else {
                        rlmKoujiTypeRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                ValueType.CLASSIFICATION -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmKoujiClassRepository = container.rlmKoujiClassRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmKoujiClassRepository.findAllUsedBySearchValue()
                    } else {
                        rlmKoujiClassRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                ValueType.SUB_DIVISION -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmKoujiSubRepository = container.rlmKoujiSubRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmKoujiSubRepository.findAllUsedBySearchValue()
                    } else {
                        rlmKoujiSubRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                ValueType.PHOTO_LARGE_CLASSIFICATION -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmLargeClassRepository = container.rlmLargeClassRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmLargeClassRepository.findAllUsedBySearchValue()
                    } else {
                        rlmLargeClassRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                ValueType.CONSTRUCTION_NAME -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmKoujiNameRepository = container.rlmKoujiNameRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmKoujiNameRepository.findAllUsedBySearchValue()
                    } else {
                        rlmKoujiNameRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                ValueType.TAKE_PICTURE_FLOOR -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmFloorRepository = container.rlmFloorRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmFloorRepository.findAllUsedBySearchValue()
                    } else {
                        rlmFloorRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                // The X and Y street branches read separate unsent lists, listXStreets and
                // listYStreets, so ids recorded for one never affect the other.
                ValueType.X_STREET -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmXStreetRepository = container.rlmXStreetRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmXStreetRepository.findAllUsedBySearchValue()
                    } else {
                        rlmXStreetRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                ValueType.Y_STREET -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmYStreetRepository = container.rlmYStreetRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmYStreetRepository.findAllUsedBySearchValue()
                    } else {
                        rlmYStreetRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                ValueType.TAKING_PLACE -> {
                    val dataDeleted = getListDataDeleted(type)
                    val rlmPlaceRepository = container.rlmPlaceRepository()
                    ret = if (dataDeleted.isEmpty()) {
                        rlmPlaceRepository.findAllUsedBySearchValue()
                    } else {
                        rlmPlaceRepository.findAllUsedBySearchValue(dataDeleted)
                    }?.map {
                        SearchValueUiModel(
                            text = it.value,
                            id = it.id
                        )
                    }
                }

                // This branch and the four after it skip getListDataDeleted, so ids recorded
                // through deleteInsertUnsentDataPhoto do not change their query. A null value
                // becomes an empty text, which the filter below then removes.
                ValueType.CONSTRUCTION_MANAGEMENT -> {
                    ret = container.rlmClassRepository().findALLDistinctValueSortById()
                        ?.map {
                            SearchValueUiModel(
                                text = it.value ?: "",
                                id = it.id
                            )
                        }
                }

                ValueType.SUB_COMPANY -> {
                    // Unlike the other repositories, subCompanyRepository is read as a property of
                    // the container rather than obtained through a function call.
                    ret = container.subCompanyRepository.findAllDistinctValueSortByUpdatedAt()?.map {
                        SearchValueUiModel(
                            text = it.value ?: "",
                            id = it.id
                        )
                    }
                }

                ValueType.ROOM_NAME -> {
                    ret = container.roomRepository.findAllDistinctValueSortById()
                        ?.map {
                            SearchValueUiModel(
                                text = it.value ?: "",
                                id = it.id
                            )
                        }
                }

                ValueType.OBJECT -> {
                    ret = container.objectRepository.findAllDistinctValueSortById()
                        ?.map {
                            SearchValueUiModel(
                                text = it.value ?: "",
                                id = it.id
                            )
                        }
                }

                ValueType.PROBLEM -> {
                    ret = container.problemRepository.findAllDistinctValueSortById()?.map {
                        SearchValueUiModel(
                            text = it.value ?: "",
                            id = it.id
                        )
                    }
                }
            }

            // Removes entries whose text is empty, whether the value was blank or null mapped to
            // empty. For example, texts ["", "1F", ""] leave only ["1F"], while a null ret stays
            // null.
            ret = ret?.filter {
                it.text.isNotEmpty()
            }

            _itemList.value = ret
        }
    }

    // Collects the ids recorded in unsent photo data for the given type.
    @SuppressWarnings("NestedBlockDepth")
    suspend fun getListDataDeleted(type: ValueType): List<String> {
        // Merges the chosen list from every unsent record returned by findAll into one flat list,
        // keeping duplicates and record order. If findAll returns null, the result is an empty
        // list.
        return container.rlmUnsentDataPhotoRepository().findAll()
            ?.flatMap {
                // This type-to-field mapping must match the one in deleteInsertUnsentDataPhoto;
                // otherwise saved ids would be read from a different list. Types without a list
                // contribute nothing.
                when (type) {
                    ValueType.PHOTO_DIVISION -> it.listClasses
                    ValueType.TYPE_OF_WORKS -> it.listKoujiTypes
                    ValueType.CLASSIFICATION -> it.listKoujiClasses
                    ValueType.SUB_DIVISION -> it.listKoujiSubs
                    ValueType.PHOTO_LARGE_CLASSIFICATION -> it.listLargeClasses
                    ValueType.CONSTRUCTION_NAME -> it.listKoujiNames
                    ValueType.TAKE_PICTURE_FLOOR -> it.listFloors
                    ValueType.X_STREET -> it.listXStreets
                    ValueType.Y_STREET -> it.listYStreets
                    ValueType.TAKING_PLACE -> it.listPlaces
                    else -> listOf()
                }
            } ?: listOf()
    }

    /**
     * Appends id to the list for the given type on one unsent record and writes it back, creating
     * the record first if none exists. Nothing is removed here, and a repeated id is stored again.
     */
    @Suppress("CyclomaticComplexMethod")
    fun deleteInsertUnsentDataPhoto(type: ValueType, id: String?) {
        viewModelScope.launch {
            // Only one record is loaded here, while getListDataDeleted reads all of them. A new
            // record gets "N" followed by the current epoch milliseconds as its id, so a
            // millisecond value of 12345 gives "N12345".
            val unsentDataPhoto = container.rlmUnsentDataPhotoRepository().findOne() ?: RLMUnsentDataPhoto().apply {
                this.id = "N" + Calendar.getInstance().timeInMillis
            }
            when (type) {
                ValueType.PHOTO_DIVISION -> {
                    // Builds a new RealmList with the existing entries followed by id, then
                    // assigns it to the field. For example, [a] plus b gives [a, b]. A missing
                    // list starts empty, and a null id is appended as a null entry.
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listClasses?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listClasses = list
                }
                ValueType.TYPE_OF_WORKS -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listKoujiTypes?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listKoujiTypes = list
                }
                ValueType.CLASSIFICATION -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listKoujiClasses?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listKoujiClasses = list
                }
                ValueType.SUB_DIVISION -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listKoujiSubs?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listKoujiSubs = list
                }
                // The same copy-and-append step is used here for listLargeClasses, which
                // getListDataDeleted reads for PHOTO_LARGE_CLASSIFICATION.
                ValueType.PHOTO_LARGE_CLASSIFICATION -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listLargeClasses?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listLargeClasses = list
                }
                ValueType.CONSTRUCTION_NAME -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listKoujiNames?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listKoujiNames = list
                }
                ValueType.TAKE_PICTURE_FLOOR -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listFloors?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listFloors = list
                }
                ValueType.X_STREET -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listXStreets?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listXStreets = list
                }
                ValueType.Y_STREET -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listYStreets?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listYStreets = list
                }
                // For TAKING_PLACE the id goes into listPlaces. Types handled by the else branch
                // below change no list.
                ValueType.TAKING_PLACE -> {
                    val list = RealmList<String?>().apply {
                        unsentDataPhoto.listPlaces?.let {
                            addAll(it)
                        }
                        add(id)
                    }
                    unsentDataPhoto.listPlaces = list
                }
                else -> {}
            }
            // The record is saved for every type. An unhandled type therefore still writes the
            // loaded record unchanged, or a freshly created empty record when none existed.
            container.rlmUnsentDataPhotoRepository().insertOne(unsentDataPhoto)
        }
    }
}
