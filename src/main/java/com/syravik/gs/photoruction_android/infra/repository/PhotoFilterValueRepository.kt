/*
 * Builds the filter choices, each with a count, for one photo property over a given set of photos.
 * A property id string picks the source: one of ten per-property repositories, or a local grouping
 * for shooting date, photographer and builder. The local grouping counts equal values and orders
 * them. An id that matches no branch gives an empty list rather than an error.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.repository.floor.FloorRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiClassRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiNameRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiSubRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiTypeRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem
import com.syravik.gs.photoruction_android.data.repository.place.PlaceRepository
import com.syravik.gs.photoruction_android.data.repository.street.XStreetRepository
import com.syravik.gs.photoruction_android.data.repository.street.YStreetRepository
import com.syravik.gs.photoruction_android.ui.picture.PhotoFilterEnum

/**
 * Each injected repository serves exactly one branch of getItemList, and the class holds no state
 * of its own.
 */
class PhotoFilterValueRepository(
    private val photoClassRepository: PhotoClassRepository,
    private val koujiTypeRepository: KoujiTypeRepository,
    private val koujiClassRepository: KoujiClassRepository,
    private val koujiSubRepository: KoujiSubRepository,
    private val koujiNameRepository: KoujiNameRepository,
    private val largeClassRepository: LargeClassRepository,
    private val floorRepository: FloorRepository,
    private val xStreetRepository: XStreetRepository,
    private val yStreetRepository: YStreetRepository,
    private val placeRepository: PlaceRepository,
) {

    /**
     * propertyId must equal one of the PhotoFilterEnum column strings exactly, and photoList is
     * passed unchanged to whichever source handles that column.
     */
    suspend fun getItemList(
        propertyId: String,
        photoList: List<RLMPhoto>
    ): List<PhotoFilterItem> {
        return when (propertyId) {
            PhotoFilterEnum.CLASS.column -> photoClassRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.KOUJI_TYPE.column -> koujiTypeRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.KOUJI_CLASS.column -> koujiClassRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.KOUJI_SUB.column -> koujiSubRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.KOUJI_NAME.column -> koujiNameRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.LARGE_CLASS.column -> largeClassRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.PHOTO_FLOOR.column -> floorRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.X_AXIS.column -> xStreetRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.Y_AXIS.column -> yStreetRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            PhotoFilterEnum.PHOTO_POINT.column -> placeRepository.findPhotoFilterItemByPhotoList(
                photoList
            )

            // These last three properties are read straight off each photo and counted here
            // instead of being looked up in a repository.
            PhotoFilterEnum.SHOOTING_DATE.column -> {
                photoList.makePhotoFilterItemList { it.shootingDate }
            }

            PhotoFilterEnum.PHOTO_GRAPHER.column -> {
                photoList.makePhotoFilterItemList { it.photographer }
            }

            PhotoFilterEnum.BUILDER.column -> {
                photoList.makePhotoFilterItemList { it.builder }
            }

            else -> listOf()
        }
    }

    /**
     * Counts how many elements share each transformed value and makes one item per distinct value,
     * with its string form filling both of the first two fields and its count the third. Items
     * with an empty id come first, then the rest by id in descending string order. For values b,
     * a, b the result is b with 2, then a with 1. A null value becomes the string "null" through
     * toString.
     */
    private fun <T, R> List<T>.makePhotoFilterItemList(transform: (T) -> R): List<PhotoFilterItem> {
        return map { transform(it) }
            .groupingBy { it }.eachCount()
            .map { photoFilterValue ->
                PhotoFilterItem(
                    photoFilterValue.key.toString(),
                    photoFilterValue.key.toString(),
                    photoFilterValue.value
                )
            }
            .sortedWith(compareByDescending<PhotoFilterItem> { it.id.isEmpty() }
                .thenByDescending { it.id })
    }
}
