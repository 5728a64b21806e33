/*
 * Reads and updates field reports in a Realm opened for the current account, running each call on
 * the injected dispatcher, which is IO by default. A search sends the non-empty template and user
 * filters to Realm, sorts by newest update, then applies the date range in memory. It returns
 * detached copies. Deleting a file removes the report's backup file and resets its state, then
 * writes the copy back in a transaction. Each public call opens its own Realm and closes it when
 * done.
 */
package com.syravik.gs.photoruction_android.data.repository.fieldreport

import android.content.Context
import android.util.Log

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory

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
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun findByConditions(condition: FieldReportCondition): List<RLMFieldReport> =
        withContext(dispatcher) {
            val realm = realmFactory.createAccountManager(accountManager)
            // The results are detached with copyFromRealm so the list stays usable after the Realm
            // is closed below.
            getFieldReports(realm, condition)
                .let { realm.copyFromRealm(it) }
                .also { realm.close() }
        }

    suspend fun deleteFile(id: String, context: Context) = withContext(dispatcher) {
        val realm = realmFactory.createAccountManager(accountManager)
        // An unknown id changes nothing, but the Realm is still closed afterwards.
        getFieldReport(realm, id)?.let {
            // The changes are made on a detached copy, because changing a managed object outside a
            // write transaction would throw.
            val fieldReport = realm.copyFromRealm(it)
            // バックアップファイルを削除する
            Common.delBackUpFile(context.filesDir.path, fieldReport.filepath)
            // ダウンロード状態と保存パスをクリアする
            fieldReport.isDownload = false
            fieldReport.filepath = ""
            // needUpdate を true に
            fieldReport.isNeedUpdate = true
            // 未送信（ローカルデータ保存）を false に
            fieldReport.isUnsent = false
            updateFieldReport(realm, fieldReport)
        }
        realm.close()
    }

    private fun getFieldReports(
        realm: Realm,
        condition: FieldReportCondition
    ): List<RLMFieldReport> {
        realm.where(RLMFieldReport::class.java).apply {
            if (condition.templateId.isNotEmpty()) {
                equalTo("template_id", condition.templateId)
            }
            if (condition.userName.isNotEmpty()) {
                equalTo("user_name", condition.userName)
            }
            // Dates are filtered after findAll on the sorted results, and filtering keeps the
            // descending updated_at order.
            return filterByDate(sort("updated_at", Sort.DESCENDING).findAll(), condition.fromDate, condition.toDate)
        }
    }

    private fun getFieldReport(realm: Realm, id: String): RLMFieldReport? =
        realm.where(RLMFieldReport::class.java).equalTo("id", id).findFirst()


    private fun updateFieldReport(realm: Realm, fieldReport: RLMFieldReport) {
        realm.beginTransaction()
        // Stores the edited copy over the record that has the same primary key.
        realm.copyToRealmOrUpdate(fieldReport)
        realm.commitTransaction()
    }

    private fun filterByDate(rlmFieldReports: List<RLMFieldReport>, fromDateString: String, toDateString: String): List<RLMFieldReport> {
        val fromDate = fromDateString.stringToDate()
        val toDate = toDateString.stringToDate()
        // Both bounds are inclusive, and a missing bound leaves that side open. For example, with
        // only toDate set, every report updated on or before it is kept.
        return rlmFieldReports
            .filter { report -> fromDate == null || Common.getUpdatedAtAsDate(report).let { it >= fromDate } }
            .filter { report -> toDate == null || Common.getUpdatedAtAsDate(report).let { it <= toDate } }
    }

    /**
     * Logs a ParseException and returns null, which filterByDate treats as no bound.
     */
    private fun String.stringToDate(): Date? =
        try {
            Common.stringToDate(this)
        } catch (e: ParseException) {
            Log.e("FieldReportRepository", e.toString())
            null
        }
}
