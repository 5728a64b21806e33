/*
 * Combines Realm-backed photo, unsent and stylized-blackboard repositories with local file storage
 * and a reference-diagram download behind one repository. Most lookups and writes pass straight
 * through to the Realm repositories. storePhoto and downloadReferenceDiagram move their file and
 * download work onto the injected dispatcher. deleteUnusedLocalPhoto collects the reference file
 * names still recorded in all three Realm sources. It then deletes only those candidate files
 * under basePath that no record mentions.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.graphics.Bitmap

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository
import com.syravik.gs.photoruction_android.infra.download.reference_diagram.ReferenceDiagramDownload
import com.syravik.gs.photoruction_android.infra.repository.model.LocalImage
import com.syravik.gs.photoruction_android.infra.repository.model.ReferenceFile
import com.syravik.gs.photoruction_android.infra.repository.unsent_creator.UnsentPhotoCreator

import io.realm.Realm

import java.io.File
import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and can be replaced, for example by a test dispatcher.
 */
class PhotoRepository(
    private val accountManager: AccountManager,
    private val apiClient: PhotoructionApiClient,
    private val realmPhotoRepository: RealmPhotoRepository,
    private val realmUnsentRepository: RealmUnsentRepository,
    private val realmStylizedBlackBoardRepository: RealmStylizedBlackboardRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun findPhotosInfo(photoIds: Array<String>): List<RLMPhoto>? {
        return realmPhotoRepository.findPhotosInfo(photoIds)
    }

    suspend fun findEditableFirstByUserIdAndPhotoId(
        photoId: String,
    ): RLMUnsent? {
        return realmUnsentRepository.findEditableFirstByUserIdAndPhotoId(photoId)
    }

    suspend fun createNewUnsent(photoId: String): RLMUnsent? {
        // A null lookup result ends the call with null; a non-null list is expected to hold at
        // least one photo, since first() is taken from it.
        val list = findPhotosInfo(arrayOf(photoId)) ?: return null

        return UnsentPhotoCreator.createNewUnsent(
            accountManager.userId.toString(),
            list.first()
        )
    }

    suspend fun storePhotoInfo(
        rlmPhotoList: List<RLMPhoto>,
        rlmUnsentList: List<RLMUnsent>
    ) {
        // Photos are stored before unsents as two separate repository calls.
        realmPhotoRepository.storePhotosInfo(rlmPhotoList)
        realmUnsentRepository.storePhotosInfo(rlmUnsentList)
    }

    suspend fun deleteUnusedLocalPhoto(basePath: String, refFileNames: List<String>) {
        // An empty list returns before any Realm query is made.
        if (refFileNames.isEmpty()) return

        val notExif = getNotExifFileName(refFileNames)

        // The map runs only for its side effects; names whose file is missing are skipped, and the
        // result of delete is not checked.
        notExif.map {
            val file = File("$basePath/$it")
            if (file.exists()) {
                file.delete()
            }
        }
    }

    suspend fun findNewestPhoto(
        id: String,
        shootingDateTime: String,
        userId: String,
    ) = realmPhotoRepository.findNewestPhoto(id, shootingDateTime, userId)

    // Returns the given file names that no local photo, unsent or stylized blackboard record references
    private suspend fun getNotExifFileName(refFileNames: List<String>): List<String> {
        // References from all three Realm sources are merged and de-duplicated; for example,
        // candidates [a.jpg, a.jpg, b.jpg] against recorded [a.jpg] leave only b.jpg to delete.
        val exifFileNameFromCurrentUserLocal = mutableListOf<String>().let { list ->
            list.addAll(findReferenceFileNameFromRlmPhoto())
            list.addAll(findReferenceFileNameFromRlmUnsent())
            list.addAll(findReferenceFileNameFromRlmStylizedBb())
            list.distinct()
        }
        val notExifFileNameList = refFileNames.distinct().filter {
            it !in exifFileNameFromCurrentUserLocal
        }

        return notExifFileNameList
    }

    private suspend fun findReferenceFileNameFromRlmPhoto(): List<String> {
        return realmPhotoRepository
            .findAllByNotEmptyReferenceFileName()
            ?.map { it.r_fileName }.orEmpty()
    }

    private suspend fun findReferenceFileNameFromRlmUnsent(): List<String> {
        return realmUnsentRepository
            .findAllByNotEmptyReferenceFileName()
            ?.map { it.r_fileName }.orEmpty()
    }

    private suspend fun findReferenceFileNameFromRlmStylizedBb(): List<String> {
        return realmStylizedBlackBoardRepository
            .findAllByNotEmptyReferenceFileName()
            ?.map { it.r_file }.orEmpty()
    }

    suspend fun storePhoto(basePath: String, photo: Bitmap, date: Date): File? =
        withContext(dispatcher) {
            val file = ReferenceFile.generate(basePath, accountManager, date)
            // When the bitmap cannot be written, null is returned in place of the generated file.
            if (! LocalImage.storeBitmap(file, photo)) return@withContext null
            file
        }

    suspend fun downloadReferenceDiagram(pId: String, referenceFilePath: String) {
        // The download runs on the dispatcher, and the caller suspends until run returns.
        withContext(dispatcher) {
            ReferenceDiagramDownload(
                accountManager,
                apiClient,
                pId,
                referenceFilePath,
            ).run()
        }
    }


    /**
     * Unlike the other methods this is not suspending and uses the caller's Realm instance; the
     * nullable Unit result is passed through unchanged.
     */
    fun updateUnsentNormalPhoto(realm: Realm, photoIdArray: Array<String>): Unit? {
        return realmUnsentRepository.updateUnsentNormalPhoto(realm, photoIdArray)
    }
}
