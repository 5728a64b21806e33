/*
 * Declares a Retrofit service: each method is one HTTP call, the annotation gives its path, and
 * @Path values fill the matching braces. Paths with a leading slash resolve from the base URL's
 * host root, while paths without one resolve relative to the base URL's path. The return type sets
 * how errors show up. Suspend methods that return a parsed body throw on a non-2xx status. Methods
 * returning Response<T> return for any status, so the caller must check isSuccessful and allow a
 * null body(). The one method that returns Call sends nothing until it is executed or enqueued.
 */
package com.syravik.gs.photoruction_android.infra.api

import com.syravik.gs.photoruction_android.infra.api.json.request.AddSplicePhotoRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.AddWaterSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.AuthorizationProjectsRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.BlackboardLayoutRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.CheckMasterUpdateRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.CreateIronPipeRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.DeleteIronPipeRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.DeleteSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.DownloadReferenceDiagramRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.GetMasterUpdateRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.LoginDateRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.OrganizationRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.PhotoInfoLabelRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.ProjectFieldValueRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.ProjectInfoRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.ProjectsRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.ReferenceDiagramFileRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.SignInRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.SyncCommonTableRecordSumRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.SyncCommonTableRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.UpdateIronPipeRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.UpdateSpliceChecklistRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.request.UpdateWaterSpliceRequestJson
import com.syravik.gs.photoruction_android.infra.api.json.response.AddSplicePhotoResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.AddWaterSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.AuthorizationProjectsResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.BlackboardLayoutResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.CheckMasterUpdateResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.CreateIronPipeResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.DeleteIronPipeResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.DeleteSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.LoginDateResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.OrganizationResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.PhotoInfoLabelResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.ProjectFieldValueResponse
import com.syravik.gs.photoruction_android.infra.api.json.response.ProjectInfoResponse
import com.syravik.gs.photoruction_android.infra.api.json.response.ProjectsResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.SignInResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.SyncCommonTableProjectResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.SyncCommonTableRecordSumResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.SyncCommonTableUserResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.UpdateIronPipeResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.UpdateSpliceChecklistResponseJson
import com.syravik.gs.photoruction_android.infra.api.json.response.UpdateWaterSpliceResponseJson

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PhotoructionApiClient {
    /**
     * Has no leading slash, unlike getProjects, so it is appended to the base URL's path rather
     * than to the host root.
     */
    @POST("api/ios/user_auth")
    suspend fun signIn(@Body body: SignInRequestJson): SignInResponseJson

    @POST("/api/ios/projects/")
    suspend fun getProjects(@Body body: ProjectsRequestJson): ProjectsResponseJson

    /**
     * The Int projectId replaces {project_id}, so projectId 12 posts to
     * /api/ios/authorization/projects/12.
     */
    @POST("/api/ios/authorization/projects/{project_id}")
    suspend fun getAuthorizationProjects(
        @Path("project_id") projectId: Int,
        @Body body: AuthorizationProjectsRequestJson
    ): AuthorizationProjectsResponseJson

    @POST("/api/ios/photo_info_label/")
    suspend fun getPhotoInfoLabel(
        @Body body: PhotoInfoLabelRequestJson
    ): PhotoInfoLabelResponseJson


    /**
     * This method is not suspend and returns a Call, so no request is made until the caller runs
     * execute() or enqueue(). A Call can be run only once; clone() gives a fresh one.
     */
    @POST("/api/ios/project/{project_id}/login")
    fun sendLoginDate(
        @Path("project_id") projectId: Int,
        @Body body: LoginDateRequestJson
    ): Call<LoginDateResponseJson>

    @POST("api/ios/org")
    suspend fun getOrganization(@Body body: OrganizationRequestJson): OrganizationResponseJson

    @POST("/api/ios/project_info")
    suspend fun getProjectInfo(@Body body: ProjectInfoRequestJson): ProjectInfoResponse

    @POST("/api/ios/project_field_value")
    suspend fun getProjectFieldValue(@Body body: ProjectFieldValueRequestJson): ProjectFieldValueResponse

    @POST("/api/ios/blackboard_layout")
    suspend fun getBlackboardLayout(@Body body: BlackboardLayoutRequestJson): BlackboardLayoutResponseJson

    @GET
    suspend fun downloadProjectPolicy(@Url fileUrl: String): Response<ResponseBody>

    /**
     * tableId goes into the path, for example 7 becomes /api/ios/common_table_record_sum/7.
     */
    @POST("/api/ios/common_table_record_sum/{table_id}")
    suspend fun getSyncCommonTableRecordSum(
        @Path("table_id") tableId: Int,
        @Body body: SyncCommonTableRecordSumRequestJson
    ): SyncCommonTableRecordSumResponseJson

    /**
     * The table number 1 is fixed in the path, and only lastId varies, so lastId 0 posts to
     * api/ios/sync_common_table/1/0.
     */
    @POST("api/ios/sync_common_table/1/{last_id}")
    suspend fun syncCommonTableUser(
        @Path("last_id") lastId: Int,
        @Body body: SyncCommonTableRequestJson
    ): SyncCommonTableUserResponseJson

    /**
     * Same shape as syncCommonTableUser but with table 2 fixed in the path, and it parses into the
     * project response type instead.
     */
    @POST("api/ios/sync_common_table/2/{last_id}")
    suspend fun syncCommonTableProject(
        @Path("last_id") lastId: Int,
        @Body body: SyncCommonTableRequestJson
    ): SyncCommonTableProjectResponseJson

    @POST("api/ios/get_referenceFromName/{projectId}")
    suspend fun getReferenceDiagramFile(
        @Body body: ReferenceDiagramFileRequestJson,
        @Path("projectId") projectId: String
    ): Response<ResponseBody>

    @Streaming
    @POST("api/ios/download_bim/{userProjectId}/{downloadId}")
    suspend fun downloadFile(
        @Body body: HashMap<String, String>,
        @Path("userProjectId") userProjectId: Int,
        @Path("downloadId") downloadId: Int
    ): Response<ResponseBody>

    /**
     * Both path values are Strings and are URL-encoded by default, so a "/" inside pId is sent as
     * %2F instead of adding a path segment.
     */
    @POST("api/ios/get_reference/{project_id}/{p_id}")
    suspend fun downloadReferenceDiagram(
        @Path("project_id") projectId: String,
        @Path("p_id") pId: String,
        @Body body: DownloadReferenceDiagramRequestJson
    ): Response<ResponseBody>

    /**
     * This and the other api/mobile write calls return Response, so HTTP errors come back as
     * values rather than exceptions. On a non-2xx status body() is null and the detail is in
     * errorBody().
     */
    @POST("api/mobile/update_water_splice/{project_id}")
    suspend fun updateWaterSplice(
        @Path("project_id") projectId: String,
        @Body body: UpdateWaterSpliceRequestJson
    ): Response<UpdateWaterSpliceResponseJson>

    /**
     * Posts a new splice comment for the project in the path, and the result must be checked
     * through the Response.
     */
    @POST("api/mobile/add_water_splice_comment/{project_id}")
    suspend fun addSpliceComment(
        @Path("project_id") projectId: String,
        @Body body: AddWaterSpliceCommentRequestJson
    ): Response<AddWaterSpliceCommentResponseJson>

    /**
     * Deletes a splice comment under the project in the path, with the body naming the comment.
     */
    @POST("api/mobile/delete_water_splice_comment/{project_id}")
    suspend fun deleteSpliceComment(
        @Path("project_id") projectId: String,
        @Body body: DeleteSpliceCommentRequestJson
    ): Response<DeleteSpliceCommentResponseJson>

    /**
     * Sends splice checklist item results for the project in the path.
     */
    @POST("api/mobile/update_water_splice_check_item_result/{project_id}")
    suspend fun updateSpliceChecklist(
        @Path("project_id") projectId: String,
        @Body body: UpdateSpliceChecklistRequestJson
    ): Response<UpdateSpliceChecklistResponseJson>

    /**
     * Posts splice photo data for the project in the path, with the same Response-based error
     * handling.
     */
    @POST("api/mobile/add_water_splice_photo/{project_id}")
    suspend fun addSplicePhoto(
        @Path("project_id") projectId: String,
        @Body body: AddSplicePhotoRequestJson
    ): Response<AddSplicePhotoResponseJson>

    /**
     * Unlike getMasterUpdate, this returns the parsed body directly, so a non-2xx status throws
     * instead of returning.
     */
    @POST("api/mobile/check_master_update")
    suspend fun checkMasterUpdate(
        @Body body: CheckMasterUpdateRequestJson
    ): CheckMasterUpdateResponseJson

    /**
     * Update, delete and create for iron pipes share the same project-in-path, Response-wrapped
     * pattern.
     */
    @POST("api/mobile/update_water_iron_pipe/{project_id}")
    suspend fun updateIronPipe(
        @Path("project_id") projectId: String,
        @Body body: UpdateIronPipeRequestJson
    ): Response<UpdateIronPipeResponseJson>

    @POST("api/mobile/delete_water_iron_pipe/{project_id}")
    suspend fun deleteIronPipe(
        @Path("project_id") projectId: String,
        @Body body: DeleteIronPipeRequestJson
    ): Response<DeleteIronPipeResponseJson>

    @POST("api/mobile/create_water_iron_pipe/{project_id}")
    suspend fun createIronPipe(
        @Path("project_id") projectId: String,
        @Body body: CreateIronPipeRequestJson
    ): Response<CreateIronPipeResponseJson>

    @POST("api/mobile/get_master_update")
    suspend fun getMasterUpdate(
        @Body body: GetMasterUpdateRequestJson
    ): Response<ResponseBody>
}
