/*
 * Reads, searches and updates the signed-in user's RLMProjectUser records in the default Realm,
 * and refreshes them from the API. Records are found by a "projectId-userId" key built from the
 * account manager, so project 12 and user 34 give "12-34". Each read opens its own Realm, detaches
 * the results with copyFromRealm so callers can use them after the Realm closes, and then closes
 * it. The list queries share projectSearch, which builds the filters, and differ only in the field
 * they sort on. The API methods fetch project info or paged common-table rows and write the
 * results back inside Realm transactions.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.ProjectInfoRequestJson
import com.syravik.gs.photoruction_android.data.api.request.SyncCommonTableRequestJson
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.infra.repository.converter.ProjectUserConverter
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.where
import retrofit2.HttpException
import java.text.Normalizer
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectUserRepository(
    private val config: DataConfig,
    private val accountManager: AccountManager,
    private val realmFactory: RealmFactory,
    private val apiClient: PhotoructionApiClient,
    private val syncCommonTableRecordSumRepository: SyncCommonTableRecordSumRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Used only by the Java bridge below. SupervisorJob keeps one failed launch from cancelling
     * the others, and Main.immediate starts the coroutine on the main thread before
     * storeProjectUserFromApi moves to the dispatcher.
     */
    private val projectUserRepositoryScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Blocking lookup on the caller's thread for the current project in
     * accountManager.userProjectId; returns a detached copy or null.
     */
    fun findRLMProjectUser(): RLMProjectUser? {
        realmFactory.createDefault().use { realm ->
            realm.where<RLMProjectUser>().equalTo(
                "project_user_id",
                "${accountManager.userProjectId}-${accountManager.userId}"
            )
                .findFirst()?.let {
                    // The copy is required because use closes the Realm on return, which would
                    // leave a managed object unusable.
                    return realm.copyFromRealm(it)
                }

            return null
        }
    }

    /**
     * Same lookup as the blocking findRLMProjectUser(), but run on the injected dispatcher.
     */
    suspend fun findOne(): RLMProjectUser? = withContext(dispatcher) {
        realmFactory.createDefault().use { realm ->
            realm.where<RLMProjectUser>().equalTo(
                "project_user_id",
                "${accountManager.userProjectId}-${accountManager.userId}"
            )
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * The id is treated as a project id and combined with the current user id into the composite
     * key.
     */
    fun findRLMProjectUser(id: Int): RLMProjectUser? {
        val realm = realmFactory.createDefault()
        val rlmProjectUser = realm.where<RLMProjectUser>().equalTo(
            "project_user_id",
            "$id-${accountManager.userId}"
        )
            .findFirst()?.let { realm.copyFromRealm(it) }
        realm.close()
        return rlmProjectUser
    }

    /**
     * Same key format as above, with the project id given as a string.
     */
    fun getFirst(projectId: String): RLMProjectUser? {
        realmFactory.createDefault().use { realm ->
            return realm.where<RLMProjectUser>().equalTo(
                "project_user_id",
                "$projectId-${accountManager.userId}"
            )
                .findFirst()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Each findAllOrdering method runs the same projectSearch filters, sorts on one field, and
     * copies the results out before closing the Realm. This one puts the most recent loginDate
     * first.
     */
    suspend fun findAllOrderingLoginDesc(
        refineSearchValue: RefineSearchValue?, syncedProject: List<String>
    ): List<RLMProjectUser> = withContext(dispatcher) {
        val realm = realmFactory.createDefault()
        val list = realm.copyFromRealm(
            projectSearch(
                refineSearchValue, realm, syncedProject
            ).sort("loginDate", Sort.DESCENDING).findAll()
        )
        realm.close()
        list
    }

    suspend fun findAllOrderingLoginAsc(
        refineSearchValue: RefineSearchValue?, syncedProject: List<String>
    ): List<RLMProjectUser> = withContext(dispatcher) {
        val realm = realmFactory.createDefault()
        val list = realm.copyFromRealm(
            projectSearch(
                refineSearchValue, realm, syncedProject
            ).sort("loginDate", Sort.ASCENDING).findAll()
        )
        realm.close()
        list
    }

    /**
     * Sorts by creation time, newest first.
     */
    suspend fun findAllOrderingCreateDesc(
        refineSearchValue: RefineSearchValue?, syncedProject: List<String>
    ): List<RLMProjectUser> = withContext(dispatcher) {
        val realm = realmFactory.createDefault()
        val list = realm.copyFromRealm(
            projectSearch(
                refineSearchValue, realm, syncedProject
            ).sort("create_datetime", Sort.DESCENDING).findAll()
        )
        realm.close()
        list
    }

    suspend fun findAllOrderingCreateAsc(
        refineSearchValue: RefineSearchValue?, syncedProject: List<String>
    ): List<RLMProjectUser> = withContext(dispatcher) {
        val realm = realmFactory.createDefault()
        val list = realm.copyFromRealm(
            projectSearch(
                refineSearchValue, realm, syncedProject
            ).sort("create_datetime", Sort.ASCENDING).findAll()
        )
        realm.close()
        list
    }

    /**
     * Sorts by the entry field in descending order.
     */
    suspend fun findAllOrderingParticipateDesc(
        refineSearchValue: RefineSearchValue?, syncedProject: List<String>
    ): List<RLMProjectUser> = withContext(dispatcher) {
        val realm = realmFactory.createDefault()
        val list = realm.copyFromRealm(
            projectSearch(
                refineSearchValue, realm, syncedProject
            ).sort("entry", Sort.DESCENDING).findAll()
        )
        realm.close()
        list
    }

    suspend fun findAllOrderingParticipateAsc(
        refineSearchValue: RefineSearchValue?, syncedProject: List<String>
    ): List<RLMProjectUser> = withContext(dispatcher) {
        val realm = realmFactory.createDefault()
        val list = realm.copyFromRealm(
            projectSearch(
                refineSearchValue, realm, syncedProject
            ).sort("entry", Sort.ASCENDING).findAll()
        )
        realm.close()
        list
    }

    /**
     * Inserts the record or overwrites the stored one with the same primary key, in its own
     * transaction.
     */
    fun storeProjectUser(rlmProjectUser: RLMProjectUser) {
        val realm = realmFactory.createDefault()
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(rlmProjectUser)
        realm.commitTransaction()
        realm.close()
    }

    /**
     * DifferentialSyncがkotlin化されたら削除する
     */
    @Deprecated(message = "DifferentialSyncがkotlin化されたら削除する")
    fun storeProjectUserFromApiFromJava(): Job {
        // Returns the Job so a Java caller can join or cancel it. The refresh uses the default
        // project id.
        return projectUserRepositoryScope.launch {
            storeProjectUserFromApi()
        }
    }

    /**
     * Asks the server for one project's info, then merges it into the local record that already
     * exists. Errors and unknown projects end the call quietly, so this never creates a record.
     */
    suspend fun storeProjectUserFromApi(id: String = accountManager.userProjectId.toString()) {
        return withContext(dispatcher) {
            val requestJson = ProjectInfoRequestJson(
                accountManager.userEmail,
                accountManager.userId.toString(),
                accountManager.userPassword,
                accountManager.uuid,
                appVersion = config.appVersion,
                projectId = id
            )
            // Any exception thrown by the request makes the whole call return without touching
            // Realm.
            val responseJsonData = runCatching {
                apiClient.getProjectInfo(requestJson)
            }.getOrElse {
                // Errorレスポンスの場合は何もしない
                return@withContext
            }

            // The lookup uses the id from the response, not the id that was passed in.
            val rlmProjectUser =
                findRLMProjectUser(responseJsonData.data.id) ?: return@withContext

            val newRLMProjectUser =
                ProjectUserConverter.convert(responseJsonData.data, rlmProjectUser)

            storeProjectUser(newRLMProjectUser)
        }
    }

    /**
     * Starts from the current user's records whose project_user_id is in syncedProject. Each
     * filter that follows is chained, so all of them must hold together.
     */
    private fun projectSearch(
        refineSearchValue: RefineSearchValue? = RefineSearchValue(),
        realm: Realm,
        syncedProject: List<String>
    ): RealmQuery<RLMProjectUser> {
        val query = realm.where<RLMProjectUser>().equalTo("user_id", accountManager.userId)
            .`in`("project_user_id", syncedProject.toTypedArray())

        // A null refineSearchValue applies only the base filters.
        refineSearchValue ?: return query

        // An orgId of 0 means no organisation filter.
        if (refineSearchValue.orgId != 0) {
            query.equalTo("org_id", refineSearchValue.orgId)
        }
        if (refineSearchValue.projectName.isNotEmpty()) {
            // スペース区切りでAnd検索
            refineSearchValue.projectName.split("[ 　]".toRegex()).forEach {
                val nfkcTerm = Normalizer.normalize(it, Normalizer.Form.NFKC)
                query.beginGroup() // グループの開始
                    .contains("project_name", it, Case.INSENSITIVE)
                    .or()
                    .contains(
                        "project_name",
                        nfkcTerm,
                        Case.INSENSITIVE
                    ) // ASCIIコード入力での検索に対応
                    .endGroup() // グループの終了
            }
        }
        if (refineSearchValue.siteAddress.isNotEmpty()) {
            query.contains("address", refineSearchValue.siteAddress, Case.INSENSITIVE)
        }
        if (refineSearchValue.contractor.isNotEmpty()) {
            query.contains("contractor", refineSearchValue.contractor, Case.INSENSITIVE)
        }
        if (refineSearchValue.orderingParty.isNotEmpty()) {
            query.contains("ordering_party", refineSearchValue.orderingParty, Case.INSENSITIVE)
        }
        // Only authority values 1 and 2 filter; any other value matches every authority.
        if (refineSearchValue.authority == 1 || refineSearchValue.authority == 2) {
            query.equalTo("authority", refineSearchValue.authority)
        }
        // Status 1 keeps only records whose archive_flg is not "1", status 2 keeps only records
        // where it is "1", and any other status applies no filter.
        if (refineSearchValue.constructionStatus == 1) {
            query.notEqualTo("archive_flg", "1")
        } else if (refineSearchValue.constructionStatus == 2) {
            query.equalTo("archive_flg", "1")
        }
        // Each id adds its own substring condition on team_ids, so every selected id must appear.
        if (refineSearchValue.teamId.isNotEmpty()) {
            refineSearchValue.teamId.forEach { query.contains("team_ids", it) }
        }
        // Tags work the same way: every selected tag id must appear in tag_ids.
        if (refineSearchValue.tagId.isNotEmpty()) {
            refineSearchValue.tagId.forEach { query.contains("tag_ids", it) }
        }
        if (refineSearchValue.projectInfo.isNotEmpty()) {
            // Each word must appear in the name, address, contractor or ordering party, the free
            // word the server searches in the same fields.
            refineSearchValue.projectInfo.split("[ 　]".toRegex()).forEach {
                // Each term is also normalized, so every field is checked against both the raw and
                // the NFKC form.
                val nfkcTerm = Normalizer.normalize(it, Normalizer.Form.NFKC)
                query.beginGroup() // グループの開始
                    .contains("project_name", it, Case.INSENSITIVE)
                    .or()
                    .contains(
                        "project_name",
                        nfkcTerm,
                        Case.INSENSITIVE
                    ) // ASCIIコード入力での検索に対応
                    .or().contains("address", it, Case.INSENSITIVE)
                    .or().contains("address", nfkcTerm, Case.INSENSITIVE)
                    .or().contains("contractor", it, Case.INSENSITIVE)
                    .or().contains("contractor", nfkcTerm, Case.INSENSITIVE)
                    .or().contains("ordering_party", it, Case.INSENSITIVE)
                    .or().contains("ordering_party", nfkcTerm, Case.INSENSITIVE)
                    .endGroup() // グループの終了
            }
        }

        return query
    }

    /**
     * プロジェクトユーザーの最終ログイン日時を記録するメソッド
     * @param projectUserId
     */
    fun storeLoginDate(projectUserId: String, loginDate: Date) {
        // Sets the login date inside a transaction. If no record has this key, nothing is written.
        realmFactory.createDefault().use { realm ->
            realm.executeTransaction { transaction ->
                val rlmProjectUser = transaction.where<RLMProjectUser>()
                    .equalTo(
                        "project_user_id",
                        projectUserId
                    ).findFirst() ?: return@executeTransaction

                // Changing a managed object inside executeTransaction is already persisted when
                // the transaction commits.
                rlmProjectUser.loginDate = loginDate

                transaction.copyToRealmOrUpdate(rlmProjectUser)
            }
        }
    }

    /**
     * Copies blackboard template ids from the server's project table into the local records, one
     * page at a time. If no record count is stored for this table, the method does nothing.
     */
    suspend fun syncBlackboardTemplateId() = withContext(dispatcher) {
        val recordSum = syncCommonTableRecordSumRepository
            .findRecordSum(PROJECT_USER_TABLE_ID)
            ?: return@withContext

        // The page count is a cap taken from the stored record count. For example, 25000 gives
        // 25000/10000 + 1 = 3 pages. An exact multiple such as 20000 also gives 3, and the empty
        // last page then ends the loop through the break.
        val allPageCount = (recordSum / MAX_COUNT_VALUE) + 1
        var page = 0
        var lastId = 0

        while (page < allPageCount) {
            val json = SyncCommonTableRequestJson(
                accountManager.userEmail,
                accountManager.userPassword,
                accountManager.uuid,
                appVersion = config.appVersion
            )
            // lastId starts at 0 for the first page and then carries the last id of the previous
            // page.
            val response = apiClient.syncCommonTableProject(lastId, json)
            // A non-success response throws HttpException. Pages already written stay in Realm.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }

            val body = response.body() ?: throw Exception("response body is null")
            val data = body.data ?: throw Exception("response body is null")

            val idList = data.map { it.id }

            // For each page, every local record is scanned and takes the template id of the server
            // row with the same project id. A row with a null template id leaves the local value
            // unchanged.
            realmFactory.createDefault().use { realm ->
                realm.executeTransaction { transaction ->
                    transaction.where<RLMProjectUser>()
                        .findAll()
                        .forEach { rlmProjectUser ->
                            data.find {
                                it.id == rlmProjectUser.projectId && it.blackboardTemplateId != null
                            }?.let {
                                rlmProjectUser.blackboard_template_id = it.blackboardTemplateId
                            }

                        }
                }
            }

            // The next request passes the last id of this page, so each call continues after the
            // previous one. An empty page ends the sync.
            lastId = idList.lastOrNull() ?: break
            // The counter stops the loop at allPageCount even if the server keeps returning rows.
            page++
        }

    }

    companion object {
        /**
         * Key under which SyncCommonTableRecordSumRepository stores the record count for this
         * table.
         */
        private const val PROJECT_USER_TABLE_ID = 2
        /**
         * Assumed page size. It is used only to work out how many pages to request.
         */
        private const val MAX_COUNT_VALUE = 10_000
    }
}
