/*
 * Retrofit endpoints for charts in a project: one lists them and one fetches a single chart's
 * details. Both are POST requests with a string map body.
 */
package com.syravik.gs.photoruction_android.rest;

import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.rest.entity.ChartEntity;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ChartApiService {

    @POST("api/ios/{projectId}/charts/_list")
    Observable<ChartEntity> getListChart(@Path("projectId") String projectId, @Body HashMap<String, String> params);

    /**
     * chartId is substituted into the path, URL-encoded by Retrofit by default.
     */
    @POST("api/ios/{projectId}/charts/{chartId}")
    Observable<ChartDetailEntity> getChartDetail(@Path("projectId") String projectId,
                                                 @Path("chartId") String chartId,
                                                 @Body HashMap<String, String> params);
}
