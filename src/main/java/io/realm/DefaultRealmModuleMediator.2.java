/*
 * Maps a Realm model class to the column metadata of its proxy, using one long chain of exact
 * class comparisons. The caller passes a model class and the schema info of an open Realm. The
 * class is first checked by the inherited checkClass, then compared in turn against each listed
 * model, and the matching proxy's static createColumnInfo builds the result from that same schema
 * info. The method keeps no state between calls, so each lookup is independent and calls may come
 * in any order. Any class outside the chain ends in the exception built by
 * getMissingProxyClassException.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * The annotation marks this mediator as a Realm schema module, so the model classes it dispatches
 * on are the ones in that module's schema; a model added to the schema needs a matching branch in
 * the chain below or lookups for it will throw.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the ColumnInfo for one model class, so that the rest of Realm can find that model's
     * fields in the stored table without knowing the concrete proxy type. The method only selects
     * a proxy; the column data itself comes from the proxy's createColumnInfo reading schemaInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the inherited check before any comparison, so the chain below only ever sees input
        // that the base mediator accepts; moving it after the chain would let rejected input reach
        // the final throw instead.
        checkClass(clazz);

        // Each test uses Class.equals, which matches only the exact class object, so the order of
        // branches does not change which proxy is chosen. Lookup cost grows with position:
        // RLMTask, the 29th test, is reached after 28 failed comparisons, and the last entry after
        // 53. A subclass of a listed model, or a proxy class itself, equals none of the entries
        // and falls through to the exception.
        if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUser.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMTeam.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMTag.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTask.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMObject.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMClass.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class)) {
            return com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.RLMBBHistory.class)) {
            return com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
