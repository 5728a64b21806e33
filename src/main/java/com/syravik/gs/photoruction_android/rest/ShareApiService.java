/*
 * Retrofit endpoints for sharing within a project: listing share groups, reading share details and
 * share info, updating share info and creating a share. Each is a POST with the project id in the
 * path and a string map body. Each returns an Observable that sends the request on subscription.
 */
package com.syravik.gs.photoruction_android.rest;

import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareInfoDetailEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareInfoUpdateEntity;
import com.syravik.gs.photoruction_android.rest.entity.ShareNewEntity;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ShareApiService {
    @POST("api/ios/get_share_groups/{projectId}")
    Observable<ShareEntity> getShareGroups(@Path("projectId") String projectId, @Body HashMap<String, String> body);

    @POST("api/ios/get_share_detail/{projectId}")
    Observable<ShareDetailEntity> getShareDetail(@Path("projectId") String projectId, @Body HashMap<String, String> body);

    @POST("api/ios/get_share_info/{projectId}")
    Observable<ShareInfoDetailEntity> getShareInfoDetail(@Path("projectId") String projectId, @Body HashMap<String, String> body);

    /**
     * Unlike the read calls, this one changes server state, so resubscribing to the returned
     * Observable sends the update again.
     */
    @POST("api/ios/update_share_info/{projectId}")
    Observable<ShareInfoUpdateEntity> updateShareInfo(@Path("projectId") String projectId, @Body HashMap<String, String> body);

    @POST("api/ios/create_share/{projectId}")
    Observable<ShareNewEntity> createNewShare(@Path("projectId") String projectId, @Body HashMap<String, String> params);
}
