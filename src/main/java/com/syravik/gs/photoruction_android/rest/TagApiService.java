/*
 * Retrofit endpoint that creates a tag by posting a string map, with the reply parsed as
 * SignInEntity.
 */
package com.syravik.gs.photoruction_android.rest;

import com.syravik.gs.photoruction_android.rest.entity.SignInEntity;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface TagApiService {
    @POST("api/ios/tags")
    Observable<SignInEntity> create(@Body HashMap<String, String> params);
}
