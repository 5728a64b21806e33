/*
 * Declares Rx Observable Retrofit calls for sharing within a project: listing share groups,
 * reading share detail and share info, updating share info and creating a share. Every call takes
 * the project id in the path and a string-to-string map as the body, so all other parameters
 * travel as body fields, and each reply parses into its own entity type. No request goes out until
 * something subscribes.
 */
package com.syravik.gs.photoruction_android.data.api

import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity
import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoDetailEntity
import com.syravik.gs.photoruction_android.data.api.entity.ShareInfoUpdateEntity
import com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface ShareApiService {
    @POST("api/ios/get_share_groups/{projectId}")
    fun getShareGroups(@Path("projectId") projectId: String, @Body body: HashMap<String, String>): Observable<ShareEntity>
    @POST("api/ios/get_share_detail/{projectId}")
    fun getShareDetail(@Path("projectId") projectId: String, @Body body: HashMap<String, String>): Observable<ShareDetailEntity>
    @POST("api/ios/get_share_info/{projectId}")
    fun getShareInfoDetail(@Path("projectId") projectId: String, @Body body: HashMap<String, String>): Observable<ShareInfoDetailEntity>
    @POST("api/ios/update_share_info/{projectId}")
    fun updateShareInfo(@Path("projectId") projectId: String, @Body body: HashMap<String, String>): Observable<ShareInfoUpdateEntity>
    /**
     * Each subscription sends its own request, so subscribing twice can create two shares.
     */
    @POST("api/ios/create_share/{projectId}")
    fun createNewShare(@Path("projectId") projectId: String, @Body body: HashMap<String, String>): Observable<ShareNewEntity>
}
