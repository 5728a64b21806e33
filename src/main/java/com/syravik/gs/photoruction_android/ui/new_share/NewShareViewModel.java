/*
 * Holds the state of a share being created: its photos, title, comment, expiry date and password.
 * The constructor seeds defaults, and the adapter's header fields then edit them. saveNewShare
 * packs the current values with the account's credentials into a query map and returns the request
 * Observable from ShareApiService. The adapter reads these getters on each bind, so changes made
 * here show on the next rebind.
 */
package com.syravik.gs.photoruction_android.ui.new_share;

import android.content.Context;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.UserItem;
import com.syravik.gs.photoruction_android.data.api.ShareApiService;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity;
import com.syravik.gs.photoruction_android.infra.network.HttpClient;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.retrofit_request_builder.ShareNewQueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import rx.Observable;

public class NewShareViewModel {

    private final Context context;
    private final ShareApiService service;
    private List<ShareDetailEntity.PhotoData> listPhotos;

    private String title;
    private String comment;
    private String date;
    private String password;

    public NewShareViewModel(Context context, List<String> listPhotos) {
        this.context = context;
        // Each id string is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException here; the blocking single turns the stream back into a List.
        this.listPhotos = Observable.from(listPhotos)
                .map(s -> new ShareDetailEntity.PhotoData(Integer.valueOf(s)))
                .toList()
                .toBlocking()
                .single();

        // generate data
        UserItem userItem = new AccountManager(context).getCurrentUser();
        // The default comment fills the format with the current user's company name and name; the
        // title is a fixed resource string.
        this.comment = String.format(context.getString(R.string.new_share_format), userItem.getCompanyName(), userItem.getName());
        this.title = context.getString(R.string.share_picture_message);

        Calendar cl = Calendar.getInstance();
        cl.add(Calendar.DATE, 7);
        // The default expiry is 7 days after today as yyyy-MM-dd; the password that follows takes
        // the first 8 characters of a random UUID, all hex digits, upper-cased.
        this.date = DateFormatUtils.format(new Date(cl.getTimeInMillis()), "yyyy-MM-dd");

        // auto-generated password
        this.password = UUID.randomUUID().toString().substring(0, 8).toUpperCase();

        // build service
        service = new HttpClient(context).getRetrofit().create(ShareApiService.class);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        // Null is returned as empty, so callers can use isEmpty and length without a null check.
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date == null ? "" : date;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getViewTitle() {
        return context.getString(R.string.share_picture_count_format, listPhotos.size());
    }

    /**
     * Builds a new list of id strings on every call; the adapter calls it for its item count.
     */
    public List<String> getListPhotoId() {
        return Observable.from(listPhotos)
                .map(v -> v.getpId().toString())
                .toList()
                .toBlocking()
                .single();
    }

    public List<ShareDetailEntity.PhotoData> getListPhotos() {
        return listPhotos;
    }

    public void setListPhotos(List<ShareDetailEntity.PhotoData> listPhotos) {
        this.listPhotos = listPhotos;
    }


    /**
     * Reads the fields at call time, so edits made before the call are what get sent; a null date
     * goes out as empty.
     */
    public Observable<ShareNewEntity> saveNewShare() {
        // parameter
        AccountManager accountManager = new AccountManager(context);
        ShareNewQueryBuilder queryBuilder = new ShareNewQueryBuilder(
                context,
                accountManager.getUserEmail(),
                accountManager.getUserPassword(),
                accountManager.getUUID(),
                AccountManager.getVersionCode(),
                "4.28.1",
                title,
                date == null ? "" : date,
                password,
                comment,
                listPhotos
        );

        HashMap<String, String> params = queryBuilder.toQueryMap();

        // The user's project id goes as a string alongside the parameter map.
        return service.createNewShare(String.valueOf(accountManager.getUserProjectId()), params);
    }

    public boolean isValid() {
        // Only the password is checked; title, comment, date and photos may be empty.
        return password != null && !password.isEmpty();
    }
}
