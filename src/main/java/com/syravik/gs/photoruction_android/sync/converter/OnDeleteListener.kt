/*
 * Single-method callback invoked with an id and the Realm rows that matched it.
 */
package com.syravik.gs.photoruction_android.sync.converter

import io.realm.RealmModel
import io.realm.RealmResults

fun interface OnDeleteListener<T : RealmModel> {
    fun onDelete(id: String, targets: RealmResults<T>)
}
