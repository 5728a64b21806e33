/*
 * Reads and updates stored field reports in Realm off the calling thread, on the injected
 * dispatcher. Each public call opens a Realm from the factory, works on it and closes it at the
 * end. findByConditions narrows by template and user inside the Realm query, sorts by updated_at
 * newest first, and then applies the date range in memory. deleteFile removes a report's backup
 * file, resets its download and send flags, and writes the record back in a transaction.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.Context
import android.util.Log
import com.syravik.gs.photoruction_android.fieldreport.fr_common.Common
import com.syravik.gs.photoruction_android.infra.realm.RealmFactory
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.utils.AccountManager
import io.realm.Realm
import io.realm.Sort
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FieldReportRepository(
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun findByConditions(condition: FieldReportCondition): List<RLMFieldReport> {
        return withContext(dispatcher) {
            val realm = realmFactory.createAccountManager(accountManager)
            val realmFieldReportList = getFieldReports(realm, condition).let {
                // The copy is detached from the Realm, so the returned list stays readable after
                // the close below.
                realm.copyFromRealm(it)
            }
            realm.close()
            realmFieldReportList
        }
    }

    suspend fun deleteFile(id: String, context: Context) {
        withContext(dispatcher) {
            val realm = realmFactory.createAccountManager(accountManager)
            // When no report has this id, no file is removed and nothing is written.
            getFieldReport(realm, id)?.let { fieldReport ->
                val fr = realm.copyFromRealm(fieldReport)
                // バックアップファイル削除
                Common.delBackUpFile(context.filesDir.path, fr.filepath)
                // The record now counts as not downloaded and not unsent, with no file path and
                // flagged for update.
                fr.download = false
                fr.filepath = ""
                fr.needUpdate = true
                fr.unsent = false
                // The changed detached copy is written back over the stored record.
                updateFieldReport(realm, fr)
            }
            realm.close()
        }
    }

    /**
     * Realm DB から FileReport の List を取得する.
     * 取得条件の指定があれば条件に合う FileReport のみを取得する.
     * @param condition FileReport の取得条件.
     * @return realm データベースから取得した FileReport の List.
     */
    private fun getFieldReports(realm: Realm, condition: FieldReportCondition): List<RLMFieldReport> {
        val realmQuery = realm
            .where(RLMFieldReport::class.java)

        // An empty templateId or userName adds no constraint, so that field matches every report.
        if (condition.templateId.isNotEmpty()) {
            realmQuery.equalTo("template_id", condition.templateId)
        }
        if (condition.userName.isNotEmpty()) {
            realmQuery.equalTo("user_name", condition.userName)
        }
        // Newest first; the date filters below keep this order.
        val realmFieldReportList = realmQuery
            .findAllSorted("updated_at", Sort.DESCENDING)

        // Dates are compared in memory against updatedAtAsDate, not inside the Realm query.
        return filterByDate(realmFieldReportList, condition.fromDate, condition.toDate)
    }

    private fun getFieldReport(realm: Realm, id: String): RLMFieldReport? {
        return realm.where(RLMFieldReport::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * realm データベースに FileReport の更新を登録する.
     */
    private fun updateFieldReport(realm: Realm, fileReport: RLMFieldReport) {
        // realm データベースへの更新
        realm.beginTransaction()
        // Inserts, or overwrites the stored object with the same primary key; Realm allows this
        // only inside the open transaction.
        realm.copyToRealmOrUpdate(fileReport)
        realm.commitTransaction()
    }

    private fun filterByDate(
        rlmFieldReports: List<RLMFieldReport>,
        fromDateString: String,
        toDateString: String,
    ): List<RLMFieldReport> {

        // From のチェック
        val fromDate: Date? = stringToDate(fromDateString)

        // To のチェック
        val toDate: Date? = stringToDate(toDateString)


        // Both bounds are inclusive, and a null bound lets every report pass that side of the
        // range.
        return rlmFieldReports.filter { rlmFieldReport ->
            fromDate?.let { from ->
                rlmFieldReport.updatedAtAsDate >= from
            } ?: true
        }
        .filter { rlmFieldReport ->
            if (toDate == null) {
                true
            } else {
                rlmFieldReport.updatedAtAsDate <= toDate
            }
        }
    }

    private fun stringToDate(dateString: String): Date? {
        val date: Date? = try {
            Common.stringToDate(dateString)
        } catch (e: ParseException) {
            // Only a ParseException is caught; it is logged and gives null, which drops that bound
            // from the filter. Any other exception propagates.
            Log.e("FieldReportRepository", e.toString())
            null
        }
        return date
    }
}
