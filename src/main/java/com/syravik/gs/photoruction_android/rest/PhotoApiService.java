/*
 * Retrofit endpoints returning raw image bytes. One fetches a photo picked by project, photo id
 * and a third path value; the other fetches a paint photo for a share detail.
 */
package com.syravik.gs.photoruction_android.rest;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface PhotoApiService {

    /**
     * All three path values are caller-supplied strings; none is checked here.
     */
    @POST("api/ios/get_photo/{projectId}/{pId}/{bb}")
    Observable<ResponseBody> getPhoto(@Path("projectId") String projectId, @Path("pId") String pId,
                                      @Path("bb") String bb, @Body HashMap<String, String> body);

    @POST("api/ios/get_share_paint_photo/{projectId}/{shareDetailId}")
    Observable<ResponseBody> getPaintPhoto(@Path("projectId") String projectId, @Path("shareDetailId") String shareDetailId,
                                           @Body HashMap<String, String> body);
}
