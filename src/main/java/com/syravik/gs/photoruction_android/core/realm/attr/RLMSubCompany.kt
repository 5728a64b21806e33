/*
 * Realm record with a string primary key, one value, timestamps defaulting to empty and id_int
 * defaulting to zero.
 */
package com.syravik.gs.photoruction_android.core.realm.attr

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RLMSubCompany(
    @PrimaryKey
    var id: String? = null,
    var value: String? = null,
    var created_at: String? = "",
    var updated_at: String? = "",
    var id_int: Int? = 0
) : RealmObject()
