/*
 * Reads an organisation's custom field definitions from the default Realm, ordered by sort
 * ascending and detached for use after close.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Sort

class ProjectCustomFieldRepository(
    private val realmFactory: RealmFactory,
) {

    /**
     * A null orgId queries org_id -1, so only rows stored with that id match.
     */
    fun findAll(orgId: Int?): List<RLMProjectCustomField> {
        return realmFactory.createDefault().use { realm ->
            realm.where(RLMProjectCustomField::class.java)
                .equalTo("org_id", orgId ?: -1)
                .sort("sort", Sort.ASCENDING)
                .findAll()
                .let(realm::copyFromRealm) ?: emptyList()
        }
    }
}
