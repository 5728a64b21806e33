/*
 * Describes six master-data tables, each pairing a JSON path under water_data/data with a
 * converter and with delete and insert calls on that table's Room DAO. The companion list gathers
 * every table object in one fixed order, so code can walk them without naming each subclass. No
 * object holds state beyond its path; every call works on the Database passed in. Each delete and
 * insert first needs that Database to be a MasterDatabase with a non-null room, or it throws
 * IllegalStateException.
 */
package com.syravik.gs.photoruction_android.sync.option_data_sync

import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.data.db.room.converter.Converter
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnectionTemplate
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeTemplate
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemTemplate
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckName
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceTemplate
import com.syravik.gs.photoruction_android.sync.converter.MasterDataConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterConnectionTemplateConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterIronPipeSymbolConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterIronPipeTemplateConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterSpliceCheckItemTemplateConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterSpliceCheckNameConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterSpliceTemplateConverter

/**
 * E is the entity row type that the converter yields and insertAll takes; fileName is the JSON
 * path for that table.
 */
sealed class MasterTable<E : Any>(
    val fileName: String
) {

    companion object {
        /**
         * Each of the six objects appears once, in this order; a new subclass is absent from this
         * list until it is added here.
         */
        val masterData: List<MasterTable<*>> = listOf(
            WaterSpliceTemplates,
            WaterSpliceCheckItemTemplates,
            WaterSpliceCheckNames,
            WaterConnectionTemplates,
            WaterIronPipeSymbols,
            WaterIronPipeTemplates,
        )
    }

    /**
     * Every subclass returns a shared converter object, not a new instance per call.
     */
    abstract fun converter(): Converter<E>

    /**
     * Takes the general Database type, so a wrong database kind is only caught at run time, by the
     * throw in each override.
     */
    abstract fun deleteAll(database: Database)

    abstract fun insertAll(database: Database, target: List<E>)

    object WaterSpliceTemplates : MasterTable<WaterSpliceTemplate>(
        "water_data/data/water_splice_templates.json"
    ) {
        override fun converter(): Converter<WaterSpliceTemplate> {
            return RoomWaterSpliceTemplateConverter
        }

        // The as? cast gives null for any other Database kind and ?.room gives null when room is
        // absent; both reach the elvis and throw, so nothing is silently skipped.
        override fun deleteAll(database: Database) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterSpliceTemplateDao().deleteAll()
            } ?: throw IllegalStateException("db must be room")
        }

        // The list goes to the DAO unchanged, so an empty list is forwarded too; the same database
        // check as deleteAll applies first.
        override fun insertAll(database: Database, target: List<WaterSpliceTemplate>) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterSpliceTemplateDao().insertAll(target)
            } ?: throw IllegalStateException("db must be room")
        }
    }

    /**
     * Rows of WaterSpliceCheckItemTemplate read from the check items JSON.
     */
    object WaterSpliceCheckItemTemplates : MasterTable<WaterSpliceCheckItemTemplate>(
        "water_data/data/water_splice_check_items.json"
    ) {
        override fun converter(): Converter<WaterSpliceCheckItemTemplate> {
            return RoomWaterSpliceCheckItemTemplateConverter
        }

        override fun deleteAll(database: Database) {
            (database as? Database.MasterDatabase)?.room?.let {
                // The DAO accessor here is waterSpliceCheckItemDao, not named after the entity
                // class, so search by this name when tracing the table.
                it.waterSpliceCheckItemDao().deleteAll()
            } ?: throw IllegalStateException("db must be room")
        }

        override fun insertAll(database: Database, target: List<WaterSpliceCheckItemTemplate>) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterSpliceCheckItemDao().insertAll(target)
            } ?: throw IllegalStateException("db must be room")
        }
    }

    /**
     * Rows of WaterSpliceCheckName read from the check names JSON.
     */
    object WaterSpliceCheckNames : MasterTable<WaterSpliceCheckName>(
        "water_data/data/water_splice_check_names.json"
    ) {
        override fun converter(): Converter<WaterSpliceCheckName> {
            return RoomWaterSpliceCheckNameConverter
        }

        override fun deleteAll(database: Database) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterSpliceCheckNameDao().deleteAll()
            } ?: throw IllegalStateException("db must be room")
        }

        override fun insertAll(database: Database, target: List<WaterSpliceCheckName>) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterSpliceCheckNameDao().insertAll(target)
            } ?: throw IllegalStateException("db must be room")
        }
    }

    /**
     * Rows of WaterConnectionTemplate read from the connection templates JSON.
     */
    object WaterConnectionTemplates : MasterTable<WaterConnectionTemplate>(
        "water_data/data/water_connection_templates.json"
    ) {
        override fun converter(): Converter<WaterConnectionTemplate> {
            return RoomWaterConnectionTemplateConverter
        }

        override fun deleteAll(database: Database) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterConnectionTemplateDao().deleteAll()
            } ?: throw IllegalStateException("db must be room")
        }

        override fun insertAll(database: Database, target: List<WaterConnectionTemplate>) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterConnectionTemplateDao().insertAll(target)
            } ?: throw IllegalStateException("db must be room")
        }
    }

    /**
     * Rows of WaterIronPipeSymbol read from the iron pipe symbols JSON.
     */
    object WaterIronPipeSymbols : MasterTable<WaterIronPipeSymbol>(
        "water_data/data/water_iron_pipe_symbols.json"
    ) {
        override fun converter(): Converter<WaterIronPipeSymbol> {
            return RoomWaterIronPipeSymbolConverter
        }

        override fun deleteAll(database: Database) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterIronPipeSymbolDao().deleteAll()
            } ?: throw IllegalStateException("db must be room")
        }

        override fun insertAll(database: Database, target: List<WaterIronPipeSymbol>) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterIronPipeSymbolDao().insertAll(target)
            } ?: throw IllegalStateException("db must be room")
        }
    }


    /**
     * Rows of WaterIronPipeTemplate read from the iron pipe templates JSON; last in the companion
     * list.
     */
    object WaterIronPipeTemplates : MasterTable<WaterIronPipeTemplate>(
        "water_data/data/water_iron_pipe_templates.json"
    ) {
        /**
         * The return type is narrowed to MasterDataConverter, which Kotlin allows because
         * overrides may return a subtype; code holding this object directly sees the narrower
         * type, while code using MasterTable sees only Converter.
         */
        override fun converter(): MasterDataConverter<WaterIronPipeTemplate> {
            return RoomWaterIronPipeTemplateConverter
        }

        override fun deleteAll(database: Database) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterIronPipeTemplateDao().deleteAll()
            } ?: throw IllegalStateException("db must be room")
        }

        /**
         * Same pattern as the other tables: the cast and room check throw IllegalStateException
         * before the DAO is reached.
         */
        override fun insertAll(database: Database, target: List<WaterIronPipeTemplate>) {
            (database as? Database.MasterDatabase)?.room?.let {
                it.waterIronPipeTemplateDao().insertAll(target)
            } ?: throw IllegalStateException("db must be room")
        }
    }
}
