/*
 * Retrofit interface with two POST calls that take a string-map body: a project licence check, and
 * a template fetch for the user id in the path.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ProjectApiService {
    @POST("api/ios/check/license/project")
    fun checkProject(@Body param: HashMap<String, String>): Call<CheckProjectResponse>

    @POST("api/ios/get_templates/{user_id}")
    fun getTemplates(@Path("user_id") userId: String, @Body param: HashMap<String, String>): Call<TemplateResponse>
}
