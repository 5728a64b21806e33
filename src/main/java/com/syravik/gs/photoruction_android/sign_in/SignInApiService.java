/*
 * Retrofit service for the sign-in endpoints. Every method POSTs a string map as the JSON body and
 * returns an RxJava 1 Observable of the parsed response. Callers such as SignInViewModel create it
 * from a Retrofit instance and subscribe with their own schedulers. The sync methods page through
 * server tables by a last-seen id.
 */
package com.syravik.gs.photoruction_android.sign_in;

import com.syravik.gs.photoruction_android.data.api.entity.ProjectCustomFieldResponse;
import com.syravik.gs.photoruction_android.data.api.entity.SignInEntity;
import com.syravik.gs.photoruction_android.data.api.entity.TagResponse;
import com.syravik.gs.photoruction_android.data.api.entity.TeamResponse;
import com.syravik.gs.photoruction_android.data.api.entity.UserResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface SignInApiService {
    @POST("api/ios/user_auth")
    Observable<SignInEntity> signIn(@Body HashMap<String, String> queryMap);

    @POST("api/ios/send_device_info")
    Observable<SignInEntity> sendPinCode(@Body HashMap<String, String> queryMap);

    /**
     * The four sync methods share one endpoint and differ only in the fixed table number in the
     * path. lastId fills the final path segment, so Retrofit rejects a null value.
     */
    @POST("api/ios/sync_common_table/4/{last_id}")
    Observable<TagResponse> getCommonTableTag(@Body HashMap<String, String> queryMap, @Path("last_id") Integer lastId);

    @POST("api/ios/sync_common_table/1/{last_id}")
    Observable<UserResponse> getCommonTableUser(@Body HashMap<String, String> queryMap, @Path("last_id") Integer lastId);

    @POST("api/ios/sync_common_table/3/{last_id}")
    Observable<TeamResponse> getCommonTableTeam(@Body HashMap<String, String> queryMap, @Path("last_id") Integer lastId);

    @POST("api/ios/sync_common_table/5/{last_id}")
    Observable<ProjectCustomFieldResponse> getCommonTableProjectCustomField(@Body HashMap<String, String> queryMap, @Path("last_id") Integer lastId);

    /**
     * Unlike the sync methods, the table number here is a caller-supplied path value, and the
     * reply is parsed as SignInEntity.
     */
    @POST("api/ios/common_table_record_sum/{table_id}")
    Observable<SignInEntity> getRecordSum(@Body HashMap<String, String> queryMap, @Path("table_id") Integer tableId);
}
