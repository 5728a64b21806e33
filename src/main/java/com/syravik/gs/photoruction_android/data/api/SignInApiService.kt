/*
 * Declares Retrofit POST calls that fetch rows of shared tables for teams, tags, project custom
 * fields and users, each table picked by a number in the path together with a last_id path value.
 * Each method returns a Call, so the caller decides whether to run it synchronously or enqueue it.
 */
package com.syravik.gs.photoruction_android.data.api

import com.syravik.gs.photoruction_android.data.api.entity.ProjectCustomFieldResponse
import com.syravik.gs.photoruction_android.data.api.entity.TagResponse
import com.syravik.gs.photoruction_android.data.api.entity.TeamResponse
import com.syravik.gs.photoruction_android.data.api.entity.UserResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SignInApiService {
    /**
     * The digit after sync_common_table selects the table, last_id is filled into the path, and
     * the body map is serialized by the Retrofit instance's converter.
     */
    @POST("api/ios/sync_common_table/3/{last_id}")
    fun getCommonTableTeam(@Body body: HashMap<String, String>, @Path("last_id") lastId: Int): Call<TeamResponse>

    @POST("api/ios/sync_common_table/4/{last_id}")
    fun getCommonTableTag(@Body body: HashMap<String, String>, @Path("last_id") lastId: Int): Call<TagResponse>

    @POST("api/ios/sync_common_table/5/{last_id}")
    fun getCommonTableProjectCustomField(@Body body: HashMap<String, String>, @Path("last_id") lastId: Int): Call<ProjectCustomFieldResponse>

    @POST("api/ios/sync_common_table/1/{last_id}")
    fun getCommonTableUser(@Body body: HashMap<String, String>, @Path("last_id") lastId: Int): Call<UserResponse>
}
