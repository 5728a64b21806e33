/*
 * Wraps project creation, the license check and template listing as suspend calls. Each runs a
 * blocking Retrofit call on the IO dispatcher and returns the raw Response, so callers must check
 * success and body themselves.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

import android.content.Context
import com.syravik.gs.photoruction_android.data.api.entity.CreateProjectEntity
import com.syravik.gs.photoruction_android.infra.network.HttpClient
import com.syravik.gs.photoruction_android.utils.ProjectCreateQueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CreateProjectAPICall(context: Context) {
    private val retrofit = HttpClient(context).retrofit
    private val apiService = retrofit.create(ProjectApiService::class.java)

    /**
     * Only project creation uses this separate client, built with the extra 120L argument.
     */
    private val retrofitCreate = HttpClient(context, 120L).retrofit
    private val apiServiceCreate = retrofitCreate.create(ProjectCreateApiService::class.java)

    suspend fun onCreateProject(builder: ProjectCreateQueryBuilder): Response<CreateProjectEntity> {
        return withContext(Dispatchers.IO) {
            // execute() blocks, hence withContext; network failures throw rather than return a
            // Response.
            apiServiceCreate.create(builder.toQueryMap()).execute()
        }
    }

    suspend fun onCheckLicense(builder: CreateProjectQueryBuilder): Response<CheckProjectResponse> {
        return withContext(Dispatchers.IO) {
            apiService.checkProject(builder.toQueryMap()).execute()
        }
    }


    suspend fun getListTemplate(
        builder: CreateProjectQueryBuilder
    ): Response<TemplateResponse> {
        return withContext(Dispatchers.IO) {
            // userId goes in as its own argument, apart from the query map.
            apiService.getTemplates(builder.userId, builder.toQueryMap()).execute()
        }
    }
}
