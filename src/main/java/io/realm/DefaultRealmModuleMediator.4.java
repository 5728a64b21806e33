/*
 * Builds the proxy object that stands in for a given model class when a row is read from a Realm
 * database, and reports which model classes this module covers. newInstance first places the
 * realm, row, column info and field options into a shared object context. It then matches the
 * requested class against 54 model types and constructs the matching proxy. It clears the context
 * in a finally block, so the context never outlives the call. getModelClasses hands back a single
 * static set that is kept apart from the dispatch chain, so the two must be kept in step by hand.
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Generated mediator that maps each Realm model class to its proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static final, so every call to getModelClasses returns this same set instance. Any caller
     * that holds it is looking at state shared across the whole process.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * The class argument selects the proxy type, and the other five arguments travel through the
     * object context instead of being passed to a constructor. Each proxy here has a no-argument
     * constructor, so the context is the only route by which the new object gets its realm, row
     * and column info. The result is typed as E through clazz.cast. A class with no branch ends in
     * the exception thrown at the bottom of the chain, and the context is still cleared in that
     * case.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm rather than from a parameter. It must be filled before
        // any proxy is constructed below and emptied afterwards, otherwise a later construction
        // could pick up stale realm or row values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try exists only to pair with the finally below. Whatever path leaves this method,
        // whether a return, the missing-proxy exception, or an exception from checkClass or a
        // constructor, the context set on the next line is cleared.
        try {
            // Must run before any constructor in the chain, because the proxies read their binding
            // from this context. baseRealm arrives as Object and is cast to BaseRealm here, so
            // passing anything else fails with a ClassCastException before checkClass runs. The
            // finally block still clears the context in that case.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass is inherited from RealmProxyMediator. It runs after the context is set,
            // so if it throws, the finally block is what keeps the half-filled context from
            // leaking into the next call.
            checkClass(clazz);

            // Matching uses equals on Class objects, which is an exact match: a subclass of a
            // model does not match its parent's branch and falls through to the exception. Because
            // each class equals at most one literal, the order of branches never changes the
            // result. It only changes how many comparisons run, up to 54 for the last branch. A
            // new model class needs its own branch here and an entry in MODEL_CLASSES.
            if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
                // Each proxy name is the model's fully qualified name with dots turned into
                // underscores plus RealmProxy. For example, unsent.RLMUnsentTaskFieldReport
                // becomes
                // com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.
                // clazz.cast converts the proxy to E without an unchecked warning, and it would
                // throw if the proxy were not an instance of the requested class.
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy());
            } else if (clazz.equals(RLMUnsentTaskComment.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy());
            } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy());
            } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy());
            } else if (clazz.equals(RLMUnsentTask.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy());
            } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy());
            } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy());
            } else if (clazz.equals(RLMUnsentFieldReport.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy());
            } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy());
            } else if (clazz.equals(RLMUnsent.class)) {
                // RLMUnsent is tested by exact equality, so it only matches itself. The
                // RLMUnsentTask and RLMUnsentPlanLayer style classes tested above it are never
                // routed here, whatever their type relationships are.
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy());
            } else if (clazz.equals(RLMUserUUID.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy());
            } else if (clazz.equals(RLMUserSettings.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy());
            } else if (clazz.equals(RLMUser.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy());
            } else if (clazz.equals(RLMTeam.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy());
            } else if (clazz.equals(RLMTag.class)) {
                // Worked example: a request for RLMTag.class fails the 14 comparisons above, then
                // matches here and yields a new common_RLMTagRealmProxy bound to the row that was
                // placed in the context.
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy());
            } else if (clazz.equals(RLMSyncProject.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy());
            } else if (clazz.equals(RLMResyncPart.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy());
            } else if (clazz.equals(RLMProjectUser.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy());
            } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy());
            } else if (clazz.equals(RLMProjectCustomField.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy());
            } else if (clazz.equals(RLMYStreet.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy());
            } else if (clazz.equals(RLMXStreet.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy());
            } else if (clazz.equals(RLMTaskMember.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy());
            } else if (clazz.equals(RLMTaskFieldReport.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy());
            } else if (clazz.equals(RLMTaskComment.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy());
            } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy());
            } else if (clazz.equals(RLMTaskCheckList.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy());
            } else if (clazz.equals(RLMTaskCategory.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy());
            } else if (clazz.equals(RLMTask.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy());
            } else if (clazz.equals(RLMSubCompany.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy());
            } else if (clazz.equals(RLMStylizedBlackboard.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy());
            } else if (clazz.equals(RLMRoom.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy());
            } else if (clazz.equals(RLMProblem.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy());
            } else if (clazz.equals(RLMPlanVersion.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy());
            } else if (clazz.equals(RLMPlanLayers.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy());
            } else if (clazz.equals(RLMPlanFolder.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy());
            } else if (clazz.equals(RLMPlanDrawing.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy());
            } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy());
            } else if (clazz.equals(RLMPlan.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy());
            } else if (clazz.equals(RLMPlace.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy());
            } else if (clazz.equals(RLMObject.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy());
            } else if (clazz.equals(RLMNotice.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy());
            } else if (clazz.equals(RLMLargeClass.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy());
            } else if (clazz.equals(RLMKoujiType.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy());
            } else if (clazz.equals(RLMKoujiSub.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy());
            } else if (clazz.equals(RLMKoujiName.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy());
            } else if (clazz.equals(RLMKoujiClass.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy());
            } else if (clazz.equals(RLMInspection.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy());
            } else if (clazz.equals(RLMFloor.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy());
            } else if (clazz.equals(RLMFieldReportTemplate.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy());
            } else if (clazz.equals(RLMFieldReport.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy());
            } else if (clazz.equals(RLMClass.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy());
            } else if (clazz.equals(RLMPhoto.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy());
            } else if (clazz.equals(RLMBBHistory.class)) {
                return clazz.cast(new io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy());
            } else {
                // Reached for any class not listed above, including a subclass of a listed model.
                // The exception comes from the inherited helper, and the finally block still
                // clears the context before it propagates.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here, rather than only on the success path, means the context is empty
            // after every call. Without it, the next read through this context could see the
            // previous call's realm, row and column info.
            objectContext.clear();
        }
    }

    /**
     * Reports the model classes this mediator handles. It does not consult the if-chain in
     * newInstance, so a class present in one and absent from the other is not caught here.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared static field itself rather than a new set, so callers receive the
        // same instance each time.
        return MODEL_CLASSES;
    }

}
