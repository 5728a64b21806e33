/*
 * Declares Rx Observable Retrofit calls that return image bytes, either a photo whose final route
 * segment comes from the caller as bb or a shared painted photo.
 */
package com.syravik.gs.photoruction_android.data.api

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface PhotoApiService {
    @POST("api/ios/get_photo/{projectId}/{pId}/{bb}")
    fun getPhoto(@Path("projectId") projectId: String, @Path("pId") pId: String, @Path("bb") bb: String, @Body body: HashMap<String, String>): Observable<ResponseBody>
    /**
     * A share detail id, not a photo id, selects the image here.
     */
    @POST("api/ios/get_share_paint_photo/{projectId}/{shareDetailId}")
    fun getPaintPhoto(@Path("projectId") projectId: String, @Path("shareDetailId") shareDetailId: String, @Body body: HashMap<String, String>): Observable<ResponseBody>
}
