/*
 * Turns the server's create-project response into a stored record: the constructor keeps the
 * returned project-user object when the result is "success" and the error string otherwise.
 * saveRealmProject is only meaningful after isResultSuccess returns true, because on failure the
 * record stays null.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.data.api.entity.CreateProjectEntity;

import io.realm.Realm;

import java.util.Date;

public class CreateProjectItem {

    private RLMProjectUser rlmProjectUser;
    private String result;
    private String errorCode;

    public CreateProjectItem(CreateProjectEntity entity) {
        this.result = entity.getResult();
        if (isResultSuccess()) {
            this.rlmProjectUser = entity.getData();
        } else {
            this.errorCode = entity.getStringData();
        }
    }

    public boolean isResultSuccess() {
        return this.result.equals("success");
    }

    public void saveRealmProject() {
        // Builds the key as "projectId-userId", e.g. project 12 and user 5 give "12-5", so
        // copyToRealmOrUpdate replaces any earlier row for that pair.
        this.rlmProjectUser.setProjectUserId(this.rlmProjectUser.getProjectId() + "-" + this.rlmProjectUser.getUserId());
        Realm realm = Realm.getDefaultInstance();
        this.rlmProjectUser.setLoginDate(new Date(1));
        realm.executeTransaction(bgRealm ->
                bgRealm.copyToRealmOrUpdate(this.rlmProjectUser)
        );
        realm.close();
    }
}
