/*
 * Declares a create call taking a token, a project id and a team id; its view callbacks get a
 * SignInEntity on success or a Throwable on error.
 */
package com.syravik.gs.photoruction_android.contract;

import com.syravik.gs.photoruction_android.data.api.entity.SignInEntity;

public interface TeamContract {
    void setView(TeamContract.TeamView view);

    void create(String token, String projectId, String teamId);

    interface TeamView {
        void onSuccessTeam(SignInEntity response);

        void onErrorTeam(Throwable throwable);
    }
}
