/*
 * Reads field report templates from an account-specific Realm, opened through the factory and
 * queried on the injected dispatcher, which is IO by default. Each public method opens its own
 * Realm and copies the results into detached objects with copyFromRealm. It then closes the Realm,
 * so the returned objects stay usable after the close. The private helpers return live managed
 * results, which are valid only while that Realm is open.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.utils.AccountManager
import io.realm.Realm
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
        // The copy must happen before close, because the managed results are invalid once their
        // Realm is closed.
        return@withContext realm.copyFromRealm(getFieldReportTemplates(realm)).also {
            realm.close()
        }
    }

    suspend fun findById(id: String): RLMFieldReportTemplate? = withContext(dispatcher) {
        val realm = realmFactory.createAccountManager(accountManager)
        // Yields null when no template has this id, and the copy is skipped in that case.
        return@withContext (getFieldReportTemplate(realm, id)?.let(realm::copyFromRealm)).also {
            realm.close()
        }
    }

    private fun getFieldReportTemplates(realm: Realm): List<RLMFieldReportTemplate> {
        return realm.where(RLMFieldReportTemplate::class.java).findAll()
    }

    private fun getFieldReportTemplate(realm: Realm, id: String): RLMFieldReportTemplate? {
        return realm.where(RLMFieldReportTemplate::class.java)
            .equalTo("id", id)
            .findFirst()
    }
    /**
     * Only templates with isDownload true qualify, and the first is taken if several share the
     * water_template value.
     */
    suspend fun findByWaterTemplate(waterTemplate: String): RLMFieldReportTemplate? = withContext(dispatcher) {
        val realm = realmFactory.createAccountManager(accountManager)
        val template = realm.where(RLMFieldReportTemplate::class.java)
            .equalTo("water_template", waterTemplate)
            .equalTo("isDownload", true)
            .findFirst()
            ?.let(realm::copyFromRealm)
        // Closing comes after the copy, so the returned template or null is detached from this
        // Realm.
        realm.close()
        template
    }
}
