/*
 * Routes Realm's copy-or-update operation for each of the 54 imported model classes to that
 * class's generated proxy. copyOrUpdate first reduces the incoming object to its model class,
 * taking the superclass when it is already a RealmObjectProxy. It then walks an if/else chain of
 * exact class comparisons. The matching branch fetches that class's column info from the realm's
 * schema, downcasts it to the proxy's own ColumnInfo type, and calls the proxy's static
 * copyOrUpdate with the realm, update flag, cache and import flags unchanged. The result is cast
 * back to the caller's type E; a class that matches nothing ends in the exception from
 * getMissingProxyClassException.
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
import java.util.Set;

/**
 * Annotated as a Realm module and built on the library's RealmProxyMediator. The class declares no
 * fields, so each call depends only on its arguments and the schema of the realm passed in, and
 * concurrent calls share no state held here. It is package-private, so only code in io.realm can
 * name it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Resolves the real model class of the given object and routes it to the
     * matching generated proxy, throwing when no proxy exists for the class.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Tests are exact Class equality, not instanceof, so a subclass of a model matches no
        // branch and falls through to the exception. Branch order therefore decides only how many
        // comparisons run, never which proxy is chosen. For an unmanaged RLMUnsentTaskFieldReport,
        // clazz is that class and this first test matches. A null obj never gets here, because
        // obj.getClass() above throws NullPointerException.
        if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
            // Every branch has one shape: ask realm.getSchema() for the model class's column info,
            // downcast it to the proxy's nested ColumnInfo subtype, and downcast obj to the model
            // class. Then realm, update, cache and flags are passed straight through. If the
            // schema yielded info of another subtype, the cast throws ClassCastException before
            // the proxy runs.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.RLMUnsentTaskFieldReportColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTaskFieldReport.class), (RLMUnsentTaskFieldReport) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentTaskComment.class)) {
            // clazz.cast checks at run time that the proxy's result is an instance of the model
            // class; a null result passes through as null, since Class.cast accepts null.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.RLMUnsentTaskCommentColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTaskComment.class), (RLMUnsentTaskComment) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
            // RLMUnsentTaskCheckLists, with a trailing s, and RLMUnsentTaskCheckList on the next
            // branch are separate model classes with separate proxies and ColumnInfo types. When
            // editing, keep the tested class, the proxy, its ColumnInfo and the obj cast naming
            // the same model, or a cast throws ClassCastException.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.RLMUnsentTaskCheckListsColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTaskCheckLists.class), (RLMUnsentTaskCheckLists) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
            // Each proxy class name is the model's full package path with dots turned into
            // underscores plus RealmProxy. Its nested column info type is the model's simple name
            // plus ColumnInfo, and every branch in this chain follows that pattern.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.RLMUnsentTaskCheckListColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTaskCheckList.class), (RLMUnsentTaskCheckList) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentTask.class)) {
            // RLMUnsentTask is matched here, separately from RLMTask in the attr group. Because
            // tests are exact, an RLMUnsentTask object never reaches the RLMTask branch, even if
            // one class extended the other.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.RLMUnsentTaskColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentTask.class), (RLMUnsentTask) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
            // RLMUnsentPlanLayer is singular, while the attr model further down is RLMPlanLayers,
            // plural. Each has its own proxy and column info, so the two names are not
            // interchangeable.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.RLMUnsentPlanLayerColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentPlanLayer.class), (RLMUnsentPlanLayer) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
            // obj is cast to the model type rather than the proxy type, so both an unmanaged
            // RLMUnsentPlanDrawing and a managed proxy of it get past this cast. The proxy is a
            // subclass of the model, which is why getSuperclass recovers the model above.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.RLMUnsentPlanDrawingColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentPlanDrawing.class), (RLMUnsentPlanDrawing) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentFieldReport.class)) {
            // The column info is fetched again on every call rather than held in a field, so it
            // always comes from the schema of the realm argument, whichever realm that is.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.RLMUnsentFieldReportColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentFieldReport.class), (RLMUnsentFieldReport) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.RLMUnsentDataPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMUnsentDataPhoto.class), (RLMUnsentDataPhoto) obj, update, cache, flags));
        } else if (clazz.equals(RLMUnsent.class)) {
            // RLMUnsent closes the unsent group. Its branch is the tenth comparison, so an object
            // of this class runs nine failed equals calls before reaching its proxy.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.RLMUnsentColumnInfo) realm.getSchema().getColumnInfo(RLMUnsent.class), (RLMUnsent) obj, update, cache, flags));
        } else if (clazz.equals(RLMUserUUID.class)) {
            // The common group starts here. Within each group the branches run in reverse
            // alphabetical order of simple name: unsent, common, attr, then the root package.
            // Because matching is exact, keeping or breaking that order changes only the
            // comparison count, not the outcome.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.RLMUserUUIDColumnInfo) realm.getSchema().getColumnInfo(RLMUserUUID.class), (RLMUserUUID) obj, update, cache, flags));
        } else if (clazz.equals(RLMUserSettings.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.RLMUserSettingsColumnInfo) realm.getSchema().getColumnInfo(RLMUserSettings.class), (RLMUserSettings) obj, update, cache, flags));
        } else if (clazz.equals(RLMUser.class)) {
            // RLMUser shares a prefix with RLMUserSettings and RLMUserUUID above, but equality
            // ignores names, so an RLMUser object matches only here, at the thirteenth comparison.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.RLMUserColumnInfo) realm.getSchema().getColumnInfo(RLMUser.class), (RLMUser) obj, update, cache, flags));
        } else if (clazz.equals(RLMTeam.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.RLMTeamColumnInfo) realm.getSchema().getColumnInfo(RLMTeam.class), (RLMTeam) obj, update, cache, flags));
        } else if (clazz.equals(RLMTag.class)) {
            // For a managed RLMTag, obj.getClass() is the generated RLMTag proxy class, and its
            // superclass RLMTag becomes clazz. This is the fifteenth test, after ten unsent and
            // four common tests fail.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.RLMTagColumnInfo) realm.getSchema().getColumnInfo(RLMTag.class), (RLMTag) obj, update, cache, flags));
        } else if (clazz.equals(RLMSyncProject.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.RLMSyncProjectColumnInfo) realm.getSchema().getColumnInfo(RLMSyncProject.class), (RLMSyncProject) obj, update, cache, flags));
        } else if (clazz.equals(RLMResyncPart.class)) {
            // RLMResyncPart and RLMSyncProject above each route to their own proxy; a value of one
            // type can never satisfy the other's test.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.RLMResyncPartColumnInfo) realm.getSchema().getColumnInfo(RLMResyncPart.class), (RLMResyncPart) obj, update, cache, flags));
        } else if (clazz.equals(RLMProjectUser.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.RLMProjectUserColumnInfo) realm.getSchema().getColumnInfo(RLMProjectUser.class), (RLMProjectUser) obj, update, cache, flags));
        } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
            // RLMProjectCustomFieldValue is tested before RLMProjectCustomField, but with exact
            // equality neither branch can capture the other's objects, whichever comes first.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.RLMProjectCustomFieldValueColumnInfo) realm.getSchema().getColumnInfo(RLMProjectCustomFieldValue.class), (RLMProjectCustomFieldValue) obj, update, cache, flags));
        } else if (clazz.equals(RLMProjectCustomField.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.RLMProjectCustomFieldColumnInfo) realm.getSchema().getColumnInfo(RLMProjectCustomField.class), (RLMProjectCustomField) obj, update, cache, flags));
        } else if (clazz.equals(RLMYStreet.class)) {
            // The attr group starts here and is the largest, with 32 classes. Its objects first
            // pass all 20 unsent and common comparisons, so RLMYStreet matches at the
            // twenty-first.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.RLMYStreetColumnInfo) realm.getSchema().getColumnInfo(RLMYStreet.class), (RLMYStreet) obj, update, cache, flags));
        } else if (clazz.equals(RLMXStreet.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.RLMXStreetColumnInfo) realm.getSchema().getColumnInfo(RLMXStreet.class), (RLMXStreet) obj, update, cache, flags));
        } else if (clazz.equals(RLMTaskMember.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.RLMTaskMemberColumnInfo) realm.getSchema().getColumnInfo(RLMTaskMember.class), (RLMTaskMember) obj, update, cache, flags));
        } else if (clazz.equals(RLMTaskFieldReport.class)) {
            // RLMTaskFieldReport here and RLMUnsentTaskFieldReport at the top of the chain are
            // separate models. Only the exact runtime class of obj, after proxy unwrapping,
            // decides which of the two proxies runs.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.RLMTaskFieldReportColumnInfo) realm.getSchema().getColumnInfo(RLMTaskFieldReport.class), (RLMTaskFieldReport) obj, update, cache, flags));
        } else if (clazz.equals(RLMTaskComment.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.RLMTaskCommentColumnInfo) realm.getSchema().getColumnInfo(RLMTaskComment.class), (RLMTaskComment) obj, update, cache, flags));
        } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
            // A checklist template and a checklist, on the next branch, go to different proxies.
            // Each proxy receives column info fetched for its own class, never the other's.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.RLMTaskCheckListTemplateColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCheckListTemplate.class), (RLMTaskCheckListTemplate) obj, update, cache, flags));
        } else if (clazz.equals(RLMTaskCheckList.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.RLMTaskCheckListColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCheckList.class), (RLMTaskCheckList) obj, update, cache, flags));
        } else if (clazz.equals(RLMTaskCategory.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.RLMTaskCategoryColumnInfo) realm.getSchema().getColumnInfo(RLMTaskCategory.class), (RLMTaskCategory) obj, update, cache, flags));
        } else if (clazz.equals(RLMTask.class)) {
            // RLMTask matches at the twenty-ninth comparison, after the eight attr classes listed
            // before it.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.RLMTaskColumnInfo) realm.getSchema().getColumnInfo(RLMTask.class), (RLMTask) obj, update, cache, flags));
        } else if (clazz.equals(RLMSubCompany.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.RLMSubCompanyColumnInfo) realm.getSchema().getColumnInfo(RLMSubCompany.class), (RLMSubCompany) obj, update, cache, flags));
        } else if (clazz.equals(RLMStylizedBlackboard.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.RLMStylizedBlackboardColumnInfo) realm.getSchema().getColumnInfo(RLMStylizedBlackboard.class), (RLMStylizedBlackboard) obj, update, cache, flags));
        } else if (clazz.equals(RLMRoom.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.RLMRoomColumnInfo) realm.getSchema().getColumnInfo(RLMRoom.class), (RLMRoom) obj, update, cache, flags));
        } else if (clazz.equals(RLMProblem.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.RLMProblemColumnInfo) realm.getSchema().getColumnInfo(RLMProblem.class), (RLMProblem) obj, update, cache, flags));
        } else if (clazz.equals(RLMPlanVersion.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.RLMPlanVersionColumnInfo) realm.getSchema().getColumnInfo(RLMPlanVersion.class), (RLMPlanVersion) obj, update, cache, flags));
        } else if (clazz.equals(RLMPlanLayers.class)) {
            // RLMPlanLayers is the plural attr model, distinct from the singular
            // RLMUnsentPlanLayer in the unsent group.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.RLMPlanLayersColumnInfo) realm.getSchema().getColumnInfo(RLMPlanLayers.class), (RLMPlanLayers) obj, update, cache, flags));
        } else if (clazz.equals(RLMPlanFolder.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.RLMPlanFolderColumnInfo) realm.getSchema().getColumnInfo(RLMPlanFolder.class), (RLMPlanFolder) obj, update, cache, flags));
        } else if (clazz.equals(RLMPlanDrawing.class)) {
            // RLMPlanDrawing is the attr model; an RLMUnsentPlanDrawing object never arrives here,
            // because it matched exactly much earlier.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.RLMPlanDrawingColumnInfo) realm.getSchema().getColumnInfo(RLMPlanDrawing.class), (RLMPlanDrawing) obj, update, cache, flags));
        } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.RLMPlanBrowsingHistoryColumnInfo) realm.getSchema().getColumnInfo(RLMPlanBrowsingHistory.class), (RLMPlanBrowsingHistory) obj, update, cache, flags));
        } else if (clazz.equals(RLMPlan.class)) {
            // RLMPlan is tested before RLMPlace on the next branch. The shared prefix has no
            // bearing, since whole Class objects are compared.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.RLMPlanColumnInfo) realm.getSchema().getColumnInfo(RLMPlan.class), (RLMPlan) obj, update, cache, flags));
        } else if (clazz.equals(RLMPlace.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.RLMPlaceColumnInfo) realm.getSchema().getColumnInfo(RLMPlace.class), (RLMPlace) obj, update, cache, flags));
        } else if (clazz.equals(RLMObject.class)) {
            // RLMObject is the imported attr model class, not the library's RealmObject base, and
            // this test compares against that import alone.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.RLMObjectColumnInfo) realm.getSchema().getColumnInfo(RLMObject.class), (RLMObject) obj, update, cache, flags));
        } else if (clazz.equals(RLMNotice.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.RLMNoticeColumnInfo) realm.getSchema().getColumnInfo(RLMNotice.class), (RLMNotice) obj, update, cache, flags));
        } else if (clazz.equals(RLMLargeClass.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.RLMLargeClassColumnInfo) realm.getSchema().getColumnInfo(RLMLargeClass.class), (RLMLargeClass) obj, update, cache, flags));
        } else if (clazz.equals(RLMKoujiType.class)) {
            // The four RLMKouji classes, here and on the next three branches, are matched one by
            // one, at comparisons 44 to 47.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.RLMKoujiTypeColumnInfo) realm.getSchema().getColumnInfo(RLMKoujiType.class), (RLMKoujiType) obj, update, cache, flags));
        } else if (clazz.equals(RLMKoujiSub.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.RLMKoujiSubColumnInfo) realm.getSchema().getColumnInfo(RLMKoujiSub.class), (RLMKoujiSub) obj, update, cache, flags));
        } else if (clazz.equals(RLMKoujiName.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.RLMKoujiNameColumnInfo) realm.getSchema().getColumnInfo(RLMKoujiName.class), (RLMKoujiName) obj, update, cache, flags));
        } else if (clazz.equals(RLMKoujiClass.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.RLMKoujiClassColumnInfo) realm.getSchema().getColumnInfo(RLMKoujiClass.class), (RLMKoujiClass) obj, update, cache, flags));
        } else if (clazz.equals(RLMInspection.class)) {
            // RLMInspection matches at comparison 48.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.RLMInspectionColumnInfo) realm.getSchema().getColumnInfo(RLMInspection.class), (RLMInspection) obj, update, cache, flags));
        } else if (clazz.equals(RLMFloor.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.RLMFloorColumnInfo) realm.getSchema().getColumnInfo(RLMFloor.class), (RLMFloor) obj, update, cache, flags));
        } else if (clazz.equals(RLMFieldReportTemplate.class)) {
            // RLMFieldReportTemplate, at comparison 50, and RLMFieldReport, at 51, are separate
            // models with separate proxies.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.RLMFieldReportTemplateColumnInfo) realm.getSchema().getColumnInfo(RLMFieldReportTemplate.class), (RLMFieldReportTemplate) obj, update, cache, flags));
        } else if (clazz.equals(RLMFieldReport.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.RLMFieldReportColumnInfo) realm.getSchema().getColumnInfo(RLMFieldReport.class), (RLMFieldReport) obj, update, cache, flags));
        } else if (clazz.equals(RLMClass.class)) {
            // RLMClass is an app model imported from the attr package, not java.lang.Class,
            // despite the clazz variable it is compared with. It ends the attr group at comparison
            // 52.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.RLMClassColumnInfo) realm.getSchema().getColumnInfo(RLMClass.class), (RLMClass) obj, update, cache, flags));
        } else if (clazz.equals(RLMPhoto.class)) {
            // The root-package group starts here. RLMPhoto and RLMBBHistory sit directly in the
            // core.realm package, so their proxy names have no attr, common or unsent segment.
            // RLMPhoto matches at comparison 53.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.RLMPhotoColumnInfo) realm.getSchema().getColumnInfo(RLMPhoto.class), (RLMPhoto) obj, update, cache, flags));
        } else if (clazz.equals(RLMBBHistory.class)) {
            // RLMBBHistory is the fifty-fourth and final test, so its objects pay for every
            // preceding equals call.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.copyOrUpdate(realm, (com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.RLMBBHistoryColumnInfo) realm.getSchema().getColumnInfo(RLMBBHistory.class), (RLMBBHistory) obj, update, cache, flags));
        } else {
            // Reached when clazz equals none of the 54 model classes, for example a subclass of
            // one of them or a model outside this list. The exception that
            // getMissingProxyClassException builds from clazz is thrown here, so an unmatched
            // class never yields a return value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
