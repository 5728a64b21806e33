/*
 * Holds what one differential sync wrote: the upserted objects and the deleted query results.
 */
package com.syravik.gs.photoruction_android.sync.differential_sync

import io.realm.RealmModel
import io.realm.RealmResults

data class DifferentialSyncTableResult <T : RealmModel> (val updated: List<T>, val deleted: List<RealmResults<T>>)
