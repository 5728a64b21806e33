/*
 * Upgrades a Realm database file's schema, and in some steps its rows, from any stored version
 * from 0 through 32 to version 33. Realm calls migrate with the stored version, and a chain of
 * version checks then runs one private step per version in ascending order; each step adds,
 * creates, removes or retypes classes and fields through one shared RealmSchema. For steps 18 to
 * 24 and 26, migrate itself also writes RLMResyncPart rows, pairing every RLMSyncProject's
 * project_user_id with one or more table names from ApiTableEnum. changeTypeQuantityOfTask is a
 * helper used by step 28, and equals and hashCode make all instances interchangeable.
 */
package com.syravik.gs.photoruction_android.data.db.realm.migration;

import com.syravik.gs.photoruction_android.item.enums.ApiTableEnum;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Holds no fields, so one instance can serve every open; the upgrade logic lives entirely in
 * migrate and the numbered step methods it calls.
 */
public class Migration implements RealmMigration {

    /**
     * Realm invokes this with the version stored in the file and the configured target version,
     * and runs it inside a write transaction. Only oldVersion drives the work here; the chain
     * always ends after the version-33 step, whatever newVersion holds. Schema and row changes
     * alike go through the DynamicRealm.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Fetched once and passed to every step, so changes made by one step are visible to the
        // next. Later steps rely on this: migrateTo5 adds list fields pointing at classes that
        // migrateTo4 created.
        RealmSchema schema = realm.getSchema();

        // Plain ifs rather than else-ifs let one call run several steps, because each block bumps
        // the local oldVersion so the following block matches. For a file at version 30, the
        // version-31, version-32 and version-33 steps run in that order; a file already at 33 or
        // higher matches no block and is left unchanged.
        if (oldVersion == 0) {
            migrateTo1(schema);
            // Without this assignment the version-1 block below would not match, and a file at
            // version 0 would stop after one step.
            oldVersion = 1;
        }

        if (oldVersion == 1) {
            migrateTo2(schema);
            oldVersion = 2;
        }

        if (oldVersion == 2) {
            migrateTo3(schema);
            oldVersion = 3;
        }

        if (oldVersion == 3) {
            migrateTo4(schema);
            oldVersion = 4;
        }

        // migrateTo5 depends on the classes migrateTo4 creates, which this ordering provides even
        // when both steps run in the same call.
        if (oldVersion == 4) {
            migrateTo5(schema);
            oldVersion = 5;
        }

        if (oldVersion == 5) {
            migrateTo6(schema);
            oldVersion = 6;
        }

        if (oldVersion == 6) {
            migrateTo7(schema);
            oldVersion = 7;
        }

        if (oldVersion == 7) {
            migrateTo8(schema);
            oldVersion = 8;
        }

        // migrateTo9 makes an existing field the primary key of RLMUnsentTaskComment, so this
        // block can fail on files whose unsent comments repeat an id.
        if (oldVersion == 8) {
            migrateTo9(schema);
            oldVersion = 9;
        }

        if (oldVersion == 9) {
            migrateTo10(schema);
            oldVersion = 10;
        }

        // migrateTo11 parses stored strings into integers, so this block can throw on rows whose
        // stored values do not parse as integers.
        if (oldVersion == 10) {
            migrateTo11(schema);
            oldVersion = 11;
        }

        if (oldVersion == 11) {
            migrateTo12(schema);
            oldVersion = 12;
        }

        if (oldVersion == 12) {
            migrateTo13(schema);
            oldVersion = 13;
        }

        if (oldVersion == 13) {
            migrateTo14(schema);
            oldVersion = 14;
        }

        if (oldVersion == 14) {
            migrateTo15(schema);
            oldVersion = 15;
        }

        if (oldVersion == 15) {
            migrateTo16(schema);
            oldVersion = 16;
        }

        if (oldVersion == 16) {
            migrateTo17(schema);
            oldVersion = 17;
        }

        // migrateTo18 has to run before the loop below because it creates the RLMResyncPart class
        // that createObject writes to; an object of a class not yet in the schema cannot be
        // created.
        if (oldVersion == 17) {
            migrateTo18(schema);

            String projectUserId;
            // Reads every RLMSyncProject row; none of these steps creates that class, so it comes
            // from the schema already in the file. With no projects the loop body never runs and
            // no RLMResyncPart rows are added.
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                // The project_user_id string is copied into the new row as a plain value, so later
                // changes to the project row do not reach it.
                projectUserId = project.getString("project_user_id");
                // The single-argument createObject works because RLMResyncPart has no primary key;
                // each project gains exactly one row here, and nothing checks for an existing row
                // with the same pair.
                DynamicRealmObject part = realm.createObject("RLMResyncPart");
                part.setString("project_user_id", projectUserId);
                // table_name takes the getRealmName value of PLAN_FOLDER; this block writes only
                // that one name.
                part.setString("table_name", ApiTableEnum.PLAN_FOLDER.getRealmName());
            }

            oldVersion = 18;
        }

        // Same pattern as the version-18 block, with NOTICE as the only table name; RLMResyncPart
        // already exists from step 18, so migrateTo19 only needs to add RLMNotice.
        if (oldVersion == 18) {
            migrateTo19(schema);

            String projectUserId;
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                projectUserId = project.getString("project_user_id");
                DynamicRealmObject part = realm.createObject("RLMResyncPart");
                part.setString("project_user_id", projectUserId);
                part.setString("table_name", ApiTableEnum.NOTICE.getRealmName());
            }

            oldVersion = 19;
        }

        // Writes one row per project for each of the ten names in the array, so three projects
        // yield thirty RLMResyncPart rows.
        if (oldVersion == 19) {
            migrateTo20(schema);

            String projectUserId;
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                projectUserId = project.getString("project_user_id");
                // The array is rebuilt for every project, and its order is the order in which that
                // project's rows are created.
                for (String tableName : new String[]{ApiTableEnum.PICTURE_TYPE.getRealmName(), ApiTableEnum.WORK_TYPE.getRealmName(), ApiTableEnum.TYPE.getRealmName(),
                        ApiTableEnum.SUBDIVISION.getRealmName(), ApiTableEnum.WORK_NAME.getRealmName(), ApiTableEnum.PHOTO_LARGE_CLASS.getRealmName(), ApiTableEnum.FLOOR_INFORMATION.getRealmName(),
                        ApiTableEnum.X_AXIS.getRealmName(), ApiTableEnum.Y_AXIS.getRealmName(), ApiTableEnum.PLACE.getRealmName()}) {
                    DynamicRealmObject part = realm.createObject("RLMResyncPart");
                    part.setString("project_user_id", projectUserId);
                    part.setString("table_name", tableName);
                }
            }

            oldVersion = 20;
        }

        // Three names per project here: TASK, TASK_COMMENT and TASK_FIELD_REPORT.
        if (oldVersion == 20) {
            migrateTo21(schema);

            String projectUserId;
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                projectUserId = project.getString("project_user_id");
                for (String tableName : new String[]{ApiTableEnum.TASK.getRealmName(), ApiTableEnum.TASK_COMMENT.getRealmName(),
                        ApiTableEnum.TASK_FIELD_REPORT.getRealmName()}) {
                    DynamicRealmObject part = realm.createObject("RLMResyncPart");
                    part.setString("project_user_id", projectUserId);
                    part.setString("table_name", tableName);
                }
            }

            oldVersion = 21;
        }

        // TASK appears here and again in the version-21 and version-23 blocks, so a file upgraded
        // from version 20 gains three rows naming TASK for each project, one per block;
        // RLMResyncPart keeps them all.
        if (oldVersion == 21) {
            migrateTo22(schema);

            String projectUserId;
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                projectUserId = project.getString("project_user_id");
                for (String tableName : new String[]{ApiTableEnum.TASK.getRealmName(), ApiTableEnum.SUB_COMPANY.getRealmName(),
                        ApiTableEnum.ROOM_NAME.getRealmName(), ApiTableEnum.INSPECTION.getRealmName()}) {
                    DynamicRealmObject part = realm.createObject("RLMResyncPart");
                    part.setString("project_user_id", projectUserId);
                    part.setString("table_name", tableName);
                }
            }

            oldVersion = 22;
        }

        // Adds TASK, OBJECT and PROBLEM per project, after migrateTo23 has created RLMObject and
        // RLMProblem and added task fields.
        if (oldVersion == 22) {
            migrateTo23(schema);

            String projectUserId;
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                projectUserId = project.getString("project_user_id");
                for (String tableName : new String[]{ApiTableEnum.TASK.getRealmName(), ApiTableEnum.OBJECT.getRealmName(),
                        ApiTableEnum.PROBLEM.getRealmName()}) {
                    DynamicRealmObject part = realm.createObject("RLMResyncPart");
                    part.setString("project_user_id", projectUserId);
                    part.setString("table_name", tableName);
                }
            }

            oldVersion = 23;
        }

        // A one-element array keeps the same loop shape as the multi-name blocks, giving one
        // FIELD_REPORT_TEMPLATE row per project.
        if (oldVersion == 23) {
            migrateTo24(schema);

            String projectUserId;
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                projectUserId = project.getString("project_user_id");
                for (String tableName : new String[]{ApiTableEnum.FIELD_REPORT_TEMPLATE.getRealmName()}) {
                    DynamicRealmObject part = realm.createObject("RLMResyncPart");
                    part.setString("project_user_id", projectUserId);
                    part.setString("table_name", tableName);
                }
            }

            oldVersion = 24;
        }

        // Step 25 writes no RLMResyncPart rows; only the schema changes.
        if (oldVersion == 24) {
            migrateTo25(schema);
            oldVersion = 25;
        }

        // Returns to the single-name form of blocks 18 and 19, adding one TASK_CHECKLIST row per
        // project after migrateTo26 has extended both checklist classes.
        if (oldVersion == 25) {
            migrateTo26(schema);

            String projectUserId;
            RealmResults<DynamicRealmObject> RLMSyncProject = realm.where("RLMSyncProject").findAll();
            for (DynamicRealmObject project : RLMSyncProject) {
                projectUserId = project.getString("project_user_id");
                DynamicRealmObject part = realm.createObject("RLMResyncPart");
                part.setString("project_user_id", projectUserId);
                part.setString("table_name", ApiTableEnum.TASK_CHECKLIST.getRealmName());
            }

            oldVersion = 26;
        }

        // From here on, steps change the schema only.
        if (oldVersion == 26) {
            migrateTo27(schema);
            oldVersion = 27;
        }

        // migrateTo28 keeps quantity values while changing their type, working on the int column
        // added by the version-23 step.
        if (oldVersion == 27) {
            migrateTo28(schema);
            oldVersion = 28;
        }

        if (oldVersion == 28) {
            migrateTo29(schema);
            oldVersion = 29;
        }

        if (oldVersion == 29) {
            migrateTo30(schema);
            oldVersion = 30;
        }

        if (oldVersion == 30) {
            migrateTo31(schema);
            oldVersion = 31;
        }

        if (oldVersion == 31) {
            migrateTo32(schema);
            oldVersion = 32;
        }

        // The last block does not update oldVersion since nothing after it reads the value; a step
        // appended after this one would only run if oldVersion were set to 33 here and a matching
        // block added.
        if (oldVersion == 32) {
            migrateTo33(schema);
        }
    }

    /**
     * Adds a nullable builder string to both classes, so existing rows read null. schema.get is
     * used without a null check here, so both RLMPhoto and RLMUnsent must already exist in the
     * file or this throws.
     */
    private void migrateTo1(RealmSchema schema) {
        schema.get("RLMPhoto").addField("builder", String.class);
        schema.get("RLMUnsent").addField("builder", String.class);
    }

    /**
     * The boxed String and Boolean fields are nullable and start as null, while
     * defaultBlackboardType is a required int that would start at 0; the transform visits every
     * existing RLMUserSettings row and sets it to 1 instead.
     */
    private void migrateTo2(RealmSchema schema) {
        schema.get("RLMUserSettings")
                .addField("builder", String.class)
                .addField("photographer", String.class)
                .addField("shootingDateShown", Boolean.class)
                .addField("defaultBlackboardType", int.class, FieldAttribute.REQUIRED)
                .transform(obj -> obj.setInt("defaultBlackboardType", 1));
    }

    /**
     * Creates RLMBBHistory from scratch with a String primary key and nullable columns, then gives
     * RLMStylizedBlackboard a primitive int type field. A primitive int column is non-nullable and
     * would read 0 on existing rows, so the transform sets every existing blackboard's type to 1.
     */
    private void migrateTo3(RealmSchema schema) {
        //? add History table
        schema.create("RLMBBHistory")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("project_id", String.class)
                .addField("type", Integer.class)
                .addField("pp_value", String.class)
                .addField("floor_value", String.class)
                .addField("x_value", String.class)
                .addField("y_value", String.class)
                .addField("kt_value", String.class)
                .addField("kc_value", String.class)
                .addField("ks_value", String.class)
                .addField("koujiValue", String.class)
                .addField("ref_name", String.class);

        //? add Type
        schema.get("RLMStylizedBlackboard")
                .addField("type", int.class)
                .transform(object -> object.setInt("type", 1));
    }

    /**
     * Creates seven classes, each keyed by a String id and storing timestamps as strings, then
     * adds plan_history to RLMUserSettings and seven fields to RLMPlan. These classes must exist
     * before migrateTo5 runs, because that step adds list fields pointing at RLMPlanDrawing,
     * RLMTask, RLMTaskComment and RLMTaskCheckList. Existing RLMPlan rows get 0 in the new int
     * fields and null in the new string fields.
     */
    private void migrateTo4(RealmSchema schema) {
        //? add PlanFolder table
        schema.create("RLMPlanFolder")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("folder_name", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
        //? add PlanLayers table
        schema.create("RLMPlanLayers")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("plan_id", String.class)
                .addField("name", String.class)
                .addField("authority", String.class)
                .addField("last_open_date", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
        //? add PlanDrawing table
        schema.create("RLMPlanDrawing")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("plan_id", String.class)
                .addField("layer_id", String.class)
                .addField("category", String.class)
                .addField("type", String.class)
                .addField("properties", String.class)
                .addField("geometry", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
        //? add Task table
        schema.create("RLMTask")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("plan_id", String.class)
                .addField("layer_id", String.class)
                .addField("type", String.class)
                .addField("properties", String.class)
                .addField("geometry", String.class)
                .addField("title", String.class)
                .addField("mark", String.class)
                .addField("start_at", String.class)
                .addField("end_at", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
        //? add TaskComment table
        schema.create("RLMTaskComment")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("task_id", String.class)
                .addField("photo_id", String.class)
                .addField("comment", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
        //? add TaskCheckList table
        schema.create("RLMTaskCheckList")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("task_id", String.class)
                .addField("status", int.class)
                .addField("title", String.class)
                .addField("sort", int.class)
                .addField("checked_at", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
        //? add PlanVersion table
        schema.create("RLMPlanVersion")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("plan_id", String.class)
                .addField("name", String.class)
                .addField("version_num", int.class)
                .addField("comment", String.class)
                .addField("file", String.class)
                .addField("file_org", String.class)
                .addField("conv_result_path", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class)
                .addField("deleted_at", String.class);
        //? add planHistory field
        schema.get("RLMUserSettings").addField("plan_history", String.class);
        //? add other fields in RLMPlan
        schema.get("RLMPlan")
                .addField("x_baseline_direction", int.class)
                .addField("y_baseline_direction", int.class)
                .addField("folder_id", String.class)
                .addField("status", int.class)
                .addField("page", int.class)
                .addField("zipfile", String.class)
                .addField("ruler_baseline", String.class);
    }

    /**
     * Order matters inside this step: RLMUnsentTaskCheckList is created before
     * RLMUnsentTaskCheckLists, whose checklists list points at it, and the list fields on
     * RLMPlanLayers and RLMTask point at classes from migrateTo4. The transforms set status and
     * task_type to -1 on every existing task instead of the int default 0. removeField drops
     * last_open_date, mark, start_at and file_org with their data, while renameField keeps the
     * conv_result_path values under zipfile. RLMUnsentTaskComment gets an id that is only indexed;
     * migrateTo9 later makes it the primary key.
     */
    private void migrateTo5(RealmSchema schema) {
        //? add/remove fields in RLMPlanLayers
        schema.get("RLMPlanLayers")
                .addField("user_name", String.class)
                .removeField("last_open_date")
                .addRealmListField("drawings", schema.get("RLMPlanDrawing"))
                .addRealmListField("tasks", schema.get("RLMTask"))
                .addField("inspection_id", String.class);

        //? add fields in RLMTaskComment
        schema.get("RLMTaskComment")
                .addField("user_name", String.class);

        //? add/remove fields in RLMTask
        schema.get("RLMTask")
                .addField("status", int.class).transform(object -> object.setInt("status", -1))
                .addField("task_type", int.class).transform(object -> object.setInt("task_type", -1))
                .addField("x_point", float.class)
                .addField("y_point", float.class)
                .removeField("mark")
                .removeField("start_at")
                .addField("members", String.class)
                .addField("category_id", String.class)
                .addRealmListField("comments", schema.get("RLMTaskComment"))
                .addRealmListField("checklists", schema.get("RLMTaskCheckList"))
                .addField("blackboard_id", String.class)
                .addField("isInspection", boolean.class);

        //? add TaskCategory table
        schema.create("RLMTaskCategory")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("text", String.class)
                .addField("color", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);

        //? add TaskCheckListTemplate table
        schema.create("RLMTaskCheckListTemplate")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("title", String.class)
                .addField("checklists_json", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);

        //? remove file_org and rename conv_result_path field to zipfile
        schema.get("RLMPlanVersion").removeField("file_org").renameField("conv_result_path", "zipfile");

        //? add PlanBrowsingHistory table
        schema.create("RLMPlanBrowsingHistory")
                .addField("plan_id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("layer_id", String.class)
                .addField("browsing_at", Date.class);

        //? add TaskMember table
        schema.create("RLMTaskMember")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("name", String.class)
                .addField("sort", int.class);

        //? add UnsentPlanLayer table
        schema.create("RLMUnsentPlanLayer")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class)
                .addField("operation", int.class)
                .addField("uploading", boolean.class)
                .addField("layer_id", String.class)
                .addField("plan_id", String.class)
                .addField("name", String.class)
                .addField("authority", int.class);

        //? add UnsentPlanDrawing table
        schema.create("RLMUnsentPlanDrawing")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class)
                .addField("operation", int.class)
                .addField("uploading", boolean.class)
                .addField("drawing_id", String.class)
                .addField("plan_id", String.class)
                .addField("layer_id", String.class)
                .addField("category", String.class)
                .addField("type", String.class)
                .addField("properties", String.class)
                .addField("geometry", String.class);

        //? add UnsentTask table
        schema.create("RLMUnsentTask")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("user_id", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class)
                .addField("operation", int.class)
                .addField("uploading", boolean.class)
                .addField("task_id", String.class)
                .addField("plan_id", String.class)
                .addField("layer_id", String.class)
                .addField("status", int.class)
                .addField("task_type", int.class)
                .addField("type", String.class)
                .addField("properties", String.class)
                .addField("geometry", String.class)
                .addField("x_point", float.class)
                .addField("y_point", float.class)
                .addField("title", String.class)
                .addField("end_at", String.class)
                .addField("members", String.class)
                .addField("category_id", String.class);

        //? add UnsentTaskComment table
        schema.create("RLMUnsentTaskComment")
                .addField("user_id", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class)
                .addField("operation", int.class)
                .addField("uploading", boolean.class)
                .addField("id", String.class, FieldAttribute.INDEXED)
                .addField("plan_id", String.class)
                .addField("task_id", String.class, FieldAttribute.INDEXED)
                .addField("photo_id", String.class)
                .addField("comment", String.class)
                .addField("user_name", String.class);

        //? add UnsentTaskCheckList table
        schema.create("RLMUnsentTaskCheckList")
                .addField("id", String.class, FieldAttribute.INDEXED)
                .addField("user_id", String.class)
                .addField("status", int.class)
                .addField("title", String.class)
                .addField("sort", int.class)
                .addField("checked_at", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);

        //? add UnsentTaskCheckLists table
        schema.create("RLMUnsentTaskCheckLists")
                .addField("plan_id", String.class, FieldAttribute.INDEXED)
                .addField("task_id", String.class, FieldAttribute.INDEXED)
                .addField("user_id", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class)
                .addField("uploading", boolean.class)
                .addRealmListField("checklists", schema.get("RLMUnsentTaskCheckList"))
                .addField("delete_ids", String.class);
    }

    /**
     * Adds a nullable String, so existing unsent tasks read null; with no null check,
     * RLMUnsentTask, created in migrateTo5, must exist.
     */
    private void migrateTo6(RealmSchema schema) {
        //add field in RLMUnsentTask
        schema.get("RLMUnsentTask").addField("blackboard_id", String.class);
    }

    /**
     * The boxed Boolean is nullable, so existing project users read null; migrateTo11 later
     * replaces this column with an Integer copy.
     */
    private void migrateTo7(RealmSchema schema) {
        //add new field in RLMProjectUser
        schema.get("RLMProjectUser").addField("is_share_blocked", Boolean.class);
    }

    /**
     * Adds columns to two existing classes and creates RLMTag and RLMTeam with String ids;
     * migrateTo11 later converts those ids to Integer and drops several of the columns created
     * here.
     */
    private void migrateTo8(RealmSchema schema) {
        // In this and most later steps an existing class is looked up and null-checked first, so a
        // file lacking the class skips those additions instead of throwing.
        RealmObjectSchema RLMProjectUser = schema.get("RLMProjectUser");
        if (RLMProjectUser != null) {
            // Six nullable String columns; existing project users read null in each.
            RLMProjectUser.addField("dropbox_folder_id", String.class);
            RLMProjectUser.addField("org_dropbox_folder_id", String.class);
            RLMProjectUser.addField("org_dropbox_group_id", String.class);
            RLMProjectUser.addField("team_ids", String.class);
            RLMProjectUser.addField("tag_ids", String.class);
            RLMProjectUser.addField("address", String.class);
        }

        RealmObjectSchema RLMUser = schema.get("RLMUser");
        if (RLMUser != null) {
            // Four nullable String columns on RLMUser, null on existing rows.
            RLMUser.addField("dropboxToken", String.class);
            RLMUser.addField("dropboxOrgToken", String.class);
            RLMUser.addField("dropboxOrgManageToken", String.class);
            RLMUser.addField("team_ids", String.class);
        }

        //? add new table RLMTag
        schema.create("RLMTag")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("org_id", Integer.class)
                .addField("name", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);

        //? add new table RLMTeam
        schema.create("RLMTeam")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("org_id", Integer.class)
                .addField("create_user_id", Integer.class)
                .addField("name", String.class)
                .addField("is_undeletable", Integer.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
    }

    /**
     * Promotes the id field, indexed since migrateTo5, to primary key. Existing
     * RLMUnsentTaskComment rows must hold distinct id values, or Realm rejects the migration on
     * the duplicate keys.
     */
    private void migrateTo9(RealmSchema schema) {
        //add primary key to table RLMUnsentTaskComment
        RealmObjectSchema RLMUnsentTaskComment = schema.get("RLMUnsentTaskComment");
        if (RLMUnsentTaskComment != null) {
            RLMUnsentTaskComment.addPrimaryKey("id");
        }
    }

    /**
     * Each creation is guarded by contains, so a file that already has one of these classes keeps
     * it as is and only the missing ones are created. Boolean fields marked REQUIRED are
     * non-nullable, unlike the plain boxed Boolean columns elsewhere in this class.
     */
    private void migrateTo10(RealmSchema schema) {
        // Create table RLMFieldReport
        if (!schema.contains("RLMFieldReport")) {
            schema.create("RLMFieldReport")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("user_id", String.class)
                    .addField("project_id", String.class)
                    .addField("template_id", String.class)
                    .addField("name", String.class)
                    .addField("s3_file_path", String.class)
                    .addField("output_at", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("user_name", String.class)
                    .addField("isDownload", Boolean.class, FieldAttribute.REQUIRED)
                    .addField("filepath", String.class)
                    .addField("isNeedUpdate", Boolean.class, FieldAttribute.REQUIRED);
        }

        // Create table RLMUnsentFieldReport
        if (!schema.contains("RLMUnsentFieldReport")) {
            schema.create("RLMUnsentFieldReport")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("user_id", String.class)
                    .addField("user_name", String.class)
                    .addField("project_id", String.class)
                    .addField("template_id", String.class)
                    .addField("name", String.class)
                    .addField("formListDataJson", String.class)
                    .addField("isUpdate", Boolean.class, FieldAttribute.REQUIRED)
                    .addField("filepath", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class);
        }

        // Create table RLMFieldReportTemplate
        if (!schema.contains("RLMFieldReportTemplate")) {
            schema.create("RLMFieldReportTemplate")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("user_id", String.class)
                    .addField("project_id", String.class)
                    .addField("group_id", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("s3_file_path", String.class)
                    .addField("original_file_name", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("deleted_at", String.class)
                    .addField("isDownload", Boolean.class, FieldAttribute.REQUIRED)
                    .addField("filepath", String.class);
        }
    }

    /**
     * Converts String columns to Integer with one four-step pattern: add a temporary Integer
     * field, transform every row by parsing the old string into it, remove the old field, then
     * rename the temporary field to the old name. Afterwards project_id holds 42 where it used to
     * hold "42". Integer.parseInt accepts only decimal integer strings; a null or non-numeric
     * stored value makes it throw NumberFormatException, which propagates out of migrate.
     */
    private void migrateTo11(RealmSchema schema) {
        // Table RLMProjectUser
        RealmObjectSchema RLMProjectUser = schema.get("RLMProjectUser");
        if (RLMProjectUser != null) {
            // transform runs over every RLMProjectUser row before removeField, so each parsed
            // value is in place before its source column disappears.
            RLMProjectUser.addField("new_project_id", Integer.class).transform(obj -> obj.setInt("new_project_id", Integer.parseInt(obj.getString("project_id"))))
                    .removeField("project_id").renameField("new_project_id", "project_id");

            RLMProjectUser.addField("new_company_id", Integer.class).transform(obj -> obj.setInt("new_company_id", Integer.parseInt(obj.getString("company_id"))))
                    .removeField("company_id").renameField("new_company_id", "company_id");

            RLMProjectUser.addField("new_photo_seq", Integer.class).transform(obj -> obj.setInt("new_photo_seq", Integer.parseInt(obj.getString("photo_seq"))))
                    .removeField("photo_seq").renameField("new_photo_seq", "photo_seq");

            RLMProjectUser.addField("new_pricing", Integer.class).transform(obj -> obj.setInt("new_pricing", Integer.parseInt(obj.getString("pricing"))))
                    .removeField("pricing").renameField("new_pricing", "pricing");

            RLMProjectUser.addField("new_entry", Integer.class).transform(obj -> obj.setInt("new_entry", Integer.parseInt(obj.getString("entry"))))
                    .removeField("entry").renameField("new_entry", "entry");

            RLMProjectUser.addField("new_user_id", Integer.class).transform(obj -> obj.setInt("new_user_id", Integer.parseInt(obj.getString("user_id"))))
                    .removeField("user_id").renameField("new_user_id", "user_id");

            RLMProjectUser.addField("new_authority", Integer.class).transform(obj -> obj.setInt("new_authority", Integer.parseInt(obj.getString("authority"))))
                    .removeField("authority").renameField("new_authority", "authority");

            RLMProjectUser.addField("new_participation", Integer.class).transform(obj -> obj.setInt("new_participation", Integer.parseInt(obj.getString("participation"))))
                    .removeField("participation").renameField("new_participation", "participation");

            RLMProjectUser.addField("new_create_user_id", Integer.class).transform(obj -> obj.setInt("new_create_user_id", Integer.parseInt(obj.getString("create_user_id"))))
                    .removeField("create_user_id").renameField("new_create_user_id", "create_user_id");

            // org_id is parsed more leniently: everything from the first dot on is cut off, so
            // "12.0" becomes "12" and then 12.
            RLMProjectUser.addField("new_org_id", Integer.class).transform(obj -> {
                String value = obj.getString("org_id");
                String id = value;
                if ((id != null) && (id.contains("."))) {
                    id = id.substring(0, id.indexOf("."));
                }
                // A null org_id becomes -1 rather than null, so every converted project user holds
                // an integer; compare RLMUser below, where a null is left unset.
                obj.setInt("new_org_id", id == null ? -1 : Integer.parseInt(id));
            }).removeField("org_id").renameField("new_org_id", "org_id");

            // Boolean to Integer: true becomes 1 and false becomes 0, after which the Integer
            // column takes over the is_share_blocked name.
            RLMProjectUser.addField("new_is_share_blocked", Integer.class).transform(obj -> obj.setInt("new_is_share_blocked", obj.getBoolean("is_share_blocked") ? 1 : 0))
                    .removeField("is_share_blocked").renameField("new_is_share_blocked", "is_share_blocked");
        }

        // Table RLMUser
        RealmObjectSchema RLMUser = schema.get("RLMUser");
        // The same add, transform, remove and rename pattern for RLMUser, with the converted id
        // then made the primary key, so the parsed ids must be distinct.
        if (RLMUser != null) {
            // An anonymous RealmObjectSchema.Function does the same job as the lambdas around it,
            // parsing id into newId, e.g. "7" to 7.
            RLMUser.addField("newId", Integer.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setInt("newId", Integer.parseInt(obj.getString("id")));
                }
            }).removeField("id").renameField("newId", "id").addPrimaryKey("id");

            // company_id
            RLMUser.addField("new_company_id", Integer.class).transform(obj -> obj.setInt("new_company_id", Integer.parseInt(obj.getString("company_id"))))
                    .removeField("company_id").renameField("new_company_id", "company_id");

            // org_id
            RLMUser.addField("new_org_id", Integer.class).transform(obj -> {
                // Same dot trimming as RLMProjectUser, but a null org_id leaves new_org_id
                // untouched, so those users end with a null Integer org_id instead of -1.
                String id = obj.getString("org_id");
                if ((id != null) && (id.contains(".")))
                    id = id.substring(0, id.indexOf("."));
                if (id != null)
                    obj.setInt("new_org_id", Integer.parseInt(id));
            }).removeField("org_id").renameField("new_org_id", "org_id");

            // org_auth
            RLMUser.addField("new_org_auth", Integer.class).transform(obj -> obj.setInt("new_org_auth", Integer.parseInt(obj.getString("org_auth"))))
                    .removeField("org_auth").renameField("new_org_auth", "org_auth");
        }

        // Table RLMTeam
        RealmObjectSchema RLMTeam = schema.get("RLMTeam");
        if (RLMTeam != null) {
            // Integer.valueOf parses the String id just as parseInt does and is unboxed by setInt;
            // the Integer id then becomes RLMTeam's primary key.
            RLMTeam.addField("new_id", Integer.class).transform(obj -> obj.setInt("new_id", Integer.valueOf(obj.getString("id"))))
                    .removeField("id").renameField("new_id", "id").addPrimaryKey("id");
            // These three removals discard the stored org_id, create_user_id and is_undeletable
            // values created in migrateTo8.
            RLMTeam.removeField("org_id");
            RLMTeam.removeField("create_user_id");
            RLMTeam.removeField("is_undeletable");
        }

        // Table RLMTag
        RealmObjectSchema RLMTag = schema.get("RLMTag");
        if (RLMTag != null) {
            // RLMTag follows the RLMTeam conversion: id becomes an Integer primary key and org_id
            // is dropped with its values.
            RLMTag.addField("new_id", Integer.class).transform(obj -> obj.setInt("new_id", Integer.valueOf(obj.getString("id"))))
                    .removeField("id").renameField("new_id", "id").addPrimaryKey("id");
            RLMTag.removeField("org_id");
        }
    }

    /**
     * Both classes use an Integer primary key, unlike the String ids of most other classes here,
     * and are created only when absent. project_id is a String here even though RLMProjectUser's
     * project_id became an Integer in migrateTo11.
     */
    private void migrateTo12(RealmSchema schema) {
        //Create table RLMProjectCustomField
        if (!schema.contains("RLMProjectCustomField")) {
            schema.create("RLMProjectCustomField")
                    .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("form_type_code", Integer.class)
                    .addField("sort", Integer.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("user_id", String.class);
        }

        //Create table RLMProjectCustomFieldValue
        if (!schema.contains("RLMProjectCustomFieldValue")) {
            schema.create("RLMProjectCustomFieldValue")
                    .addField("id", Integer.class, FieldAttribute.PRIMARY_KEY)
                    .addField("project_id", String.class)
                    .addField("project_custom_field_id", Integer.class)
                    .addField("value", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("user_id", String.class);
        }
    }

    /**
     * Adds a nullable project_id to RLMPlan when that class exists. RLMInspection is created
     * without a contains check, so this step assumes the class is absent; schema.create throws if
     * it already exists.
     */
    private void migrateTo13(RealmSchema schema){
        RealmObjectSchema RLMPlan = schema.get("RLMPlan");
        if (RLMPlan != null){
            RLMPlan.addField("project_id", String.class);
        }

        //Create table RLMInspection
        schema.create("RLMInspection")
                .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                .addField("project_id", String.class)
                .addField("user_id", String.class)
                .addField("title", String.class)
                .addField("created_at", String.class)
                .addField("updated_at", String.class);
    }

    /**
     * isUnsent is a primitive boolean, so existing reports read false; formListDataJson is a
     * nullable String.
     */
    private void migrateTo14(RealmSchema schema){
        RealmObjectSchema RLMFieldReport = schema.get("RLMFieldReport");
        if (RLMFieldReport != null){
            RLMFieldReport.addField("isUnsent", boolean.class);
            RLMFieldReport.addField("formListDataJson", String.class);
        }
    }

    /**
     * is_project_blocked is stored as a String, not a Boolean or Integer; existing users read
     * null.
     */
    private void migrateTo15(RealmSchema schema){
        // Table RLMUser
        RealmObjectSchema RLMUser = schema.get("RLMUser");
        if (RLMUser != null) {
            RLMUser.addField("is_project_blocked", String.class);
        }
    }

    /**
     * Adds four String fields to RLMProjectUser and three to RLMUser, plus the same two chart
     * fields to both RLMTask and RLMUnsentTask. Each class is null-checked on its own, so a
     * missing one is skipped without affecting the others.
     */
    private void migrateTo16(RealmSchema schema) {
        //add new field in RLMProjectUser
        RealmObjectSchema RLMProjectUser = schema.get("RLMProjectUser");
        if (RLMProjectUser != null) {
            RLMProjectUser.addField("box_folder_id", String.class);
            RLMProjectUser.addField("box_group_id", String.class);
            RLMProjectUser.addField("org_box_folder_id", String.class);
            RLMProjectUser.addField("org_box_group_id", String.class);
        }

        //add new field in RLMUser
        RealmObjectSchema RLMUser = schema.get("RLMUser");
        if (RLMUser != null) {
            RLMUser.addField("box_token", String.class);
            RLMUser.addField("org_box_token", String.class);
            RLMUser.addField("org_box_manage_token", String.class);
        }

        // Table RLMTask
        RealmObjectSchema RLMTask = schema.get("RLMTask");
        if (RLMTask != null) {
            RLMTask.addField("chartContentId", String.class);
            RLMTask.addField("chartId", String.class);
        }

        // Table RLMUnsentTask
        RealmObjectSchema RLMUnsentTask = schema.get("RLMUnsentTask");
        if (RLMUnsentTask != null) {
            RLMUnsentTask.addField("chartContentId", String.class);
            RLMUnsentTask.addField("chartId", String.class);
        }
    }

    /**
     * deleteFlg is a primitive boolean and so reads false on every existing photo, while
     * is_delete_restricted is a boxed Boolean that starts null.
     */
    private void migrateTo17(RealmSchema schema) {
        //add new field in RLMProjectUser
        RealmObjectSchema RLMProjectUser = schema.get("RLMProjectUser");
        if (RLMProjectUser != null) {
            RLMProjectUser.addField("is_delete_restricted", Boolean.class);
        }

        // Table RLMPhoto
        RealmObjectSchema RLMPhoto = schema.get("RLMPhoto");
        if (RLMPhoto != null) {
            RLMPhoto.addField("deleteFlg", boolean.class);
        }
    }

    /**
     * RLMResyncPart gets only two nullable String fields and no primary key, which lets migrate
     * store duplicate pairs and use the single-argument createObject right after this call; this
     * must therefore run before the row loop in the version-17 block.
     */
    private void migrateTo18(RealmSchema schema) {
        //add RLMResyncPart table
        schema.create("RLMResyncPart")
                .addField("project_user_id", String.class)
                .addField("table_name", String.class);

        //add new field in RLMPlanFolder
        RealmObjectSchema RLMPlanFolder = schema.get("RLMPlanFolder");
        if (RLMPlanFolder != null) {
            // Both fields are added before the transform runs, so one pass over the existing
            // folders sets file_flg to 1 instead of the int default 0, and parent_id to an empty
            // string instead of null.
            RLMPlanFolder.addField("file_flg", int.class)
                    .addField("parent_id", String.class)
                    .transform(obj -> {
                        obj.setInt("file_flg", 1);
                        obj.setString("parent_id", "");
                    });
        }
    }

    /**
     * Creates RLMNotice only when absent; id is the String primary key and id_int a separate
     * nullable Integer.
     */
    private void migrateTo19(RealmSchema schema) {
        //create RLMNotice table
        if (!schema.contains("RLMNotice")) {
            schema.create("RLMNotice")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class)
                    .addField("project_id", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("id_int", Integer.class);
        }
    }

    /**
     * Adds the same nullable String pair, deleteAt and lastUsing, to ten classes, each looked up
     * and null-checked separately, then creates RLMUnsentDataPhoto.
     */
    private void migrateTo20(RealmSchema schema) {
        // Table RLMClass
        RealmObjectSchema RLMClass = schema.get("RLMClass");
        // Existing rows in each of these classes read null in both new fields until written.
        if (RLMClass != null) {
            RLMClass.addField("deleteAt", String.class);
            RLMClass.addField("lastUsing", String.class);
        }

        // Table RLMKoujiType
        RealmObjectSchema RLMKoujiType = schema.get("RLMKoujiType");
        if (RLMKoujiType != null) {
            RLMKoujiType.addField("deleteAt", String.class);
            RLMKoujiType.addField("lastUsing", String.class);
        }

        // Table RLMKoujiClass
        RealmObjectSchema RLMKoujiClass = schema.get("RLMKoujiClass");
        if (RLMKoujiClass != null) {
            RLMKoujiClass.addField("deleteAt", String.class);
            RLMKoujiClass.addField("lastUsing", String.class);
        }

        // Table RLMKoujiSub
        RealmObjectSchema RLMKoujiSub = schema.get("RLMKoujiSub");
        if (RLMKoujiSub != null) {
            RLMKoujiSub.addField("deleteAt", String.class);
            RLMKoujiSub.addField("lastUsing", String.class);
        }

        // Table RLMLargeClass
        RealmObjectSchema RLMLargeClass = schema.get("RLMLargeClass");
        if (RLMLargeClass != null) {
            RLMLargeClass.addField("deleteAt", String.class);
            RLMLargeClass.addField("lastUsing", String.class);
        }

        // Table RLMKoujiName
        RealmObjectSchema RLMKoujiName = schema.get("RLMKoujiName");
        if (RLMKoujiName != null) {
            RLMKoujiName.addField("deleteAt", String.class);
            RLMKoujiName.addField("lastUsing", String.class);
        }

        // Table RLMFloor
        RealmObjectSchema RLMFloor = schema.get("RLMFloor");
        if (RLMFloor != null) {
            RLMFloor.addField("deleteAt", String.class);
            RLMFloor.addField("lastUsing", String.class);
        }

        // Table RLMXStreet
        RealmObjectSchema RLMXStreet = schema.get("RLMXStreet");
        if (RLMXStreet != null) {
            RLMXStreet.addField("deleteAt", String.class);
            RLMXStreet.addField("lastUsing", String.class);
        }

        // Table RLMYStreet
        RealmObjectSchema RLMYStreet = schema.get("RLMYStreet");
        if (RLMYStreet != null) {
            RLMYStreet.addField("deleteAt", String.class);
            RLMYStreet.addField("lastUsing", String.class);
        }

        // Table RLMPlace
        RealmObjectSchema RLMPlace = schema.get("RLMPlace");
        if (RLMPlace != null) {
            RLMPlace.addField("deleteAt", String.class);
            RLMPlace.addField("lastUsing", String.class);
        }

        //create RLMUnsentDataPhoto table
        if (!schema.contains("RLMUnsentDataPhoto")) {
            // Each addRealmListField with String.class makes a list of plain strings rather than
            // links to objects, ten lists in all; isUpload is a primitive boolean that starts
            // false.
            schema.create("RLMUnsentDataPhoto")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("listClasses", String.class)
                    .addRealmListField("listKoujiTypes", String.class)
                    .addRealmListField("listKoujiClasses", String.class)
                    .addRealmListField("listKoujiSubs", String.class)
                    .addRealmListField("listLargeClasses", String.class)
                    .addRealmListField("listKoujiNames", String.class)
                    .addRealmListField("listFloors", String.class)
                    .addRealmListField("listXStreets", String.class)
                    .addRealmListField("listYStreets", String.class)
                    .addRealmListField("listPlaces", String.class)
                    .addField("isUpload", boolean.class);
        }
    }

    /**
     * Mirrors additions across each class and its unsent counterpart: parent_id on both task
     * classes and task_checklist_id on both comment classes. Only RLMUnsentTaskComment also gets
     * createdDate.
     */
    private void migrateTo21(RealmSchema schema) {
        // RLMTask
        RealmObjectSchema RLMTask = schema.get("RLMTask");
        if (RLMTask != null) {
            RLMTask.addField("parent_id", String.class);
        }

        // RLMUnsentTask
        RealmObjectSchema RLMUnsentTask = schema.get("RLMUnsentTask");
        if (RLMUnsentTask != null) {
            RLMUnsentTask.addField("parent_id", String.class);
        }

        // RLMTaskComment
        RealmObjectSchema RLMTaskComment = schema.get("RLMTaskComment");
        if (RLMTaskComment != null) {
            RLMTaskComment.addField("task_checklist_id", String.class);
        }

        // RLMUnsentTaskComment
        RealmObjectSchema RLMUnsentTaskComment = schema.get("RLMUnsentTaskComment");
        if (RLMUnsentTaskComment != null) {
            RLMUnsentTaskComment.addField("task_checklist_id", String.class);
            // createdDate is a nullable Date, so existing unsent comments read null.
            RLMUnsentTaskComment.addField("createdDate",Date.class);
        }

        // Create table RLMTaskFieldReport
        if (!schema.contains("RLMTaskFieldReport")) {
            // Created only when absent, with a String primary key and two String reference ids;
            // the unsent variant below also carries an int operation.
            schema.create("RLMTaskFieldReport")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("task_id", String.class)
                    .addField("field_report_id", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class);
        }

        // Create table RLMUnsentTaskFieldReport
        if (!schema.contains("RLMUnsentTaskFieldReport")) {
            schema.create("RLMUnsentTaskFieldReport")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("task_id", String.class)
                    .addField("field_report_id", String.class)
                    .addField("task_field_report_id", String.class)
                    .addField("operation", int.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class);
        }
    }

    /**
     * RLMTask gets ids only, while RLMUnsentTask also stores sub_company_name and room_name next
     * to the ids.
     */
    private void migrateTo22(RealmSchema schema) {
        // Table RLMUser
        RealmObjectSchema RLMUser = schema.get("RLMUser");
        if (RLMUser != null) {
            RLMUser.addField("pricingPlan", String.class);
        }

        // RLMTask
        RealmObjectSchema RLMTask = schema.get("RLMTask");
        if (RLMTask != null) {
            RLMTask.addField("sub_company_id", String.class);
            RLMTask.addField("room_id", String.class);
            RLMTask.addField("note", String.class);
        }

        // RLMUnsentTask
        RealmObjectSchema RLMUnsentTask = schema.get("RLMUnsentTask");
        if (RLMUnsentTask != null) {
            RLMUnsentTask.addField("sub_company_id", String.class);
            RLMUnsentTask.addField("sub_company_name", String.class);
            RLMUnsentTask.addField("room_id",String.class);
            RLMUnsentTask.addField("room_name",String.class);
            RLMUnsentTask.addField("note", String.class);
        }

        //create RLMSubCompany table
        if (!schema.contains("RLMSubCompany")) {
            // RLMSubCompany and RLMRoom share the five-field shape of RLMNotice: String key,
            // value, two timestamps and a nullable Integer id_int.
            schema.create("RLMSubCompany")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("id_int", Integer.class);
        }

        //create RLMRoom table
        if (!schema.contains("RLMRoom")) {
            schema.create("RLMRoom")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("id_int", Integer.class);
        }
    }

    /**
     * quantity is added as a primitive int here, reading 0 on existing tasks; migrateTo28 later
     * converts it to a String column on both task classes.
     */
    private void migrateTo23(RealmSchema schema) {
        // RLMTask
        RealmObjectSchema RLMTask = schema.get("RLMTask");
        if (RLMTask != null) {
            RLMTask.addField("object_id", String.class);
            RLMTask.addField("problem_id", String.class);
            RLMTask.addField("quantity", int.class);
        }

        // RLMUnsentTask
        RealmObjectSchema RLMUnsentTask = schema.get("RLMUnsentTask");
        if (RLMUnsentTask != null) {
            RLMUnsentTask.addField("object_id", String.class);
            RLMUnsentTask.addField("object_name", String.class);
            RLMUnsentTask.addField("problem_id", String.class);
            RLMUnsentTask.addField("problem_name", String.class);
            RLMUnsentTask.addField("quantity", int.class);
        }

        //create RLMObject table
        if (!schema.contains("RLMObject")) {
            // Same five-field shape as RLMSubCompany, created only when absent.
            schema.create("RLMObject")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("id_int", Integer.class);
        }

        //create RLMProblem table
        if (!schema.contains("RLMProblem")) {
            schema.create("RLMProblem")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class)
                    .addField("id_int", Integer.class);
        }
    }

    /**
     * The transform writes false into every existing user, so the nullable Boolean reads false
     * rather than null.
     */
    private void migrateTo24(RealmSchema schema) {
        // Table RLMUser
        RealmObjectSchema RLMUser = schema.get("RLMUser");
        if (RLMUser != null) {
            RLMUser.addField("is_option_water", Boolean.class)
                    .transform(obj -> obj.setBoolean("is_option_water", false));
        }

        // Table RLMFieldReportTemplate
        RealmObjectSchema RLMFieldReportTemplate = schema.get("RLMFieldReportTemplate");
        if (RLMFieldReportTemplate != null) {
            RLMFieldReportTemplate.addField("water_template", String.class);
        }
    }

    /**
     * Likewise sets is_option_bim to 0 on every existing project user instead of leaving it null.
     */
    private void migrateTo25(RealmSchema schema) {
        // Table RLMProjectUser
        RealmObjectSchema RLMProjectUser = schema.get("RLMProjectUser");
        if (RLMProjectUser != null) {
            RLMProjectUser.addField("is_option_bim", Integer.class)
                    .transform(obj -> obj.setInt("is_option_bim", 0));
        }
    }

    /**
     * Same three fields on both checklist classes; check_sign is a primitive int and reads 0 on
     * existing rows.
     */
    private void migrateTo26(RealmSchema schema) {
        // RLMTaskCheckList
        RealmObjectSchema RLMTaskCheckList = schema.get("RLMTaskCheckList");
        if (RLMTaskCheckList != null) {
            RLMTaskCheckList.addField("internal_reference_value", String.class);
            RLMTaskCheckList.addField("check_sign", int.class);
            RLMTaskCheckList.addField("internal_input_value", String.class);
        }

        // RLMUnsentTaskCheckList
        RealmObjectSchema RLMUnsentTaskCheckList = schema.get("RLMUnsentTaskCheckList");
        if (RLMUnsentTaskCheckList != null) {
            RLMUnsentTaskCheckList.addField("internal_reference_value", String.class);
            RLMUnsentTaskCheckList.addField("check_sign", int.class);
            RLMUnsentTaskCheckList.addField("internal_input_value", String.class);
        }
    }

    /**
     * org_id is a nullable Integer, so existing custom fields read null.
     */
    private void migrateTo27(RealmSchema schema) {
        // RLMProjectCustomField
        RealmObjectSchema RLMProjectCustomField = schema.get("RLMProjectCustomField");
        if (RLMProjectCustomField != null) {
            RLMProjectCustomField.addField("org_id", Integer.class);
        }
    }

    /**
     * force_logout_interval is set to 0 on every existing user, then quantity is retyped on both
     * task classes. The two helper calls touch separate classes, so their order does not change
     * the result.
     */
    private void migrateTo28(RealmSchema schema) {
        // RLMUser
        RealmObjectSchema RLMUser = schema.get("RLMUser");
        if (RLMUser != null) {
            RLMUser.addField("force_logout_interval", Integer.class)
                    .transform(obj -> obj.setInt("force_logout_interval", 0));
        }

        // Each call returns early when its class is missing.
        changeTypeQuantityOfTask(schema, "RLMUnsentTask");
        changeTypeQuantityOfTask(schema, "RLMTask");
    }

    /**
     * Adds seven String fields to RLMStylizedBlackboard, two nullable Integers to RLMProjectUser
     * and twelve String fields to RLMBBHistory, each block running only when its class exists.
     */
    private void migrateTo29(RealmSchema schema) {
        // RLMStylizedBlackboard
        RealmObjectSchema RLMStylizedBlackboard = schema.get("RLMStylizedBlackboard");
        if (RLMStylizedBlackboard != null) {
            RLMStylizedBlackboard.addField("lc_id", String.class);
            RLMStylizedBlackboard.addField("c_id", String.class);
            RLMStylizedBlackboard.addField("kouji_class_yobi", String.class);
            RLMStylizedBlackboard.addField("description", String.class);
            RLMStylizedBlackboard.addField("r_title", String.class);
            RLMStylizedBlackboard.addField("r_info_yobi", String.class);
            RLMStylizedBlackboard.addField("blackboard_layout", String.class);
        }

        // RLMProjectUser
        RealmObjectSchema RLMProjectUser = schema.get("RLMProjectUser");
        if (RLMProjectUser != null) {
            RLMProjectUser.addField("blackboard_template_id", Integer.class);
            RLMProjectUser.addField("photoInfoLabelId", Integer.class);
        }

        // RLMBBHistory
        RealmObjectSchema RLMBBHistory = schema.get("RLMBBHistory");
        if (RLMBBHistory != null) {
            RLMBBHistory.addField("layout", String.class);
            RLMBBHistory.addField("photoTitle", String.class);
            RLMBBHistory.addField("photoType", String.class);
            RLMBBHistory.addField("majorPhotoCategory", String.class);
            RLMBBHistory.addField("spareConstructionTypeClassification", String.class);
            RLMBBHistory.addField("explanationTextByContractor", String.class);
            RLMBBHistory.addField("contractor", String.class);
            RLMBBHistory.addField("participant", String.class);
            RLMBBHistory.addField("constructionName", String.class);
            RLMBBHistory.addField("referenceDiagramTitle", String.class);
            RLMBBHistory.addField("referenceDiagramFileName", String.class);
            RLMBBHistory.addField("spareAdditionalInformation", String.class);
        }
    }

    /**
     * A primitive boolean, so every existing history row reads false.
     */
    private void migrateTo30(RealmSchema schema) {
        // RLMBBHistory
        RealmObjectSchema RLMBBHistory = schema.get("RLMBBHistory");
        if (RLMBBHistory != null) {
            RLMBBHistory.addField("isEditedConstructionName", boolean.class);
        }
    }

    /**
     * floor_id is a nullable String; existing layers read null.
     */
    private void migrateTo31(RealmSchema schema) {
        // RLMPlanLayers
        RealmObjectSchema RLMPlanLayers = schema.get("RLMPlanLayers");
        if (RLMPlanLayers != null) {
            RLMPlanLayers.addField("floor_id", String.class);
        }
    }

    /**
     * Adds a nullable Integer. RLMProjectUser is used without a null check, so the class must
     * exist for this step to succeed.
     */
    private void migrateTo32(RealmSchema schema) {
        // RLMProjectUser
        RealmObjectSchema RLMProjectUser = schema.get("RLMProjectUser");
        RLMProjectUser.addField("is_external_app_blocked", Integer.class);
    }

    /**
     * rank and numeric_label go on both task classes as nullable Strings.
     */
    private void migrateTo33(RealmSchema schema) {
        // RLMTask
        RealmObjectSchema RLMTask = schema.get("RLMTask");
        if (RLMTask != null) {
            RLMTask.addField("rank", String.class);
            RLMTask.addField("numeric_label", String.class);
        }

        // RLMUnsentTask
        RealmObjectSchema RLMUnsentTask = schema.get("RLMUnsentTask");
        if (RLMUnsentTask != null) {
            RLMUnsentTask.addField("rank", String.class);
            RLMUnsentTask.addField("numeric_label", String.class);
        }
    }

    /**
     * Retypes an int quantity field to String while keeping every stored value: a temporary field
     * is filled from the old one, the old one is dropped, and the temporary one takes its name. A
     * task with quantity 3 ends with "3", and one left at the int default reads "0". The steps
     * must stay in this order, since removing quantity before the transform would lose the values.
     */
    private void changeTypeQuantityOfTask(RealmSchema schema, String realmProxy) {
        // realmProxy holds a class name, RLMTask or RLMUnsentTask in the calls above; a missing
        // class makes the helper do nothing.
        RealmObjectSchema RealmProxy = schema.get(realmProxy);
        if (RealmProxy == null) {
            return;
        }

        // quantity_tmp must not clash with an existing field name, since addField throws on a name
        // the class already has.
        RealmProxy.addField("quantity_tmp", String.class);

        // getInt reads each row's old int value and String.valueOf formats it, e.g. 12 becomes
        // "12".
        RealmProxy.transform(obj ->
                obj.setString("quantity_tmp", String.valueOf(obj.getInt("quantity"))));

        // The int column is dropped only after every row has been copied.
        RealmProxy.removeField("quantity");

        // Renaming gives the String column the quantity name, so readers find the same field name
        // with the new type.
        RealmProxy.renameField("quantity_tmp", "quantity");

    }

    /**
     * Every instance returns the same hash, matching equals below.
     */
    @Override
    public int hashCode() {
        return Migration.class.hashCode();
    }

    /**
     * Any Migration instance, including a subclass instance, counts as equal since the class holds
     * no state; RealmConfiguration equality takes the migration into account, so configurations
     * built with separate Migration instances still compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Migration;
    }

}
