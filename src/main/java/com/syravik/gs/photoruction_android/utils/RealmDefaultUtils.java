/*
 * Wraps Realm access for the user, user-settings and sync-project records of the signed-in
 * account. The constructor initializes Realm with the context. getDefaultInstance opens one
 * default Realm lazily and caches it for every query here, and closeRealm closes that cached
 * instance. Settings and sync records are keyed by project id and user id joined with a hyphen,
 * such as 12-34 for project 12 and user 34.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.data.AccountManager;

import io.realm.Realm;

public class RealmDefaultUtils {

    private Realm realm;
    private final Context context;

    public RealmDefaultUtils(Context context) {
        this.context = context;
        // Realm.init must run before Realm.getDefaultInstance, so it is done here in the
        // constructor.
        Realm.init(context);
    }

    /**
     * The first call opens the Realm and later calls return the same one; Realm instances are tied
     * to the thread that opened them, so this object should stay on that thread.
     */
    public Realm getDefaultInstance() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public RLMUserSettings getRLMUserSettingsQueryFirst(){
        AccountManager accountManager = new AccountManager(context);
        // Looks up settings for the stored project id and user id; returns null when none exist.
        return getDefaultInstance().where(RLMUserSettings.class).equalTo("project_user_id", accountManager.getUserProjectId() +"-"+ accountManager.getUserId()).findFirst();
    }

    public RLMUser getRLMUserQueryFirst(){
        AccountManager accountManager = new AccountManager(context);
        // Matches the stored user id against RLMUser.id; returns null when no user row exists.
        return getDefaultInstance().where(RLMUser.class).equalTo("id",accountManager.getUserId()).findFirst();
    }

    /**
     * Builds a new RLMSyncProject in memory without writing it. syncState is set to 2, the last
     * sync time to null and the stylized blackboard markers to empty strings, while the two passed
     * ids fill the table and operation fields.
     */
    public RLMSyncProject createRLMSyncProject(String projectId, String userId, String projectSyncId, String stylizedSyncId) {
        RLMSyncProject rlmSyncProject = new RLMSyncProject();
        rlmSyncProject.setProject_user_id(projectId + "-" + userId);
        rlmSyncProject.setUserId(String.valueOf(userId));
        rlmSyncProject.setProject_id(String.valueOf(projectId));
        rlmSyncProject.setSyncState(2);
        rlmSyncProject.setLastSyncOperationTable(projectSyncId);
        rlmSyncProject.setLastSyncOperationId(stylizedSyncId);
        rlmSyncProject.setLastSyncDateTime(null);
        rlmSyncProject.setLastStylizedBlackboardSyncOperationTable("");
        rlmSyncProject.setLastStylizedBlackboardSyncOperationId("");
        return rlmSyncProject;
    }

    public RLMUserSettings createRLMUserSettings(String projectId, String userId) {
        // When settings already exist for the key, each field listed below is copied into a fresh
        // object instead of returning the stored one.
        RLMUserSettings projectUserSetting = getDefaultInstance().where(RLMUserSettings.class).equalTo("project_user_id", projectId + "-" + userId).findFirst();
        RLMUserSettings rlmUserSettings = new RLMUserSettings();

        if (projectUserSetting != null) {
            rlmUserSettings.setProject_user_id(projectUserSetting.getProject_user_id());
            rlmUserSettings.setUser_id(String.valueOf(projectUserSetting.getUser_id()));
            rlmUserSettings.setProject_id(projectUserSetting.getProject_id());
            rlmUserSettings.setDefaultBlackboardType(projectUserSetting.getDefaultBlackboardType());
            rlmUserSettings.setBuilder(projectUserSetting.getBuilder());
            rlmUserSettings.setPhotographer(projectUserSetting.getPhotographer());
            rlmUserSettings.setShootingDateShown(projectUserSetting.getShootingDateShown());
            rlmUserSettings.setSaveCameraRollPhoto(projectUserSetting.isSaveCameraRollPhoto());
            rlmUserSettings.setChachePicture(projectUserSetting.isChachePicture());
            rlmUserSettings.setPhotoResolution(projectUserSetting.getPhotoResolution());
            rlmUserSettings.setCam_plan_id(projectUserSetting.getCam_plan_id());
            rlmUserSettings.setCam_blackboard_tab(projectUserSetting.getCam_blackboard_tab());
            rlmUserSettings.setPhotoInspector(projectUserSetting.getPhotoInspector());
            rlmUserSettings.setAllowCellularFileConnection(projectUserSetting.getAllowCellularFileConnection());
            rlmUserSettings.setPlan_history(projectUserSetting.getPlan_history());
        } else {
            // Integer.parseInt throws NumberFormatException for a non-numeric userId; this line is
            // reached only when no settings exist.
            RLMUser rlmUser = getDefaultInstance().where(RLMUser.class).equalTo("id", Integer.parseInt(userId)).findFirst();
            rlmUserSettings.setProject_user_id(projectId + "-" + userId);
            rlmUserSettings.setUser_id(userId);
            rlmUserSettings.setProject_id(projectId);
            rlmUserSettings.setDefaultBlackboardType(1);
            // Without a stored user, builder and photographer fall back to empty strings; with
            // one, photographer is the first name, a space, and the last name.
            rlmUserSettings.setBuilder(rlmUser != null ? rlmUser.getCompanyName() : "");
            rlmUserSettings.setPhotographer(rlmUser != null ? rlmUser.getUserFirstName() + " " + rlmUser.getUserLastName() : "");
            rlmUserSettings.setShootingDateShown(true);
            rlmUserSettings.setSaveCameraRollPhoto(false);
            rlmUserSettings.setChachePicture(true);
            rlmUserSettings.setPhotoResolution(1);
            rlmUserSettings.setCam_plan_id("");
            rlmUserSettings.setCam_blackboard_tab(0);
            rlmUserSettings.setPhotoInspector("6,7,2,10,1");
            rlmUserSettings.setAllowCellularFileConnection(true);
            rlmUserSettings.setPlan_history("");
        }

        return rlmUserSettings;

    }

    public String getUserName(String _userId){
        // Returns the first and last name joined by a space, or an empty string when no user
        // matches; a non-numeric id throws NumberFormatException.
        RLMUser rlmUser = getDefaultInstance().where(RLMUser.class).equalTo("id", Integer.parseInt(_userId)).findFirst();
        if (rlmUser != null) {
            String userFirstName = rlmUser.getUserFirstName();
            String userLastName = rlmUser.getUserLastName();
            return userFirstName + " " + userLastName;
        } else {
            return "";
        }
    }

    public Boolean isOptionWater() {
        RLMUser rlmUser = getRLMUserQueryFirst();
        // Returns Boolean.FALSE when no signed-in user row exists.
        return rlmUser != null ? rlmUser.getIsOptionWater() : Boolean.FALSE;
    }

    public void closeRealm() {
        // Closes only a Realm this object opened; call it from the thread that opened it.
        if (realm != null) {
            realm.close();
        }
    }
}
