/*
 * Realm record keyed by an Int id, with a name and timestamps that default to null rather than
 * empty.
 */
package com.syravik.gs.photoruction_android.core.realm.common

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RLMTeam(
        @PrimaryKey
        var id: Int? = null,
        var name: String? = null,
        var created_at: String? = null,
        var updated_at: String? = null
) : RealmObject()
