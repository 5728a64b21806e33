/*
 * Retrofit calls to the Dropbox API for the metadata of a folder and of team folders. Each is a
 * JSON POST authorised by a caller-supplied header.
 */
package com.syravik.gs.photoruction_android.rest;

import com.syravik.gs.photoruction_android.data.api.entity.FolderInfoEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface DropBoxApiService {

    /**
     * The token string is sent verbatim as the Authorization header, so callers must include any
     * scheme prefix themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("files/get_metadata")
    Observable<FolderInfoEntity> getFolderInfo(@Header("Authorization") String token,
                                        @Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json")
    @POST("team/team_folder/get_info")
    Observable<List<FolderInfoEntity>> getTeamFolderInfo(@Header("Authorization") String token,
                                         @Body HashMap<String, Object> params);
}
