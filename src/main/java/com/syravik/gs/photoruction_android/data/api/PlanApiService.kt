/*
 * Declares an Rx Observable POST for a plan image on the get_plan route that PhotoructionApiClient
 * also calls with typed bodies.
 */
package com.syravik.gs.photoruction_android.data.api

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface PlanApiService {
    @POST("api/ios/get_plan/{projectId}/{planId}")
    fun getPlan(@Path("projectId") projectId: String, @Path("planId") planId: String, @Body body: HashMap<String, String>): Observable<ResponseBody>
}
