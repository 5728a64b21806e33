/*
 * Fetches a single photo from the photo API on a new background thread and hands the response or
 * error to the registered view on the main thread. Both getPhoto overloads read the user's email,
 * password, UUID and project id from AccountManager, put them into a query map with the type, OS
 * and app version, and call service.getPhoto. The second overload also passes the photo id, parsed
 * as an int, and the caller's ImageView back to the view. setView must have been called before a
 * request finishes, because both callbacks call methods on view. recordException forwards an error
 * to the application's crash reporter.
 */
package com.syravik.gs.photoruction_android.ui.share_photos_detail;

import android.content.Context;
import android.widget.ImageView;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.PhotoApiService;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.PhotoQueryBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoViewModel implements PhotoContract {

    private final Context context;
    private final PhotoApiService service;
    private PhotoView view;

    public static String BB_TYPE_PHOTO = "2";

    public PhotoViewModel(final Context context) {
        this.context = context;
        // One Retrofit-backed service is created per view model and reused for every request.
        service = new HttpClient(context).getRetrofit()
                .create(PhotoApiService.class);
    }

    @Override
    public void setView(final PhotoView view) {
        this.view = view;
    }

    @Override
    public void getPhoto(final String photoId, final String type, final String os, final String appVersion) {
        // Account values are looked up at call time for each request, not cached in the view
        // model.
        final AccountManager accountManager = new AccountManager(context);
        final PhotoQueryBuilder queryBuilder = new PhotoQueryBuilder()
                .setMailAddress(accountManager.getUserEmail())
                .setPassword(accountManager.getUserPassword())
                .setUuid(accountManager.getUUID())
                .setProjectId(String.valueOf(accountManager.getUserProjectId()))
                .setType(type)
                .setOs(os)
                .setAppVersion(appVersion);
        // The project id is sent twice: once as the first service argument and once inside the
        // query map.
        service.getPhoto(String.valueOf(accountManager.getUserProjectId()), photoId, type, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onSuccess(response),
                        error -> view.onError(error));
    }

    @Override
    public void getPhoto(final String photoId, final String type, final String os, final String appVersion, final ImageView imageView) {
        final AccountManager accountManager = new AccountManager(context);
        final PhotoQueryBuilder queryBuilder = new PhotoQueryBuilder()
                .setMailAddress(accountManager.getUserEmail())
                .setPassword(accountManager.getUserPassword())
                .setUuid(accountManager.getUUID())
                .setProjectId(String.valueOf(accountManager.getUserProjectId()))
                .setType(type)
                .setOs(os)
                .setAppVersion(appVersion);
        service.getPhoto(String.valueOf(accountManager.getUserProjectId()), photoId, type, queryBuilder.toQueryMap())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onSuccessWithImageView(response, Integer.valueOf(photoId), imageView),
                        error -> view.onError(error));
    }

    public void recordException(final Throwable error) {
        // The stored context must be the PhotoructionApplication instance itself; any other
        // Context makes this cast throw ClassCastException.
        final PhotoructionApplication app = (PhotoructionApplication) this.context;
        app.container.firebaseCrashlyticsUtils().recordException(error);
    }
}
