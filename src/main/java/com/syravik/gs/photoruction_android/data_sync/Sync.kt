/*
 * Contract for sync jobs: run fetches a user's data from a query builder and last id, and save
 * stores the response.
 */
package com.syravik.gs.photoruction_android.data_sync

import com.syravik.gs.photoruction_android.utils.SignInQueryBuilder
import java.io.Serializable
import retrofit2.Response

interface Sync {
    fun runSync(userId: String, builder: SignInQueryBuilder, last_id: Int)
    fun save(response: Response<out Serializable>)
}
