/*
 * Fetches one photo for the signed-in account from the REST service and hands the result to an
 * attached PhotoView. setView must be called before a request finishes, because the subscribe
 * callbacks use view on the main thread. Each getPhoto call builds a query map from the stored
 * email, password, UUID and project id, plus the caller's type, OS and app version. It then runs
 * the request on a new background thread and delivers the body or the error on the Android main
 * thread.
 */
package com.syravik.gs.photoruction_android.photo;

import android.content.Context;
import android.widget.ImageView;

import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.rest.PhotoApiService;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PhotoQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoViewModel implements PhotoContract {
    public static String BB_TYPE_PHOTO = "2";
    private final PhotoApiService service;
    private final Context context;
    private PhotoView view;

    public PhotoViewModel(Context context) {
        this.context = context;
        // The Retrofit service is built once per view model and reused by every request.
        service = new HttpClient(context).getRetrofit().create(PhotoApiService.class);
    }

    @Override
    public void setView(PhotoView view) {
        this.view = view;
    }

    @Override
    public void getPhoto(String pId, String bb, String os, String appVersion) {
        // Account values are read at call time, so each request carries whatever AccountManager
        // returns at that moment.
        final AccountManager am = new AccountManager(context);

        PhotoQueryBuilder builder = new PhotoQueryBuilder()
                .setMailAddress(am.getUserEmail())
                .setPassword(am.getUserPassword())
                .setUuid(am.getUUID())
                .setProjectId(String.valueOf(am.getUserProjectId()))
                .setType(bb)
                .setOs(os)
                .setAppVersion(appVersion);

        // The project id goes both into the path arguments and into the query map, and bb is used
        // both as a path argument and as the type query value. The returned subscription is not
        // kept, so nothing here can cancel the request.
        service.getPhoto(String.valueOf(am.getUserProjectId()), pId, bb, builder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                            view.onSuccess(responseBody);
                        },
                        throwable -> {
                            view.onError(throwable);
                        });

    }

    @Override
    public void getPhoto(String pId, String bb, String os, String appVersion, ImageView imageView) {
        final AccountManager am = new AccountManager(context);

        PhotoQueryBuilder builder = new PhotoQueryBuilder()
                .setMailAddress(am.getUserEmail())
                .setPassword(am.getUserPassword())
                .setUuid(am.getUUID())
                .setProjectId(String.valueOf(am.getUserProjectId()))
                .setType(bb)
                .setOs(os)
                .setAppVersion(appVersion);

        service.getPhoto(String.valueOf(am.getUserProjectId()), pId, bb, builder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                            // pId must parse as a decimal int here, for example "42" becomes 42.
                            view.onSuccessWithImageView(responseBody, Integer.valueOf(pId), imageView);
                        },
                        throwable -> {
                            view.onError(throwable);
                        });

    }
}
