/*
 * Backs a text search value picker: it loads the candidate values for one ValueType from
 * repositories held by the application's Container and publishes them as SearchValueUiModel items
 * through LiveData. For ten of the types, fetchList first asks getListDataDeleted for the ids
 * stored in the unsent photo records and passes them to the repository's findAllUsedBySearchValue
 * overload. deleteInsertUnsentDataPhoto writes to those same records, so an id it appends shows up
 * in the next fetchList for that type. fetchLabelExtractor builds a LabelExtractor from the
 * current open project's label, and setInputValue publishes a (type, text) pair wrapped in Event.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_serach_value

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.type.ValueType
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueUiModel
import com.syravik.gs.photoruction_android.utils.Event
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import io.realm.RealmList
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so it can reach the Application, both to cast it for the container and
 * to hand it to LabelExtractor.
 */
class TextSearchValueViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Resolved once at construction by casting the Application to PhotoructionApplication; the
     * cast throws ClassCastException under any other Application class.
     */
    private val container: Container =
        (getApplication<Application>() as PhotoructionApplication).container

    /**
     * Holds no value until a fetchLabelExtractor coroutine finishes, so observers see nothing
     * before then.
     */
    private val _labelExtractor = MutableLiveData<LabelExtractor>()
    val labelExtractor: LiveData<LabelExtractor>
        get() = this._labelExtractor

    /**
     * Set only at the end of fetchList; it is null when the repository query for the chosen type
     * returns null.
     */
    private val _itemList = MutableLiveData<List<SearchValueUiModel>>()
    val itemList: LiveData<List<SearchValueUiModel>>
        get() = this._itemList

    /**
     * The first element is the optional type code passed to setInputValue, the second the entered
     * text.
     */
    private val _inputItemEvent = MutableLiveData<Event<Pair<Int?, String>>>()
    val inputItemEvent: LiveData<Event<Pair<Int?, String>>>
        get() = this._inputItemEvent

    /**
     * Runs in viewModelScope, which uses the main dispatcher, so assigning .value directly is
     * allowed; the coroutine is cancelled if the ViewModel is cleared before the repository lookup
     * completes.
     */
    fun fetchLabelExtractor() {
        viewModelScope.launch {
            _labelExtractor.value = LabelExtractor(
                getApplication<Application>(),
                container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            )
        }
    }

    /**
     * The when is used as an expression, so it must cover every ValueType and the fifteen branches
     * are all of them. Ten branches share one pattern: fetch unsent ids, then call the no-argument
     * query when none exist or the list-taking overload otherwise. The last five branches ignore
     * unsent data and use distinct-value queries instead.
     */
    fun fetchList(type: ValueType) {
        viewModelScope.launch {
            val temp = when (type) {
                ValueType.PHOTO_DIVISION -> {
                    // Choosing the overload by emptiness: with no unsent records the list is empty
                    // and the plain query runs; with ids such as ["a","b"] the overload receives
                    // exactly that list.
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        // A null result from the repository skips the map and leaves temp null,
                        // which later clears itemList to null.
                        container.rlmClassRepository().findAllUsedBySearchValue()?.map { data ->
                            SearchValueUiModel(data.value, data.id)
                        }
                    } else {
                        container.rlmClassRepository().findAllUsedBySearchValue(listDataDeleted)
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.TYPE_OF_WORKS -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmKoujiTypeRepository().findAllUsedBySearchValue()
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    } else {
                        container.rlmKoujiTypeRepository()
                            .findAllUsedBySearchValue(listDataDeleted)?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.CLASSIFICATION -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmKoujiClassRepository().findAllUsedBySearchValue()
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    } else {
                        container.rlmKoujiClassRepository()
                            .findAllUsedBySearchValue(listDataDeleted)?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.SUB_DIVISION -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmKoujiSubRepository().findAllUsedBySearchValue()
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    } else {
                        container.rlmKoujiSubRepository()
                            .findAllUsedBySearchValue(listDataDeleted)?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.PHOTO_LARGE_CLASSIFICATION -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmLargeClassRepository().findAllUsedBySearchValue()
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    } else {
                        container.rlmLargeClassRepository()
                            .findAllUsedBySearchValue(listDataDeleted)?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.CONSTRUCTION_NAME -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmKoujiNameRepository().findAllUsedBySearchValue()?.map { data ->
                            SearchValueUiModel(data.value, data.id)
                        }
                    } else {
                        container.rlmKoujiNameRepository()
                            .findAllUsedBySearchValue(listDataDeleted)?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.TAKE_PICTURE_FLOOR -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmFloorRepository().findAllUsedBySearchValue()?.map { data ->
                            SearchValueUiModel(data.value, data.id)
                        }
                    } else {
                        container.rlmFloorRepository().findAllUsedBySearchValue(listDataDeleted)
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.X_STREET -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmXStreetRepository().findAllUsedBySearchValue()?.map { data ->
                            SearchValueUiModel(data.value, data.id)
                        }
                    } else {
                        container.rlmXStreetRepository().findAllUsedBySearchValue(listDataDeleted)
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.Y_STREET -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmYStreetRepository().findAllUsedBySearchValue()?.map { data ->
                            SearchValueUiModel(data.value, data.id)
                        }
                    } else {
                        container.rlmYStreetRepository().findAllUsedBySearchValue(listDataDeleted)
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.TAKING_PLACE -> {
                    var listDataDeleted = getListDataDeleted(type)
                    if (listDataDeleted.isEmpty()) {
                        container.rlmPlaceRepository().findAllUsedBySearchValue()?.map { data ->
                            SearchValueUiModel(data.value, data.id)
                        }
                    } else {
                        container.rlmPlaceRepository().findAllUsedBySearchValue(listDataDeleted)
                            ?.map { data ->
                                SearchValueUiModel(data.value, data.id)
                            }
                    }

                }

                ValueType.CONSTRUCTION_MANAGEMENT -> {
                    // Queries the same class repository as PHOTO_DIVISION but through its
                    // distinct-values-by-id method; a null value becomes an empty string, which
                    // the filter at the end drops.
                    container.rlmClassRepository().findALLDistinctValueSortById()?.map { data ->
                        SearchValueUiModel(data.value ?: "", data.id)
                    }

                }

                ValueType.SUB_COMPANY -> {
                    // Reached as a property of the container rather than through a factory call,
                    // and ordered by update time instead of by id.
                    container.subCompanyRepository.findAllDistinctValueSortByUpdatedAt()
                        ?.map { data ->
                            SearchValueUiModel(data.value ?: "", data.id)
                        }
                }

                ValueType.ROOM_NAME -> {
                    // Like the remaining branches, this maps null values to an empty string so the
                    // model always receives non-null text.
                    container.roomRepository.findAllDistinctValueSortById()?.map { data ->
                        SearchValueUiModel(data.value ?: "", data.id)
                    }

                }

                ValueType.OBJECT -> {
                    container.objectRepository.findAllDistinctValueSortById()?.map { data ->
                        SearchValueUiModel(data.value ?: "", data.id)
                    }
                }

                ValueType.PROBLEM -> {
                    container.problemRepository.findAllDistinctValueSortById()?.map { data ->
                        SearchValueUiModel(data.value ?: "", data.id)
                    }

                }
            }
            // Only entries with empty text are removed; whitespace-only text is kept. For example
            // [("A","1"), ("","2")] becomes [("A","1")].
            _itemList.value = temp?.filter { it.text.isNotEmpty() }
        }
    }

    // Collects the ids stored in the unsent photo data for the given type.
    suspend fun getListDataDeleted(type: ValueType): List<String> {
        // Reads every unsent record, not just the one deleteInsertUnsentDataPhoto updates, so ids
        // from all records are merged.
        val listDataDeleted = container.rlmUnsentDataPhotoRepository().findAll()
        // Ids are appended in record order with duplicates kept; the same id stored twice appears
        // twice.
        val listDataItems = arrayListOf<String>()
        // A null result from findAll skips the loop and returns an empty list, which sends
        // fetchList down its no-argument query.
        listDataDeleted?.forEach { item ->
            when (type) {
                // Each of the ten tracked types reads its own list field; types outside them fall
                // to the empty else branch, so the result stays empty for them.
                ValueType.PHOTO_DIVISION -> {
                    listDataItems.addAll(item.listClasses)
                }

                ValueType.TYPE_OF_WORKS -> {
                    listDataItems.addAll(item.listKoujiTypes)
                }

                ValueType.CLASSIFICATION -> {
                    listDataItems.addAll(item.listKoujiClasses)
                }

                ValueType.SUB_DIVISION -> {
                    listDataItems.addAll(item.listKoujiSubs)
                }

                ValueType.PHOTO_LARGE_CLASSIFICATION -> {
                    listDataItems.addAll(item.listLargeClasses)
                }

                ValueType.CONSTRUCTION_NAME -> {
                    listDataItems.addAll(item.listKoujiNames)
                }

                ValueType.TAKE_PICTURE_FLOOR -> {
                    listDataItems.addAll(item.listFloors)
                }

                ValueType.X_STREET -> {
                    listDataItems.addAll(item.listXStreets)
                }

                ValueType.Y_STREET -> {
                    listDataItems.addAll(item.listYStreets)
                }

                ValueType.TAKING_PLACE -> {
                    listDataItems.addAll(item.listPlaces)
                }

                else -> {
                }
            }
        }

        // The mutable ArrayList is returned typed as a read-only List.
        return listDataItems
    }


    /**
     * Takes the single record from findOne, or creates one whose id is "N" followed by the current
     * epoch time in milliseconds, appends id to the list field for the type, and stores the
     * record.
     */
    fun deleteInsertUnsentDataPhoto(type: ValueType, id: String?) {
        viewModelScope.launch {
            val unsentDataPhoto =
                container.rlmUnsentDataPhotoRepository().findOne() ?: RLMUnsentDataPhoto().also {
                    it.id = "N${Calendar.getInstance().timeInMillis}"
                }
            when (type) {
                ValueType.PHOTO_DIVISION -> {
                    // A fresh RealmList receives the old entries and then the new id, and replaces
                    // the field; the existing list is never modified in place.
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listClasses?.let { listItems.addAll(it) }
                    // The id is appended even if it is null or already present, so repeated calls
                    // with the same id store duplicates.
                    listItems.add(id)
                    unsentDataPhoto.listClasses = listItems
                }

                ValueType.TYPE_OF_WORKS -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listKoujiTypes?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listKoujiTypes = listItems
                }

                ValueType.CLASSIFICATION -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listKoujiClasses?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listKoujiClasses = listItems
                }

                ValueType.SUB_DIVISION -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listKoujiSubs?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listKoujiSubs = listItems
                }

                ValueType.PHOTO_LARGE_CLASSIFICATION -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listLargeClasses?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listLargeClasses = listItems
                }

                ValueType.CONSTRUCTION_NAME -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listKoujiNames?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listKoujiNames = listItems
                }

                ValueType.TAKE_PICTURE_FLOOR -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listFloors?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listFloors = listItems
                }

                ValueType.X_STREET -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listXStreets?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listXStreets = listItems
                }

                ValueType.Y_STREET -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listYStreets?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listYStreets = listItems
                }

                ValueType.TAKING_PLACE -> {
                    val listItems = RealmList<String>()
                    unsentDataPhoto.listPlaces?.let { listItems.addAll(it) }
                    listItems.add(id)
                    unsentDataPhoto.listPlaces = listItems
                }

                else -> {
                }
            }

            // Runs for every type after the when, so the stored record always reflects the
            // appended id for tracked types.
            container.rlmUnsentDataPhotoRepository().insertOne(unsentDataPhoto)
        }
    }

    /**
     * Uses setValue, so the call must happen on the main thread; each call wraps the pair in a new
     * Event even when type and value repeat.
     */
    fun setInputValue(type: Int?, value: String) {
        _inputItemEvent.value = Event(Pair(type, value))
    }
}
