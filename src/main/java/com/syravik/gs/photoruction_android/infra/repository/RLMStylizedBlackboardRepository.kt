/*
 * Reads stylized blackboard records from the current account's project Realm, on the injected
 * dispatcher. Each method opens its own Realm, queries inside `use` and returns detached copies,
 * so callers never hold managed objects. The filtered lookup also uses UserRepository to match
 * records created by the current user.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterModel
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RLMStylizedBlackboardRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun findAllByFilterModel(filterModel: FilterModel): List<RLMStylizedBlackboard> =
        withContext(dispatcher) {
            val project = realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
            project.use { projectValue ->

                val query = projectValue.where(RLMStylizedBlackboard::class.java) ?: return@withContext emptyList()

                // Each condition added to the query is combined with the earlier ones by AND, so
                // every filter must match.
                if (filterModel.isCreatedByMyself) {
                    query.equalTo("user_name", userRepository.getCurrentUserName())
                }

                // An empty filter value also matches records where the column is null
                filterModel.values.forEach { item ->
                    if (item.value.isEmpty()) {
                        // The group keeps the OR limited to this column's two conditions. Without
                        // it, "user_name = A AND col = '' OR col IS NULL" would also return rows
                        // where col is null from any user.
                        query.beginGroup()
                        query.equalTo(item.columnName, item.value)
                        query.or().isNull(item.columnName)
                        query.endGroup()
                    } else {
                        query.equalTo(item.columnName, item.value)
                    }
                }

                // Results are sorted with the most recently updated first, then detached so they
                // stay readable once `use` closes the Realm.
                projectValue.copyFromRealm(
                    query.sort("updated_at", Sort.DESCENDING).findAll()
                ) ?: emptyList()
            }
        }


    /**
     * Returns every record with no filter and no explicit sort order.
     */
    suspend fun findAll(): List<RLMStylizedBlackboard> = withContext(dispatcher) {
        val project = realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
        project.use {
            val query = it.where(RLMStylizedBlackboard::class.java).findAll()
            if (query != null) {
                return@withContext it.copyFromRealm(query)
            } else {
                return@withContext emptyList()
            }
        }
    }

    /**
     * Returns null when no record has this id. Otherwise it returns a detached copy of the first
     * match.
     */
    suspend fun findOneById(id: String): RLMStylizedBlackboard? =
        withContext(dispatcher) {
            val project = realmFactory.createProject(accountManager.userProjectId, accountManager.userId)
            project.use { projectValue ->
                projectValue.where(RLMStylizedBlackboard::class.java)
                    .equalTo("id", id)
                    .findFirst()?.let {
                        projectValue.copyFromRealm(it)
                    }
            }
        }

}
