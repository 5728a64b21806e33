/*
 * Registers every synced table as a singleton that carries a string id, a limit count, a way to
 * get its converter, and the code to bulk-insert and delete its rows. The singletons fall into two
 * groups. `RealmTable` objects share one generic upsert and one class-based delete, and a few of
 * them also link each new record into a parent's list through `makeRelations`. `RoomTable` objects
 * each send inserts and deletes to their own DAO on the Room handle. Each group keeps a
 * hand-maintained `all` list, and the outer companion joins the two into one list of every table.
 */
package com.syravik.gs.photoruction_android.sync.all_sync

import android.content.Context

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor
import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.Database
import com.syravik.gs.photoruction_android.data.db.room.converter.Converter
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomConverter
import com.syravik.gs.photoruction_android.data.db.room.converter.RoomWaterSpliceCheckItemResultConverter
import com.syravik.gs.photoruction_android.data.db.room.entity.BimInfo
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterPipeViews
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.sync.converter.RLMClassConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMFieldReportConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMFieldReportTemplateConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMFloorConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMInspectionConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiClassConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiNameConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiSubConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMKoujiTypeConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMLargeClassConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMNoticeConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMObjectConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMPhotoConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMPlaceConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanDrawingConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanFolderConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanLayersConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMPlanVersionConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMProblemConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMRoomConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMStylizedBlackboardConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMSubCompanyConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCategoryConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCheckListConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCheckListTemplateConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskCommentConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskFieldReportConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMXStreetConverter
import com.syravik.gs.photoruction_android.sync.converter.RLMYStreetConverter
import com.syravik.gs.photoruction_android.sync.converter.RealmConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomBimConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomBimInfoConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterConnectionConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterIronPipeConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterJunctionObjectConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterPipeViewConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterSpliceCommentConverter
import com.syravik.gs.photoruction_android.sync.converter.RoomWaterSpliceConverter

import io.realm.RealmModel

/**
 * Root of the sealed hierarchy, where `T` is the record type that the converter produces and
 * `insertAll` stores. Both `tableId` and `limitCount` are public and are only assigned in this
 * file. The ids are strings that are neither contiguous nor declared in numeric order (for example
 * "28" is declared before "27"), so code that needs a table should use the objects or the `all`
 * lists rather than counting ids.
 */
sealed class Table<T: Any>(val tableId: String, val limitCount: Int) {

    /**
     * Most implementations ignore both arguments and return a shared converter object. `Photo` and
     * `RoomBimInfo` make a call with `context` each time. `FieldReport` is the only one that
     * passes `accountManager` on.
     */
    abstract fun converter(context: Context, accountManager: AccountManager): Converter<T>
    /**
     * Every implementation first checks that `database` is the right backend kind (Realm or Room)
     * with a non-null handle. If not, it throws `IllegalStateException` before touching any data,
     * so passing a Room database to a Realm table fails immediately.
     */
    abstract fun insertAll(database: Database, target:List<T>)
    /**
     * Removes every stored row of this table's type, not just the rows from a previous sync. It
     * throws `IllegalStateException` under the same backend and null-handle rules as `insertAll`.
     */
    abstract fun deleteAll(database: Database)

    /**
     * Realmのデータについては同期するテーブルに対し、多対多の関連の記述が必須
     */
    open fun makeRelations(database: Database, target: T) {}

    /**
     * Holds `realmClass` only so that `deleteAll` can query all objects of that class; inserting
     * relies on the runtime types of the list elements instead. Every Realm table uses
     * `DEFAULT_LIMIT` (10000) except `StylizedBlackboard`.
     */
    sealed class RealmTable<E: RealmModel>(tableId: String, private val realmClass: Class<E>, limitCount: Int = DEFAULT_LIMIT) : Table<E>(tableId, limitCount) {

        override fun insertAll(database: Database, target: List<E>) {
            // A `RealmDatabase` whose `realm` is null gets the same exception as a non-Realm
            // database, so a closed or missing Realm is reported as the wrong backend.
            if (database is Database.RealmDatabase && database.realm != null) {
                // `copyToRealmOrUpdate` upserts by primary key, so a record whose key is already
                // stored overwrites the existing object instead of adding a second one. Realm only
                // allows this call inside a write transaction, and none is begun here, so the
                // caller must already hold one.
                database.realm.copyToRealmOrUpdate(target)
            }else
                throw IllegalStateException("db must be realm")
        }

        override fun deleteAll(database: Database) {
            if (database is Database.RealmDatabase && database.realm != null) {
                // `findAll` on `realmClass` matches every object of this table's class, and
                // `deleteAllFromRealm` removes them all. Like the insert, this needs an open write
                // transaction that this method does not start.
                database.realm.where(realmClass).findAll().deleteAllFromRealm()
            }else
                throw IllegalStateException("db must be realm")
        }

        /**
         * This and most of the Realm objects below differ only in id, Realm class and converter.
         * Their converters are referenced as shared objects, so repeated `converter` calls return
         * the same instance.
         */
        object PhotoClass : RealmTable<RLMClass>("1", RLMClass::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMClass> {
                return RLMClassConverter
            }
        }

        object KoujiType : RealmTable<RLMKoujiType>("2", RLMKoujiType::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMKoujiType> {
                return RLMKoujiTypeConverter
            }
        }

        object KoujiClass : RealmTable<RLMKoujiClass>("3", RLMKoujiClass::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMKoujiClass> {
                return RLMKoujiClassConverter
            }
        }

        object KoujiSub : RealmTable<RLMKoujiSub>("4", RLMKoujiSub::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMKoujiSub> {
                return RLMKoujiSubConverter
            }
        }

        object KoujiName : RealmTable<RLMKoujiName>("7", RLMKoujiName::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMKoujiName> {
                return RLMKoujiNameConverter
            }
        }

        object LargeClass : RealmTable<RLMLargeClass>("8", RLMLargeClass::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMLargeClass> {
                return RLMLargeClassConverter
            }
        }

        object Floor : RealmTable<RLMFloor>("9", RLMFloor::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMFloor> {
                return RLMFloorConverter
            }
        }

        object XStreet : RealmTable<RLMXStreet>("10", RLMXStreet::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMXStreet> {
                return RLMXStreetConverter
            }
        }

        object YStreet : RealmTable<RLMYStreet>("11", RLMYStreet::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMYStreet> {
                return RLMYStreetConverter
            }
        }

        object Plan : RealmTable<RLMPlan>("12", RLMPlan::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMPlan> {
                return RLMPlanConverter
            }
        }

        object Place : RealmTable<RLMPlace>("13", RLMPlace::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMPlace> {
                return RLMPlaceConverter
            }
        }

        /**
         * Unlike most Realm tables, this converter comes from a call with `context` made on every
         * `converter` invocation, not from a shared object reference.
         */
        object Photo : RealmTable<RLMPhoto>("14", RLMPhoto::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMPhoto> {
                return RLMPhotoConverter(context)
            }
        }
        /**
         * The only table that overrides the limit, passing `REDUCE_LIMIT_STYLIZED_BLACKBOARD` (50)
         * instead of `DEFAULT_LIMIT` (10000).
         */
        object StylizedBlackboard : RealmTable<RLMStylizedBlackboard>("16", RLMStylizedBlackboard::class.java,
            REDUCE_LIMIT_STYLIZED_BLACKBOARD
        ) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMStylizedBlackboard> {
                return RLMStylizedBlackboardConverter
            }
        }

        object PlanFolder : RealmTable<RLMPlanFolder>("17", RLMPlanFolder::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMPlanFolder> {
                return RLMPlanFolderConverter
            }
        }

        /**
         * Parent for both `PlanDrawing` and `Task` links: their `makeRelations` overrides find an
         * `RLMPlanLayers` by id and append to its `drawings` or `tasks` list. This object defines
         * no relation logic of its own.
         */
        object PlanLayers : RealmTable<RLMPlanLayers>("18",  RLMPlanLayers::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMPlanLayers> {
                return RLMPlanLayersConverter
            }
        }

        object PlanDrawing : RealmTable<RLMPlanDrawing>("19",  RLMPlanDrawing::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMPlanDrawing> {
                return RLMPlanDrawingConverter
            }
            /**
             * Adds the drawing to its parent layer's `drawings` list. The backend checks run
             * before the `layer_id` check, so a non-Realm database throws even for a drawing that
             * has no layer. With `layer_id` "L1" and a stored layer whose id is "L1", that layer's
             * `drawings` list gains this drawing. If no stored layer matches, nothing is linked
             * and no error is raised.
             */
            override fun makeRelations(database: Database, target: RLMPlanDrawing) {
                super.makeRelations(database, target)
                val db = database as? Database.RealmDatabase ?: throw IllegalStateException("db must be realm")
                val realm = db.realm ?: throw  IllegalStateException("db must be realm")
                // A null or empty `layer_id` means there is no parent, so the method returns
                // quietly. This also keeps `equalTo` from being queried with a missing id.
                if (target.layer_id.isNullOrEmpty()) return
                // The parent is looked up in the database, not in the batch being inserted, so the
                // layer must already be stored for the link to form. In `RealmTable.all`,
                // `PlanLayers` comes before `PlanDrawing` and `Task`.
                val parent = realm.where(RLMPlanLayers::class.java).equalTo("id", target.layer_id).findFirst()
                parent?.let {
                    it.drawings.add(target)
                    // Writes the modified parent back through the upsert path so that its changed
                    // list is stored; this runs inside the same write transaction as the insert.
                    realm.copyToRealmOrUpdate(it)
                }
            }
        }

        object Task: RealmTable<RLMTask>("20", RLMTask::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMTask> {
                return RLMTaskConverter
            }
            /**
             * Same pattern as `PlanDrawing.makeRelations`, but it appends the task to the matching
             * `RLMPlanLayers.tasks` list found by `layer_id`. It throws for a non-Realm database
             * or a null handle, returns quietly when `layer_id` is null or empty, and does nothing
             * when no layer with that id is stored.
             */
            override fun makeRelations(database: Database, target: RLMTask) {
                super.makeRelations(database, target)
                val db = database as? Database.RealmDatabase ?: throw IllegalStateException("db must be realm")
                val realm = db.realm ?: throw  IllegalStateException("db must be realm")
                if (target.layer_id.isNullOrEmpty()) return
                val parent = realm.where(RLMPlanLayers::class.java).equalTo("id", target.layer_id).findFirst()
                parent?.let {
                    it.tasks.add(target)
                    realm.copyToRealmOrUpdate(it)
                }
            }
        }

        object TaskComment: RealmTable<RLMTaskComment>("21", RLMTaskComment::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMTaskComment> {
                return RLMTaskCommentConverter
            }
            /**
             * Links the comment into the `comments` list of the `RLMTask` whose `id` equals
             * `task_id`. A null or empty `task_id` returns early, and an unknown task leaves the
             * comment unlinked. The task must already be stored; in `RealmTable.all`, `Task` comes
             * before `TaskComment`.
             */
            override fun makeRelations(database: Database, target: RLMTaskComment) {
                super.makeRelations(database, target)
                val db = database as? Database.RealmDatabase ?: throw IllegalStateException("db must be realm")
                val realm = db.realm ?: throw  IllegalStateException("db must be realm")
                if (target.task_id.isNullOrEmpty()) return
                val parent = realm.where(RLMTask::class.java).equalTo("id", target.task_id).findFirst()
                parent?.let {
                    it.comments.add(target)
                    realm.copyToRealmOrUpdate(it)
                }
            }
        }

        object TaskCheckList: RealmTable<RLMTaskCheckList>("22", RLMTaskCheckList::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMTaskCheckList> {
                return RLMTaskCheckListConverter
            }
            /**
             * Links the checklist into the `checklists` list of the `RLMTask` with a matching
             * `task_id`. The guards match the other overrides: backend checks throw, a blank
             * `task_id` returns early, and a missing parent task means no link is made.
             */
            override fun makeRelations(database: Database, target: RLMTaskCheckList) {
                super.makeRelations(database, target)
                val db = database as? Database.RealmDatabase ?: throw IllegalStateException("db must be realm")
                val realm = db.realm ?: throw  IllegalStateException("db must be realm")
                if (target.task_id.isNullOrEmpty()) return
                val parent = realm.where(RLMTask::class.java).equalTo("id", target.task_id).findFirst()
                parent?.let {
                    it.checklists.add(target)
                    realm.copyToRealmOrUpdate(it)
                }
            }
        }

        object PlanVersion: RealmTable<RLMPlanVersion>("23", RLMPlanVersion::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMPlanVersion> {
                return RLMPlanVersionConverter
            }
        }

        object TaskCategory: RealmTable<RLMTaskCategory>("25", RLMTaskCategory::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMTaskCategory> {
                return RLMTaskCategoryConverter
            }
        }

        object TaskCheckListTemplate: RealmTable<RLMTaskCheckListTemplate>("26", RLMTaskCheckListTemplate::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMTaskCheckListTemplate> {
                return RLMTaskCheckListTemplateConverter
            }
        }

        /**
         * Declared with id "28" ahead of `Inspection` ("27"); in `RealmTable.all` the order is
         * reversed, with `Inspection` first.
         */
        object FieldReportTemplate: RealmTable<RLMFieldReportTemplate>("28", RLMFieldReportTemplate::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMFieldReportTemplate> {
                return RLMFieldReportTemplateConverter
            }
        }

        object Inspection: RealmTable<RLMInspection>("27", RLMInspection::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMInspection> {
                return RLMInspectionConverter
            }
        }

        /**
         * The only table whose converter needs `accountManager`; together with `context`, it is
         * passed to a call made on every `converter` invocation.
         */
        object FieldReport: RealmTable<RLMFieldReport>("29", RLMFieldReport::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMFieldReport> {
                return RLMFieldReportConverter(context, accountManager)
            }
        }

        object SubCompany: RealmTable<RLMSubCompany>("31", RLMSubCompany::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMSubCompany> {
                return RLMSubCompanyConverter
            }
        }

        /**
         * This `Room` is a Realm table for `RLMRoom`. Inside `RealmTable` the name refers to this
         * object, not to the `RoomTable` group or the Room database.
         */
        object Room: RealmTable<RLMRoom>("32", RLMRoom::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMRoom> {
                return RLMRoomConverter
            }
        }

        object Notice: RealmTable<RLMNotice>("33", RLMNotice::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMNotice> {
                return RLMNoticeConverter
            }
        }

        object TaskFieldReport: RealmTable<RLMTaskFieldReport>("37", RLMTaskFieldReport::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMTaskFieldReport> {
                return RLMTaskFieldReportConverter
            }
        }

        /**
         * Inside `RealmTable`, `Object` refers to this singleton, which is why it can appear by
         * that name in the `all` list below.
         */
        object Object: RealmTable<RLMObject>("38", RLMObject::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMObject> {
                return RLMObjectConverter
            }
        }

        object Problem: RealmTable<RLMProblem>("39", RLMProblem::class.java) {
            override fun converter(context: Context, accountManager: AccountManager): RealmConverter<RLMProblem> {
                return RLMProblemConverter
            }
        }

        companion object {
            /**
             * Sealed subclasses are not collected automatically, so a new Realm table has to be
             * added here by hand. Otherwise the outer `all` never includes it. All 31 Realm
             * objects declared above appear exactly once. Within the list, a parent (`PlanLayers`,
             * `Task`) always comes before the children whose `makeRelations` look it up.
             */
            val all : List<RealmTable<out RealmModel>> = listOf(
                PhotoClass,
                KoujiType,
                KoujiClass,
                KoujiSub,
                KoujiName,
                LargeClass,
                Floor,
                XStreet,
                YStreet,
                Plan,
                Place,
                Photo,
                StylizedBlackboard,
                PlanFolder,
                PlanLayers,
                PlanDrawing,
                Task,
                TaskComment,
                TaskCheckList,
                PlanVersion,
                TaskCategory,
                TaskCheckListTemplate,
                Inspection,
                FieldReportTemplate,
                FieldReport,
                SubCompany,
                Room,
                Notice,
                TaskFieldReport,
                Object,
                Problem
            )
        }

    }


    /**
     * Implements neither `insertAll` nor `deleteAll`, so each object below supplies both and calls
     * its own DAO on `db.room`. There is no class parameter because, unlike Realm, no generic
     * query by class is used.
     */
    sealed class RoomTable<E: Any>(tableId: String, limitCount: Int = DEFAULT_LIMIT): Table<E>(tableId, limitCount) {

        object RoomBimInfo: RoomTable<BimInfo>("36") {
            /**
             * The override narrows the return type to `RoomBimConverter<BimInfo>`, which works
             * because Kotlin allows covariant return types on overrides. The converter is built by
             * a call with `context` each time, while the other Room tables return shared objects.
             */
            override fun converter(context: Context, accountManager: AccountManager): RoomBimConverter<BimInfo> {
                return RoomBimInfoConverter(context)
            }

            override fun insertAll(database: Database, target: List<BimInfo>) {
                // `as?` yields null for a `RealmDatabase`, which is turned into the exception. The
                // next line applies the same message to a `RoomDatabase` whose handle is null, so
                // the message alone does not show which check failed.
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                // Conflict handling for rows whose key already exists depends on the DAO's own
                // insert declaration, not on anything here, unlike the Realm upsert.
                room.bimInfoDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                // Clears the whole table through the DAO; nothing here limits the delete to any
                // subset of rows.
                room.bimInfoDao().deleteAll()
            }
        }

        /**
         * From here on, each Room object ignores both `converter` arguments and returns a shared
         * converter object. Each one differs from the others only in the DAO accessor used by
         * `insertAll` and `deleteAll`.
         */
        object RoomWaterPipeView: RoomTable<WaterPipeViews>("40") {
            override fun converter(
                context: Context,
                accountManager: AccountManager
            ): RoomConverter<WaterPipeViews> {
                return RoomWaterPipeViewConverter
            }

            /**
             * The cast and null checks run before any DAO call, so a wrong backend fails without
             * partly writing the list.
             */
            override fun insertAll(database: Database, target: List<WaterPipeViews>) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterPipeViewDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterPipeViewDao().deleteAll()
            }

        }

        object RoomWaterIronPipe: RoomTable<WaterIronPipe>("41") {
            override fun converter(
                context: Context,
                accountManager: AccountManager
            ): RoomConverter<WaterIronPipe> {
                return RoomWaterIronPipeConverter
            }

            override fun insertAll(database: Database, target: List<WaterIronPipe>) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterIronPipeDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterIronPipeDao().deleteAll()
            }

        }

        object RoomWaterConnection: RoomTable<WaterConnections>("42") {
            override fun converter(
                context: Context,
                accountManager: AccountManager
            ): RoomConverter<WaterConnections> {
                return RoomWaterConnectionConverter
            }

            override fun insertAll(database: Database, target: List<WaterConnections>) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterConnectionDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterConnectionDao().deleteAll()
            }

        }

        /**
         * Its comments and check-item results live in the separate `RoomWaterSpliceComment` and
         * `RoomWaterSpliceCheckItemResult` tables. Room tables have no `makeRelations` overrides,
         * so no parent list is updated here.
         */
        object RoomWaterSplice: RoomTable<WaterSplice>("43") {
            override fun converter(
                context: Context,
                accountManager: AccountManager
            ): RoomConverter<WaterSplice> {
                return RoomWaterSpliceConverter
            }

            override fun insertAll(database: Database, target: List<WaterSplice>) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterSpliceDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterSpliceDao().deleteAll()
            }

        }

        object RoomWaterSpliceComment: RoomTable<WaterSpliceComments>("44") {
            override fun converter(
                context: Context,
                accountManager: AccountManager
            ): RoomConverter<WaterSpliceComments> {
                return RoomWaterSpliceCommentConverter
            }

            override fun insertAll(database: Database, target: List<WaterSpliceComments>) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterSpliceCommentDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterSpliceCommentDao().deleteAll()
            }

        }

        /**
         * The only Room table whose converter comes from the `data.db.room.converter` package
         * instead of `sync.converter`.
         */
        object RoomWaterSpliceCheckItemResult: RoomTable<WaterSpliceCheckItemResult>("45") {
            override fun converter(context: Context, accountManager: AccountManager): RoomConverter<WaterSpliceCheckItemResult> {
                return RoomWaterSpliceCheckItemResultConverter
            }

            override fun insertAll(database: Database, target: List<WaterSpliceCheckItemResult>) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterSpliceCheckItemResultDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterSpliceCheckItemResultDao().deleteAll()
            }

        }

        /**
         * Uses the plural DAO accessor `waterJunctionObjectsDao`, matching the plural entity name
         * `WaterJunctionObjects`.
         */
        object RoomWaterJunctionObject: RoomTable<WaterJunctionObjects>("46") {
            override fun converter(
                context: Context,
                accountManager: AccountManager
            ): RoomConverter<WaterJunctionObjects> {
                return RoomWaterJunctionObjectConverter
            }

            override fun insertAll(database: Database, target: List<WaterJunctionObjects>) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterJunctionObjectsDao().insertAll(target)
            }

            override fun deleteAll(database: Database) {
                val db = database as? Database.RoomDatabase ?: throw IllegalStateException("db must be room")
                val room = db.room ?: throw  IllegalStateException("db must be room")
                room.waterJunctionObjectsDao().deleteAll()
            }

        }


        companion object {
            /**
             * Must be updated by hand whenever a Room table is declared. It currently lists all
             * eight Room objects in declaration order.
             */
            val all : List<RoomTable<out Any>> = listOf(
                RoomBimInfo,
                RoomWaterPipeView,
                RoomWaterIronPipe,
                RoomWaterConnection,
                RoomWaterSplice,
                RoomWaterSpliceComment,
                RoomWaterSpliceCheckItemResult,
                RoomWaterJunctionObject
            )
        }
    }


    companion object {
        /**
         * The default limit for every table in both groups except `StylizedBlackboard`.
         */
        const val DEFAULT_LIMIT = 10000
        const val REDUCE_LIMIT_STYLIZED_BLACKBOARD = 50

        /**
         * Built on first access and then cached. It holds the 31 Realm tables followed by the 8
         * Room tables (39 in all), so every Realm table comes before any Room table. Being lazy,
         * it does not read either group's `all` list until something actually uses this list.
         */
        val all: List<Table<out Any>> by lazy { RealmTable.all + RoomTable.all }
    }
}
