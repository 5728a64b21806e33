/*
 * Reads and writes metadata for one or more photos as a single merged PhotoInfo, backed by photo
 * and unsent Realm records through PhotoRepository and PhotoInfoOptimizer. findPhotoInfo swaps
 * local "N" ids for synced ones, then either serves a cached result or loads the records, merges
 * them and fills in the display name of each selection field from its repository. storePhotoInfo
 * goes the other way. It compares the edited info with the current one (via findPhotoInfo), turns
 * names back into ids, rewrites each photo's record and its unsent record, saves them, deletes
 * local images that are no longer used and clears the cache. The in-memory cache is the only state
 * shared by the two paths, and only a store empties it.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.Context
import android.graphics.drawable.BitmapDrawable

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.repository.floor.FloorRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiClassRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiNameRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiSubRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.KoujiTypeRepository
import com.syravik.gs.photoruction_android.data.repository.place.PlaceRepository
import com.syravik.gs.photoruction_android.data.repository.street.XStreetRepository
import com.syravik.gs.photoruction_android.data.repository.street.YStreetRepository
import com.syravik.gs.photoruction_android.infra.repository.data_optimizer.PhotoInfoOptimizer
import com.syravik.gs.photoruction_android.infra.repository.model.PhotoInfo

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Repository Class for reading and storing RLMPhoto and RLMUnsent among Realm objects as PhotoInfo
 *
 * @method storePhotoInfo
 * @method findPhotoInfo
 *
 *
 * Please use this mechanism if you need to get and update any associated columns from RLMPhoto and RLMUnsent.
 */
class PhotoInfoRepository(
    private val context: Context,
    private val accountManager: AccountManager,
    private val photoRepository: PhotoRepository,
    private val photoClassRepository: PhotoClassRepository,
    private val koujiTypeRepository: KoujiTypeRepository,
    private val koujiClassRepository: KoujiClassRepository,
    private val koujiSubRepository: KoujiSubRepository,
    private val largeClassRepository: LargeClassRepository,
    private val koujiNameRepository: KoujiNameRepository,
    private val floorRepository: FloorRepository,
    private val xStreetRepository: XStreetRepository,
    private val yStreetRepository: YStreetRepository,
    private val placeRepository: PlaceRepository
) {

    companion object {
        /**
         * Pattern for the timestamp in generated local ids, so ids have one-second resolution.
         */
        const val PHOTO_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * Keyed by arrays, which use identity equality and hashing, so a lookup with map[key] never
     * matches a fresh array. Reads scan the entries with contentEquals instead. Holds the returned
     * PhotoInfo instances themselves and is emptied only at the end of storePhotoInfo.
     */
    private val cachedPhotoInfo = mutableMapOf<Array<String>, PhotoInfo>()

    // get photo infos and select item's values
    suspend fun findPhotoInfo(photoIds: Array<String>): PhotoInfo? {
        // Resolving first means an id that was local and has since synced finds the same cache
        // entry and records as its synced form.
        val targetIds = updateSyncedPhotoIds(photoIds)
        // A linear, order-sensitive match: ["a","b"] and ["b","a"] are separate entries.
        val findPhotoInfo = cachedPhotoInfo.entries.firstOrNull { it.key.contentEquals(targetIds) }?.value
        if (findPhotoInfo != null) {
            return findPhotoInfo
        }

        val results = photoRepository.findPhotosInfo(targetIds)
        // Succeeds only with one record per id. For example, three ids with two records found
        // gives null and caches nothing.
        return if (results != null && targetIds.size == results.size) {
            val filesDir: String = context.filesDir.path
            val photoInfo = PhotoInfoOptimizer.optimizeSinglePhotoInfoFromMultiRealmData(
                filesDir,
                accountManager,
                results
            )
            val photoInfoWithSelectItem = updateSelectItemValue(photoInfo)
            // Stored under the resolved ids, matching the key the next lookup computes.
            cachedPhotoInfo[targetIds] = photoInfoWithSelectItem
            photoInfoWithSelectItem
        } else {
            null
        }
    }

    /**
     * Adds names to the ids of the merged info, passing the first photo's id to each repository as
     * context. A field whose id is null or empty keeps whatever name it already had.
     */
    private suspend fun updateSelectItemValue(photoInfo: PhotoInfo): PhotoInfo {
        // Requires at least one id; first() throws on an empty list.
        val firstId = photoInfo.ids.first()

        if (!photoInfo.photoClass.id.isNullOrEmpty()) {
            photoInfo.photoClass.name =
                this.photoClassRepository.findValueById(firstId, photoInfo.photoClass.id!!)
        }
        if (!photoInfo.koujiType.id.isNullOrEmpty()) {
            photoInfo.koujiType.name =
                this.koujiTypeRepository.findValueById(firstId, photoInfo.koujiType.id!!)
        }
        if (!photoInfo.koujiClass.id.isNullOrEmpty()) {
            photoInfo.koujiClass.name =
                this.koujiClassRepository.findValueById(firstId, photoInfo.koujiClass.id!!)
        }
        if (!photoInfo.koujiSub.id.isNullOrEmpty()) {
            photoInfo.koujiSub.name =
                this.koujiSubRepository.findValueById(firstId, photoInfo.koujiSub.id!!)
        }
        if (!photoInfo.largeClass.id.isNullOrEmpty()) {
            photoInfo.largeClass.name =
                this.largeClassRepository.findValueById(firstId, photoInfo.largeClass.id!!)
        }
        if (!photoInfo.koujiName.id.isNullOrEmpty()) {
            photoInfo.koujiName.name =
                this.koujiNameRepository.findValueById(firstId, photoInfo.koujiName.id!!)
        }
        if (!photoInfo.floor.id.isNullOrEmpty()) {
            photoInfo.floor.name =
                this.floorRepository.findValueById(firstId, photoInfo.floor.id!!)
        }
        if (!photoInfo.xAxis.id.isNullOrEmpty()) {
            photoInfo.xAxis.name =
                this.xStreetRepository.findValueById(firstId, photoInfo.xAxis.id!!)
        }
        if (!photoInfo.yAxis.id.isNullOrEmpty()) {
            photoInfo.yAxis.name =
                this.yStreetRepository.findValueById(firstId, photoInfo.yAxis.id!!)
        }
        if (!photoInfo.photoPlace.id.isNullOrEmpty()) {
            photoInfo.photoPlace.name =
                this.placeRepository.findValueById(firstId, photoInfo.photoPlace.id!!)
        }
        return photoInfo
    }

    // store photo infos for every photo id of one photoInfo
    suspend fun storePhotoInfo(
        photoInfo: PhotoInfo,
        referenceBitmapDrawable: BitmapDrawable?,
        date: Date?
    ) {
        // Resolved before anything else, so the comparison in squeezeUpdateData and the per-photo
        // loop both work on synced ids.
        photoInfo.ids = updateSyncedPhotoIds(photoInfo.ids.toTypedArray()).toList()
        val filesDir: String = context.filesDir.path

        // The reference image is written only when a reference file is set but missing on disk and
        // a bitmap was given. The path returned by storePhoto replaces it, and the current time
        // stands in for a missing date.
        if (photoInfo.referenceFile != null && !photoInfo.referenceFile!!.exists() && referenceBitmapDrawable != null && referenceBitmapDrawable.bitmap != null) {
            photoInfo.referenceFile =
                photoRepository.storePhoto(
                    filesDir,
                    referenceBitmapDrawable.bitmap,
                    date ?: Date()
                )
        }

        // If the current info cannot be loaded, nothing is written and the cache is kept.
        val newPhotoInfo = squeezeUpdateData(photoInfo) ?: return
        val updateRlmPhotos = arrayListOf<RLMPhoto>()
        val updateRlmUnsents = arrayListOf<RLMUnsent>()
        val deletePhotoLocalNames = arrayListOf<String>()

        /**
         * 1. Find Photo Data
         * 2. Create New Unsent if NonExists
         * 3. Optimize Photo and Unsent Data
         * 4. Store RealmObjects
         * 5. Delete Unused Images
         */
        for (photoId in newPhotoInfo.ids) {
            // Returning here ends the whole store, not just this photo. Because saving happens
            // after the loop, photos already prepared in earlier iterations are not saved either,
            // and the cache is not cleared.
            val results = photoRepository.findPhotosInfo(arrayOf(photoId)) ?: return
            val rlmPhoto = results.first() ?: return
            // Reuses this user's editable unsent record, or creates one; a photo that gets neither
            // is skipped.
            val unsent = photoRepository.findEditableFirstByUserIdAndPhotoId(photoId)
                ?: photoRepository.createNewUnsent(photoId) ?: continue
            val result = PhotoInfoOptimizer.optimizeRealmDataAndDeleteImageName(
                filesDir,
                accountManager,
                rlmPhoto,
                unsent,
                newPhotoInfo
            )

            updateRlmPhotos.add(result.rlmPhoto)
            updateRlmUnsents.add(result.rlmUnsent)
            // An empty name means the optimizer found no image to drop for this photo.
            if (result.deleteImageName.isNotEmpty()) {
                deletePhotoLocalNames.add(result.deleteImageName)
            }
        }

        // Records are saved before any image file is deleted, so saved data never points at an
        // image already gone.
        this.photoRepository.storePhotoInfo(updateRlmPhotos, updateRlmUnsents)
        this.photoRepository.deleteUnusedLocalPhoto(filesDir, deletePhotoLocalNames)

        // Cleared so the next findPhotoInfo reloads the changed records instead of returning stale
        // merged data.
        this.cachedPhotoInfo.clear()
    }

    /**
     * extract only data that should be edited
     */
    private suspend fun squeezeUpdateData(newPhotoInfo: PhotoInfo): PhotoInfo? {
        val photoIds = newPhotoInfo.ids.toTypedArray()
        // This may be a cached instance, and it serves as the baseline the new values are compared
        // against.
        val oldPhotoInfo = this.findPhotoInfo(photoIds) ?: return null
        val squeezedPhotoInfo =
            PhotoInfoOptimizer.extractPhotoInfo(oldPhotoInfo, newPhotoInfo)
        // Names chosen in the extracted data are turned back into ids before they reach the Realm
        // records.
        return updateSelectItemId(squeezedPhotoInfo)
    }

    // resolve ids of the selected names; names without an id get a new local id
    private suspend fun updateSelectItemId(newPhotoInfo: PhotoInfo): PhotoInfo {
        // Generated once per call, so every unknown name in one store gets the same id, "N" plus
        // the current time. Two stores in the same second also produce equal ids.
        val newPhotoRepositoryId = generateNewId()

        // Only a field with a non-empty name gets its id rewritten; an empty field keeps its id. A
        // known name reuses the repository's id, and any other name falls back to the new local
        // id.
        if (!newPhotoInfo.photoClass.name.isNullOrEmpty()) {
            newPhotoInfo.photoClass.id =
                this.photoClassRepository.findIdByValue(newPhotoInfo.photoClass.name!!)
                    ?: newPhotoRepositoryId
        }

        if (!newPhotoInfo.koujiType.name.isNullOrEmpty()) {
            newPhotoInfo.koujiType.id =
                this.koujiTypeRepository.findIdByValue(newPhotoInfo.koujiType.name!!)
                    ?: newPhotoRepositoryId
        }
        if (!newPhotoInfo.koujiClass.name.isNullOrEmpty()) {
            newPhotoInfo.koujiClass.id =
                this.koujiClassRepository.findIdByValue(newPhotoInfo.koujiClass.name!!)
                    ?: newPhotoRepositoryId
        }

        if (!newPhotoInfo.koujiSub.name.isNullOrEmpty()) {
            newPhotoInfo.koujiSub.id =
                this.koujiSubRepository.findIdByValue(newPhotoInfo.koujiSub.name!!)
                    ?: newPhotoRepositoryId
        }

        if (!newPhotoInfo.largeClass.name.isNullOrEmpty()) {
            newPhotoInfo.largeClass.id =
                this.largeClassRepository.findIdByValue(newPhotoInfo.largeClass.name!!)
                    ?: newPhotoRepositoryId
        }

        if (!newPhotoInfo.koujiName.name.isNullOrEmpty()) {
            newPhotoInfo.koujiName.id =
                this.koujiNameRepository.findIdByValue(newPhotoInfo.koujiName.name!!)
                    ?: newPhotoRepositoryId

        }

        if (!newPhotoInfo.floor.name.isNullOrEmpty()) {
            newPhotoInfo.floor.id =
                this.floorRepository.findIdByValue(newPhotoInfo.floor.name!!) ?: newPhotoRepositoryId
        }

        if (!newPhotoInfo.xAxis.name.isNullOrEmpty()) {
            newPhotoInfo.xAxis.id =
                this.xStreetRepository.findIdByValue(newPhotoInfo.xAxis.name!!) ?: newPhotoRepositoryId
        }
        if (!newPhotoInfo.yAxis.name.isNullOrEmpty()) {
            newPhotoInfo.yAxis.id =
                this.yStreetRepository.findIdByValue(newPhotoInfo.yAxis.name!!) ?: newPhotoRepositoryId
        }

        if (!newPhotoInfo.photoPlace.name.isNullOrEmpty()) {
            newPhotoInfo.photoPlace.id =
                this.placeRepository.findIdByValue(newPhotoInfo.photoPlace.name!!) ?: newPhotoRepositoryId
        }

        return newPhotoInfo
    }

    // replace local ids (prefixed "N") with their synced ids when known
    private fun updateSyncedPhotoIds(photoIds: Array<String>): Array<String> {
        // Mapping starts only if some id begins with "N", and then every id is mapped, with
        // unknown ones kept as they are. For example, ["Na","5"] with {"Na"→"77"} gives
        // ["77","5"], while ["4","5"] comes back as the same array.
        for (id in photoIds) {
            if (id.startsWith("N")) {
                // The cast throws a ClassCastException if the injected context is not the
                // PhotoructionApplication.
                val idSet = (context as PhotoructionApplication).photoIdSet
                return photoIds.map {
                    idSet[it] ?: it
                }.toTypedArray()
            }
        }
        return photoIds
    }

    private fun generateNewId(): String {
        // Locale.JAPAN only fixes how the pattern is formatted; the time zone is still the device
        // default.
        val df: DateFormat = SimpleDateFormat(PHOTO_DATE_FORMAT, Locale.JAPAN)
        return "N${df.format(Date())}"
    }
}
