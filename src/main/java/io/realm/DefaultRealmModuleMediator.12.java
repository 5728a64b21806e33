/*
 * Makes an unmanaged copy of a Realm object by working out which model class the object belongs to
 * and passing it to that class's own proxy copier. The single method reads the object's runtime
 * superclass and tests it against every imported model class in one fixed chain of exact equality
 * checks. It forwards the object, the depth limit and the caller's cache map to the static
 * createDetachedCopy of the matching proxy class, then casts the copy back to the caller's type. A
 * class with no matching branch ends in an exception built by the inherited mediator helper.
 */
package io.realm;

import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart;
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject;
import com.syravik.gs.photoruction_android.core.realm.common.RLMTag;
import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Package-private mediator marked with Realm's RealmModule annotation. It can copy exactly the
 * model classes imported above, and each of them has one branch below. A new model needs both an
 * import and a branch; without the branch its objects fall through to the exception at the end.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Dispatch works by comparing classes because each copier is a static method on a separate
     * proxy class, so it can only be reached by naming that class. This method copies nothing
     * itself, and the result is whatever the chosen proxy returns. maxDepth and cache go through
     * unchanged, so any depth limit or reuse of earlier copies comes from the proxy method. The
     * cache map belongs to the caller and is not replaced here.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are proxy subclasses; the model class is the proxy's superclass
        Class clazz = realmObject.getClass().getSuperclass();

        // Each test calls equals on Class objects, so only an exact match counts. A subclass of a
        // model class, or an object whose superclass is some other type, passes none of the tests.
        // Since every condition names a different class, at most one branch can match, and the
        // order only changes how many comparisons run. For example, a proxy whose superclass is
        // RLMTask fails twenty-eight tests and matches on the twenty-ninth.
        if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
            // Proxy class names follow one pattern: the model's fully qualified name with dots
            // replaced by underscores, then RealmProxy. The literal 0 fills the proxy's
            // current-depth argument, so the object passed in is the top level of the copy and
            // maxDepth is counted from it. The (E) cast is unchecked. clazz.cast is the checked
            // step and throws ClassCastException if the returned copy is not an instance of the
            // model class.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.createDetachedCopy((RLMUnsentTaskFieldReport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentTaskComment.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.createDetachedCopy((RLMUnsentTaskComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
            // RLMUnsentTaskCheckLists and the RLMUnsentTaskCheckList of the next branch are two
            // different classes whose names differ by one letter. Exact equality keeps them apart,
            // so in each branch the tested class, the argument cast and the proxy name must all
            // refer to the same class.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.createDetachedCopy((RLMUnsentTaskCheckLists) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.createDetachedCopy((RLMUnsentTaskCheckList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentTask.class)) {
            // RLMUnsentTask shares its prefix with the task-related unsent classes tested above,
            // but sharing a name prefix means nothing to equals. Only an object whose superclass
            // is exactly RLMUnsentTask reaches this copier.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.createDetachedCopy((RLMUnsentTask) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.createDetachedCopy((RLMUnsentPlanLayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.createDetachedCopy((RLMUnsentPlanDrawing) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentFieldReport.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.createDetachedCopy((RLMUnsentFieldReport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.createDetachedCopy((RLMUnsentDataPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUnsent.class)) {
            // Last of the unsent group. The chain runs in reverse lexicographic order of fully
            // qualified class names: unsent, then common, then attr, then the two classes in the
            // base realm package. Because matches are exclusive, this order changes only the
            // number of comparisons, not which branch is chosen.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.createDetachedCopy((RLMUnsent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUserUUID.class)) {
            // First branch of the common group. It works like every other branch: one class test,
            // then a forward to that class's proxy with depth 0, the caller's maxDepth and the
            // shared cache.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.createDetachedCopy((RLMUserUUID) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUserSettings.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.createDetachedCopy((RLMUserSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMUser.class)) {
            // RLMUser is checked after RLMUserUUID and RLMUserSettings, and this order is
            // harmless. Being tested earlier gives neither longer name any claim on a plain
            // RLMUser object, because equals does not match on a name prefix.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.createDetachedCopy((RLMUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTeam.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.createDetachedCopy((RLMTeam) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTag.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.createDetachedCopy((RLMTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMSyncProject.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.createDetachedCopy((RLMSyncProject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMResyncPart.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.createDetachedCopy((RLMResyncPart) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMProjectUser.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.createDetachedCopy((RLMProjectUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.createDetachedCopy((RLMProjectCustomFieldValue) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMProjectCustomField.class)) {
            // RLMProjectCustomField and RLMProjectCustomFieldValue, tested just above, are
            // separate models with separate proxies. A copy made here is always an
            // RLMProjectCustomField, never a value object.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.createDetachedCopy((RLMProjectCustomField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMYStreet.class)) {
            // The attr group starts here and is the largest, so objects of classes late in this
            // group, and of the two base-package classes after it, go through the most comparisons
            // before dispatch.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.createDetachedCopy((RLMYStreet) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMXStreet.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.createDetachedCopy((RLMXStreet) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTaskMember.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.createDetachedCopy((RLMTaskMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTaskFieldReport.class)) {
            // This RLMTaskFieldReport is a different class from RLMUnsentTaskFieldReport, tested
            // first in the chain, and from RLMFieldReport further down. Each of the three is
            // copied only by its own proxy.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.createDetachedCopy((RLMTaskFieldReport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTaskComment.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.createDetachedCopy((RLMTaskComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.createDetachedCopy((RLMTaskCheckListTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTaskCheckList.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.createDetachedCopy((RLMTaskCheckList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTaskCategory.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.createDetachedCopy((RLMTaskCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMTask.class)) {
            // The branch reached by the RLMTask example above: twenty-eight failed equals calls,
            // then a match here, after which the remaining tests are skipped because the method
            // returns.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.createDetachedCopy((RLMTask) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMSubCompany.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.createDetachedCopy((RLMSubCompany) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMStylizedBlackboard.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.createDetachedCopy((RLMStylizedBlackboard) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMRoom.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.createDetachedCopy((RLMRoom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMProblem.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.createDetachedCopy((RLMProblem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPlanVersion.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.createDetachedCopy((RLMPlanVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPlanLayers.class)) {
            // RLMPlanLayers, with a plural name, is the attr-package model. It is unrelated to
            // RLMUnsentPlanLayer in the unsent group, and each keeps its own proxy.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.createDetachedCopy((RLMPlanLayers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPlanFolder.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.createDetachedCopy((RLMPlanFolder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPlanDrawing.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.createDetachedCopy((RLMPlanDrawing) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.createDetachedCopy((RLMPlanBrowsingHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPlan.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.createDetachedCopy((RLMPlan) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPlace.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.createDetachedCopy((RLMPlace) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMObject.class)) {
            // RLMObject here is the imported attr model class, not java.lang.Object. The test
            // matches only objects whose superclass is that model class.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.createDetachedCopy((RLMObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMNotice.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.createDetachedCopy((RLMNotice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMLargeClass.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.createDetachedCopy((RLMLargeClass) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMKoujiType.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.createDetachedCopy((RLMKoujiType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMKoujiSub.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.createDetachedCopy((RLMKoujiSub) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMKoujiName.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.createDetachedCopy((RLMKoujiName) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMKoujiClass.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.createDetachedCopy((RLMKoujiClass) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMInspection.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.createDetachedCopy((RLMInspection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMFloor.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.createDetachedCopy((RLMFloor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMFieldReportTemplate.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.createDetachedCopy((RLMFieldReportTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMFieldReport.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.createDetachedCopy((RLMFieldReport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMClass.class)) {
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.createDetachedCopy((RLMClass) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMPhoto.class)) {
            // RLMPhoto and RLMBBHistory come from the base realm package rather than a subpackage,
            // so they sit at the very end of the chain.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.createDetachedCopy((RLMPhoto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RLMBBHistory.class)) {
            // Last branch. An RLMBBHistory object passes through every earlier test, 54 equals
            // calls in all counting this one, before it is copied.
            return (E) clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.createDetachedCopy((RLMBBHistory) realmObject, 0, maxDepth, cache));
        } else {
            // Reached only when no branch matched. getMissingProxyClassException is inherited from
            // RealmProxyMediator and returns the exception, which is thrown here, so the method
            // never returns without a copy. A null realmObject never gets this far, because
            // getClass on the first line throws a NullPointerException.
            throw getMissingProxyClassException(clazz);
        }
    }

}
