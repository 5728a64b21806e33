/*
 * Hands a request to build or refresh a stored object from a JSON object to the proxy class for
 * that model, picking the proxy by comparing the requested class against 54 model classes in turn.
 * The single method checks the class, then walks a chain of equality tests. The first exact match
 * passes realm, json and update unchanged to that model's proxy and casts the result back to the
 * requested type. A class that matches nothing falls through to an exception built by an inherited
 * helper. No fields are declared, so each call works only on its arguments.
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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module and left package-private, so only code in io.realm can name it; it
 * extends RealmProxyMediator, whose checkClass and getMissingProxyClassException helpers the
 * method below relies on.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * E is bound by clazz, so clazz.cast gives the caller a typed result with no unchecked cast;
     * passing RLMTag.class, for instance, returns a value typed as RLMTag. JSONException is
     * declared because the proxy calls can raise it, and this method lets it propagate without
     * catching it. The update flag is only forwarded; what it changes is up to each proxy.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any comparison, so the class is checked before a proxy is touched; with a
        // null clazz the first clazz.equals below could not run in any case.
        checkClass(clazz);

        // Each test uses Class.equals, so only the exact class matches. The tests run in
        // descending order of fully qualified name: unsent first, then common, then attr, then the
        // two classes directly in core.realm. Since each of the 54 classes appears once, this
        // order changes only how many comparisons a call makes, not which proxy runs.
        if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
            // Each proxy name is the model's fully qualified name with dots turned into
            // underscores, plus "RealmProxy". For example,
            // com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport maps
            // to
            // com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy,
            // so moving or renaming a model changes the proxy name it needs here. The cast turns
            // the proxy's result into E. A null result passes through the cast as null, and an
            // object of another class would raise ClassCastException.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // This is the unsent-package RLMUnsentTaskComment; RLMTaskComment from the attr package
        // has its own branch and proxy further down, and the two never share a result.
        if (clazz.equals(RLMUnsentTaskComment.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMUnsentTaskCheckLists (plural) and RLMUnsentTaskCheckList in the next branch are
        // separate classes with separate proxies; exact matching keeps them apart even though one
        // name is a prefix of the other.
        if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMUnsentTaskCheckList.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMUnsentTask is distinct from the attr-package RLMTask tested later; a request for one
        // never reaches the other's proxy.
        if (clazz.equals(RLMUnsentTask.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Singular here, while the attr package has RLMPlanLayers in plural with its own proxy;
        // the two names differ in package and in spelling, and both must stay exact.
        if (clazz.equals(RLMUnsentPlanLayer.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMUnsentPlanDrawing.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The unsent field report; RLMFieldReport, RLMFieldReportTemplate and RLMTaskFieldReport
        // each get their own branch in the attr group.
        if (clazz.equals(RLMUnsentFieldReport.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMUnsentDataPhoto.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMUnsent comes last in its group even though its name is a prefix of the nine before
        // it; with exact matching its position gives the same result wherever it sits. It is the
        // 10th comparison a call can make.
        if (clazz.equals(RLMUnsent.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // First of the common group; a request for any common class first fails the 10 unsent
        // tests, so RLMUserUUID is the 11th comparison.
        if (clazz.equals(RLMUserUUID.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMUserSettings.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMUser, RLMUserSettings and RLMUserUUID are three classes with three proxies; a request
        // for RLMUser matches only here.
        if (clazz.equals(RLMUser.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMTeam.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMTag.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMSyncProject.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMResyncPart.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMProjectUser.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMProjectCustomFieldValue is tested before RLMProjectCustomField, but since matching is
        // exact, swapping the two branches would not change which proxy either request reaches.
        if (clazz.equals(RLMProjectCustomFieldValue.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMProjectCustomField.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // First of the attr group, reached after the 20 unsent and common tests fail, so
        // RLMYStreet is the 21st comparison.
        if (clazz.equals(RLMYStreet.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMXStreet.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMTaskMember.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMTaskFieldReport.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMTaskComment.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The template class and RLMTaskCheckList in the next branch are matched separately; the
        // same split applies to RLMFieldReportTemplate and RLMFieldReport near the end.
        if (clazz.equals(RLMTaskCheckListTemplate.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMTaskCheckList.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMTaskCategory.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Worked count: a request for RLMTask fails 10 unsent, 10 common and 8 earlier attr tests,
        // then matches on the 29th comparison.
        if (clazz.equals(RLMTask.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMSubCompany.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMStylizedBlackboard.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMRoom.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMProblem.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMPlanVersion.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Plural name; the proxy name copies it as written, so the spelling must match the model
        // class exactly.
        if (clazz.equals(RLMPlanLayers.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMPlanFolder.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMPlanDrawing.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMPlanBrowsingHistory.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMPlan shares a prefix with RLMPlanBrowsingHistory, RLMPlanDrawing, RLMPlanFolder,
        // RLMPlanLayers and RLMPlanVersion, but only RLMPlan.class itself reaches this proxy.
        if (clazz.equals(RLMPlan.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMPlace.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMObject is handled like every other model here; its name plays no part in the
        // dispatch.
        if (clazz.equals(RLMObject.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMNotice.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMLargeClass.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMKoujiType.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMKoujiSub.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMKoujiName.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMKoujiClass.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMInspection.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMFloor.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMFieldReportTemplate is the template; RLMFieldReport in the next branch is a separate
        // model with its own proxy.
        if (clazz.equals(RLMFieldReportTemplate.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RLMFieldReport.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Last of the attr group, the 52nd comparison.
        if (clazz.equals(RLMClass.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // RLMPhoto and RLMBBHistory sit directly in core.realm, so their proxy names have no
        // subpackage segment between realm and the class name.
        if (clazz.equals(RLMPhoto.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Last test in the chain, so a request for RLMBBHistory first makes 53 failing equals
        // calls; the cost of a call grows with how far down the chain its class sits.
        if (clazz.equals(RLMBBHistory.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only when clazz equals none of the 54 classes. The helper builds the exception
        // and this line throws it, so the method never returns without a proxy result. A new model
        // needs its own branch above, or requests for it end here.
        throw getMissingProxyClassException(clazz);
    }

}
