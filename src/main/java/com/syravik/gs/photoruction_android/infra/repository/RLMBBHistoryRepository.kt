/*
 * Saves and reads blackboard history records in the default Realm, each tagged with the current
 * account's user id. Every method runs on the injected dispatcher and opens a Realm from the
 * factory that `use` closes before returning. Because of that, the finders hand back detached
 * copies made by copyFromRealm rather than live objects. storeOne builds a record from
 * BlackboardInfo, takes its id from the saved reference diagram or from the current time, and
 * upserts it. deleteOne upserts the given copy first so that it can be deleted.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.Context
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardRefManager
import io.realm.Sort
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMBBHistoryRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Fills a new unmanaged record from info and the extra arguments, writes it in one
     * transaction, and returns that same unmanaged object.
     */
    suspend fun storeOne(
        info: BlackboardInfo,
        type: Int?,
        layout: String,
        fileName: String,
        isEditedConstructionName: Boolean,
        context: Context
    ): RLMBBHistory {
        return withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                val newItem = RLMBBHistory().apply {
                    // The user id is stored in its string form, which is the form the finders
                    // below compare against.
                    this.userId = accountManager.userId.toString()
                    this.type = type
                    this.ppValue = info.satsueikasyo
                    this.floorValue = info.satsueikai
                    setxValue(info.xtoori)
                    setyValue(info.ytoori)
                    this.ktValue = info.kousyu
                    this.kcValue = info.syubetsu
                    this.ksValue = info.saibetsu
                    this.koujiValue = info.sekoukanrichi
                    this.photoTitle = info.photoTitle
                    this.photoType = info.photoKubun
                    this.majorPhotoCategory = info.daibunrui
                    this.spareConstructionTypeClassification = info.kubunyobi
                    this.explanationTextByContractor = info.setsumeibun
                    this.contractor = info.sekousya
                    this.participant = info.tachiaisya
                    this.constructionName = info.koujimei
                    this.referenceDiagramTitle = info.sankouzuTitle
                    this.referenceDiagramFileName = fileName
                    this.spareAdditionalInformation = info.zyouhouyobi
                    this.layout = layout
                    this.isEditedConstructionName = isEditedConstructionName

                    // With a reference diagram, its bitmap is saved in HISTORY mode and the
                    // manager's id becomes the record id, tying the record to the saved image.
                    // Without one, an id is generated from the current Calendar.
                    if (info.referenceDiagram != null) {
                        val blackboardId = BlackboardRefManager(
                            context,
                            info.referenceDiagram,
                            BlackboardRefManager.SaveMode.HISTORY
                        ).apply { saveRefBitmap() }.id
                        id = blackboardId
                    } else {
                        id = BlackboardRefManager.generateBlackBoardId(Calendar.getInstance())
                    }
                }

                // copyToRealmOrUpdate upserts by primary key, so storing a record whose id already
                // exists replaces the stored one.
                realm.executeTransaction {
                    realm.copyToRealmOrUpdate(newItem)
                }

                // newItem stays unmanaged, so it remains readable after `use` closes the Realm.
                newItem
            }
        }
    }

    /**
     * Returns every record for the current user as detached copies, or null only if the query
     * result is null.
     */
    suspend fun findAll(): List<RLMBBHistory?>? {
        return withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                val result = realm.where(RLMBBHistory::class.java)
                    .equalTo("user_id", accountManager.getUserId().toString())
                    .findAll()

                if (result == null) {
                    return@use null
                }

                realm.copyFromRealm(result)
            }
        }
    }

    /**
     * Sorting is on the id string in descending order.
     */
    suspend fun findAllSortedById(): List<RLMBBHistory> {
        return withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                val result = realm.where(RLMBBHistory::class.java)
                    .equalTo("user_id", accountManager.getUserId().toString())
                    .sort("id", Sort.DESCENDING)
                    .findAll()

                realm.copyFromRealm(result)
            }
        }
    }

    /**
     * Returns a copy of the record with the smallest id for the current user, or null when that
     * user has none.
     */
    suspend fun findOneSorted(): RLMBBHistory? {
        return withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                realm.where(RLMBBHistory::class.java)
                    .equalTo("user_id", accountManager.getUserId().toString())
                    .sort("id", Sort.ASCENDING)
                    .findFirst()
                    ?.let(realm::copyFromRealm)
            }
        }
    }

    /**
     * Unlike the other finders, this one matches on id alone and does not filter by user.
     */
    suspend fun findById(id: String): RLMBBHistory? {
        return withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                realm.where(RLMBBHistory::class.java)
                    .equalTo("id", id)
                    .findFirst()
                    ?.let(realm::copyFromRealm)
            }
        }
    }

    /**
     * deleteItem may be a detached copy, so it is first upserted to get a managed object, then
     * deleted. Both steps run in one transaction, so no record with that id remains afterwards.
     */
    suspend fun deleteOne(deleteItem: RLMBBHistory) {
        withContext(dispatcher) {
            realmFactory.createDefault().use { realm ->
                realm.executeTransaction { transaction ->
                    transaction.copyToRealmOrUpdate(deleteItem).deleteFromRealm()
                }
            }
        }
    }
}
