/*
 * Loads unsent field reports that match a FieldReportCondition from the account's Realm, on
 * Dispatchers.IO. findByCondition opens the Realm, getUnsentFieldReport builds and runs the query,
 * and filterByDate trims the results in memory. The final list still holds managed objects, so it
 * is copied out before the Realm is closed. An empty template id or user name drops that criterion
 * instead of matching nothing. A date string that fails to parse is dropped the same way.
 */
package com.syravik.gs.photoruction_android.data.repository.fieldreport

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import io.realm.Realm
import io.realm.Sort
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnsentFieldReportRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
) {
    suspend fun findByCondition(condition: FieldReportCondition): List<RLMUnsentFieldReport> =
        withContext(Dispatchers.IO) {
            val realm = realmFactory.createAccountManager(accountManager)
            val result = realm.copyFromRealm(getUnsentFieldReport(realm, condition))
            realm.close()
            result
        }

    private fun getUnsentFieldReport(
        realm: Realm,
        condition: FieldReportCondition
    ): List<RLMUnsentFieldReport> {
        val query = realm.where(RLMUnsentFieldReport::class.java)
        // An empty templateId adds no constraint, so reports of every template are included;
        // userName below follows the same rule.
        if (condition.templateId.isNotEmpty()) {
            query.equalTo("template_id", condition.templateId)
        }
        if (condition.userName.isNotEmpty()) {
            query.equalTo("user_name", condition.userName)
        }

        // Sorting happens in the query, newest updated_at first, and the date filters that follow
        // keep that order.
        val rlmUnsentFieldReports = query.sort("updated_at", Sort.DESCENDING).findAll();
        return filterByDate(rlmUnsentFieldReports, condition.fromDate, condition.toDate)
    }

    private fun filterByDate(
        rlmUnsentFieldReports: List<RLMUnsentFieldReport>,
        fromDateString: String,
        toDateString: String
    ): List<RLMUnsentFieldReport> {
        // A null bound means no limit on that side; for example, a parsable fromDate with an
        // unparsable toDate keeps every report updated at or after fromDate.
        val fromDate = stringToDate(fromDateString)
        val toDate = stringToDate(toDateString)

        val dates = rlmUnsentFieldReports.filter { rlmUnsentFieldReport ->
            if (fromDate != null) {
                // Both bounds are inclusive, comparing the Date from Common.getUpdatedAtAsDate
                // directly against each parsed bound.
                Common.getUpdatedAtAsDate(rlmUnsentFieldReport) >= fromDate
            } else {
                true
            }
        }.filter { rlmUnsentFieldReport ->
            if (toDate != null) {
                Common.getUpdatedAtAsDate(rlmUnsentFieldReport) <= toDate
            } else {
                true
            }
        }
        return dates
    }

    private fun stringToDate(dateString: String): Date? {
        return try {
            // Parser of the package's Common class; qualified so this method doesn't call itself
            Common.stringToDate(dateString)
        } catch (e: ParseException) {
            // Only a ParseException is turned into null, so filterByDate skips that bound; any
            // other exception still propagates to the caller.
            null
        }
    }
}
