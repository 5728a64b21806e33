/*
 * Answers Realm's per-class questions for a fixed set of model classes by comparing the given
 * class against each of them in turn. isEmbedded returns false for every listed class, so none of
 * them is treated as an embedded object. updateEmbeddedObject tests the same classes in the same
 * order and always ends in an exception: a not-embedded error naming the matched class, or a
 * missing-proxy error for any class outside the set. No state is kept between calls, so each
 * answer depends only on the argument passed in, and transformerApplied returns a constant.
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
 * Realm module mediator that the base RealmProxyMediator machinery consults for class-specific
 * decisions. Both dispatch methods below list the same model classes, covering the unsent, common
 * and attr packages plus the two top-level realm classes. A model class added to or removed from
 * one chain needs the same change in the other, or one method would answer for a class that the
 * other rejects as missing.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns false for each model class this module knows, and throws for anything else, so it
     * reports either "not embedded" or "unknown". Matching uses Class.equals, which is an exact
     * identity test, so a subclass or proxy class of a listed model does not match and ends at the
     * final throw. A caller must therefore pass the model class itself. For example, RLMTask.class
     * returns false, while a proxy subclass of RLMTask is treated as missing.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The cast only changes the static type so the comparisons and
        // getMissingProxyClassException accept it; nothing is checked at runtime. A null clazz
        // fails with a NullPointerException on the first equals call, before any branch is chosen.
        @SuppressWarnings("unchecked") Class<RealmModel> realmModelClass = (Class<RealmModel>) clazz;

        // At most one branch can match, since each compares against a distinct class. The order
        // only affects how many comparisons run before a hit, never which value is returned.
        if (realmModelClass.equals(RLMUnsentTaskFieldReport.class))    return false;
        if (realmModelClass.equals(RLMUnsentTaskComment.class))    return false;
        if (realmModelClass.equals(RLMUnsentTaskCheckLists.class))    return false;
        if (realmModelClass.equals(RLMUnsentTaskCheckList.class))    return false;
        if (realmModelClass.equals(RLMUnsentTask.class))    return false;
        if (realmModelClass.equals(RLMUnsentPlanLayer.class))    return false;
        if (realmModelClass.equals(RLMUnsentPlanDrawing.class))    return false;
        if (realmModelClass.equals(RLMUnsentFieldReport.class))    return false;
        if (realmModelClass.equals(RLMUnsentDataPhoto.class))    return false;
        if (realmModelClass.equals(RLMUnsent.class))    return false;
        if (realmModelClass.equals(RLMUserUUID.class))    return false;
        if (realmModelClass.equals(RLMUserSettings.class))    return false;
        if (realmModelClass.equals(RLMUser.class))    return false;
        if (realmModelClass.equals(RLMTeam.class))    return false;
        if (realmModelClass.equals(RLMTag.class))    return false;
        if (realmModelClass.equals(RLMSyncProject.class))    return false;
        if (realmModelClass.equals(RLMResyncPart.class))    return false;
        if (realmModelClass.equals(RLMProjectUser.class))    return false;
        if (realmModelClass.equals(RLMProjectCustomFieldValue.class))    return false;
        if (realmModelClass.equals(RLMProjectCustomField.class))    return false;
        // The attr package models start here; their branches return the same false as the unsent
        // and common ones above.
        if (realmModelClass.equals(RLMYStreet.class)) return false;
        if (realmModelClass.equals(RLMXStreet.class)) return false;
        if (realmModelClass.equals(RLMTaskMember.class)) return false;
        if (realmModelClass.equals(RLMTaskFieldReport.class))return false;
        if (realmModelClass.equals(RLMTaskComment.class))return false;
        if (realmModelClass.equals(RLMTaskCheckListTemplate.class))return false;
        if (realmModelClass.equals(RLMTaskCheckList.class))return false;
        if (realmModelClass.equals(RLMTaskCategory.class))return false;
        if (realmModelClass.equals(RLMTask.class))return false;
        if (realmModelClass.equals(RLMSubCompany.class)) return false;
        if (realmModelClass.equals(RLMStylizedBlackboard.class))return false;
        if (realmModelClass.equals(RLMRoom.class)) return false;
        if (realmModelClass.equals(RLMProblem.class))return false;
        if (realmModelClass.equals(RLMPlanVersion.class)) return false;
        if (realmModelClass.equals(RLMPlanLayers.class)) return false;
        if (realmModelClass.equals(RLMPlanFolder.class)) return false;
        if (realmModelClass.equals(RLMPlanDrawing.class)) return false;
        if (realmModelClass.equals(RLMPlanBrowsingHistory.class)) return false;
        if (realmModelClass.equals(RLMPlan.class)) return false;
        if (realmModelClass.equals(RLMPlace.class)) return false;
        if (realmModelClass.equals(RLMObject.class)) return false;
        if (realmModelClass.equals(RLMNotice.class)) return false;
        if (realmModelClass.equals(RLMLargeClass.class)) return false;
        if (realmModelClass.equals(RLMKoujiType.class)) return false;
        if (realmModelClass.equals(RLMKoujiSub.class)) return false;
        if (realmModelClass.equals(RLMKoujiName.class)) return false;
        if (realmModelClass.equals(RLMKoujiClass.class)) return false;
        if (realmModelClass.equals(RLMInspection.class)) return false;
        if (realmModelClass.equals(RLMFloor.class)) return false;
        if (realmModelClass.equals(RLMFieldReportTemplate.class)) return false;
        if (realmModelClass.equals(RLMFieldReport.class)) return false;
        if (realmModelClass.equals(RLMClass.class)) return false;
        // These two models live directly in the realm package rather than in attr, unsent or
        // common, but they follow the same rule.
        if (realmModelClass.equals(RLMPhoto.class)) return false;
        if (realmModelClass.equals(RLMBBHistory.class)) return false;
        // Reached only when clazz equals none of the listed models, for instance a model that
        // belongs to a different Realm module. The base class builds the exception and this method
        // throws it, so the method never returns a value for an unknown class.
        throw getMissingProxyClassException(realmModelClass);
    }

    /**
     * Called to copy an unmanaged object into an existing managed embedded slot. Every class in
     * this module is non-embedded, so each path throws and nothing is written to the realm or the
     * cache. The class is taken from managedObject, which must be non-null; a null managedObject
     * fails with a NullPointerException before any check runs.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(
            Realm realm,
            E unmanagedObject,
            E managedObject,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // The managed object is a proxy whose superclass is the model class
        Class clazz = managedObject.getClass().getSuperclass();

        // getSuperclass yields the model class only when managedObject is a proxy. If a plain
        // model instance were passed, its parent class would be compared instead. Unless that
        // parent is itself one of the listed classes, the call falls through to the missing-proxy
        // exception at the end rather than to a not-embedded one.
        if (clazz.equals(RLMUnsentTaskFieldReport.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport");
        // Each message argument is a literal fully qualified class name and does not follow the
        // class if it is renamed or moved. The string must be kept in step with the class tested
        // on the same line, or the exception would name the wrong type.
        if (clazz.equals(RLMUnsentTaskComment.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment");
        if (clazz.equals(RLMUnsentTaskCheckLists.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists");
        if (clazz.equals(RLMUnsentTaskCheckList.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList");
        if (clazz.equals(RLMUnsentTask.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask");
        if (clazz.equals(RLMUnsentPlanLayer.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer");
        if (clazz.equals(RLMUnsentPlanDrawing.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing");
        if (clazz.equals(RLMUnsentFieldReport.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport");
        if (clazz.equals(RLMUnsentDataPhoto.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentDataPhoto");
        if (clazz.equals(RLMUnsent.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent");
        // Common package models: the tested class and the package in the message string change
        // together here.
        if (clazz.equals(RLMUserUUID.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID");
        if (clazz.equals(RLMUserSettings.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings");
        if (clazz.equals(RLMUser.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMUser");
        if (clazz.equals(RLMTeam.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMTeam");
        if (clazz.equals(RLMTag.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMTag");
        if (clazz.equals(RLMSyncProject.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject");
        if (clazz.equals(RLMResyncPart.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart");
        if (clazz.equals(RLMProjectUser.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser");
        if (clazz.equals(RLMProjectCustomFieldValue.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue");
        if (clazz.equals(RLMProjectCustomField.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField");
        // attr package models, tested in the same order as in isEmbedded so that the two chains
        // can be compared line by line.
        if (clazz.equals(RLMYStreet.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet");
        if (clazz.equals(RLMXStreet.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet");
        if (clazz.equals(RLMTaskMember.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember");
        if (clazz.equals(RLMTaskFieldReport.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport");
        if (clazz.equals(RLMTaskComment.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment");
        if (clazz.equals(RLMTaskCheckListTemplate.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate");
        if (clazz.equals(RLMTaskCheckList.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList");
        if (clazz.equals(RLMTaskCategory.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory");
        if (clazz.equals(RLMTask.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMTask");
        if (clazz.equals(RLMSubCompany.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany");
        if (clazz.equals(RLMStylizedBlackboard.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard");
        if (clazz.equals(RLMRoom.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom");
        if (clazz.equals(RLMProblem.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem");
        if (clazz.equals(RLMPlanVersion.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion");
        if (clazz.equals(RLMPlanLayers.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers");
        if (clazz.equals(RLMPlanFolder.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder");
        if (clazz.equals(RLMPlanDrawing.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing");
        if (clazz.equals(RLMPlanBrowsingHistory.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory");
        if (clazz.equals(RLMPlan.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan");
        if (clazz.equals(RLMPlace.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace");
        if (clazz.equals(RLMObject.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMObject");
        if (clazz.equals(RLMNotice.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMNotice");
        if (clazz.equals(RLMLargeClass.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass");
        if (clazz.equals(RLMKoujiType.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType");
        if (clazz.equals(RLMKoujiSub.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub");
        if (clazz.equals(RLMKoujiName.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName");
        if (clazz.equals(RLMKoujiClass.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass");
        if (clazz.equals(RLMInspection.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection");
        if (clazz.equals(RLMFloor.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor");
        if (clazz.equals(RLMFieldReportTemplate.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate");
        if (clazz.equals(RLMFieldReport.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport");
        if (clazz.equals(RLMClass.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.attr.RLMClass");
        // The two classes from the top-level realm package close the chain; their message strings
        // carry that shorter package path.
        if (clazz.equals(RLMPhoto.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.RLMPhoto");
        if (clazz.equals(RLMBBHistory.class))    throw getNotEmbeddedClassException("com.syravik.gs.photoruction_android.core.realm.RLMBBHistory");
        // A managed object whose model class is outside this module, for instance from another
        // module, reaches this line. As in isEmbedded, the base class builds the exception and it
        // is thrown here. No path through this method completes normally.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Tells the base mediator that the bytecode transformer step has been applied for these
     * models. The value is a constant and does not depend on any inspected state.
     */
    @Override
    public boolean transformerApplied() {
        // Always true, so any check the base mediator makes against this flag passes for every
        // model in this module.
        return true;
    }

}
