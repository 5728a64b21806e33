/*
 * Retrofit endpoint that fetches a photo image as raw bytes for a project and photo id.
 */
package com.syravik.gs.photoruction_android.rest;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ImageApiService {

    /**
     * Returns a Call, so nothing is sent until the caller runs execute or enqueue.
     */
    @POST("api/ios/get_photo/{projectId}/{photoId}/2")
    Call<ResponseBody> getThumbImage(@Path("projectId") String projectId, @Path("photoId") String photoId, @Body HashMap<String, String> params);
}
