/*
 * Declares Retrofit calls for a project's chart list and one chart's detail, both POSTing a string
 * map under the project path.
 */
package com.syravik.gs.photoruction_android.data.api

import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity
import com.syravik.gs.photoruction_android.data.api.entity.ProcessFlowEntity

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface ChartApiService {
    @POST("api/ios/{projectId}/charts/_list")
    fun getListChart(@Path("projectId") projectId: String, @Body body: HashMap<String, String>): Observable<ProcessFlowEntity>
    /**
     * Unlike the list call, this suspends and returns the raw Response, so the caller checks
     * isSuccessful and a possibly null body.
     */
    @POST("api/ios/{projectId}/charts/{chartId}")
    suspend fun getChartDetail(@Path("projectId") projectId: String, @Path("chartId") chartId: String, @Body body: HashMap<String, String>): Response<ChartDetailEntity>
}
