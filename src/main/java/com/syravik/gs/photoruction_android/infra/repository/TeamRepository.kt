/*
 * Reads team records from the default Realm. Each method opens its own Realm instance, detaches
 * the results with copyFromRealm so the lists stay usable after close, and closes the Realm before
 * returning.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory

import io.realm.Case

class TeamRepository(
    private val realmFactory: RealmFactory
) {
    fun findAll(): List<RLMTeam> {
        val realm = realmFactory.createDefault()
        val result = realm.copyFromRealm(realm.where(RLMTeam::class.java).findAll())
        realm.close()
        return result
    }

    /**
     * A null or empty id list returns null without opening a Realm; otherwise the teams whose id
     * is in the list are returned.
     */
    fun getAll(teamIds: List<Int>?): List<RLMTeam>? {
        var result: List<RLMTeam>? = null
        if (!teamIds.isNullOrEmpty()) {
            val realm = realmFactory.createDefault()
            val realmTeams = realm.where(RLMTeam::class.java).`in`("id", teamIds.toTypedArray()).findAll()
            result = realmTeams?.let { realm.copyFromRealm(it) }
            realm.close()
        }
        return result
    }

    fun findSearchName(name: String): List<RLMTeam> {
        val realm = this.realmFactory.createDefault()
        // Matches a case-insensitive substring of name, so "abc" matches a team named "XABCY".
        val result = realm.copyFromRealm(realm.where(RLMTeam::class.java).contains("name", name, Case.INSENSITIVE).findAll())
        realm.close()
        return result
    }
}
