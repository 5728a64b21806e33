/*
 * Retrofit endpoint that posts a parameter map and returns a reference file, looked up by name, as
 * a raw response body.
 */
package com.syravik.gs.photoruction_android.rest;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface RefApiService {

    @POST("api/ios/get_referenceFromName/{projectId}")
    Observable<ResponseBody> getRefFile(@Path("projectId") String projectId, @Body HashMap<String, String> params);
}
