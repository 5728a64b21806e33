/*
 * Maps each synchronized data table between the string id used by the API and the name of its
 * Realm class, and looks an entry up from either side. It also groups the entries into the string
 * resources that name a feature area in update-history output. Lookups go through the full list of
 * constants, so the ids and Realm names need to stay unique for each lookup to find a single
 * entry.
 */
package com.syravik.gs.photoruction_android.item.enums

import com.syravik.gs.photoruction_android.R

/**
 * Api ids are not contiguous: there is no entry for "5", "6", "15", "24", "30" or "34" to "36".
 */
enum class ApiTableEnum(val apiId: String, val realmName: String) {

    /**
     * 写真種別
     */
    PICTURE_TYPE("1", "RLMClass"),

    /**
     * 工事種別
     */
    WORK_TYPE("2", "RLMKoujiType"),

    /**
     * 種別
     */
    TYPE("3", "RLMKoujiClass"),

    /**
     * 部位
     */
    SUBDIVISION("4", "RLMKoujiSub"),

    /**
     * 工事名
     */
    WORK_NAME("7", "RLMKoujiName"),

    /**
     * 写真大分類名
     */
    PHOTO_LARGE_CLASS("8", "RLMLargeClass"),

    /**
     * 階層
     */
    FLOOR_INFORMATION("9", "RLMFloor"),

    /**
     * x軸
     */
    X_AXIS("10", "RLMXStreet"),

    /**
     * y軸
     */
    Y_AXIS("11", "RLMYStreet"),

    /**
     * ファイル図面種別
     */
    PLAN_INFORMATION("12", "RLMPlan"),

    /**
     * 場所（ポインタの種類）
     */
    PLACE("13", "RLMPlace"),

    /**
     * 写真採番
     */
    PHOTO("14", "RLMPhoto"),

    /**
     * スタイライズド黒板
     */
    STYLIZED_BLACKBOARD("16", "RLMStylizedBlackboard"),

    /**
     * 図面フォルダ
     */
    PLAN_FOLDER("17", "RLMPlanFolder"),

    /**
     * アタッチ図面レイヤ
     */
    PLAN_LAYER("18", "RLMPlanLayers"),

    /**
     * 図面書き込み
     */
    PLAN_DRAWING("19", "RLMPlanDrawing"),

    /**
     * タスク
     */
    TASK("20", "RLMTask"),

    /**
     * タスクコメント
     */
    TASK_COMMENT("21", "RLMTaskComment"),

    /**
     * 点検
     */
    TASK_CHECKLIST("22", "RLMTaskCheckList"),

    /**
     * ファイル図面
     */
    PLAN_VERSION("23", "RLMPlanVersion"),

    /**
     * タスクカテゴリ
     */
    TASK_CATEGORY("25", "RLMTaskCategory"),

    /**
     * 点検テンプレート
     */
    TASK_CHECKLIST_TEMPLATE("26", "RLMTaskCheckListTemplate"),

    /**
     * 工程表タスク
     */
    INSPECTION("27", "RLMInspection"),

    /**
     * 日報テンプレート
     */
    FIELD_REPORT_TEMPLATE("28", "RLMFieldReportTemplate"),

    /**
     * 日報
     */
    FIELD_REPORT("29", "RLMFieldReport"),

    /**
     * 所属会社
     */
    SUB_COMPANY("31", "RLMSubCompany"),

    /**
     * 部屋名
     */
    ROOM_NAME("32", "RLMRoom"),

    /**
     * お知らせ
     */
    NOTICE("33", "RLMNotice"),

    /**
     * タスク日報
     */
    TASK_FIELD_REPORT("37", "RLMTaskFieldReport"),

    /**
     * 掲示物
     */
    OBJECT("38", "RLMObject"),

    /**
     * 不具合
     */
    PROBLEM("39", "RLMProblem");


    companion object {
        /**
         * APIのIDからEnumNameを取得
         */
        fun getEnumNameFromApiId(apiId:String): ApiTableEnum {
            // first() throws NoSuchElementException when nothing matches, so an id with no entry,
            // such as "5", fails instead of returning null.
            return ApiTableEnum.values().first { it.apiId == apiId }
        }

        /**
         * RealmNameからEnumNameを取得
         */
        fun getEnumNameFromRealmName(realmName:String): ApiTableEnum {
            // The match is exact and case-sensitive, so "rlmclass" does not find PICTURE_TYPE and
            // throws like an unknown api id.
            return ApiTableEnum.values().first { it.realmName == realmName }
        }

        /**
         * 更新履歴出力文字列名を取得
         */
        fun getDescriptionResourceId(apiName: ApiTableEnum):List<Int> =
                when (apiName) {
                    // Photo, blackboard and location tables return three resources, so one change
                    // can be listed under pictures, blackboards and drawings together.
                    PICTURE_TYPE, WORK_TYPE, TYPE, SUBDIVISION,
                    WORK_NAME, PHOTO_LARGE_CLASS, FLOOR_INFORMATION, X_AXIS, Y_AXIS,
                    PLACE, PHOTO, STYLIZED_BLACKBOARD
                    -> listOf(R.string.picture, R.string.bb, R.string.zumen)
                    PLAN_INFORMATION, PLAN_FOLDER, PLAN_LAYER, PLAN_DRAWING, PLAN_VERSION
                    -> listOf(R.string.zumen)
                    // Company, room, notice, bulletin-object and problem tables are grouped with
                    // tasks, not given a resource of their own.
                    TASK, TASK_COMMENT, TASK_CHECKLIST, TASK_CATEGORY, TASK_CHECKLIST_TEMPLATE,
                    SUB_COMPANY, ROOM_NAME, NOTICE, OBJECT, PROBLEM
                    -> listOf(R.string.task)
                    INSPECTION
                    -> listOf(R.string.inspection)
                    // TASK_FIELD_REPORT is grouped with the field-report tables, not with the task
                    // tables.
                    FIELD_REPORT_TEMPLATE, FIELD_REPORT, TASK_FIELD_REPORT
                    -> listOf(R.string.document)
                }
    }
}
