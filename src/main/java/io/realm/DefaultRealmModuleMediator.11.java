/*
 * Creates one model object in the given realm from a JSON stream by matching the requested class
 * against 54 model classes and handing the realm and reader to that model's proxy. The single
 * method tests each model in turn by exact class equality, then casts whatever the chosen proxy
 * returns back to the requested type. The mediator keeps no state of its own: the realm and reader
 * pass straight through, and the proxy does all the reading and object building. A class that
 * matches no branch ends in an exception obtained from the base mediator.
 */
package io.realm;

import android.util.JsonReader;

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

import java.io.IOException;

/*
 * Builds a model instance from a JSON stream by dispatching on the requested
 * model class to the matching generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Being generic over E lets each branch return through clazz.cast without an unchecked cast,
     * so callers get back exactly the type they asked for. Nothing here catches anything, so an
     * IOException or runtime exception raised while a proxy reads the stream reaches the caller
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before any comparison, so its validation applies to every model below
        // alike, and a rejected argument never reaches the first equals call.
        checkClass(clazz);
        // Matching uses Class equality, not instanceof, so only the exact model class matches, and
        // a subclass skips every branch and reaches the final else. Branches are tried top to
        // bottom: the unsent package first, then common, attr and the root package. For example,
        // RLMTask.class fails 28 tests and matches on the 29th, while RLMBBHistory.class is the
        // 54th and last.
        if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
            // Each proxy name is the model's fully qualified name with dots turned into
            // underscores, plus "RealmProxy". For example,
            // com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport
            // becomes
            // com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.
            // Moving a model to another package therefore changes the proxy name this line must
            // call. clazz.cast checks the result at run time and throws ClassCastException if the
            // proxy returns some other type.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskFieldReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentTaskComment.class)) {
            // RLMUnsentTaskComment and the attr model RLMTaskComment are separate classes with
            // separate proxies, so each has its own branch and a request for one can never be
            // routed to the other's proxy.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
            // RLMUnsentTaskCheckLists and RLMUnsentTaskCheckList differ only by a trailing s, yet
            // they are distinct classes. Because equals compares the class objects themselves, the
            // order of these two branches does not change which one matches.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskCheckListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentTask.class)) {
            // RLMUnsentTask is the fifth test. The attr model RLMTask further down is a different
            // class, so a request for RLMTask passes this branch and continues downward.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
            // The unsent model is RLMUnsentPlanLayer, singular, while the attr model is
            // RLMPlanLayers, plural. The two names lead to two different proxies and must not be
            // swapped when this list is edited.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanLayerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentPlanDrawingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentFieldReport.class)) {
            // RLMUnsentFieldReport is a separate model from RLMUnsentTaskFieldReport at the top of
            // the chain, and each is sent only to its own proxy.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentFieldReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentDataPhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUnsent.class)) {
            // RLMUnsent comes after the longer names that begin with it. With exact class equality
            // this order does no harm, since RLMUnsentTask.class never equals RLMUnsent.class.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUserUUID.class)) {
            // The common group starts here: ten models tested as comparisons 11 through 20. Their
            // proxy names carry a common segment where the unsent group had unsent.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserUUIDRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUserSettings.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMUser.class)) {
            // RLMUser, RLMUserSettings and RLMUserUUID are three separate models with three
            // proxies. Whichever one matches receives the same realm and reader this method was
            // given.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTeam.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTeamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTag.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMSyncProject.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMSyncProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMResyncPart.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMResyncPartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMProjectUser.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
            // The value model is tested before RLMProjectCustomField. Either order gives the same
            // result, because each test accepts only its own class.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldValueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMProjectCustomField.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_common_RLMProjectCustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMYStreet.class)) {
            // Models in the attr package map to proxies with an attr segment. For example,
            // RLMXStreet maps to
            // com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy. Model and
            // proxy must agree on package, or this line no longer resolves.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMXStreet.class)) {
            // The attr group holds 32 models, running from comparison 21 (RLMYStreet) to 52
            // (RLMClass). A request for any of them is only routed after all twenty unsent and
            // common tests have failed.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTaskMember.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTaskFieldReport.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTaskComment.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTaskCheckList.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTaskCategory.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMTask.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMSubCompany.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMSubCompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMStylizedBlackboard.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMStylizedBlackboardRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMRoom.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMRoomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMProblem.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMProblemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPlanVersion.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPlanLayers.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanLayersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPlanFolder.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanFolderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPlanDrawing.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanDrawingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanBrowsingHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPlan.class)) {
            // RLMPlan is tested after RLMPlanVersion, RLMPlanLayers, RLMPlanFolder, RLMPlanDrawing
            // and RLMPlanBrowsingHistory. The shared name prefix has no effect on matching,
            // because equals compares the class objects themselves.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlanRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPlace.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMPlaceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMObject.class)) {
            // This RLMObject is the app model imported from the attr package, not Realm's
            // RealmObject base, and it is matched by its exact class like every other model.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMNotice.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMNoticeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMLargeClass.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMLargeClassRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMKoujiType.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMKoujiSub.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiSubRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMKoujiName.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiNameRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMKoujiClass.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMKoujiClassRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMInspection.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMInspectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMFloor.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFloorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMFieldReportTemplate.class)) {
            // RLMFieldReportTemplate and RLMFieldReport are distinct attr models with their own
            // proxies. Neither branch accepts the other's class, despite the shared prefix.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMFieldReport.class)) {
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMFieldReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMClass.class)) {
            // RLMClass here is the imported app model, so this test compares against that model
            // and not against java.lang.Class.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_attr_RLMClassRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMPhoto.class)) {
            // The last two models sit directly in the realm package, so their proxy names have no
            // attr, common or unsent segment. For example, RLMPhoto maps to
            // com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMPhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RLMBBHistory.class)) {
            // This is comparison 54, the final one, so a request for RLMBBHistory is tested
            // against every other model first.
            return clazz.cast(com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached by any class that equals none of the 54 models, including subclasses of
            // them. getMissingProxyClassException only returns the exception, so this throw is
            // what ends the method on that path. Without it the method would have no return value
            // here and would not compile.
            throw getMissingProxyClassException(clazz);
        }
    }

}
