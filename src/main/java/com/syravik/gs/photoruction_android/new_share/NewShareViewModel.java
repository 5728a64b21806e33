/*
 * Holds the editable state of a new photo share: the photos, title, comment, expiry date and
 * password. It also sends that state to the share API. The constructor fills every field with a
 * default, and the screen reads and overwrites them through the accessors. saveNewShare then packs
 * the current values together with the signed-in account's credentials into a query map. isValid
 * only checks the password, so the screen should call it before saving.
 */
package com.syravik.gs.photoruction_android.new_share;

import android.content.Context;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.UserItem;
import com.syravik.gs.photoruction_android.rest.HttpClient;
import com.syravik.gs.photoruction_android.rest.ShareApiService;
import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareNewEntity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.retrofit_request_builder.ShareNewQueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import rx.Observable;

public class NewShareViewModel {

    private Context context;
    private List<ShareDetailEntity.PhotoData> listPhotos;
    private String title;
    private String comment;
    private String password;
    private String date;
    private ShareApiService service;

    public NewShareViewModel(Context context, List<String> listPhotoId) {
        this.context = context;
        // Each incoming id string becomes a PhotoData through Integer.valueOf, so a non-numeric id
        // throws NumberFormatException here.
        this.listPhotos = Observable.from(listPhotoId)
                .map((item) -> new ShareDetailEntity.PhotoData(Integer.valueOf(item)))
                .toList()
                .toBlocking()
                .single();
        UserItem user = new AccountManager(context).getCurrentUser();
        // The default comment is filled with the current user's company name and full name.
        this.comment = String.format(context.getString(R.string.new_share_format), user.getCompanyName(), user.getName());
        this.title = context.getString(R.string.share_picture_message);
        Calendar calendarNextWeek = Calendar.getInstance();
        // The default expiry is seven days from now, formatted as "yyyy-MM-dd"; e.g. starting from
        // the 28th of a 30-day month this rolls into the 5th of the next month.
        calendarNextWeek.add(Calendar.DAY_OF_MONTH, 7);
        this.date = DateFormatUtils.format(new Date(calendarNextWeek.getTimeInMillis()), "yyyy-MM-dd");
        // The default password is the first eight characters of a random UUID string. These are
        // always hex digits, shown in upper case.
        this.password = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        this.service = new HttpClient(context).getRetrofit().create(ShareApiService.class);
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
        // A null date is reported as an empty string, so callers never receive null.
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
     * Converts the PhotoData ids back to strings, e.g. id 42 becomes "42", in the form used for
     * clearing cached photo drawings.
     */
    public List<String> getListPhotoId() {
        return Observable.from(listPhotos)
                .map(photoData -> photoData.getpId().toString())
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
     * The returned Observable carries the create-share request for the user's current project. The
     * title, date, password, comment and photo list are taken at the moment this method is called.
     */
    public Observable<ShareNewEntity> saveNewShare() {
        AccountManager accountManager = new AccountManager(context);

        ShareNewQueryBuilder queryBuilder = new ShareNewQueryBuilder(context, accountManager.getUserEmail(),
                accountManager.getUserPassword(), accountManager.getUUID(), AccountManager.getVersionCode(),
                "4.16.0", title, date == null ? "" : date, password, comment, listPhotos);
        HashMap<String, String> additionalQueries = queryBuilder.toQueryMap();
        return service.createNewShare(String.valueOf(accountManager.getUserProjectId()), additionalQueries);
    }

    /**
     * Only the password is checked; title, comment and date may be empty.
     */
    public boolean isValid() {
        return password != null && !password.isEmpty();
    }
}
