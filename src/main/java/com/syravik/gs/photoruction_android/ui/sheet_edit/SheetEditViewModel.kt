/*
 * Writes sheet (plan layer) edits into the local Realm store as unsent records, each on an IO
 * coroutine that opens its own Realm instance and closes it afterwards. Every write ends by
 * posting sheetEdited, which is the only signal that the work is done. Renames update the newest
 * pending record in place, while deleteLayer replaces pending records with a queued DELETE record
 * and drops the local layer.
 */
package com.syravik.gs.photoruction_android.ui.sheet_edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import io.realm.Sort
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SheetEditViewModel(app: Application) : AndroidViewModel(app) {

    private val container = (app as PhotoructionApplication).container
    private val dispatcher = Dispatchers.IO

    private val _userName = MutableLiveData<String?>()
    val userName: LiveData<String?>
        get() = _userName

    /**
     * Carries no data and is posted after every write, whether or not any record changed.
     */
    private val _sheetEdited = MutableLiveData<Unit>()
    val sheetEdited: LiveData<Unit>
        get() = _sheetEdited

    fun fetchUserName() {
        // Runs on the main dispatcher, so value can be set directly instead of posted.
        viewModelScope.launch {
            val user = container.rlmUserRepository().findOne()
            _userName.value = user?.userName
        }
    }

    fun storeAndUpdateSheet(sheetItemName: String?, auth: Int) {
        viewModelScope.launch(dispatcher) {
            val realmConfigurationUtils = RealmConfigurationUtils(getApplication())
            // Picks the newest pending record, not yet uploading, for the layer ID held in
            // SheetEditActivity; records already uploading are never changed here.
            val unsentPlanLayer = realmConfigurationUtils.getInstance()
                .where(RLMUnsentPlanLayer::class.java)
                .equalTo("layer_id", SheetEditActivity.layerId)
                .equalTo("uploading", false)
                .sort("created_at", Sort.DESCENDING)
                .findFirst()
            // When no such record exists nothing is written, but sheetEdited is still posted.
            if (unsentPlanLayer != null) {
                realmConfigurationUtils.getInstance().executeTransaction { realm ->
                    unsentPlanLayer.name = sheetItemName
                    unsentPlanLayer.authority = auth
                    unsentPlanLayer.updated_at =
                        DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)
                    realm.copyToRealmOrUpdate(unsentPlanLayer)
                }
            }
            realmConfigurationUtils.closeRealm()
            _sheetEdited.postValue(Unit)
        }
    }

    fun deleteSheet(unsentPlanLayer: RLMUnsentPlanLayer) {
        viewModelScope.launch(dispatcher) {
            val realmConfigurationUtils = RealmConfigurationUtils(getApplication())
            // Stores the given object as it is, inserting it or replacing the stored record with
            // the same primary key.
            realmConfigurationUtils.getInstance().executeTransaction { realm ->
                realm.copyToRealmOrUpdate(unsentPlanLayer)
            }
            realmConfigurationUtils.closeRealm()
            _sheetEdited.postValue(Unit)
        }
    }


    fun deleteLayer(planId: String, sheetItemName: String, layerId: String, authority: String) {
        viewModelScope.launch(dispatcher) {
            val realmConfigurationUtils = RealmConfigurationUtils(getApplication())
            // All steps share one transaction, so the cleanup, the queued DELETE record and the
            // removal of the local layer commit together or not at all.
            realmConfigurationUtils.getInstance().executeTransaction { realm ->
                realm.where(RLMUnsentPlanLayer::class.java).equalTo("layer_id", layerId)
                    .equalTo("uploading", false).findAll().deleteAllFromRealm()

                // Created and updated timestamps get the same value.
                val updatedAt = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)
                val unsentPlanLayer = RLMUnsentPlanLayer().apply {
                    // A fresh random ID means copyToRealmOrUpdate inserts a new record rather than
                    // replacing one.
                    this.id = UUID.randomUUID().toString()
                    this.layer_id = layerId
                    this.created_at = updatedAt
                    this.updated_at = updatedAt
                    this.operation = UnsentPlanOperation.DELETE.value
                    this.plan_id = planId
                    this.name = sheetItemName
                    // Only "1" maps to 1; any other string, e.g. "0" or "2", maps to 2.
                    this.authority = if (authority == "1") 1 else 2
                    this.user_id = AccountManager(getApplication()).userId.toString()
                }
                realm.copyToRealmOrUpdate(unsentPlanLayer)
                // The synced layer row is removed locally at once, while the server-side delete
                // waits in the queued record.
                realm.where(RLMPlanLayers::class.java).equalTo("id", layerId).findAll().deleteAllFromRealm()
            }
            realmConfigurationUtils.closeRealm()
            _sheetEdited.postValue(Unit)
        }
    }
}
