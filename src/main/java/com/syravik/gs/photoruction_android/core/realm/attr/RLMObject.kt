/*
 * Realm record keyed by a string id with one string value, timestamp strings and an integer id.
 */
package com.syravik.gs.photoruction_android.core.realm.attr

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RLMObject(
    @PrimaryKey
    var id: String? = null,
    var value: String? = null,
    var created_at: String? = "",
    var updated_at: String? = "",
    var id_int: Int? = 0
) : RealmObject()
