/*
 * Declares one Retrofit POST that fetches a photo's bytes, with the route's last segment fixed at
 * 2 instead of passed in.
 */
package com.syravik.gs.photoruction_android.data.api

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ImageApiService {
    @POST("api/ios/get_photo/{projectId}/{photoId}/2")
    fun getThumbImage(@Path("projectId") projectId: String, @Path("photoId") photoId: String, @Body body: HashMap<String, String>): Call<ResponseBody>
}
