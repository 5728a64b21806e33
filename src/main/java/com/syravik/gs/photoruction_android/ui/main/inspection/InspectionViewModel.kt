/*
 * Holds the state of the inspection list screen and rebuilds its row models whenever folders open
 * or close, the sort order changes, or a plan download starts or ends. Each public action runs in
 * viewModelScope and reads inspection items from the repository. It then updates the LiveData
 * holding open folder ids and in-flight plan ids, and calls updateUiModels, which reads the stored
 * sort order and converts everything into the list. Thumbnail and plan downloads are de-duplicated
 * by plan id lists: an id is added before a download starts and removed in the download's
 * callbacks or finally block.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.InspectionRepository
import com.syravik.gs.photoruction_android.infra.repository.InspectionSortRepository
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionItem
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.sync.plan.PlanImageDownloader
import com.syravik.gs.photoruction_android.sync.plan.PlanThumbnailDownloader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.UnknownHostException

private const val TAG = "InspectionViewModel"

class InspectionViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * getApplication casts to PhotoructionApplication, so the app's Application class must be that
     * type or construction fails; every repository and client below comes from its container.
     */
    private val container: Container = getApplication<PhotoructionApplication>().container
    private val inspectionRepository: InspectionRepository = container.inspectionRepository()

    private val inspectionSortRepository: InspectionSortRepository = container.inspectionSortRepository()

    private val _userUiModel = MutableLiveData<UserUiModel>()

    val userUiModel: LiveData<UserUiModel> = _userUiModel

    private val _inspectionUiModels = MutableLiveData<List<InspectionUiModel>>()

    val inspectionUiModels: LiveData<List<InspectionUiModel>> = _inspectionUiModels

    private val _sortOrder = MutableLiveData<InspectionSortOrder>()

    val sortOrder: LiveData<InspectionSortOrder> = _sortOrder

    /**
     * Null means no folder state has been chosen yet, and findList then opens every folder; an
     * empty set means all folders are closed.
     */
    private val _openFolderIds = MutableLiveData<Set<String>?>(null)

    /**
     * True when no folder is open, including before the first load while the set is still null.
     */
    val isClosedFolder: LiveData<Boolean> = _openFolderIds.map { ids -> ids?.isEmpty() ?: true }

    /**
     * Plan ids whose small thumbnail download is in flight, used to skip a second request for the
     * same plan.
     */
    internal val _downloadSmallThumbnailPlanIds = MutableLiveData<List<String>>(emptyList())

    private val _downloadFullThumbnailPlanIds = MutableLiveData<List<String>>(emptyList())

    /**
     * Emits Unit after each successful small thumbnail download; full thumbnail downloads never
     * emit here.
     */
    private val _downloadedThumbnail = MutableLiveData<Unit>()

    val downloadedThumbnail: LiveData<Unit> = _downloadedThumbnail

    /**
     * Plan ids whose plan image download is in progress; every rebuild passes this list to the
     * converter.
     */
    private val _planDownloadQueue = MutableLiveData<List<String>>(emptyList())

    fun fetchUser() {
        viewModelScope.launch {
            // With no stored user the coroutine ends and userUiModel keeps its previous value.
            val user = container.rlmUserRepository().findOne() ?: return@launch

            _userUiModel.value = Converter.convert(user)
        }
    }

    fun findList(context: Context) {
        viewModelScope.launch {
            // This is the only caller that passes isLoadingCache = false; every other action
            // passes true.
            val inspectionItems = inspectionRepository.findInspectionItems(isLoadingCache = false)

            // 未設定の場合は全フォルダを開いた状態にする
            _openFolderIds.value = _openFolderIds.value ?: inspectionItems.map { it.id }.toSet()

            updateUiModels(context, inspectionItems)
        }
    }

    fun toggleFolder(context: Context, folderId: String) {
        viewModelScope.launch {
            // A null set counts as empty, so toggling before findList opens only this folder.
            // Otherwise the id is added if absent and removed if present.
            val openFolderIds = _openFolderIds.value?.toMutableSet() ?: mutableSetOf()
            if (openFolderIds.contains(folderId)) {
                openFolderIds.remove(folderId)
            } else {
                openFolderIds.add(folderId)
            }
            // The new set is published before the reload so that updateUiModels reads it.
            _openFolderIds.value = openFolderIds

            val inspectionItems = inspectionRepository.findInspectionItems(isLoadingCache = true)
            updateUiModels(context, inspectionItems)
        }
    }

    fun toggleAllFolders(context: Context) {
        viewModelScope.launch {
            val openFolderIds = _openFolderIds.value?.toMutableSet() ?: mutableSetOf()
            val inspectionItems = inspectionRepository.findInspectionItems(isLoadingCache = true)
            // If any folder is open, all are closed; only when none is open does every loaded
            // item's id get opened. For example, {a} becomes {}, and {} with items a and b becomes
            // {a, b}.
            _openFolderIds.value = if (openFolderIds.isNotEmpty()) {
                emptySet()
            } else {
                inspectionItems.map { inspectionItem ->
                    inspectionItem.id
                }.toSet()
            }

            updateUiModels(context, inspectionItems)
        }
    }

    fun loadSmallThumbnailImage(uiModel: SheetUiModel) {
        // Anything thrown inside this coroutine is logged by exceptionHandler instead of reaching
        // the default handler.
        viewModelScope.launch(exceptionHandler) {
            val downloadSmallThumbnailPlanIds =
                _downloadSmallThumbnailPlanIds.value?.toMutableList() ?: mutableListOf()

            // Each planId is fetched once at a time. The id stays in the list until a callback
            // removes it from the current published list and republishes that list.
            if (downloadSmallThumbnailPlanIds.contains(uiModel.planId)) {
                return@launch
            }

            downloadSmallThumbnailPlanIds.add(uiModel.planId)
            _downloadSmallThumbnailPlanIds.value = downloadSmallThumbnailPlanIds

            // On success, the first component of the callback argument is removed from the current
            // published list and downloadedThumbnail fires. On error, the id passed to onError is
            // removed.
            PlanThumbnailDownloader(
                container.accountManager,
                container.apiClient,
                uiModel.planId,
                uiModel.thumbnailUiModel.smallFile,
                onSuccess = {
                    _downloadedThumbnail.value = Unit
                    _downloadSmallThumbnailPlanIds.value =
                        (_downloadSmallThumbnailPlanIds.value ?: emptyList()) - it.first
                },
                onError = {
                    _downloadSmallThumbnailPlanIds.value =
                        (_downloadSmallThumbnailPlanIds.value ?: emptyList()) - it
                }
            ).run()
        }
    }

    /**
     * Same de-duplication as loadSmallThumbnailImage but for the full-size file, using its own id
     * list and with no downloadedThumbnail signal.
     */
    fun loadFullThumbnailImage(uiModel: SheetUiModel) {
        viewModelScope.launch(exceptionHandler) {
            val downloadFullThumbnailPlanIds =
                _downloadFullThumbnailPlanIds.value?.toMutableList() ?: mutableListOf()

            if (downloadFullThumbnailPlanIds.contains(uiModel.planId)) {
                return@launch
            }

            downloadFullThumbnailPlanIds.add(uiModel.planId)
            _downloadFullThumbnailPlanIds.value = downloadFullThumbnailPlanIds

            PlanThumbnailDownloader(
                container.accountManager,
                container.apiClient,
                uiModel.planId,
                uiModel.thumbnailUiModel.fullFile,
                onSuccess = {
                    _downloadFullThumbnailPlanIds.value =
                        (_downloadFullThumbnailPlanIds.value ?: emptyList()) - it.first
                },
                onError = {
                    _downloadFullThumbnailPlanIds.value =
                        (_downloadFullThumbnailPlanIds.value ?: emptyList()) - it
                }
            ).run()
        }
    }

    fun loadDetailImage(context: Context, uiModel: SheetUiModel) {
        // The items read at the start are reused for both rebuilds, so the second rebuild sees the
        // queue change but uses the same item list.
        viewModelScope.launch(exceptionHandler) {
            // 取得済み判定のためにモデルを再取得
            val inspectionItems = inspectionRepository.findInspectionItems(isLoadingCache = true)

            // 重複リクエスト防止
            val planDownloadQueue = _planDownloadQueue.value?.toMutableList() ?: mutableListOf()
            if (planDownloadQueue.contains(uiModel.planId)) {
                return@launch
            }

            // The id is queued and published before the rebuild, so the rows built while the
            // download runs find it in planDownloadQueue.
            planDownloadQueue.add(uiModel.planId)
            _planDownloadQueue.value = planDownloadQueue

            // モデルを更新
            updateUiModels(context, inspectionItems)

            try {
                PlanImageDownloader(
                    context,
                    container.accountManager,
                    container.apiClient,
                    uiModel.planId,
                    uiModel.planFileName
                ).run()
            } catch (e: Exception) {
                // Every exception is caught here. HttpException and UnknownHostException match
                // branches that do nothing, and any other type matches no branch, so none reaches
                // exceptionHandler.
                when (e) {
                    is HttpException -> Unit
                    is UnknownHostException -> Unit
                }
            } finally {
                // 成否に関わらずキューから外す
                val currentQueue = _planDownloadQueue.value?.toMutableList() ?: mutableListOf()
                // remove drops a single occurrence, which is enough because the duplicate check
                // keeps each id in the queue at most once.
                currentQueue.remove(uiModel.planId)
                _planDownloadQueue.value = currentQueue

                // モデルを更新
                updateUiModels(context, inspectionItems)
            }
        }
    }

    /**
     * Stores the option's integer code first; findList then reloads, and its updateUiModels reads
     * that code back and publishes sortOrder.
     */
    fun toggleSortOrder(context: Context, order: InspectionSortOrder) {
        inspectionSortRepository.insertOne(order.value)

        findList(context)
    }

    /**
     * Sets LiveData values directly, so it must run on the main thread; each caller invokes it
     * inside viewModelScope. The stored sort code must be 1..4 or valueOf throws. The open folder
     * set, download queue, sort code and the account's project and user ids go to the converter
     * together.
     */
    private fun updateUiModels(context: Context, inspectionItems: List<InspectionItem>) {
        val openFolderIds = _openFolderIds.value?.toMutableSet() ?: mutableSetOf()
        val planDownloadQueue = _planDownloadQueue.value ?: emptyList()

        val sortOrderValue = inspectionSortRepository.findOneByProjectUserId()
        _sortOrder.value = InspectionSortOrder.valueOf(sortOrderValue)

        _inspectionUiModels.value = Converter.convert(
            context,
            container.accountManager.userProjectId.toString(),
            container.accountManager.userId.toString(),
            sortOrderValue,
            inspectionItems,
            openFolderIds,
            planDownloadQueue
        )
    }

    /**
     * Receives the plan item built by createPlanItem.
     */
    private val _getPlanItem = MutableLiveData<PlanItem>()
    val getPlanItem: LiveData<PlanItem> = _getPlanItem

    /**
     * Scans every inspection's sheets for those whose id equals uiModel.layerId and emits a
     * PlanItem for each match. With no match nothing is emitted. With several matches, the last
     * one is the value left.
     */
    fun createPlanItem(context: Context, uiModel: SheetUiModel) {
        viewModelScope.launch {
            val inspectionItems = inspectionRepository.findInspectionItems(isLoadingCache = true)
            inspectionItems.forEach { inspection ->
                inspection.sheetList.forEach { sheetItem ->
                    if (sheetItem.id == uiModel.layerId) {
                        // The fields assigned after setFields keep these values, whatever
                        // setFields wrote to them.
                        _getPlanItem.value = PlanItem().apply {
                            setFields(context, inspection, sheetItem)
                            layerId = sheetItem.id
                            projectId = container.accountManager.userProjectId.toString()
                            idFolder = inspection.id
                            inspectionName = inspection.name
                            floorName = sheetItem.planItem.floorName
                        }
                    }
                }
            }
        }
    }

    /**
     * Only coroutines launched with this handler log their failures through it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, throwable.message.toString(), throwable)
    }

    /**
     * Passes a throwable raised elsewhere to the container's Crashlytics utility.
     */
    fun recordException(throwable: Throwable) {
        container.firebaseCrashlyticsUtils().recordException(throwable)
    }
}
