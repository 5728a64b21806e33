/*
 * Bulk-inserts a collection of Realm model objects by finding the one proxy class that handles the
 * collection's element type and handing the objects to it. The type comes from the first element
 * alone: a managed proxy is unwrapped to its model superclass, and the result is tested against
 * each of the 54 supported model classes by exact equality. The first element goes through the
 * proxy's single-object insert. The iterator, now past that element, then goes through the same
 * proxy's iterator insert. One map from model instance to a long is created per call and passed to
 * both inserts, and a class with no matching branch makes the call throw before anything is
 * written.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes Realm model objects to their generated proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes the models of the collection into the given Realm through one model-specific proxy,
     * chosen from the first element's class. The work is a two-phase walk of a single iterator:
     * phase one consumes and inserts the first element, and phase two passes the same iterator on
     * so the proxy inserts the rest. The collection should hold only one model class, because the
     * later elements are never re-examined here to pick a different proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> collection) {
        // The batch insert relies on this iterator having already been advanced past the first
        // element, so it must not be recreated between the two phases.
        Iterator<? extends RealmModel> object = collection.iterator();

        // Resolved once from the first element and reused unchanged by the second dispatch chain,
        // so both phases always select the same proxy.
        Class<? extends RealmModel> clazz;

        // Shared by all proxy inserts of this call.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(collection.size());

        // With an empty collection this test fails, and the method returns without writing and
        // without throwing; the cache, sized to zero, is simply dropped.
        if (object.hasNext()) {
            // Taking the first element here moves the iterator to the second one, which is where
            // the batch insert must start; for a one-element collection the iterator is now
            // exhausted.
            RealmModel first = object.next();

            // Managed objects are instances of a Realm proxy subclass of the model class, so their
            // runtime class would match none of the equals tests below; taking the superclass
            // restores the model class.
            if (first instanceof RealmObjectProxy) {
                // For example, a managed tag read back from a Realm has the RLMTag proxy as its
                // runtime class, whose superclass is RLMTag, so clazz becomes RLMTag.class and the
                // tag branch is taken. The cast is unchecked and relies on each such proxy
                // directly extending a model class.
                clazz = (Class<? extends RealmModel>) first.getClass().getSuperclass();
            } else {
                // An unmanaged object created with new, for instance new RLMPhoto(), already has
                // the model class as its runtime class and is used as is.
                clazz = first.getClass();
            }

            // Matching uses equals on Class, not instanceof, so only the exact model class selects
            // a branch: a plain non-proxy subclass of a model falls through to the exception, and
            // the order of the tests never changes which branch wins.
            if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
                // The cast to the branch's type holds because clazz equals that type or is the
                // direct superclass of first's proxy class. The single-object insert receives the
                // shared cache, so whatever it records for the first model is still there when the
                // remaining models are inserted.
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.insert(realm, (RLMUnsentTaskFieldReport) first, cache);
            } else if (clazz.equals(RLMUnsentTaskComment.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.insert(realm, (RLMUnsentTaskComment) first, cache);
            } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.insert(realm, (RLMUnsentTaskCheckLists) first, cache);
            } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.insert(realm, (RLMUnsentTaskCheckList) first, cache);
            } else if (clazz.equals(RLMUnsentTask.class)) {
                // RLMUnsentTask is matched only by its own test, not by those for the longer
                // RLMUnsentTask names above it, since no prefix or subtype matching takes place.
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.insert(realm, (RLMUnsentTask) first, cache);
            } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.insert(realm, (RLMUnsentPlanLayer) first, cache);
            } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.insert(realm, (RLMUnsentPlanDrawing) first, cache);
            } else if (clazz.equals(RLMUnsentFieldReport.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.insert(realm, (RLMUnsentFieldReport) first, cache);
            } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.insert(realm, (RLMUnsentDataPhoto) first, cache);
            } else if (clazz.equals(RLMUnsent.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.insert(realm, (RLMUnsent) first, cache);
            } else if (clazz.equals(RLMUserUUID.class)) {
                // Proxy names are the model's fully qualified name with dots turned into
                // underscores and RealmProxy appended, as here for common.RLMUserUUID. A new model
                // class needs a branch of this shape in this chain and the matching branch in the
                // second chain; otherwise its objects reach the exception.
                com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.insert(realm, (RLMUserUUID) first, cache);
            } else if (clazz.equals(RLMUserSettings.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.insert(realm, (RLMUserSettings) first, cache);
            } else if (clazz.equals(RLMUser.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.insert(realm, (RLMUser) first, cache);
            } else if (clazz.equals(RLMTeam.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.insert(realm, (RLMTeam) first, cache);
            } else if (clazz.equals(RLMTag.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.insert(realm, (RLMTag) first, cache);
            } else if (clazz.equals(RLMSyncProject.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.insert(realm, (RLMSyncProject) first, cache);
            } else if (clazz.equals(RLMResyncPart.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.insert(realm, (RLMResyncPart) first, cache);
            } else if (clazz.equals(RLMProjectUser.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.insert(realm, (RLMProjectUser) first, cache);
            } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.insert(realm, (RLMProjectCustomFieldValue) first, cache);
            } else if (clazz.equals(RLMProjectCustomField.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.insert(realm, (RLMProjectCustomField) first, cache);
            } else if (clazz.equals(RLMYStreet.class)) {
                // From here to the RLMClass branch every model lives in the attr package.
                // RLMYStreet and RLMXStreet have separate proxies although their names differ by
                // one letter, so a copied branch must have both its class test and its proxy
                // renamed.
                com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.insert(realm, (RLMYStreet) first, cache);
            } else if (clazz.equals(RLMXStreet.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.insert(realm, (RLMXStreet) first, cache);
            } else if (clazz.equals(RLMTaskMember.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.insert(realm, (RLMTaskMember) first, cache);
            } else if (clazz.equals(RLMTaskFieldReport.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.insert(realm, (RLMTaskFieldReport) first, cache);
            } else if (clazz.equals(RLMTaskComment.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.insert(realm, (RLMTaskComment) first, cache);
            } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.insert(realm, (RLMTaskCheckListTemplate) first, cache);
            } else if (clazz.equals(RLMTaskCheckList.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.insert(realm, (RLMTaskCheckList) first, cache);
            } else if (clazz.equals(RLMTaskCategory.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.insert(realm, (RLMTaskCategory) first, cache);
            } else if (clazz.equals(RLMTask.class)) {
                // RLMTask is tested after RLMTaskCategory, RLMTaskCheckList and the other longer
                // RLMTask names; with exact matching, an RLMTask, managed or not, still lands
                // here.
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.insert(realm, (RLMTask) first, cache);
            } else if (clazz.equals(RLMSubCompany.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.insert(realm, (RLMSubCompany) first, cache);
            } else if (clazz.equals(RLMStylizedBlackboard.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.insert(realm, (RLMStylizedBlackboard) first, cache);
            } else if (clazz.equals(RLMRoom.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.insert(realm, (RLMRoom) first, cache);
            } else if (clazz.equals(RLMProblem.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.insert(realm, (RLMProblem) first, cache);
            } else if (clazz.equals(RLMPlanVersion.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.insert(realm, (RLMPlanVersion) first, cache);
            } else if (clazz.equals(RLMPlanLayers.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.insert(realm, (RLMPlanLayers) first, cache);
            } else if (clazz.equals(RLMPlanFolder.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.insert(realm, (RLMPlanFolder) first, cache);
            } else if (clazz.equals(RLMPlanDrawing.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.insert(realm, (RLMPlanDrawing) first, cache);
            } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.insert(realm, (RLMPlanBrowsingHistory) first, cache);
            } else if (clazz.equals(RLMPlan.class)) {
                // RLMPlan has its own proxy, separate from those for RLMPlanVersion,
                // RLMPlanLayers, RLMPlanFolder, RLMPlanDrawing and RLMPlanBrowsingHistory above,
                // so a list of RLMPlan objects never reaches those proxies.
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.insert(realm, (RLMPlan) first, cache);
            } else if (clazz.equals(RLMPlace.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.insert(realm, (RLMPlace) first, cache);
            } else if (clazz.equals(RLMObject.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.insert(realm, (RLMObject) first, cache);
            } else if (clazz.equals(RLMNotice.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.insert(realm, (RLMNotice) first, cache);
            } else if (clazz.equals(RLMLargeClass.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.insert(realm, (RLMLargeClass) first, cache);
            } else if (clazz.equals(RLMKoujiType.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.insert(realm, (RLMKoujiType) first, cache);
            } else if (clazz.equals(RLMKoujiSub.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.insert(realm, (RLMKoujiSub) first, cache);
            } else if (clazz.equals(RLMKoujiName.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.insert(realm, (RLMKoujiName) first, cache);
            } else if (clazz.equals(RLMKoujiClass.class)) {
                // RLMKoujiClass, RLMLargeClass and RLMClass are three separate models, each with
                // its own test; the RLMClass test comes last in the attr group and is not reached
                // by objects of the other two.
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.insert(realm, (RLMKoujiClass) first, cache);
            } else if (clazz.equals(RLMInspection.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.insert(realm, (RLMInspection) first, cache);
            } else if (clazz.equals(RLMFloor.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.insert(realm, (RLMFloor) first, cache);
            } else if (clazz.equals(RLMFieldReportTemplate.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.insert(realm, (RLMFieldReportTemplate) first, cache);
            } else if (clazz.equals(RLMFieldReport.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.insert(realm, (RLMFieldReport) first, cache);
            } else if (clazz.equals(RLMClass.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.insert(realm, (RLMClass) first, cache);
            } else if (clazz.equals(RLMPhoto.class)) {
                // RLMPhoto and RLMBBHistory sit directly in the core.realm package, so their proxy
                // names lack the attr, common or unsent segment of the other branches.
                com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.insert(realm, (RLMPhoto) first, cache);
            } else if (clazz.equals(RLMBBHistory.class)) {
                com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.insert(realm, (RLMBBHistory) first, cache);
            } else {
                // An element whose class has no branch ends the call here, before any insert has
                // run, so nothing from this collection has been written;
                // getMissingProxyClassException returns the exception and this line throws it.
                throw getMissingProxyClassException(clazz);
            }
            // The remaining models go through the proxy chosen for the first model's type.
            if (object.hasNext()) {
                // This test is false when the collection had a single element, so the second chain
                // runs only for two or more. For three RLMTag objects, the tag branch above
                // inserts the first, and the tag branch below receives the iterator positioned on
                // the second and inserts the last two.
                if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
                    // The iterator-based insert takes the partly consumed iterator and the same
                    // cache. clazz is not recomputed, so the remaining elements are offered to
                    // this proxy without any class check here, which is why callers must keep the
                    // collection to one model class.
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentTaskComment.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentTask.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentFieldReport.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUnsent.class)) {
                    // The two chains list the same classes in the same order, so a class added to
                    // one must be added at the matching spot in the other, or a batch of it would
                    // throw after its first element had been inserted.
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUserUUID.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUserSettings.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMUser.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTeam.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTag.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMSyncProject.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMResyncPart.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMProjectUser.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMProjectCustomField.class)) {
                    // Unlike the single-object insert, the batch insert takes the iterator itself
                    // rather than a cast model, so no cast appears anywhere in this chain.
                    com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMYStreet.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMXStreet.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTaskMember.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTaskFieldReport.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTaskComment.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTaskCheckList.class)) {
                    // RLMTaskCheckList in the attr package and RLMUnsentTaskCheckList in the
                    // unsent package are distinct classes with distinct proxies, matched at
                    // different branches of each chain.
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTaskCategory.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMTask.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMSubCompany.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMStylizedBlackboard.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMRoom.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMProblem.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPlanVersion.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPlanLayers.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPlanFolder.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPlanDrawing.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPlan.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPlace.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMObject.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMNotice.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMLargeClass.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMKoujiType.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMKoujiSub.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMKoujiName.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMKoujiClass.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMInspection.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMFloor.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMFieldReportTemplate.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMFieldReport.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMClass.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMPhoto.class)) {
                    // An RLMPhoto batch reaches this branch only after 52 failed class tests, and
                    // RLMBBHistory after 53; these tests run at most twice per call, once per
                    // chain, not once per element.
                    com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.insert(realm, object, cache);
                } else if (clazz.equals(RLMBBHistory.class)) {
                    com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.insert(realm, object, cache);
                } else {
                    // Mirrors the fallback of the first chain, so both chains accept the same 54
                    // classes; any class that reaches the second chain has already matched a test
                    // in the first.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }
}
