/*
 * Reads tag records from the default Realm created by RealmFactory. Each call opens its own
 * instance, copies the matching tags out of Realm and closes the instance before returning.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMTag
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Case

class TagRepository(
    private val realmFactory: RealmFactory
) {
    fun findAll(): List<RLMTag> {
        val wrapper = realmFactory.createDefault()
        // copyFromRealm detaches the results, so the returned tags stay readable after the close
        // below.
        val list = wrapper.copyFromRealm(
            wrapper.where(RLMTag::class.java).findAll()
        )
        wrapper.close()
        return list
    }

    fun getAll(tagIds: List<Int>): List<RLMTag>? {
        // An empty id list yields null rather than an empty list.
        if (tagIds.isEmpty()) return null
        val wrapper = realmFactory.createDefault()
        val list = wrapper.where(RLMTag::class.java).`in`(
            "id", tagIds.toTypedArray()
        ).findAll()?.let { wrapper.copyFromRealm(it) }
        wrapper.close()
        return list
    }

    /**
     * Matches tags whose name contains the given text, ignoring letter case.
     */
    fun findSearchName(name: String): List<RLMTag> {
        val wrapper = realmFactory.createDefault()
        val list = wrapper.copyFromRealm(
            wrapper.where(RLMTag::class.java).contains("name", name, Case.INSENSITIVE).findAll()
        )
        wrapper.close()
        return list
    }
}
