/*
 * Retrofit endpoint that posts a parameter map and returns a plan as a raw response body.
 */
package com.syravik.gs.photoruction_android.rest;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PlanApiService {

    /**
     * The returned Observable sends the request only when subscribed.
     */
    @POST("api/ios/get_plan/{projectId}/{planId}")
    Observable<ResponseBody> getPlan(@Path("projectId") String projectId, @Path("planId") String planId, @Body HashMap<String, String> params);
}
