/*
 * Declares one Retrofit POST that sends a string map to the tags endpoint and emits the parsed
 * reply through an RxJava Observable.
 */
package com.syravik.gs.photoruction_android.data.api

import com.syravik.gs.photoruction_android.data.api.entity.SignInEntity

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface TagApiService {
    @POST("api/ios/tags")
    fun create(@Body body: HashMap<String, String>): Observable<SignInEntity>
}
