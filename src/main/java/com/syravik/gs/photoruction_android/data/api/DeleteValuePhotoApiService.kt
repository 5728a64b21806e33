/*
 * Declares one Retrofit POST that sends a prebuilt request body to update a project's photo
 * attributes and returns an unparsed Call.
 */
package com.syravik.gs.photoruction_android.data.api

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface DeleteValuePhotoApiService {
    @POST("api/ios/update_photo_attribute/{projectId}")
    fun deleteValue(@Path("projectId") projectId: String, @Body body: RequestBody): Call<ResponseBody>
}
