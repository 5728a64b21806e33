/*
 * Downloads a paint image by paint id and resolution and delivers the raw response body, or the
 * error, to the view given through setView. The caller supplies the credentials, UUID, OS and app
 * version, which go into a query map. No project id is added, although the contract takes one.
 */
package com.syravik.gs.photoruction_android.ui.share_photos_detail;

import android.content.Context;

import com.syravik.gs.photoruction_android.data.api.PhotoApiService;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.ShareDetailPaintQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareDetailPaintViewModel implements ShareDetailPaintContract {
    private final PhotoApiService apiService;
    private ShareDetailPaintView view;

    public ShareDetailPaintViewModel(final Context context) {
        apiService = new HttpClient(context).getRetrofit()
                .create(PhotoApiService.class);
    }

    @Override
    public void setView(ShareDetailPaintView view) {
        this.view = view;
    }

    @Override
    public void getPhoto(String paintId, String resolution, String mailAddress, String password, String projectId, String uuid, String os, String appVersion) {
        // Unlike PhotoViewModel, values are not read from AccountManager here; they are taken only
        // from the arguments.
        final ShareDetailPaintQueryBuilder queryBuilder = new ShareDetailPaintQueryBuilder()
                .setMailAddress(mailAddress)
                .setPassword(password)
                .setUUID(uuid)
                .setOs(os)
                .setAppVersion(appVersion);
        // The request runs on a new thread and results come back on the main thread, so setView
        // must be called before the response arrives.
        apiService.getPaintPhoto(
                paintId,
                resolution,
                queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            view.onSuccess(response);
                        }, error -> view.onError(error)
                );
    }
}
