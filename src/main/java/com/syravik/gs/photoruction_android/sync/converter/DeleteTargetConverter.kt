/*
 * Reified helper that turns a comma-separated id string into one Realm query result per id. It
 * tells an optional listener about each id that matched rows.
 */
package com.syravik.gs.photoruction_android.sync.converter

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

object DeleteTargetConverter {
    @JvmStatic
    inline fun <reified T : RealmModel> convert(realm: Realm, deleteTargetsStr: String, onDelete: OnDeleteListener<T>?): List<RealmResults<T>> {
        // Ids are not trimmed, so "a, b" queries for "a" and " b".
        val deleteTargets = deleteTargetsStr.split(",")

        return deleteTargets.mapNotNull { deleteTarget ->
            val target = realm.where(T::class.java).equalTo("id", deleteTarget).findAll()
            if (target.isNotEmpty()) {
                onDelete?.onDelete(deleteTarget, target)
            }
            target
        }
    }
}
