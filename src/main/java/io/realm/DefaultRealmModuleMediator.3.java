/*
 * Translates between the app's Realm model classes and the string names used for them, and reports
 * which of those models have a primary key. getSimpleClassNameImpl turns a model Class into its
 * name, and getClazzImpl turns that same name back into the Class, so for every listed model the
 * two calls undo each other. Both lookups call an inherited check on their argument before
 * comparing, and both throw the exception built by getMissingProxyClassException when no branch
 * matches. hasPrimaryKeyImpl works differently: it tests assignability instead of equality, makes
 * no up-front check, and yields false instead of throwing for a class it does not list. The
 * methods share no state, and each call is a fixed chain of comparisons, so adding a model means
 * adding a matching branch or term to each method that must recognise it.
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

/**
 * Extends Realm's RealmProxyMediator and overrides its three lookup hooks. It declares no fields,
 * so repeated calls with the same argument always give the same answer, whatever order they are
 * made in.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Finds the name by testing clazz against each model class with Class.equals, top to bottom,
     * and returns the string literal of the first branch that matches. Each literal is spelled
     * exactly like the class's simple name. Because equals is an identity test on Class objects, a
     * subclass of a listed model matches no branch and reaches the final throw.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before the chain, so any argument that checkClass rejects never reaches the
        // comparisons. The method is inherited, since it is neither declared here nor statically
        // imported.
        checkClass(clazz);

        // Branch order does not change the result, because each test compares against a different
        // class and at most one can be equal. Example: RLMTask.class fails every test above its
        // branch, including RLMUnsentTask, and returns "RLMTask".
        if (clazz.equals(RLMUnsentTaskFieldReport.class)) {
            return "RLMUnsentTaskFieldReport";
        } else if (clazz.equals(RLMUnsentTaskComment.class)) {
            return "RLMUnsentTaskComment";
        } else if (clazz.equals(RLMUnsentTaskCheckLists.class)) {
            return "RLMUnsentTaskCheckLists";
        } else if (clazz.equals(RLMUnsentTaskCheckList.class)) {
            return "RLMUnsentTaskCheckList";
        } else if (clazz.equals(RLMUnsentTask.class)) {
            return "RLMUnsentTask";
        } else if (clazz.equals(RLMUnsentPlanLayer.class)) {
            return "RLMUnsentPlanLayer";
        } else if (clazz.equals(RLMUnsentPlanDrawing.class)) {
            return "RLMUnsentPlanDrawing";
        } else if (clazz.equals(RLMUnsentFieldReport.class)) {
            return "RLMUnsentFieldReport";
        } else if (clazz.equals(RLMUnsentDataPhoto.class)) {
            return "RLMUnsentDataPhoto";
        } else if (clazz.equals(RLMUnsent.class)) {
            // RLMUnsent.class gets here only after failing the nine RLMUnsent-prefixed tests
            // above. Because equality is exact, RLMUnsentTask.class stops at its own branch and
            // never lands here.
            return "RLMUnsent";
        } else if (clazz.equals(RLMUserUUID.class)) {
            return "RLMUserUUID";
        } else if (clazz.equals(RLMUserSettings.class)) {
            return "RLMUserSettings";
        } else if (clazz.equals(RLMUser.class)) {
            return "RLMUser";
        } else if (clazz.equals(RLMTeam.class)) {
            return "RLMTeam";
        } else if (clazz.equals(RLMTag.class)) {
            return "RLMTag";
        } else if (clazz.equals(RLMSyncProject.class)) {
            return "RLMSyncProject";
        } else if (clazz.equals(RLMResyncPart.class)) {
            return "RLMResyncPart";
        } else if (clazz.equals(RLMProjectUser.class)) {
            return "RLMProjectUser";
        } else if (clazz.equals(RLMProjectCustomFieldValue.class)) {
            return "RLMProjectCustomFieldValue";
        } else if (clazz.equals(RLMProjectCustomField.class)) {
            return "RLMProjectCustomField";
        } else if (clazz.equals(RLMYStreet.class)) {
            return "RLMYStreet";
        } else if (clazz.equals(RLMXStreet.class)) {
            return "RLMXStreet";
        } else if (clazz.equals(RLMTaskMember.class)) {
            return "RLMTaskMember";
        } else if (clazz.equals(RLMTaskFieldReport.class)) {
            return "RLMTaskFieldReport";
        } else if (clazz.equals(RLMTaskComment.class)) {
            return "RLMTaskComment";
        } else if (clazz.equals(RLMTaskCheckListTemplate.class)) {
            return "RLMTaskCheckListTemplate";
        } else if (clazz.equals(RLMTaskCheckList.class)) {
            return "RLMTaskCheckList";
        } else if (clazz.equals(RLMTaskCategory.class)) {
            return "RLMTaskCategory";
        } else if (clazz.equals(RLMTask.class)) {
            return "RLMTask";
        } else if (clazz.equals(RLMSubCompany.class)) {
            return "RLMSubCompany";
        } else if (clazz.equals(RLMStylizedBlackboard.class)) {
            return "RLMStylizedBlackboard";
        } else if (clazz.equals(RLMRoom.class)) {
            return "RLMRoom";
        } else if (clazz.equals(RLMProblem.class)) {
            return "RLMProblem";
        } else if (clazz.equals(RLMPlanVersion.class)) {
            return "RLMPlanVersion";
        } else if (clazz.equals(RLMPlanLayers.class)) {
            return "RLMPlanLayers";
        } else if (clazz.equals(RLMPlanFolder.class)) {
            return "RLMPlanFolder";
        } else if (clazz.equals(RLMPlanDrawing.class)) {
            return "RLMPlanDrawing";
        } else if (clazz.equals(RLMPlanBrowsingHistory.class)) {
            return "RLMPlanBrowsingHistory";
        } else if (clazz.equals(RLMPlan.class)) {
            return "RLMPlan";
        } else if (clazz.equals(RLMPlace.class)) {
            return "RLMPlace";
        } else if (clazz.equals(RLMObject.class)) {
            return "RLMObject";
        } else if (clazz.equals(RLMNotice.class)) {
            return "RLMNotice";
        } else if (clazz.equals(RLMLargeClass.class)) {
            return "RLMLargeClass";
        } else if (clazz.equals(RLMKoujiType.class)) {
            return "RLMKoujiType";
        } else if (clazz.equals(RLMKoujiSub.class)) {
            return "RLMKoujiSub";
        } else if (clazz.equals(RLMKoujiName.class)) {
            return "RLMKoujiName";
        } else if (clazz.equals(RLMKoujiClass.class)) {
            return "RLMKoujiClass";
        } else if (clazz.equals(RLMInspection.class)) {
            return "RLMInspection";
        } else if (clazz.equals(RLMFloor.class)) {
            return "RLMFloor";
        } else if (clazz.equals(RLMFieldReportTemplate.class)) {
            return "RLMFieldReportTemplate";
        } else if (clazz.equals(RLMFieldReport.class)) {
            return "RLMFieldReport";
        } else if (clazz.equals(RLMClass.class)) {
            return "RLMClass";
        } else if (clazz.equals(RLMPhoto.class)) {
            return "RLMPhoto";
        } else if (clazz.equals(RLMBBHistory.class)) {
            return "RLMBBHistory";
        } else {
            // Reached by any class that matched no branch, including a subclass of a listed model.
            // The exception comes from getMissingProxyClassException and is thrown here, so this
            // method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Does the reverse of getSimpleClassNameImpl by comparing className with String.equals against
     * each model's name literal and returning the class on the branch that matches. Matching is
     * case-sensitive and covers the whole string, so "rlmtask" and "RLMTask " with a trailing
     * space both fail every branch. A name that is a prefix of another, such as "RLMUnsentTask"
     * and "RLMUnsentTaskComment", cannot match the wrong branch.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Must stay ahead of the first className.equals call, which dereferences className and
        // would throw NullPointerException on null.
        checkClassName(className);

        // Each literal must equal the one returned for the same class in getSimpleClassNameImpl,
        // or a name produced there would not map back. Example:
        // getSimpleClassNameImpl(RLMPlanFolder.class) gives "RLMPlanFolder", which fails every
        // test above its branch here and returns RLMPlanFolder.class.
        if (className.equals("RLMUnsentTaskFieldReport")) {
            return RLMUnsentTaskFieldReport.class;
        } else if (className.equals("RLMUnsentTaskComment")) {
            return RLMUnsentTaskComment.class;
        } else if (className.equals("RLMUnsentTaskCheckLists")) {
            return RLMUnsentTaskCheckLists.class;
        } else if (className.equals("RLMUnsentTaskCheckList")) {
            return RLMUnsentTaskCheckList.class;
        } else if (className.equals("RLMUnsentTask")) {
            // Only the exact string "RLMUnsentTask" gets here. "RLMTask" fails this test and goes
            // on to its own branch further down, and "RLMUnsentTaskX" fails this and every later
            // test and ends at the throw.
            return RLMUnsentTask.class;
        } else if (className.equals("RLMUnsentPlanLayer")) {
            return RLMUnsentPlanLayer.class;
        } else if (className.equals("RLMUnsentPlanDrawing")) {
            return RLMUnsentPlanDrawing.class;
        } else if (className.equals("RLMUnsentFieldReport")) {
            return RLMUnsentFieldReport.class;
        } else if (className.equals("RLMUnsentDataPhoto")) {
            return RLMUnsentDataPhoto.class;
        } else if (className.equals("RLMUnsent")) {
            // Only the exact string "RLMUnsent" is taken here. Longer names that begin with it
            // have their own branches above, or else fail this test and fall through.
            return RLMUnsent.class;
        } else if (className.equals("RLMUserUUID")) {
            return RLMUserUUID.class;
        } else if (className.equals("RLMUserSettings")) {
            return RLMUserSettings.class;
        } else if (className.equals("RLMUser")) {
            return RLMUser.class;
        } else if (className.equals("RLMTeam")) {
            return RLMTeam.class;
        } else if (className.equals("RLMTag")) {
            return RLMTag.class;
        } else if (className.equals("RLMSyncProject")) {
            return RLMSyncProject.class;
        } else if (className.equals("RLMResyncPart")) {
            return RLMResyncPart.class;
        } else if (className.equals("RLMProjectUser")) {
            return RLMProjectUser.class;
        } else if (className.equals("RLMProjectCustomFieldValue")) {
            return RLMProjectCustomFieldValue.class;
        } else if (className.equals("RLMProjectCustomField")) {
            return RLMProjectCustomField.class;
        } else if (className.equals("RLMYStreet")) {
            return RLMYStreet.class;
        } else if (className.equals("RLMXStreet")) {
            return RLMXStreet.class;
        } else if (className.equals("RLMTaskMember")) {
            return RLMTaskMember.class;
        } else if (className.equals("RLMTaskFieldReport")) {
            return RLMTaskFieldReport.class;
        } else if (className.equals("RLMTaskComment")) {
            return RLMTaskComment.class;
        } else if (className.equals("RLMTaskCheckListTemplate")) {
            return RLMTaskCheckListTemplate.class;
        } else if (className.equals("RLMTaskCheckList")) {
            return RLMTaskCheckList.class;
        } else if (className.equals("RLMTaskCategory")) {
            return RLMTaskCategory.class;
        } else if (className.equals("RLMTask")) {
            return RLMTask.class;
        } else if (className.equals("RLMSubCompany")) {
            return RLMSubCompany.class;
        } else if (className.equals("RLMStylizedBlackboard")) {
            return RLMStylizedBlackboard.class;
        } else if (className.equals("RLMRoom")) {
            return RLMRoom.class;
        } else if (className.equals("RLMProblem")) {
            return RLMProblem.class;
        } else if (className.equals("RLMPlanVersion")) {
            return RLMPlanVersion.class;
        } else if (className.equals("RLMPlanLayers")) {
            return RLMPlanLayers.class;
        } else if (className.equals("RLMPlanFolder")) {
            return RLMPlanFolder.class;
        } else if (className.equals("RLMPlanDrawing")) {
            return RLMPlanDrawing.class;
        } else if (className.equals("RLMPlanBrowsingHistory")) {
            return RLMPlanBrowsingHistory.class;
        } else if (className.equals("RLMPlan")) {
            return RLMPlan.class;
        } else if (className.equals("RLMPlace")) {
            return RLMPlace.class;
        } else if (className.equals("RLMObject")) {
            return RLMObject.class;
        } else if (className.equals("RLMNotice")) {
            return RLMNotice.class;
        } else if (className.equals("RLMLargeClass")) {
            return RLMLargeClass.class;
        } else if (className.equals("RLMKoujiType")) {
            return RLMKoujiType.class;
        } else if (className.equals("RLMKoujiSub")) {
            return RLMKoujiSub.class;
        } else if (className.equals("RLMKoujiName")) {
            return RLMKoujiName.class;
        } else if (className.equals("RLMKoujiClass")) {
            return RLMKoujiClass.class;
        } else if (className.equals("RLMInspection")) {
            return RLMInspection.class;
        } else if (className.equals("RLMFloor")) {
            return RLMFloor.class;
        } else if (className.equals("RLMFieldReportTemplate")) {
            return RLMFieldReportTemplate.class;
        } else if (className.equals("RLMFieldReport")) {
            return RLMFieldReport.class;
        } else if (className.equals("RLMClass")) {
            return RLMClass.class;
        } else if (className.equals("RLMPhoto")) {
            return RLMPhoto.class;
        } else if (className.equals("RLMBBHistory")) {
            return RLMBBHistory.class;
        } else {
            // An unknown, misspelled or wrongly cased name ends here. The exception is built from
            // the rejected name, and the method never returns null.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers with a single short-circuit OR of isAssignableFrom tests, so evaluation stops at the
     * first term that is true. Unlike the two lookups above, it makes no checkClass call and
     * throws nothing for an unlisted non-null class, which simply yields false. Because it does
     * not throw, a misregistered class shows up as "no primary key" and not as an error.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is true when clazz is the listed class or any subclass of it, so a
        // subclass of RLMTask gets true here even though getSimpleClassNameImpl would reject it.
        // RLMUnsentTaskCheckLists, RLMUnsentTaskCheckList and RLMResyncPart have no term of their
        // own, so they get false unless they extend a listed class. A null clazz makes the first
        // isAssignableFrom call throw NullPointerException.
        return RLMUnsentTaskFieldReport.class.isAssignableFrom(clazz) || RLMUnsentTaskComment.class.isAssignableFrom(clazz) || RLMUnsentTask.class.isAssignableFrom(clazz) || RLMUnsentPlanLayer.class.isAssignableFrom(clazz) || RLMUnsentPlanDrawing.class.isAssignableFrom(clazz) || RLMUnsentFieldReport.class.isAssignableFrom(clazz) || RLMUnsentDataPhoto.class.isAssignableFrom(clazz) || RLMUnsent.class.isAssignableFrom(clazz) || RLMUserUUID.class.isAssignableFrom(clazz) || RLMUserSettings.class.isAssignableFrom(clazz) || RLMUser.class.isAssignableFrom(clazz) || RLMTeam.class.isAssignableFrom(clazz) || RLMTag.class.isAssignableFrom(clazz) || RLMSyncProject.class.isAssignableFrom(clazz) || RLMProjectUser.class.isAssignableFrom(clazz) || RLMProjectCustomFieldValue.class.isAssignableFrom(clazz) || RLMProjectCustomField.class.isAssignableFrom(clazz) || RLMYStreet.class.isAssignableFrom(clazz) || RLMXStreet.class.isAssignableFrom(clazz) || RLMTaskMember.class.isAssignableFrom(clazz) || RLMTaskFieldReport.class.isAssignableFrom(clazz) || RLMTaskComment.class.isAssignableFrom(clazz) || RLMTaskCheckListTemplate.class.isAssignableFrom(clazz) || RLMTaskCheckList.class.isAssignableFrom(clazz) || RLMTaskCategory.class.isAssignableFrom(clazz) || RLMTask.class.isAssignableFrom(clazz) || RLMSubCompany.class.isAssignableFrom(clazz) || RLMStylizedBlackboard.class.isAssignableFrom(clazz) || RLMRoom.class.isAssignableFrom(clazz) || RLMProblem.class.isAssignableFrom(clazz) || RLMPlanVersion.class.isAssignableFrom(clazz) || RLMPlanLayers.class.isAssignableFrom(clazz) || RLMPlanFolder.class.isAssignableFrom(clazz) || RLMPlanDrawing.class.isAssignableFrom(clazz) || RLMPlanBrowsingHistory.class.isAssignableFrom(clazz) || RLMPlan.class.isAssignableFrom(clazz) || RLMPlace.class.isAssignableFrom(clazz) || RLMObject.class.isAssignableFrom(clazz) || RLMNotice.class.isAssignableFrom(clazz) || RLMLargeClass.class.isAssignableFrom(clazz) || RLMKoujiType.class.isAssignableFrom(clazz) || RLMKoujiSub.class.isAssignableFrom(clazz) || RLMKoujiName.class.isAssignableFrom(clazz) || RLMKoujiClass.class.isAssignableFrom(clazz) || RLMInspection.class.isAssignableFrom(clazz) || RLMFloor.class.isAssignableFrom(clazz) || RLMFieldReportTemplate.class.isAssignableFrom(clazz) || RLMFieldReport.class.isAssignableFrom(clazz) || RLMClass.class.isAssignableFrom(clazz) || RLMPhoto.class.isAssignableFrom(clazz) || RLMBBHistory.class.isAssignableFrom(clazz);
    }

}
