/*
 * Routes a bulk insert-or-update of Realm model objects to the proxy class that writes that model
 * type. The method reads the first element of the collection and resolves its model class. It
 * writes that element through the matching proxy's single-object insertOrUpdate, then hands the
 * same iterator to that proxy's iterator overload for the remaining elements. One HashMap cache is
 * created per call and passed to both proxy calls, so the whole collection shares it. A class with
 * no branch ends in the exception from getMissingProxyClassException, and an empty collection
 * writes nothing.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Annotated as a Realm module and extending RealmProxyMediator, whose
 * getMissingProxyClassException both dispatch chains below rely on. insertOrUpdate keeps all its
 * working state in locals, so separate calls share nothing through this object.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes the first element itself and leaves the rest to one proxy's iterator overload, with
     * the proxy fixed by that first element. The collection must be non-null, because iterator()
     * is called at once. Its first element must also be non-null: a null fails the instanceof
     * test, and getClass() on it then throws NullPointerException. The method returns nothing, so
     * failures surface only as exceptions from the proxies or from the missing-proxy lookup.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> typedCollection) {
        // The same iterator is advanced once below and then passed on unchanged. The proxy's
        // iterator overload therefore starts at the second element and never sees the first one
        // again.
        Iterator<? extends RealmModel> iterator = typedCollection.iterator();
        // clazz stays null only when the collection is empty. In that case neither dispatch chain
        // runs, so equals is never called on null.
        Class clazz = null;
        // An empty collection skips the whole body. No cache is allocated, no proxy is called and
        // no exception is thrown.
        if (iterator.hasNext()) {
            // The class of the first model picks the proxy for the rest of the collection
            RealmModel object = ((RealmModel) iterator.next());
            // A managed object's runtime class is a RealmObjectProxy subclass of its model, so
            // getSuperclass() recovers the model class that the chain compares against. An
            // unmanaged instance is already its own model class. Example: for a managed RLMTag the
            // runtime class is its proxy, whose superclass RLMTag selects the RLMTag branch; a
            // plain new RLMTag() yields RLMTag directly.
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // The initial capacity equals the collection size, for example 3 for three objects.
            // The same map goes to both the single-object call and the iterator call, so every
            // proxy write for this collection uses one shared cache.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(typedCollection.size());
            // Each branch tests exact class equality. Branch order therefore changes only how many
            // comparisons run, never which proxy is picked, and at most 54 comparisons precede the
            // throw. A subclass of a model that is not a RealmObjectProxy matches no branch here.
            if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport.class)) {
                // The cast targets the class just compared, so it holds for unmanaged instances
                // and also for managed ones, whose proxy is a subclass of the resolved model.
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent.class)) {
                com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUser.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMUser) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMTeam.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMTeam) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMTag.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMTag) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField.class)) {
                com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTask.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMTask) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMObject.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMObject) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMClass.class)) {
                com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.attr.RLMClass) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class)) {
                com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.RLMPhoto) object, cache);
            } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.RLMBBHistory.class)) {
                com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.insertOrUpdate(realm, (com.syravik.gs.photoruction_android.core.realm.RLMBBHistory) object, cache);
            } else {
                // The exception comes from RealmProxyMediator and is thrown here. The iterator
                // overloads below therefore never run for an unknown class.
                throw getMissingProxyClassException(clazz);
            }

            // A single-element collection stops here, because its only object was already written
            // above. Example: with three objects, the first went through the single-object call
            // and the iterator still yields the other two for the proxy's iterator overload.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the first one. A model added only to
                // the first chain would have its first object written and then throw below. A
                // model added only to this chain would throw above before any write.
                if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport.class)) {
                    // The iterator overload receives the partly consumed iterator and the cache
                    // already touched by the single-object call. This method does not check the
                    // class of these later elements.
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask.class)) {
                    // RLMUnsentTask continues with its own proxy, separate from the attr RLMTask
                    // branch further down.
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class)) {
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent.class)) {
                    // This ends the unsent group. The group order mirrors the first chain: unsent,
                    // common, attr, then the realm package.
                    com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID.class)) {
                    // Common-package models resume here. Because clazz was fixed from the first
                    // element, a collection mixing RLMUser and RLMTeam objects is still handed
                    // entirely to the proxy chosen for whichever came first.
                    com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMUser.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMTeam.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMTag.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField.class)) {
                    com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet.class)) {
                    // The attr group starts here in the second chain, again matched by exact class
                    // equality against clazz.
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMTask.class)) {
                    // clazz is the value resolved at the top. A collection whose first element is
                    // a managed RLMTask proxy therefore reaches the RLMTask branch in both chains.
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan.class)) {
                    // The same pattern holds for RLMPlan: the iterator overload writes the
                    // remaining objects using the cache shared with the first write.
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMObject.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport.class)) {
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.attr.RLMClass.class)) {
                    // This is the last attr branch; the two realm-package models follow.
                    com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class)) {
                    com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.syravik.gs.photoruction_android.core.realm.RLMBBHistory.class)) {
                    // RLMBBHistory closes both chains. Any new model needs a branch ahead of the
                    // final else in each of them.
                    com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reachable only if this chain lacks a class the first chain matched, since an
                    // unknown clazz already threw above. In that case the first element has been
                    // written before this exception is raised.
                    throw getMissingProxyClassException(clazz);
                }

            }
        }
    }

}
