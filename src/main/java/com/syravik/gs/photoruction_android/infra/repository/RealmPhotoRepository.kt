/*
 * Reads and writes RLMPhoto records in a Realm database on a background dispatcher. Each method
 * opens its own Realm through realmFactory and runs one query or transaction inside use, so the
 * instance is closed afterwards. Results are detached copies made with copyFromRealm, so they stay
 * usable after the Realm closes. No Realm instance or other state is shared between calls.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * dispatcher defaults to Dispatchers.IO, and passing another one lets callers choose where the
 * blocking Realm work runs.
 */
class RealmPhotoRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun findPhotoById(id: String): RLMPhoto? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                val item = realm.where(RLMPhoto::class.java).equalTo("id", id).findFirst()
                // The copy must be made inside use, because a managed object can no longer be read
                // once its Realm is closed; the result is null when no id matches.
                item?.let { realm.copyFromRealm(it) }
            }
        }
    }

    suspend fun findPhotoByIds(ids: List<String>): List<RLMPhoto>? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMPhoto::class.java).`in`("id", ids.toTypedArray()).findAll()?.let { item ->
                    realm.copyFromRealm(item)
                }
            }
        }
    }

    /**
     * Returns null when id belongs to a photo whose id contains "N". Otherwise it keeps the photos
     * without "N" in their id that share shootingDateTime and user_id, and returns the one with
     * the greatest id, or null if none match.
     */
    suspend fun findNewestPhoto(id: String, shootingDateTime: String, userId: String): RLMPhoto? {
        return withContext(dispatcher) {
            // IDに"N"を含む写真を取得
            val pairPhotoIds = realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMPhoto::class.java).contains("id", "N").findAll()?.let {
                    realm.copyFromRealm(it)
                }
            }?.filter { it.id == id }
            if (!pairPhotoIds.isNullOrEmpty()) {
                return@withContext null
            }

            // IDに"N"を含まない写真を取得
            val photoList = realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMPhoto::class.java).not().contains("id", "N").findAll()?.let {
                    realm.copyFromRealm(it)
                }
            }
            photoList?.filter { it.shootingDateTime == shootingDateTime }
                ?.filter { it.user_id == userId }?.let { possiblePhotoList ->
                    if (possiblePhotoList.isNotEmpty()) {
                        // maxBy compares ids as strings, so "P9" wins over "P10".
                        possiblePhotoList.maxBy { it.id }
                    } else {
                        null
                    }
                }
        }
    }

    /**
     * With trashFlg true it selects rows with a non-empty deletedAt, newest deletion first and
     * shootingDateTime as tie-breaker. With trashFlg false it selects rows with an empty
     * deletedAt, sorted by shootingDateTime only, and rows with deleteFlg true are left out either
     * way.
     */
    suspend fun findPhoto(trashFlg: Boolean, filters: List<Pair<String, String>>?): List<RLMPhoto>? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                val sortingKeys = arrayListOf<String>()
                val sortingOrder = arrayListOf<Sort>()

                val query = realm.where(RLMPhoto::class.java).equalTo("deleteFlg", false)
                if (trashFlg) {
                    query.isNotEmpty("deletedAt")
                    sortingKeys.add("deletedAt")
                    sortingOrder.add(Sort.DESCENDING)
                } else {
                    query.isEmpty("deletedAt")
                }

                // 撮影日の初期ソートはいれておく
                sortingKeys.add("shootingDateTime")
                sortingOrder.add(Sort.DESCENDING)

                // フィルタリング
                filters?.forEach {
                    // Each pair is a field name and a value, and the pairs combine as AND, so the
                    // same field given with two different values matches nothing.
                    query.equalTo(it.first, it.second)
                }

                // 写真データ取得
                val sortedQuery = query.sort(
                    sortingKeys.toTypedArray(),
                    sortingOrder.toTypedArray()
                )
                realm.copyFromRealm(sortedQuery.findAll())
            }
        }
    }

    /**
     * Unlike findPhoto, this does not check deleteFlg, so rows with deleteFlg true are counted
     * too.
     */
    suspend fun countPhotoAll(trashFlg: Boolean): Int {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                val query = realm.where(RLMPhoto::class.java)
                if (trashFlg) {
                    query.isNotEmpty("deletedAt")
                } else {
                    query.isEmpty("deletedAt")
                }
                val photoList = realm.copyFromRealm(query.findAll())
                photoList.count()
            }
        }
    }

    suspend fun findPhotosInfo(photoIds: Array<String>): List<RLMPhoto>? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                val photoInfos = realm.where(RLMPhoto::class.java).`in`("id", photoIds)
                    .sort("shootingDateTime", Sort.DESCENDING)
                    .findAll()

                // Ids with no matching row are simply absent, so the list may be shorter than
                // photoIds.
                realm.copyFromRealm(photoInfos)
            }
        }
    }

    suspend fun findAllByNotEmptyReferenceFileName(): List<RLMPhoto>? {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where(RLMPhoto::class.java).isNotEmpty("r_fileName").findAll()
                    ?.let {
                        realm.copyFromRealm(it)
                    }
            }
        }
    }

    suspend fun storePhotosInfo(rlmPhotoList: List<RLMPhoto>) {
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.executeTransaction {
                    // Rows whose primary key already exists are overwritten and the others are
                    // inserted; the whole list is committed in a single transaction.
                    it.copyToRealmOrUpdate(rlmPhotoList)
                }
            }
        }
    }
}
