/*
 * Loads every candidate value for one photo info field and exposes it as allList, then narrows
 * that cached list into suggestList as the user types. The subtype of PhotoInfoItem picks the
 * field's repository from the application container, and a matching converter turns each record
 * into an id and text pair. Both lists are shared state: searchList reads whatever allList holds
 * at that moment. So searchList only gives useful results after createList has finished loading
 * for the same item.
 */
package com.syravik.gs.photoruction_android.ui.camera.info_input

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.infra.repository.converter.ClassConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.FloorConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.KoujiClassConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.KoujiNameConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.KoujiSubConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.KoujiTypeConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.LargeClassConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.PlaceConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.XStreetConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.YStreetConverter
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.ui.camera.ConstructionName
import com.syravik.gs.photoruction_android.ui.camera.ConstructionType
import com.syravik.gs.photoruction_android.ui.camera.MajorPhotoCategory
import com.syravik.gs.photoruction_android.ui.camera.PhotoInfoItem
import com.syravik.gs.photoruction_android.ui.camera.PhotoType
import com.syravik.gs.photoruction_android.ui.camera.PhotographedFloor
import com.syravik.gs.photoruction_android.ui.camera.PhotographedLocation
import com.syravik.gs.photoruction_android.ui.camera.Subdivision
import com.syravik.gs.photoruction_android.ui.camera.Type
import com.syravik.gs.photoruction_android.ui.camera.XAxis
import com.syravik.gs.photoruction_android.ui.camera.YAxis
import kotlinx.coroutines.launch

class PhotoInfoInputViewModel(app: Application): AndroidViewModel(app) {

    /**
     * The app passed in must be a PhotoructionApplication, or this cast throws ClassCastException
     * when the ViewModel is created.
     */
    private val container: Container =
        (app as PhotoructionApplication).container

    /**
     * Holds all candidates for the item last passed to createList. It is null before the first
     * load finishes and after an unsupported item.
     */
    private val _allList = MutableLiveData<List<SuggestItmUiModel>>()
    val allList : LiveData<List<SuggestItmUiModel>> = _allList

    /**
     * Replaced as a whole on each searchList call, never appended to.
     */
    private val _suggestList = MutableLiveData<List<SuggestItmUiModel>>()
    val suggestList : LiveData<List<SuggestItmUiModel>> = _suggestList


    fun createList(item: PhotoInfoItem) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed, and
        // the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // A PhotoInfoItem subtype not listed below falls to else and sets allList to null,
            // which also makes any later search yield null.
            _allList.value =  when (item) {
                is PhotoType ->
                    container.rlmClassRepository().findAllValue()
                        .map { ClassConverter.convert(it) }
                is ConstructionType ->
                    container.rlmKoujiTypeRepository().findAllValue()
                        .map { KoujiTypeConverter.convert(it) }
                is Type ->
                    container.rlmKoujiClassRepository().findAllValue()
                        .map { KoujiClassConverter.convert(it) }
                is Subdivision ->
                    container.rlmKoujiSubRepository().findAllValue()
                        .map { KoujiSubConverter.convert(it) }
                is MajorPhotoCategory ->
                    container.rlmLargeClassRepository().findAllValue()
                        .map { LargeClassConverter.convert(it) }
                is ConstructionName ->
                    container.rlmKoujiNameRepository().findAllValue()
                        .map { KoujiNameConverter.convert(it) }
                is PhotographedFloor ->
                    container.rlmFloorRepository().findAllValue()
                        .map { FloorConverter.convert(it) }
                is XAxis ->
                    container.rlmXStreetRepository().findAllValue()
                        .map { XStreetConverter.convert(it) }
                is YAxis ->
                    container.rlmYStreetRepository().findAllValue()
                        .map { YStreetConverter.convert(it) }
                is PhotographedLocation ->
                    container.rlmPlaceRepository().findAllValue()
                        .map { PlaceConverter.convert(it)}
                else -> null
            }
        }
    }

    /**
     * Uses a case-sensitive substring match over the cached list, and an empty word matches every
     * entry. For example, with items 1F, 2F and B1F, searching 1F keeps 1F and B1F. If allList is
     * still null, suggestList becomes null rather than an empty list.
     */
    fun searchList(searchWord: String) {
        _suggestList.value = allList.value?.filter{ it.item.contains(searchWord) }
    }

}
