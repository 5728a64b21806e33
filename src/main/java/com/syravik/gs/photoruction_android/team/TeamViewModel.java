/*
 * Sends a team-creation request built from an email, password and UUID, and reports the outcome to
 * the attached view. The constructor builds the Retrofit service from an HttpClient tied to the
 * given context. setView must be called before create, because both result callbacks call methods
 * on view.
 */
package com.syravik.gs.photoruction_android.team;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.TeamContract;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.data.api.TeamApiService;
import com.syravik.gs.photoruction_android.utils.TeamQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamViewModel implements TeamContract {

    private final TeamApiService apiService;

    TeamViewModel(Context context){
        HttpClient httpclient = new HttpClient(context);
        apiService = httpclient.getRetrofit().create(TeamApiService.class);
    }

    private TeamView view;

    @Override
    public void setView(TeamView view) {
        this.view = view;
    }

    @Override
    public void create(String email, String password, String uuid) {
        // The builder gathers the three values into the query map sent as the request parameters.
        TeamQueryBuilder queryBuilder = new TeamQueryBuilder()
                .setMailAddress(email)
                .setPassword(password)
                .setUUID(uuid);
        // The request runs on a new thread for each call, and the callbacks are delivered on the
        // Android main thread so the view can update its widgets.
        apiService.create(queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> view.onSuccessTeam(item),
                        error -> view.onErrorTeam(error));
    }
}
