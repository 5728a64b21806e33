/*
 * Closed set of singleton descriptors, each pairing a string table id with a Room entity class and
 * the converter for that entity. The type parameter E ties the three together, so converter(...)
 * returns a WaterConverter for the same entity type that roomClass names. The companion list
 * gathers all seven objects in ascending id order, from "40" to "46". Callers can then loop over
 * every table without naming each one.
 */
package com.syravik.gs.photoruction_android.sync.all_sync

import android.content.Context

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterConnectionConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterIronPipeConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterJunctionObjectConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterPipeViewConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterSpliceCommentConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.WaterSpliceConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.sync.converter.WaterSpliceChecklistConverter

/**
 * Each object gives a distinct tableId of decimal digits held as a string. roomClass is the
 * runtime class token for E, for use where the generic type is erased.
 */
sealed class WaterTable<E>(val tableId: String, val roomClass: Class<E>) {
    /**
     * Every object below ignores both context and accountManager and returns a fixed converter
     * object, so each table is called through the same signature.
     */
    abstract fun converter(context: Context, accountManager: AccountManager): WaterConverter<E>

    object WaterPipeViewTable : WaterTable<WaterPipeViews>("40", WaterPipeViews::class.java) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterPipeViews> =
            WaterPipeViewConverter
    }

    object WaterIronPipeTable : WaterTable<WaterIronPipe>("41", WaterIronPipe::class.java) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterIronPipe> =
            WaterIronPipeConverter
    }

    object WaterConnectionTable : WaterTable<WaterConnections>("42", WaterConnections::class.java) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterConnections> =
            WaterConnectionConverter
    }

    object WaterSpliceTable : WaterTable<WaterSplice>("43", WaterSplice::class.java) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterSplice> =
            WaterSpliceConverter
    }

    object WaterSpliceCommentTable : WaterTable<WaterSpliceComments>("44", WaterSpliceComments::class.java) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterSpliceComments> =
            WaterSpliceCommentConverter
    }

    /**
     * Its converter comes from the sync converter package rather than the Room converter package,
     * but it still has to be a WaterConverter<WaterSpliceCheckItemResult>.
     */
    object WaterSpliceChecklistTable : WaterTable<WaterSpliceCheckItemResult>("45", WaterSpliceCheckItemResult::class.java) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterSpliceCheckItemResult> =
            WaterSpliceChecklistConverter
    }

    object WaterJunctionTable : WaterTable<WaterJunctionObjects>("46", WaterJunctionObjects::class.java) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterJunctionObjects> =
            WaterJunctionObjectConverter
    }

    companion object {
        /**
         * The lazy delegate defers building the list until first access, so the nested objects are
         * not referenced while WaterTable itself is still initialising. A table object left out of
         * this list is skipped by anything that iterates all.
         */
        val all: List<WaterTable<*>> by lazy { listOf(
            WaterPipeViewTable,
            WaterIronPipeTable,
            WaterConnectionTable,
            WaterSpliceTable,
            WaterSpliceCommentTable,
            WaterSpliceChecklistTable,
            WaterJunctionTable
        ) }
    }
}
