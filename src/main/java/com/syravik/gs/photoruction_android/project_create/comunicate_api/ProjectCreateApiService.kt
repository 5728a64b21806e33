/*
 * Retrofit interface with one POST call that sends a string-map body, such as toQueryMap's output,
 * and parses a CreateProjectEntity.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

import com.syravik.gs.photoruction_android.data.api.entity.CreateProjectEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ProjectCreateApiService {
    @POST("api/ios/create_project")
    fun create(@Body param: HashMap<String, String>): Call<CreateProjectEntity>
}
