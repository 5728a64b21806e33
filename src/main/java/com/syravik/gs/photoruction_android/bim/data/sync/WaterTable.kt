/*
 * Describes each water-related sync table: a digit-string table id, the entity class its rows map
 * to, and the converter for those rows. The sealed class has seven singleton objects, so a `when`
 * over WaterTable can be exhaustive and callers can walk `all` to handle every table. The type
 * parameter E ties all three together, so code holding a WaterTable<E> gets back a
 * WaterConverter<E> for that same entity type without casting.
 */
package com.syravik.gs.photoruction_android.bim.data.sync

import android.content.Context
import com.syravik.gs.photoruction_android.sync.converter.WaterConnectionConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterIronPipeConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterJunctionObjectConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterPipeViewConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterSpliceChecklistConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterSpliceCommentConverter
import com.syravik.gs.photoruction_android.sync.converter.WaterSpliceConverter
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.water.db.entity.WaterConnections
import com.syravik.gs.photoruction_android.water.db.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.water.db.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.water.db.entity.WaterPipeViews
import com.syravik.gs.photoruction_android.water.db.entity.WaterSplice
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.water.db.entity.WaterSpliceComments

/**
 * tableId holds digits as a String, and roomClass is the Class object for E. Across the seven
 * objects the ids run "40" through "46" with no repeats.
 */
sealed class WaterTable<E>(
    val tableId: String,
    val roomClass: Class<E>,
) {
    /**
     * Every override below ignores both context and accountManager and returns a singleton
     * converter object, so repeated calls give back the same instance.
     */
    abstract fun converter(context: Context, accountManager: AccountManager): WaterConverter<E>

    object WaterPipeViewTable : WaterTable<WaterPipeViews>(
        tableId = "40",
        roomClass = WaterPipeViews::class.java,
    )  {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterPipeViews> {
            return WaterPipeViewConverter
        }
    }

    object WaterIronPipeTable : WaterTable<WaterIronPipe>(
        tableId = "41",
        roomClass = WaterIronPipe::class.java,
    ) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterIronPipe> {
            return WaterIronPipeConverter
        }
    }

    object WaterConnectionTable : WaterTable<WaterConnections>(
        tableId = "42",
        roomClass = WaterConnections::class.java,
    ) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterConnections> {
            return WaterConnectionConverter
        }
    }

    object WaterSpliceTable : WaterTable<WaterSplice>(
        tableId = "43",
        roomClass = WaterSplice::class.java,
    )  {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterSplice> {
            return WaterSpliceConverter
        }
    }

    object WaterSpliceCommentTable : WaterTable<WaterSpliceComments>(
        tableId = "44",
        roomClass = WaterSpliceComments::class.java,
    )  {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterSpliceComments> {
            return WaterSpliceCommentConverter
        }
    }

    object WaterSpliceChecklistTable : WaterTable<WaterSpliceCheckItemResult>(
        tableId = "45",
        roomClass = WaterSpliceCheckItemResult::class.java,
    )  {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterSpliceCheckItemResult> {
            return WaterSpliceChecklistConverter
        }
    }

    object WaterJunctionTable : WaterTable<WaterJunctionObjects>(
        tableId = "46",
        roomClass = WaterJunctionObjects::class.java,
    ) {
        override fun converter(context: Context, accountManager: AccountManager): WaterConverter<WaterJunctionObjects> {
            return WaterJunctionObjectConverter
        }
    }

    companion object {
        /**
         * Lists the seven tables in ascending tableId order, "40" to "46". A new subclass is not
         * added here automatically, so anything that iterates `all` will skip it until it is
         * listed.
         */
        val all: List<WaterTable<*>> = listOf(
            WaterPipeViewTable,
            WaterIronPipeTable,
            WaterConnectionTable,
            WaterSpliceTable,
            WaterSpliceCommentTable,
            WaterSpliceChecklistTable,
            WaterJunctionTable,
        )
    }
}
