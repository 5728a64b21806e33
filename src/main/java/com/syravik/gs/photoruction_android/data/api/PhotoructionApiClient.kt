/*
 * Declares the Retrofit interface for most server calls: sign-in, projects, photos, plans,
 * blackboards, common-table sync, master updates and water splice and iron pipe edits. All methods
 * suspend except sendLoginDate, which returns a Call. Methods returning a bare JSON type throw on
 * an HTTP error status, while Response-wrapped ones leave the status and a possibly null body for
 * the caller. Relative paths resolve under the base URL's path, and paths starting with a slash
 * replace it from the host root.
 */
package com.syravik.gs.photoruction_android.data.api

import com.syravik.gs.photoruction_android.data.api.request.AddSplicePhotoRequestJson
import com.syravik.gs.photoruction_android.data.api.request.AddWaterSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.data.api.request.AnnotationValueRequestJson
import com.syravik.gs.photoruction_android.data.api.request.AuthorizationProjectsRequestJson
import com.syravik.gs.photoruction_android.data.api.request.BlackboardLayoutRequestJson
import com.syravik.gs.photoruction_android.data.api.request.CheckMasterUpdateRequestJson
import com.syravik.gs.photoruction_android.data.api.request.CreateIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.request.DeleteIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.request.DeleteSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.data.api.request.DownloadReferenceDiagramRequestJson
import com.syravik.gs.photoruction_android.data.api.request.EncryptedSignInInputsRequestJson
import com.syravik.gs.photoruction_android.data.api.request.GetMasterUpdateRequestJson
import com.syravik.gs.photoruction_android.data.api.request.GetProjectCustomFieldValueRequestJson
import com.syravik.gs.photoruction_android.data.api.request.LoginDateRequestJson
import com.syravik.gs.photoruction_android.data.api.request.OrganizationRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PhotoInfoLabelRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PhotoRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PlanImageRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PlanPdfRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PlanThumbnailRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PlanZipRequestJson
import com.syravik.gs.photoruction_android.data.api.request.ProjectFieldValueRequestJson
import com.syravik.gs.photoruction_android.data.api.request.ProjectInfoRequestJson
import com.syravik.gs.photoruction_android.data.api.request.ProjectsRequestJson
import com.syravik.gs.photoruction_android.data.api.request.ReferenceDiagramFileRequestJson
import com.syravik.gs.photoruction_android.data.api.request.SignInRequestJson
import com.syravik.gs.photoruction_android.data.api.request.StandardBlackboardAnnotationsRequestJson
import com.syravik.gs.photoruction_android.data.api.request.SyncCommonTableRecordSumRequestJson
import com.syravik.gs.photoruction_android.data.api.request.SyncCommonTableRequestJson
import com.syravik.gs.photoruction_android.data.api.request.TaskMemberListRequestJson
import com.syravik.gs.photoruction_android.data.api.request.UpdateIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.request.UpdateSpliceChecklistRequestJson
import com.syravik.gs.photoruction_android.data.api.request.UpdateWaterSpliceRequestJson
import com.syravik.gs.photoruction_android.data.api.response.AddSplicePhotoResponseJson
import com.syravik.gs.photoruction_android.data.api.response.AddWaterSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.data.api.response.AnnotationValueResponseJson
import com.syravik.gs.photoruction_android.data.api.response.AuthorizationProjectsResponseJson
import com.syravik.gs.photoruction_android.data.api.response.BlackboardLayoutResponseJson
import com.syravik.gs.photoruction_android.data.api.response.CheckMasterUpdateResponseJson
import com.syravik.gs.photoruction_android.data.api.response.CreateIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.api.response.DeleteIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.api.response.DeleteSpliceCommentResponseJson
import com.syravik.gs.photoruction_android.data.api.response.EncryptedSignInInputsResponseJson
import com.syravik.gs.photoruction_android.data.api.response.GetProjectCustomFieldValueResponseJson
import com.syravik.gs.photoruction_android.data.api.response.LoginDateResponseJson
import com.syravik.gs.photoruction_android.data.api.response.OrganizationResponseJson
import com.syravik.gs.photoruction_android.data.api.response.PhotoInfoLabelResponseJson
import com.syravik.gs.photoruction_android.data.api.response.ProjectFieldValueResponse
import com.syravik.gs.photoruction_android.data.api.response.ProjectInfoResponse
import com.syravik.gs.photoruction_android.data.api.response.ProjectsResponseJson
import com.syravik.gs.photoruction_android.data.api.response.SignInResponseJson
import com.syravik.gs.photoruction_android.data.api.response.StandardBlackboardAnnotationsResponseJson
import com.syravik.gs.photoruction_android.data.api.response.SyncCommonTableProjectResponseJson
import com.syravik.gs.photoruction_android.data.api.response.SyncCommonTableRecordSumResponseJson
import com.syravik.gs.photoruction_android.data.api.response.SyncCommonTableUserResponseJson
import com.syravik.gs.photoruction_android.data.api.response.TaskMemberListResponseJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateSpliceChecklistResponseJson
import com.syravik.gs.photoruction_android.data.api.response.UpdateWaterSpliceResponseJson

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

/**
 * Int path values are written in decimal and String ones are URL-encoded by Retrofit before they
 * fill a segment.
 */
interface PhotoructionApiClient {

    @GET
    suspend fun downloadProjectPolicy(@Url url: String): Response<ResponseBody>

    /**
     * Returns the parsed body itself, so an HTTP error status reaches the caller as a thrown
     * exception, not as a value.
     */
    @POST("api/ios/user_auth")
    suspend fun signIn(@Body requestBody: SignInRequestJson): SignInResponseJson

    /**
     * Not a suspend call: nothing is sent until the caller executes or enqueues the returned Call,
     * and one Call can run only once.
     */
    @POST("/api/ios/project/{project_id}/login")
    fun sendLoginDate(
        @Path("project_id") projectId: Int,
        @Body body: LoginDateRequestJson
    ): Call<LoginDateResponseJson>

    /**
     * Also takes its address from the caller, so these inputs may come from a host other than the
     * base URL.
     */
    @POST
    suspend fun getEncryptedSignInInputs(
        @Url url: String,
        @Body requestBody: EncryptedSignInInputsRequestJson
    ): EncryptedSignInInputsResponseJson

    /**
     * The trailing slash stays in the request path as written.
     */
    @POST("/api/ios/projects/")
    suspend fun getProjects(@Body body: ProjectsRequestJson): ProjectsResponseJson

    @POST("/api/ios/project_info")
    suspend fun getProjectInfo(@Body body: ProjectInfoRequestJson): ProjectInfoResponse

    @POST("/api/ios/get_photo/{projectId}/{photoId}/{type}")
    suspend fun getPhoto(
        @Body body: PhotoRequestJson,
        @Path("projectId") projectId: String,
        @Path("photoId") photoId: String,
        @Path("type") type: String
    ): Response<ResponseBody>

    /**
     * Wrapped in Response, so a failed status comes back as a value whose errorBody holds the
     * server reply and whose body is null.
     */
    @POST("/api/ios/photo_info_label/")
    suspend fun getPhotoInfoLabel(@Body body: PhotoInfoLabelRequestJson): Response<PhotoInfoLabelResponseJson>

    /**
     * getPlanThumbnail and PlanApiService.getPlan post to this same URL; these calls differ only
     * in the body they send.
     */
    @POST("api/ios/get_plan/{projectId}/{planId}")
    suspend fun getPlanImage(
        @Body body: PlanImageRequestJson,
        @Path("projectId") projectId: String,
        @Path("planId") planId: String
    ): Response<ResponseBody>

    @POST("api/ios/get_plan/{projectId}/{planId}")
    suspend fun getPlanThumbnail(
        @Body body: PlanThumbnailRequestJson,
        @Path("projectId") projectId: String,
        @Path("planId") planId: String
    ): Response<ResponseBody>

    @POST("api/ios/get_plan_all/{projectId}/{planId}")
    suspend fun getPlanZip(
        @Body body: PlanZipRequestJson,
        @Path("projectId") projectId: String,
        @Path("planId") planId: String
    ): Response<ResponseBody>

    /**
     * Only the project id is in the path; the rest of the request rides in PlanPdfRequestJson, and
     * the PDF bytes return unparsed.
     */
    @POST("api/ios/create/plan_pdf2/{projectId}")
    suspend fun getPlanPdf(
        @Body body: PlanPdfRequestJson,
        @Path("projectId") projectId: String
    ): Response<ResponseBody>

    /**
     * Response-wrapped like getPhotoInfoLabel, so the caller checks isSuccessful before using the
     * layout.
     */
    @POST("/api/ios/blackboard_layout")
    suspend fun getBlackboardLayout(@Body body: BlackboardLayoutRequestJson): Response<BlackboardLayoutResponseJson>

    /**
     * Throws on a non-2xx status, as do the other calls that return a bare JSON type.
     */
    @POST("/api/ios/get_standard_blackboard_annotation_value")
    suspend fun getStandardBlackboardAnnotationValue(
        @Body body: StandardBlackboardAnnotationsRequestJson
    ): StandardBlackboardAnnotationsResponseJson

    @POST("/api/ios/send_annotation_value")
    suspend fun sendAnnotationValue(@Body body: AnnotationValueRequestJson): AnnotationValueResponseJson

    /**
     * No leading slash, so this path resolves under the base URL's own path.
     */
    @POST("api/ios/org")
    suspend fun getOrganization(@Body body: OrganizationRequestJson): OrganizationResponseJson

    /**
     * The 2 after sync_common_table is fixed while last_id varies per call; syncCommonTableUser
     * and getCommonTableProjectCustomFieldValue use the same route with 1 and 6.
     */
    @POST("api/ios/sync_common_table/2/{last_id}")
    suspend fun syncCommonTableProject(
        @Path("last_id") lastId: Int,
        @Body body: SyncCommonTableRequestJson
    ): Response<SyncCommonTableProjectResponseJson>

    /**
     * Shares SyncCommonTableRequestJson with the project sync, but the reply parses into the
     * user-table type.
     */
    @POST("api/ios/sync_common_table/1/{last_id}")
    suspend fun syncCommonTableUser(
        @Path("last_id") lastId: Int,
        @Body body: SyncCommonTableRequestJson
    ): Response<SyncCommonTableUserResponseJson>

    /**
     * table_id is chosen per call, unlike the fixed table numbers in the sync routes.
     */
    @POST("/api/ios/common_table_record_sum/{table_id}")
    suspend fun getSyncCommonTableRecordSum(
        @Path("table_id") tableId: Int,
        @Body body: SyncCommonTableRecordSumRequestJson
    ): SyncCommonTableRecordSumResponseJson

    @POST("api/ios/download_bim/{userProjectId}/{downloadId}")
    @Streaming
    suspend fun downloadFile(
        @Body body: HashMap<String, String>,
        @Path("userProjectId") userProjectId: Int,
        @Path("downloadId") downloadId: Int
    ): Response<ResponseBody>

    /**
     * The body is last here and first in getReferenceDiagramFile; Retrofit matches parameters by
     * annotation, so order does not change the request.
     */
    @POST("api/ios/get_reference/{project_id}/{p_id}")
    suspend fun downloadReferenceDiagram(
        @Path("project_id") projectId: String,
        @Path("p_id") pId: String,
        @Body body: DownloadReferenceDiagramRequestJson
    ): Response<ResponseBody>

    /**
     * No file id is in the path, so the request JSON carries everything beyond the project id.
     */
    @POST("api/ios/get_referenceFromName/{projectId}")
    suspend fun getReferenceDiagramFile(
        @Body body: ReferenceDiagramFileRequestJson,
        @Path("projectId") projectId: String
    ): Response<ResponseBody>

    /**
     * Returns the parsed member list directly and throws on an error status.
     */
    @POST("api/ios/get/task_members_list/{project_id}")
    suspend fun getTaskMemberList(
        @Path("project_id") projectId: String,
        @Body body: TaskMemberListRequestJson
    ): TaskMemberListResponseJson

    /**
     * project_id is an Int here, as in sendLoginDate, while most routes take it as a String.
     */
    @POST("/api/ios/authorization/projects/{project_id}")
    suspend fun getAuthorizationProjects(
        @Path("project_id") projectId: Int,
        @Body body: AuthorizationProjectsRequestJson
    ): Response<AuthorizationProjectsResponseJson>

    /**
     * last_id is a String here, unlike the Int in the other sync calls, so nothing checks that it
     * is numeric before it enters the path.
     */
    @POST("api/ios/sync_common_table/6/{last_id}")
    suspend fun getCommonTableProjectCustomFieldValue(
        @Body body: GetProjectCustomFieldValueRequestJson,
        @Path("last_id") id: String
    ): Response<GetProjectCustomFieldValueResponseJson>

    /**
     * api/mobile routes sit under the same base URL as api/ios; this check returns parsed JSON,
     * while getMasterUpdate returns the update as a raw body.
     */
    @POST("api/mobile/check_master_update")
    suspend fun checkMasterUpdate(@Body body: CheckMasterUpdateRequestJson): CheckMasterUpdateResponseJson

    @POST("api/mobile/get_master_update")
    suspend fun getMasterUpdate(@Body body: GetMasterUpdateRequestJson): Response<ResponseBody>

    @POST("/api/ios/project_field_value")
    suspend fun getProjectFieldValue(@Body body: ProjectFieldValueRequestJson): Response<ProjectFieldValueResponse>

    /**
     * Each water splice and iron pipe call from here down takes project_id as a String segment and
     * returns a Response-wrapped typed reply, so failures arrive as values the caller must check.
     */
    @POST("api/mobile/update_water_splice/{project_id}")
    suspend fun updateWaterSplice(@Path("project_id") projectId: String, @Body body: UpdateWaterSpliceRequestJson): Response<UpdateWaterSpliceResponseJson>

    @POST("api/mobile/update_water_splice_check_item_result/{project_id}")
    suspend fun updateSpliceChecklist(@Path("project_id") projectId: String, @Body body: UpdateSpliceChecklistRequestJson): Response<UpdateSpliceChecklistResponseJson>

    @POST("api/mobile/add_water_splice_comment/{project_id}")
    suspend fun addSpliceComment(@Path("project_id") projectId: String, @Body body: AddWaterSpliceCommentRequestJson): Response<AddWaterSpliceCommentResponseJson>

    @POST("api/mobile/add_water_splice_photo/{project_id}")
    suspend fun addSplicePhoto(@Path("project_id") projectId: String, @Body body: AddSplicePhotoRequestJson): Response<AddSplicePhotoResponseJson>

    @POST("api/mobile/delete_water_splice_comment/{project_id}")
    suspend fun deleteSpliceComment(@Path("project_id") projectId: String, @Body body: DeleteSpliceCommentRequestJson): Response<DeleteSpliceCommentResponseJson>

    /**
     * The create, update and delete iron pipe routes differ only in the verb in the path and in
     * their typed body and reply.
     */
    @POST("api/mobile/create_water_iron_pipe/{project_id}")
    suspend fun createIronPipe(@Path("project_id") projectId: String, @Body body: CreateIronPipeRequestJson): Response<CreateIronPipeResponseJson>

    @POST("api/mobile/update_water_iron_pipe/{project_id}")
    suspend fun updateIronPipe(@Path("project_id") projectId: String, @Body body: UpdateIronPipeRequestJson): Response<UpdateIronPipeResponseJson>

    @POST("api/mobile/delete_water_iron_pipe/{project_id}")
    suspend fun deleteIronPipe(@Path("project_id") projectId: String, @Body body: DeleteIronPipeRequestJson): Response<DeleteIronPipeResponseJson>
}
