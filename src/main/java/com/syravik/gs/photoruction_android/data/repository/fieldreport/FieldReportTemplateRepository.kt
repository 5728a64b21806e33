/*
 * Reads field report templates from the account's Realm database on a background dispatcher, which
 * is Dispatchers.IO unless another is injected. Each public method opens a Realm through the
 * factory and runs one query. It copies the matches out with copyFromRealm, so they stay usable
 * once that Realm is closed, and then closes it. The two private helpers return managed results,
 * so their callers must copy them before closing.
 */
package com.syravik.gs.photoruction_android.data.repository.fieldreport

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FieldReportTemplateRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findAll(): List<RLMFieldReportTemplate> = withContext(dispatcher) {
        val realm = realmFactory.createAccountManager(accountManager)
        // The copy must come before close, because managed objects returned by the query become
        // invalid once their Realm is closed.
        val result = realm.copyFromRealm(getFieldReportTemplates(realm))
        realm.close()
        result
    }

    suspend fun findAllSortedByCreatedAt(): List<RLMFieldReportTemplate> = withContext(dispatcher) {
        // The use block closes the Realm even if the query throws, and returns the copied list as
        // its value; only rows whose deleted_at equals the empty string are kept, newest
        // created_at first.
        realmFactory.createAccountManager(accountManager).use { realm ->
            val realmTemplates = realm.where(RLMFieldReportTemplate::class.java)
                .equalTo("deleted_at", "")
                .sort("created_at", Sort.DESCENDING)
                .findAll()
            realm.copyFromRealm(realmTemplates)
        }
    }

    suspend fun findById(id: String): RLMFieldReportTemplate? = withContext(dispatcher) {
        val realm = realmFactory.createAccountManager(accountManager)
        val realmTemplate = getFieldReportTemplate(realm, id)
        // findFirst yields null when no template has this id, and the let then skips the copy, so
        // null is returned.
        val result = realmTemplate?.let { realm.copyFromRealm(it) }
        realm.close()
        result
    }

    private fun getFieldReportTemplates(mRealm: Realm): List<RLMFieldReportTemplate> {
        return mRealm.where(RLMFieldReportTemplate::class.java)
            .findAll()
    }

    private fun getFieldReportTemplate(
        realm: Realm,
        id: String
    ): RLMFieldReportTemplate? {
        return realm
            .where(RLMFieldReportTemplate::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * Returns a copy of the first template Realm finds whose water_template equals the argument
     * and whose isDownload is true, or null if none match.
     */
    suspend fun findByWaterTemplate(waterTemplate : String): RLMFieldReportTemplate? = withContext(dispatcher) {
        val realm = realmFactory.createAccountManager(accountManager)
        val realmTemplate = realm.where(RLMFieldReportTemplate::class.java)
            .equalTo("water_template", waterTemplate)
            .equalTo("isDownload", true)
            .findFirst()
        val result = realmTemplate?.let { realm.copyFromRealm(it) }
        realm.close()
        result
    }
}
