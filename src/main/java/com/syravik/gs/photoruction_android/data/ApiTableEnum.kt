/*
 * Maps each server table id, held as a decimal string, to the name of the local Realm class that
 * stores that table's rows. The ids are not consecutive (there is no 5, 6, 15, 24, 30 or 34 to
 * 36), so an entry's ordinal cannot stand in for its apiId.
 */
package com.syravik.gs.photoruction_android.data

/**
 * apiId is a String, so comparing it with a numeric id needs a conversion first; each apiId and
 * each realmName appears once in the list, so a match in either direction finds one entry.
 */
enum class ApiTableEnum(val apiId: String, val realmName: String) {
    PICTURE_TYPE(apiId = "1", realmName = "RLMClass"),
    WORK_TYPE(apiId = "2", realmName = "RLMKoujiType"),
    TYPE(apiId = "3", realmName = "RLMKoujiClass"),
    SUBDIVISION(apiId = "4", realmName = "RLMKoujiSub"),
    WORK_NAME(apiId = "7", realmName = "RLMKoujiName"),
    PHOTO_LARGE_CLASS(apiId = "8", realmName = "RLMLargeClass"),
    FLOOR_INFORMATION(apiId = "9", realmName = "RLMFloor"),
    X_AXIS(apiId = "10", realmName = "RLMXStreet"),
    Y_AXIS(apiId = "11", realmName = "RLMYStreet"),
    PLAN_INFORMATION(apiId = "12", realmName = "RLMPlan"),
    PLACE(apiId = "13", realmName = "RLMPlace"),
    PHOTO(apiId = "14", realmName = "RLMPhoto"),
    STYLIZED_BLACKBOARD(apiId = "16", realmName = "RLMStylizedBlackboard"),
    PLAN_FOLDER(apiId = "17", realmName = "RLMPlanFolder"),
    PLAN_LAYER(apiId = "18", realmName = "RLMPlanLayers"),
    PLAN_DRAWING(apiId = "19", realmName = "RLMPlanDrawing"),
    TASK(apiId = "20", realmName = "RLMTask"),
    TASK_COMMENT(apiId = "21", realmName = "RLMTaskComment"),
    TASK_CHECKLIST(apiId = "22", realmName = "RLMTaskCheckList"),
    PLAN_VERSION(apiId = "23", realmName = "RLMPlanVersion"),
    TASK_CATEGORY(apiId = "25", realmName = "RLMTaskCategory"),
    TASK_CHECKLIST_TEMPLATE(apiId = "26", realmName = "RLMTaskCheckListTemplate"),
    INSPECTION(apiId = "27", realmName = "RLMInspection"),
    FIELD_REPORT_TEMPLATE(apiId = "28", realmName = "RLMFieldReportTemplate"),
    FIELD_REPORT(apiId = "29", realmName = "RLMFieldReport"),
    SUB_COMPANY(apiId = "31", realmName = "RLMSubCompany"),
    ROOM_NAME(apiId = "32", realmName = "RLMRoom"),
    NOTICE(apiId = "33", realmName = "RLMNotice"),
    TASK_FIELD_REPORT(apiId = "37", realmName = "RLMTaskFieldReport"),
    OBJECT(apiId = "38", realmName = "RLMObject"),
    PROBLEM(apiId = "39", realmName = "RLMProblem")
}
