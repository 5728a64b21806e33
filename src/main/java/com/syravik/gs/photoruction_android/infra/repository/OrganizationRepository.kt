/*
 * Keeps a user's organizations in a Room table and refreshes that table from the API. The two find
 * methods only read the DAO, on the injected dispatcher. storeAll posts credentials to the API,
 * falling back to the stored account values for any argument left null. It then inserts the
 * converted response through the same DAO that the find methods read.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.OrganizationRequestJson
import com.syravik.gs.photoruction_android.data.db.room.dao.OrganizationDao
import com.syravik.gs.photoruction_android.data.db.room.entity.Organization
import com.syravik.gs.photoruction_android.infra.repository.converter.OrganizationConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrganizationRepository(
    private val dao: OrganizationDao
    , private val apiClient: PhotoructionApiClient
    , private val accountManager: AccountManager
    , private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findAll(userId: String): List<Organization> = withContext(dispatcher) {
        dao.getALLByUserIdSorted(userId)
    }

    suspend fun findByOrgId(orgId: String, userId:String): Organization = withContext(dispatcher) {
        // The DAO key is the org id and user id joined by an underscore, so orgId "42" and userId
        // "u1" look up "42_u1".
        dao.getAllByOrgId(orgId+"_"+userId)
    }

    /**
     * Unlike the find methods, this does not switch to the dispatcher, so the request and the
     * insert run in the caller's coroutine context.
     */
    suspend fun storeAll(email:String? = null, password:String? = null, uuid:String? = null) {
        val _email = email ?: accountManager.userEmail
        val _password = password ?: accountManager.userPassword
        val _uuid = uuid ?: accountManager.uuid
        val org = OrganizationRequestJson(_email,_password, _uuid)
        val response = apiClient.getOrganization(org)
        dao.insertAll(OrganizationConverter.converter(response.data))
    }
}
