/*
 * Lists all RLMInspection records, newest created_at first, as detached copies taken from a Realm
 * that the caller opens and closes.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection
import io.realm.Realm
import io.realm.Sort

class RealmInspectionRepository {

    fun findAll(realm: Realm): List<RLMInspection> {
        val managed = realm.where(RLMInspection::class.java)
            .sort("created_at", Sort.DESCENDING)
            .findAll()
        return realm.copyFromRealm(managed)
    }
}
