/*
 * Writes one Realm model object, managed or unmanaged, into a Realm by handing it to the generated
 * proxy class for its exact model type. The method first works out the model class behind the
 * object. It then walks an if/else chain of class equality tests, grouped by package: unsent, then
 * common, then attr, then the two root-package models. On a match it casts the object to that
 * model and returns the long that the proxy's insertOrUpdate gives back. The realm and the cache
 * map go to every proxy untouched, so any cache state is shared with the proxy, and a class with
 * no branch ends in an exception.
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

/*
 * The insertOrUpdate dispatch finds the proxy for the model's real class
 * and forwards the call to that proxy's insertOrUpdate method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The object must be non-null, because object.getClass() on the next line would throw
     * NullPointerException before any branch runs. The return value is exactly what the chosen
     * proxy returns, and this method does not read or write the cache itself. Every branch either
     * returns or throws, so the method never falls through. Any model class added to the schema
     * needs a matching branch here, or insertOrUpdate for it fails at the final else.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy subclass that implements
        // RealmObjectProxy, and its runtime class would match no branch below, so the code steps
        // up one level to reach the model class. For example, a managed RLMTask is an instance of
        // its RealmProxy subclass whose superclass is RLMTask, while an unmanaged RLMTask already
        // has class RLMTask and is used as is. An unmanaged instance of some other subclass of a
        // model keeps its own class here.
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        // Each test uses equals rather than instanceof, so only the exact model class matches, and
        // a subclass of RLMUnsentTaskFieldReport would skip every branch. All listed classes are
        // distinct, so at most one branch can match, and the order only sets how many comparisons
        // run: up to 54 for RLMBBHistory or for an unknown class.
        if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
            // This cast cannot throw, because clazz is either the object's own class or its
            // proxy's superclass, and in both cases the object is an instance of the class just
            // matched. Every branch below repeats this pattern of test, cast and delegate with the
            // same realm and cache.
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.insertOrUpdate(realm, (RLMUnsentTaskFieldReport) object, cache);
        } else if (clazz.equals(RLMUnsentTaskComment.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.insertOrUpdate(realm, (RLMUnsentTaskComment) object, cache);
        } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
            // RLMUnsentTaskCheckLists and RLMUnsentTaskCheckList differ by one letter but are
            // separate models with separate proxies. The exact class test keeps them apart, so
            // swapping these two branches would not change which proxy is called.
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.insertOrUpdate(realm, (RLMUnsentTaskCheckLists) object, cache);
        } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.insertOrUpdate(realm, (RLMUnsentTaskCheckList) object, cache);
        } else if (clazz.equals(RLMUnsentTask.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.insertOrUpdate(realm, (RLMUnsentTask) object, cache);
        } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.insertOrUpdate(realm, (RLMUnsentPlanLayer) object, cache);
        } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
            // RLMUnsentPlanDrawing and RLMPlanDrawing further down are different model classes
            // with different proxies. An unsent plan drawing is therefore written only by its own
            // proxy, never by the RLMPlanDrawing one, and the same holds for RLMUnsentFieldReport
            // and RLMFieldReport.
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.insertOrUpdate(realm, (RLMUnsentPlanDrawing) object, cache);
        } else if (clazz.equals(RLMUnsentFieldReport.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.insertOrUpdate(realm, (RLMUnsentFieldReport) object, cache);
        } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.insertOrUpdate(realm, (RLMUnsentDataPhoto) object, cache);
        } else if (clazz.equals(RLMUnsent.class)) {
            // Matching works per class only and nothing here matches by package, so every model in
            // the unsent package needs a branch of its own.
            return com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.insertOrUpdate(realm, (RLMUnsent) object, cache);
        } else if (clazz.equals(RLMUserUUID.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.insertOrUpdate(realm, (RLMUserUUID) object, cache);
        } else if (clazz.equals(RLMUserSettings.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.insertOrUpdate(realm, (RLMUserSettings) object, cache);
        } else if (clazz.equals(RLMUser.class)) {
            // RLMUser sits after RLMUserSettings and RLMUserUUID, but because the test is exact
            // equality, it could not capture those classes in any order.
            return com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.insertOrUpdate(realm, (RLMUser) object, cache);
        } else if (clazz.equals(RLMTeam.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.insertOrUpdate(realm, (RLMTeam) object, cache);
        } else if (clazz.equals(RLMTag.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.insertOrUpdate(realm, (RLMTag) object, cache);
        } else if (clazz.equals(RLMSyncProject.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.insertOrUpdate(realm, (RLMSyncProject) object, cache);
        } else if (clazz.equals(RLMResyncPart.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.insertOrUpdate(realm, (RLMResyncPart) object, cache);
        } else if (clazz.equals(RLMProjectUser.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.insertOrUpdate(realm, (RLMProjectUser) object, cache);
        } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.insertOrUpdate(realm, (RLMProjectCustomFieldValue) object, cache);
        } else if (clazz.equals(RLMProjectCustomField.class)) {
            return com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.insertOrUpdate(realm, (RLMProjectCustomField) object, cache);
        } else if (clazz.equals(RLMYStreet.class)) {
            // The attr package gives the largest block, 32 branches running down to RLMClass.
            // After the 10 unsent and 10 common tests, an attr object costs between 21 and 52
            // comparisons before its proxy is called.
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.insertOrUpdate(realm, (RLMYStreet) object, cache);
        } else if (clazz.equals(RLMXStreet.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.insertOrUpdate(realm, (RLMXStreet) object, cache);
        } else if (clazz.equals(RLMTaskMember.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.insertOrUpdate(realm, (RLMTaskMember) object, cache);
        } else if (clazz.equals(RLMTaskFieldReport.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.insertOrUpdate(realm, (RLMTaskFieldReport) object, cache);
        } else if (clazz.equals(RLMTaskComment.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.insertOrUpdate(realm, (RLMTaskComment) object, cache);
        } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.insertOrUpdate(realm, (RLMTaskCheckListTemplate) object, cache);
        } else if (clazz.equals(RLMTaskCheckList.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.insertOrUpdate(realm, (RLMTaskCheckList) object, cache);
        } else if (clazz.equals(RLMTaskCategory.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.insertOrUpdate(realm, (RLMTaskCategory) object, cache);
        } else if (clazz.equals(RLMTask.class)) {
            // Like every branch, this passes the whole RLMTask object and the shared cache to its
            // proxy. This method does not visit fields or linked objects such as RLMTaskMember or
            // RLMTaskCheckList itself; those models are dispatched here only when they are passed
            // in directly.
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.insertOrUpdate(realm, (RLMTask) object, cache);
        } else if (clazz.equals(RLMSubCompany.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.insertOrUpdate(realm, (RLMSubCompany) object, cache);
        } else if (clazz.equals(RLMStylizedBlackboard.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.insertOrUpdate(realm, (RLMStylizedBlackboard) object, cache);
        } else if (clazz.equals(RLMRoom.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.insertOrUpdate(realm, (RLMRoom) object, cache);
        } else if (clazz.equals(RLMProblem.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.insertOrUpdate(realm, (RLMProblem) object, cache);
        } else if (clazz.equals(RLMPlanVersion.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.insertOrUpdate(realm, (RLMPlanVersion) object, cache);
        } else if (clazz.equals(RLMPlanLayers.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.insertOrUpdate(realm, (RLMPlanLayers) object, cache);
        } else if (clazz.equals(RLMPlanFolder.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.insertOrUpdate(realm, (RLMPlanFolder) object, cache);
        } else if (clazz.equals(RLMPlanDrawing.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.insertOrUpdate(realm, (RLMPlanDrawing) object, cache);
        } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.insertOrUpdate(realm, (RLMPlanBrowsingHistory) object, cache);
        } else if (clazz.equals(RLMPlan.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.insertOrUpdate(realm, (RLMPlan) object, cache);
        } else if (clazz.equals(RLMPlace.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.insertOrUpdate(realm, (RLMPlace) object, cache);
        } else if (clazz.equals(RLMObject.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.insertOrUpdate(realm, (RLMObject) object, cache);
        } else if (clazz.equals(RLMNotice.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.insertOrUpdate(realm, (RLMNotice) object, cache);
        } else if (clazz.equals(RLMLargeClass.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.insertOrUpdate(realm, (RLMLargeClass) object, cache);
        } else if (clazz.equals(RLMKoujiType.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.insertOrUpdate(realm, (RLMKoujiType) object, cache);
        } else if (clazz.equals(RLMKoujiSub.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.insertOrUpdate(realm, (RLMKoujiSub) object, cache);
        } else if (clazz.equals(RLMKoujiName.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.insertOrUpdate(realm, (RLMKoujiName) object, cache);
        } else if (clazz.equals(RLMKoujiClass.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.insertOrUpdate(realm, (RLMKoujiClass) object, cache);
        } else if (clazz.equals(RLMInspection.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.insertOrUpdate(realm, (RLMInspection) object, cache);
        } else if (clazz.equals(RLMFloor.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.insertOrUpdate(realm, (RLMFloor) object, cache);
        } else if (clazz.equals(RLMFieldReportTemplate.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.insertOrUpdate(realm, (RLMFieldReportTemplate) object, cache);
        } else if (clazz.equals(RLMFieldReport.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.insertOrUpdate(realm, (RLMFieldReport) object, cache);
        } else if (clazz.equals(RLMClass.class)) {
            return com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.insertOrUpdate(realm, (RLMClass) object, cache);
        } else if (clazz.equals(RLMPhoto.class)) {
            // The proxy name is the model's fully qualified name with dots turned into
            // underscores, plus "RealmProxy". For example,
            // com.syravik.gs.photoruction_android.core.realm.RLMPhoto gives
            // com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy. Models outside
            // the attr, common and unsent packages therefore get a shorter prefix.
            return com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.insertOrUpdate(realm, (RLMPhoto) object, cache);
        } else if (clazz.equals(RLMBBHistory.class)) {
            // Reaching this test means 53 comparisons have already failed. An object of an
            // unlisted class also passes through here before the else.
            return com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.insertOrUpdate(realm, (RLMBBHistory) object, cache);
        } else {
            // getMissingProxyClassException comes from RealmProxyMediator, and its result is
            // thrown here. Any class not listed above, such as a model from another module or a
            // plain subclass of a listed model, makes the call end with that exception, and this
            // method writes nothing for it.
            throw getMissingProxyClassException(clazz);
        }
    }

}
