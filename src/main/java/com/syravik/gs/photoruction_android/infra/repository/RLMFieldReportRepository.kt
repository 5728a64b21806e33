/*
 * Reads and writes field-report data in Realm, off the caller's thread. Every suspend method
 * switches to `dispatcher` and opens a Realm through
 * `realmFactory.createAccountManager(accountManager)` inside `use`, so the Realm is closed when
 * the block ends. Read methods return `copyFromRealm` copies, which stay valid after that close.
 * `addTaskFieldReport` writes an `RLMUnsentTaskFieldReport` row with `operation` 0, and
 * `getTaskFieldReport` reads those rows back alongside `RLMTaskFieldReport`.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.water.generateTempId
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The dispatcher defaults to `Dispatchers.IO` and can be injected; the factory and account manager
 * are the only shared state.
 */
class RLMFieldReportRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * フィールドレポートテンプレート一覧の取得
     */
    suspend fun findFieldReportTemplateList(): List<RLMFieldReportTemplate> = withContext(dispatcher) {
        realmFactory
            .createAccountManager(accountManager)
            .use { bgRealm ->
                val fieldReportList = bgRealm
                    .where<RLMFieldReport>()
                    .distinct("template_id")
                    .findAll()

                // Runs one template query per distinct `template_id`, so the result keeps the
                // order of `fieldReportList`, and each template id is looked up once.
                val fieldReportTemplates = arrayListOf<RLMFieldReportTemplate>()
                for (it in fieldReportList) {
                    val template = bgRealm.where<RLMFieldReportTemplate>()
                        .equalTo("id", it.template_id)
                        .findFirst()

                    // A report whose template is not stored is skipped rather than failing.
                    template?.let { obj ->
                        fieldReportTemplates.add(obj)
                    }
                }

                // The copies are needed because managed objects become unusable once `use` closes
                // the Realm.
                bgRealm.copyFromRealm(fieldReportTemplates)
            }
    }

    /**
     * フィールドレポート一覧の取得(すべて)
     */
    suspend fun findAllFieldReportList(): List<RLMFieldReport> = withContext(dispatcher) {
        realmFactory
            .createAccountManager(accountManager)
            .use { bgRealm ->
                val result = bgRealm
                    .where<RLMFieldReport>()
                    .findAll()
                bgRealm.copyFromRealm(result)
            }
    }

    /**
     * フィールドレポート一覧の取得(ユーザー名ごとで一件ずつ)
     */
    suspend fun findFieldReportList(): List<RLMFieldReport> = withContext(dispatcher) {
        // `distinct("user_name")` keeps one report per user name, so the list has as many entries
        // as there are distinct names.
        realmFactory
            .createAccountManager(accountManager)
            .use { bgRealm ->
                val result = bgRealm
                    .where<RLMFieldReport>()
                    .distinct("user_name")
                    .findAll()
                bgRealm.copyFromRealm(result)
            }
    }

    /**
     * フィールドレポート一覧の取得(指定してソートする)
     */
    suspend fun findFieldReportList(sort: Sort): List<RLMFieldReport> = withContext(dispatcher) {
        // The caller chooses ascending or descending `updated_at` order.
        realmFactory
            .createAccountManager(accountManager)
            .use { bgRealm ->
                val result = bgRealm
                    .where<RLMFieldReport>()
                    .sort("updated_at", sort)
                    .findAll()
                bgRealm.copyFromRealm(result)
            }
    }

    /**
     * フィールドレポート一覧の取得(未送信一覧)
     */
    suspend fun findUnsentFieldReportList(sort: Sort): List<RLMUnsentFieldReport> = withContext(dispatcher) {
        realmFactory
            .createAccountManager(accountManager)
            .use { bgRealm ->
                val result = bgRealm
                    .where<RLMUnsentFieldReport>()
                    .sort("updated_at",sort)
                    .findAll()
                bgRealm.copyFromRealm(result)
            }
    }

    /**
     * フィールドレポート テンプレートの取得(IDを指定して取得する)
     */
    suspend fun findFieldReportTemplate(templateId: String): RLMFieldReportTemplate? = withContext(dispatcher) {
        realmFactory
            .createAccountManager(accountManager)
            .use { bgRealm ->
                val result = bgRealm
                    .where<RLMFieldReportTemplate>()
                    .equalTo("id", templateId)
                    .findFirst()
                // A missing id yields null without copying anything.
                result?.let { bgRealm.copyFromRealm(it) }
            }
    }

    /**
     * タスクへの報告書追加
     */
    suspend fun addTaskFieldReport(
        taskId: String,
        fieldReportId: String
    ) = withContext(dispatcher) {
        realmFactory
            .createAccountManager(accountManager)
            .use { bgRealm: Realm ->
                val (createdAt, updatedAt) = getCreateAndUpdateDate()
                bgRealm.executeTransaction {
                    // A generated temporary id is the primary key; the row lives in the unsent
                    // table until something else processes it.
                    val model = it.createObject(RLMUnsentTaskFieldReport::class.java, generateTempId())
                    model.task_id = taskId
                    model.field_report_id = fieldReportId
                    // `getTaskFieldReport` only counts unsent rows with this `operation` value 0.
                    model.operation = 0
                    model.created_at = createdAt
                    model.updated_at = updatedAt
                }
            }
    }

    /**
     * Builds `createdAt` as a 17-digit string in the form yyyyMMddHHmmssSSS. `updatedAt` reuses
     * its digits: substrings 0–4, 4–6, 6–8, 8–10, 10–12 and 12–14 become "yyyy-MM-dd HH:mm:ss".
     * The last three millisecond digits (14–17) are dropped.
     */
    private fun getCreateAndUpdateDate(): Pair<String, String> {
        val date = Date()

        // JSTにする
        val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN)
        // The zone is set explicitly, so the digits do not depend on the device's default time
        // zone. `Locale.JAPAN` does not change this numeric pattern.
        sdf.timeZone = TimeZone.getTimeZone("Japan")

        val createdAt = sdf.format(date)
        val year = createdAt.substring(0, 4)
        val month = createdAt.substring(4, 6)
        val day = createdAt.substring(6, 8)
        val hour = createdAt.substring(8, 10)
        val minute = createdAt.substring(10, 12)
        val second = createdAt.substring(12, 14)
        val updatedAt = "$year-$month-$day $hour:$minute:$second"

        return Pair(createdAt, updatedAt)
    }

    /**
     * Returns `field_report_id` values linked to `taskId`. Stored links come first, then unsent
     * rows with `operation` 0. Duplicates are kept, and no matches give an empty list.
     */
    suspend fun getTaskFieldReport(taskId: String): List<String> = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { bgRealm: Realm ->
            val result = arrayListOf<String>()
            // Stored task links are matched on `task_id` alone.
            val list = bgRealm.where<RLMTaskFieldReport>()
                .equalTo("task_id", taskId)
                .findAll()
            // Only unsent rows with `operation` 0 are included; other operation values are
            // ignored.
            val unsendList = bgRealm.where<RLMUnsentTaskFieldReport>()
                .equalTo("task_id", taskId)
                .equalTo("operation", 0)
                .findAll()

            list.forEach {
                result.add(it.field_report_id)
            }
            unsendList.forEach {
                result.add(it.field_report_id)
            }
            result
        }
    }


}
