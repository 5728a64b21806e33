/*
 * Converts a server user entity into a Realm user model and stores the entity's login details
 * through AccountManager. parse is static and copies fields one by one. The instance methods work
 * on the entity given to the constructor, and each save creates its own AccountManager.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.UserEntity;

public class RLMUserUtils {

    UserEntity entity;

    public RLMUserUtils(UserEntity entity) {
        this.entity = entity;
    }

    /**
     * Returns a new RLMUser filled from the entity; nothing is written to a Realm here.
     */
    public static RLMUser parse(UserEntity entity) {
        RLMUser realmModel = new RLMUser();
        realmModel.setId(entity.getId());
        realmModel.setEmail(entity.getEmail());
        realmModel.setPass(entity.getPassword());
        realmModel.setUserFirstName(entity.getUserFirstName());
        realmModel.setUserLastName(entity.getUserLastName());
        realmModel.setUserFirstNameKana(entity.getUserFirstNameKana());
        realmModel.setUserLastNameKana(entity.getUserLastNameKana());
        realmModel.setCompanyId(entity.getCompanyId());
        realmModel.setCompanyName(entity.getCompanyName());
        realmModel.setDomain(entity.getDomain());
        realmModel.setCreateDatetime(entity.getCreatedAtString());
        realmModel.setUpdateDatetime(entity.getUpdateAtString());
        realmModel.setOrgId(entity.getOrgId());
        realmModel.setTeam_ids(entity.getTeamIds());

        // A null orgAuth is skipped, so the model keeps its own default for that field.
        if (entity.getOrgAuth() != null) {
            realmModel.setOrgAuth(entity.getOrgAuth());
        }

        realmModel.setDropboxToken(entity.getDropboxToken());
        realmModel.setDropboxOrgToken(entity.getDropboxOrgToken());
        realmModel.setDropboxOrgManageToken(entity.getDropboxOrgManageToken());

        realmModel.setEndTrialFlg(entity.getEndTrialFlg());
        realmModel.setBox_token(entity.getBox_token());
        realmModel.setOrg_box_token(entity.getOrg_box_token());
        realmModel.setOrg_box_manage_token(entity.getOrg_box_manage_token());

        realmModel.setPricingPlan(entity.getPricingPlan());

        // Only an option_water of exactly 1 gives true; null, 0 or 2 give false. The null test
        // comes first so the unboxing for == never sees null.
        realmModel.setIsOptionWater((entity.getOption_water() != null && entity.getOption_water() == 1));

        return realmModel;
    }

    /**
     * Both branches save the id, email and password; the project branch also resets the selected
     * project id to AccountManager.SIGNED_IN_DEFAULT_VALUE. A null isProject throws
     * NullPointerException when it is unboxed.
     */
    public void saveUserData(Context context, Boolean isProject) {

        if (isProject) {
            saveUserId(context);
            saveEmail(context);
            savePassword(context);
            saveUserSelectedProjectId(context);
        } else {
            saveUserId(context);
            saveEmail(context);
            savePassword(context);
        }
    }

    /**
     * Saves the email and password but not the user id.
     */
    public void saveUserDataForTwoStageAuthorization(Context context) {
        saveEmail(context);
        savePassword(context);
    }

    private void saveUserId(Context context) {
        new AccountManager(context).putUserId(entity.getId());
    }

    private void saveEmail(Context context) {
        new AccountManager(context).putEmail(entity.getEmail());
    }

    private void savePassword(Context context) {
        new AccountManager(context).putPassword(entity.getPassword());
    }

    private void saveUserSelectedProjectId(Context context) {
        new AccountManager(context).putProjectId(AccountManager.SIGNED_IN_DEFAULT_VALUE);
    }
}
