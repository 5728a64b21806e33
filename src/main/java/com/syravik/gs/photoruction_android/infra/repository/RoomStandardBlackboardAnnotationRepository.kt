/*
 * Downloads standard-blackboard annotations (label and value pairs) from the API page by page,
 * then reconciles them with each stylized blackboard's parsed layout and rewrites the local table.
 * Server values are kept only for labels that appear as annotation cells in that board's layout.
 * Layout labels the server lacks get empty values, and boards the server returned nothing for get
 * empty entries too. The other methods are thin DAO calls on the injected dispatcher.
 * syncAllFromJava starts syncAll on a main-thread scope for callers that cannot suspend.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.util.Log
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.DataConfig
import com.syravik.gs.photoruction_android.data.api.PhotoructionApiClient
import com.syravik.gs.photoruction_android.data.api.request.StandardBlackboardAnnotationsRequestJson
import com.syravik.gs.photoruction_android.data.db.room.dao.StandardBlackboardAnnotationDao
import com.syravik.gs.photoruction_android.data.db.room.entity.StandardBlackboardAnnotation
import com.syravik.gs.photoruction_android.infra.repository.converter.StandardBlackboardAnnotationConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "RoomStandardBlackboardAnnotationRepository"

class RoomStandardBlackboardAnnotationRepository(
    private val rLMStylizedBlackboardRepository: RLMStylizedBlackboardRepository,
    private val config: DataConfig,
    private val apiClient: PhotoructionApiClient,
    private val dao: StandardBlackboardAnnotationDao,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    companion object {
        /**
         * Page size for each request; page n (counting from 0) asks for offset n times this, so
         * the third page requests offset 60.
         */
        const val QUANTITY_OF_PIECE = 30
    }

    /**
     * Exceptions from the coroutine started by syncAllFromJava are logged here instead of reaching
     * the caller, who can only watch the returned Job.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e("RoomStandardBlackboardAnnotationRepository", exception.message.toString(), exception)
    }
    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later syncAllFromJava
     * calls can still launch. Main.immediate starts the coroutine on the main thread, and syncAll
     * then moves to the dispatcher.
     */
    private val annotationRepositoryScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * 黒板同期
     */
    @Deprecated("DifferentialSyncがkotlin化されたら削除する")
    fun syncAllFromJava(): Job =
        annotationRepositoryScope.launch(exceptionHandler) {
            syncAll()
        }

    /**
     * API and DAO exceptions propagate to a suspending caller. The table is not touched until
     * every page has been fetched and every layout reconciled, so a failure in those earlier steps
     * leaves the old rows in place.
     */
    suspend fun syncAll() {
        withContext(dispatcher) {
            val bulletinBoardResponseList = mutableListOf<StandardBlackboardAnnotation>()
            var count = 0
            // Stops when the server flags the last page or returns an empty page. Credentials and
            // app version are sent again with every page request.
            do {
                val request = StandardBlackboardAnnotationsRequestJson(
                    projectId = accountManager.userProjectId,
                    mailAddress = accountManager.userEmail,
                    password = accountManager.userPassword,
                    uuid = accountManager.uuid,
                    appVersion = config.appVersion,
                    limit = QUANTITY_OF_PIECE,
                    offset = QUANTITY_OF_PIECE * count
                )

                val response = apiClient.getStandardBlackboardAnnotationValue(body = request)
                val dataList =
                    response.annotationValueList.map { StandardBlackboardAnnotationConverter.convertToStandardBlackboardAnnotation(it) }
                bulletinBoardResponseList.addAll(dataList)
                count++
            } while (!response.isLast && response.annotationValueList.isNotEmpty())

            val annotationList = mutableListOf<StandardBlackboardAnnotation>()
            // Only board ids that appear in the server data are reconciled in this pass, and this
            // same list decides which boards the empty-only pass below skips.
            val standardBlackboardIdList =
                bulletinBoardResponseList.map { it.standardBlackboardId }.distinct()
            standardBlackboardIdList.forEach { id ->
                val bulletinBoard = rLMStylizedBlackboardRepository.findOneById(id)
                if (bulletinBoard != null) {
                    // A board missing from the local store, or one whose layout parses to null,
                    // adds nothing, so its server annotations are dropped from the table.
                    val parser = BlackboardModelParser()
                    val model = parser.parser(bulletinBoard.blackboard_layout)
                    if (model != null) {
                        val cellList = BlackBoardLayoutConverter.convert(model).cells
                        for (cell in cellList) {
                            // 項目名の場合のみを処理する
                            if (cell.isAnnotation()) {
                                // Every server entry with this board id and a label equal to the
                                // cell value (a null value is compared as an empty string) is
                                // copied. Repeated matches from the server therefore become
                                // separate rows.
                                var isContains = false
                                bulletinBoardResponseList.forEach { serverAnnotation: StandardBlackboardAnnotation ->
                                    // 黒板IDが一致するもののみ調査する
                                    if (serverAnnotation.equalId(id)) {
                                        // サーバーから取得した項目名が登録済の場合のみ収録する
                                        if (serverAnnotation.equalLabel(cell.value ?: "")) {
                                            isContains = true
                                            annotationList.add(
                                                StandardBlackboardAnnotation(
                                                    standardBlackboardId = serverAnnotation.standardBlackboardId,
                                                    annotationLabel = serverAnnotation.annotationLabel,
                                                    annotationValue = serverAnnotation.annotationValue
                                                )
                                            )

                                        }
                                    }
                                }
                                val cellValue = cell.value
                                // A labelled cell with no server match still gets a row, so a cell
                                // "Date" that the server lacks yields (id, "Date", ""). Cells with
                                // a null value get no row here.
                                if (cellValue != null && isContains.not()) {
                                    // サーバーに対象の項目名が存在せず、セルに存在する場合は空の値で追加する
                                    annotationList.add(
                                        StandardBlackboardAnnotation(
                                            standardBlackboardId = id,
                                            annotationLabel = cellValue,
                                            annotationValue = ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Clears the table only after all reconciliation is done, then refills it with the
            // reconciled rows.
            dao.deleteAll()
            dao.insertAll(annotationList)

            // サーバーから取得していない黒板IDのモデルも保持しておく
            val annotationList2 = mutableListOf<StandardBlackboardAnnotation>()
            // Boards stored locally whose ids were not in the server data get one empty-valued row
            // for each annotation cell that has a label.
            rLMStylizedBlackboardRepository.findAll().forEach { board ->
                if (!standardBlackboardIdList.contains(board.id)) {
                    val model = BlackboardModelParser().parser(board.blackboard_layout)
                    if (model != null) {
                        val cellList = BlackBoardLayoutConverter.convert(model).cells
                        for (cell in cellList) {
                            if (cell.isAnnotation()) {
                                cell.value?.let { label ->
                                    annotationList2.add(
                                        StandardBlackboardAnnotation(
                                            board.id, label, ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // These rows cannot share a board id with the first batch, because this pass skips
            // every id in standardBlackboardIdList.
            dao.insertAll(annotationList2)
        }
    }

    /**
     * 黒板IDに一致するAnnotationModelを検索
     */
    suspend fun findAllByStandardBlackboardId(standardBlackboardId: String): List<StandardBlackboardAnnotation> =
        withContext(dispatcher) {
            // Returns only rows that syncAll or storeAll have written for this board id.
            dao.getAllByStandardBlackboardId(standardBlackboardId)
        }

    /**
     * 重複を除去したStandardBlackboardIdを取得
     */
    suspend fun findDistinctAllStandardBlackboardId(): List<String> {
        return withContext(dispatcher) {
            // Each board id that has stored annotations appears once.
            dao.getDistinctAllStandardBlackboardId()
        }
    }

    /**
     * アノテーションを一括保存
     */
    suspend fun storeAll(annotations: List<StandardBlackboardAnnotation>) {
        withContext(dispatcher) {
            // Adds rows without clearing the table first, unlike syncAll.
            dao.insertAll(annotations)
        }
    }

    /**
     * アノテーションを全削除
     */
    suspend fun deleteAllStandardBlackboardAnnotation() {
        withContext(dispatcher) {
            // Removes all stored annotations, the same step syncAll takes before it refills the
            // table.
            dao.deleteAll()
        }
    }

}
