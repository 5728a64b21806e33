/*
 * Registers the fixed set of model classes stored through the Realm database library and supplies,
 * for each one, the schema description that its matching proxy class reports. A static initializer
 * fills an unmodifiable set with 54 model class objects once, when the class is loaded, and every
 * instance shares that set. getExpectedObjectSchemaInfoMap walks the same 54 classes in the same
 * order, pairing each class with the result of the static getExpectedObjectSchemaInfo method on
 * its proxy, and returns a fresh map on each call. Neither part takes input or keeps mutable
 * state, so no call order is required.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Marks this mediator as a Realm module through the library's annotation. As a subclass of
 * RealmProxyMediator it overrides the base class's schema lookup, answering it from the class list
 * held here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every model class this mediator covers, built once in the static block below. Being static
     * and final, it is fixed for the life of the loaded class and becomes read-only once the block
     * wraps it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Local working set that is filled and then wrapped, so no reference to the mutable set
        // escapes the block. The initial capacity of 54 equals the number of add calls that
        // follow.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(54);
        // The ten classes from the unsent subpackage come first, then ten from common, thirty-two
        // from attr and two from the parent realm package, for 54 in all. A HashSet ignores a
        // repeated add, so listing a class twice would leave the set smaller than 54 without any
        // error being raised.
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent.class);
        // Start of the ten classes from the common subpackage. The order here mirrors the order of
        // put calls in getExpectedObjectSchemaInfoMap, which makes the two lists easy to compare
        // side by side.
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMUser.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMTeam.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMTag.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField.class);
        // Start of the thirty-two attr subpackage classes, the largest group. Each entry here
        // needs a matching put in the schema map below, or the set and the map stop naming the
        // same classes.
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory.class);
        // RLMTask here and RLMUnsentTask in the unsent group are separate model classes in
        // different subpackages, each with its own proxy, so they are distinct members of both the
        // set and the map.
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMTask.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMObject.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.attr.RLMClass.class);
        // Last group: these two classes sit directly in the parent realm package rather than in a
        // subpackage.
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class);
        modelClasses.add(com.syravik.gs.photoruction_android.core.realm.RLMBBHistory.class);
        // Wrapping makes the shared set read-only, so add, remove or clear on MODEL_CLASSES throws
        // UnsupportedOperationException. The wrapper is a view over modelClasses, and because that
        // local goes out of scope when the block ends, nothing can change the contents afterwards.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema for each model class by asking that class's proxy for it. The map
     * is created anew on every call and not cached, so each call runs all 54 proxy lookups again,
     * and a caller that edits the returned map cannot affect later callers.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 54 equals the number of put calls. The keys are the same class objects as in
        // MODEL_CLASSES. HashMap keeps no insertion order, so iterating the result does not follow
        // the order written here.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(54);
        // Each key is paired with the proxy whose name is the key's package path with dots turned
        // into underscores, followed by an underscore, the simple class name and RealmProxy. For
        // example, a class RLMUnsentTask in a package written a.b.unsent pairs with
        // a_b_unsent_RLMUnsentTaskRealmProxy. A repeated key would make the later put silently
        // replace the earlier value; here each class appears once.
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent.class, com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.getExpectedObjectSchemaInfo());
        // Entries for the common subpackage follow the same naming rule, with common in place of
        // unsent in both the key's package and the proxy name.
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID.class, com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings.class, com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMUser.class, com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMTeam.class, com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMTag.class, com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject.class, com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart.class, com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser.class, com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue.class, com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField.class, com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        // Start of the attr subpackage entries. Pairing a key with the wrong proxy would still
        // compile, since every value has the same OsObjectSchemaInfo type, so check that the
        // simple name in the key and in the proxy name match.
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMTask.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMObject.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.attr.RLMClass.class, com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.getExpectedObjectSchemaInfo());
        // Classes in the parent realm package have no subpackage segment, so the proxy name goes
        // straight from realm to the class name, ending in _realm_RLMPhotoRealmProxy.
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.RLMPhoto.class, com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.getExpectedObjectSchemaInfo());
        // This is the final put, leaving the map with 54 keys, the same count as the set. After an
        // edit, both collections should report the same size.
        infoMap.put(com.syravik.gs.photoruction_android.core.realm.RLMBBHistory.class, com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.getExpectedObjectSchemaInfo());
        // Returns the mutable HashMap directly, holding one entry per model class. If a proxy
        // returned null, that null would be stored as the value, since HashMap accepts null
        // values.
        return infoMap;
    }

}
