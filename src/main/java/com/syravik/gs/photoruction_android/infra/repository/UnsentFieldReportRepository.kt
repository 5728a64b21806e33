/*
 * Loads unsent field reports that match a FieldReportCondition, returned detached from Realm.
 * Template id and user name narrow the query only when non-empty. Results come back sorted by
 * updated_at, newest first, and are then trimmed in memory to the from/to date window. A date
 * string that fails to parse leaves that side of the window open.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.fieldreport.fr_common.Common
import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import com.syravik.gs.photoruction_android.utils.AccountManager
import io.realm.Realm
import io.realm.Sort
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnsentFieldReportRepository (
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
) {

    suspend fun findByCondition(condition: FieldReportCondition): List<RLMUnsentFieldReport> = withContext(Dispatchers.IO) {
        val realm = realmFactory.createAccountManager(accountManager)
        // The copy must be made before close, because the query results are live and cannot be
        // read once the Realm is closed.
        val result = realm.copyFromRealm(getUnsentFieldReport(realm, condition))
        realm.close()
        return@withContext result
    }

    private fun getUnsentFieldReport(
        realm: Realm,
        condition: FieldReportCondition,
    ): List<RLMUnsentFieldReport> {
        val query = realm.where(RLMUnsentFieldReport::class.java)
        if (condition.templateId.isNotEmpty()) {
            query.equalTo("template_id", condition.templateId)
        }
        if (condition.userName.isNotEmpty()) {
            query.equalTo("user_name", condition.userName)
        }
        // Sorting happens in the query; the later filter calls keep this order.
        val results = query.findAllSorted("updated_at", Sort.DESCENDING)
        return this.filterByDate(results, condition.fromDate, condition.toDate)
    }

    private fun filterByDate(
        rlmUnsentFieldReports: List<RLMUnsentFieldReport>,
        fromDateString: String,
        toDateString: String,
    ): List<RLMUnsentFieldReport> {
        val fromDate = stringToDate(fromDateString)
        val toDate= stringToDate(toDateString)
        // Both bounds are inclusive, so a report updated exactly at fromDate or at toDate is kept.
        return rlmUnsentFieldReports.filter {
            fromDate == null || it.updatedAtAsDate >= fromDate
        }.filter {
            toDate == null || it.updatedAtAsDate <= toDate
        }
    }

    /**
     * Turning a ParseException into null means an unparseable bound disables that filter instead
     * of failing the whole search.
     */
    private fun stringToDate(dateString: String): Date? {
        return try {
            Common.stringToDate(dateString)
        } catch (e: ParseException) {
            null
        }
    }
}
