/*
 * Retrofit endpoints for sign-in, device registration and syncing common tables. The sign-in,
 * device info and record-sum calls return Observables of SignInEntity. The sync calls return Calls
 * that the caller must execute, each typed to the rows of one table.
 */
package com.syravik.gs.photoruction_android.rest;

import com.syravik.gs.photoruction_android.rest.entity.ProjectCustomFieldResponse;
import com.syravik.gs.photoruction_android.rest.entity.SignInEntity;
import com.syravik.gs.photoruction_android.rest.entity.TagResponse;
import com.syravik.gs.photoruction_android.rest.entity.TeamResponse;
import com.syravik.gs.photoruction_android.rest.entity.UserResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface SignInApiService {
    @POST("api/ios/user_auth")
    Observable<SignInEntity> signIn(@Body HashMap<String, String> body);

    @POST("api/ios/send_device_info")
    Observable<SignInEntity> sendPinCode(@Body HashMap<String, String> params);

    /**
     * The table id is a path value here, while each sync method below hard-codes its table number
     * in the path.
     */
    @POST("api/ios/common_table_record_sum/{table_id}")
    Observable<SignInEntity> getRecordSum(@Body HashMap<String, String> body, @Path("table_id") Integer tableId);

    /**
     * lastId is placed in the URL path; a null Integer makes Retrofit fail when it builds the
     * request.
     */
    @POST("api/ios/sync_common_table/1/{last_id}")
    Call<UserResponse> getCommonTableUser(@Body HashMap<String, String> body, @Path("last_id") Integer lastId);

    @POST("api/ios/sync_common_table/3/{last_id}")
    Call<TeamResponse> getCommonTableTeam(@Body HashMap<String, String> body, @Path("last_id") Integer lastId);

    @POST("api/ios/sync_common_table/4/{last_id}")
    Call<TagResponse> getCommonTableTag(@Body HashMap<String, String> body, @Path("last_id") Integer lastId);

    @POST("api/ios/sync_common_table/5/{last_id}")
    Call<ProjectCustomFieldResponse> getCommonTableProjectCustomField(@Body HashMap<String, String> body, @Path("last_id") Integer lastId);
}
