/*
 * Sends a create request through a TagApiService built on HttpClient's Retrofit instance, with the
 * email, password and UUID packed into a query map by TeamQueryBuilder, and reports the response
 * or error to the TagView passed to setView.
 */
package com.syravik.gs.photoruction_android.tag;

import android.content.Context;

import com.syravik.gs.photoruction_android.contract.TagContract;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.data.api.TagApiService;
import com.syravik.gs.photoruction_android.utils.TeamQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagViewModel implements TagContract {
    private final TagApiService apiService;
    private TagView view;

    public TagViewModel(Context context) {
        HttpClient client = new HttpClient(context);
        apiService = client.getRetrofit()
                .create(TagApiService.class);
    }

    @Override
    public void setView(TagView view) {
        this.view = view;
    }

    /**
     * setView must have been called before a result arrives, since both callbacks use view.
     */
    @Override
    public void create(String email, String password, String uuid) {
        TeamQueryBuilder mqb = new TeamQueryBuilder()
                .setMailAddress(email)
                .setPassword(password)
                .setUUID(uuid);

        // The request runs on a new thread and the result comes back on the main thread, so the
        // view can update the UI directly.
        apiService
                .create(mqb.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> view.onSuccessTag(response),
                        throwable -> view.onErrorTag(throwable)
                );
    }
}
