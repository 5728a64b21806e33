/*
 * Backs the Others menu screen. On creation it reads the stored user and project user, filters the
 * menu items by the cloud, water, BIM and share settings, and publishes the list with the action
 * bar height through uiState. Taps append entries to the uiEvents list, and the observer acts on
 * each entry and then calls consume to drop it. Gated features go through a checkPolicy method,
 * which reads the read policy for one resource in a coroutine and queues either a navigation event
 * or a snackbar event with the policy error text. The DropBox and Box URLs for the web view are
 * built by fetchDropBoxUrl and fetchBoxUrl.
 */
package com.syravik.gs.photoruction_android.ui.main.others

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.enums.OthersDataItem
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.main.others.screen.UiEvent
import com.syravik.gs.photoruction_android.ui.main.others.screen.UiState
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import com.syravik.gs.photoruction_android.ui.webview.WebViewActivity
import com.syravik.gs.photoruction_android.utils.DropBoxUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Application must be a PhotoructionApplication, because the container is taken by a cast
 * during construction and any other type throws ClassCastException there.
 */
class OthersViewModel(
    app: Application
) : AndroidViewModel(app) {
    private val application: Application = app
    private val container = (app as PhotoructionApplication).container
    private val projectPolicyRepository = container.projectPolicyRepository()

    /**
     * Holds the default UiState until the coroutine started by fetchDataItems writes the filtered
     * item list.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Events are kept as a list so several can wait at once. Each one stays until consume removes
     * it, so every new emission repeats any entries that have not been consumed.
     */
    private val _uiEvents = MutableStateFlow<List<UiEvent>>(emptyList())
    val uiEvents: StateFlow<List<UiEvent>> = _uiEvents.asStateFlow()

    /**
     * The menu load starts as soon as the view model is built, so the screen never has to request
     * it.
     */
    init {
        fetchDataItems()
    }

    /**
     * Removes every entry equal to target, not just the first, so equal events queued by repeated
     * taps are dropped together.
     */
    fun consume(target: UiEvent) {
        _uiEvents.update { list ->
            list.filterNot { it == target }
        }
    }

    /**
     * Tap handlers do no lookup. They only append an event, and a second tap before consume queues
     * the same event again.
     */
    fun onClickShare() {
        _uiEvents.update {
            it + UiEvent.CheckPolicyOfoShare
        }
    }

    fun onClickChart() {
        _uiEvents.update {
            it + UiEvent.CheckPolicyOfoChart
        }
    }

    fun onClickFolder() {
        _uiEvents.update {
            it + UiEvent.CheckPolicyOfFolder
        }
    }

    fun onClickDocument() {
        _uiEvents.update {
            it + UiEvent.CheckPolicyOfoDocument
        }
    }

    fun onClickInspection() {
        _uiEvents.update {
            it + UiEvent.CheckPolicyOfoInspection
        }
    }

    /**
     * Project information, BIM and water are not policy gated here; their taps queue a navigation
     * event directly.
     */
    fun onClickProjectInformation() {
        _uiEvents.update {
            it + UiEvent.NavigateToProjectInformation
        }
    }

    fun onClickBim() {
        _uiEvents.update {
            it + UiEvent.NavigateToBim
        }
    }

    fun onClickWater() {
        _uiEvents.update {
            it + UiEvent.NavigateToWater
        }
    }

    /**
     * 点検項目表示のポリシーチェック
     */
    fun checkPolicyInspection() {
        // Runs in viewModelScope, so the lookup is cancelled with the view model and no result
        // event is queued after that.
        viewModelScope.launch {
            // チェック項目取得
            val list = projectPolicyRepository.findReadPolicy(PolicyResource.INSPECTION_ITEM.resourceName)

            if (PolicyChecker.isCheckFeatureAllow(list)) {
                _uiEvents.update {
                    it + UiEvent.NavigateToInspection
                }
            } else {
                _uiEvents.update {
                    // The error text is read from resources when the denial happens, so it follows
                    // the current locale.
                    it + UiEvent.ShowInvalidatedPolicySnackBar(message = application.getString(R.string.message_policy_error))
                }
            }
        }
    }

    /**
     * 共有表示のポリシーチェック
     */
    fun checkPolicyShare() {
        viewModelScope.launch {
            // チェック項目取得
            val list = projectPolicyRepository.findReadPolicy(PolicyResource.SHARE.resourceName)

            if (PolicyChecker.isCheckFeatureAllow(list)) {
                _uiEvents.update {
                    it + UiEvent.NavigateToShare
                }
            } else {
                _uiEvents.update {
                    it + UiEvent.ShowInvalidatedPolicySnackBar(message = application.getString(R.string.message_policy_error))
                }
            }
        }
    }

    /**
     * スケジュールのポリシーチェック
     */
    fun checkPolicySchedule() {
        viewModelScope.launch {
            // チェック項目取得
            val list = projectPolicyRepository.findReadPolicy(PolicyResource.SCHEDULE_ITEM.resourceName)

            if (PolicyChecker.isCheckFeatureAllow(list)) {
                _uiEvents.update {
                    it + UiEvent.NavigateToChart
                }
            } else {
                _uiEvents.update {
                    it + UiEvent.ShowInvalidatedPolicySnackBar(message = application.getString(R.string.message_policy_error))
                }
            }
        }
    }

    /**
     * フォルダのポリシーチェック
     */
    fun checkPolicyFolder() {
        // The folder check uses the folder resource set both for the lookup and for the
        // multi-resource decision, unlike the other checks, which pass a single resource name.
        viewModelScope.launch {
            // チェック項目取得
            val list = projectPolicyRepository.findReadPolicy(PolicyResource.getFolderResource())
            if (PolicyChecker.isFeatureAllowedByMultiResource(list, PolicyResource.getFolderResource())) {
                // Queues nothing here. This starts a second coroutine, which reads the user and
                // then queues NavigateToFolder.
                fetchCloudStorageDataItems()
            } else {
                _uiEvents.update {
                    it + UiEvent.ShowInvalidatedPolicySnackBar(message = application.getString(R.string.message_policy_error))
                }
            }
        }
    }

    /**
     * 帳票表示のポリシーチェック
     */
    fun checkPolicyReport() {
        viewModelScope.launch {
            // チェック項目取得
            val list = projectPolicyRepository.findReadPolicy(PolicyResource.REPORT_ITEM.resourceName)

            if (PolicyChecker.isCheckFeatureAllow(list)) {
                _uiEvents.update {
                    it + UiEvent.NavigateToDocument
                }
            } else {
                _uiEvents.update {
                    it + UiEvent.ShowInvalidatedPolicySnackBar(message = application.getString(R.string.message_policy_error))
                }
            }
        }
    }

    /**
     * DropBoxのURL取得
     */
    fun fetchDropBoxUrl(
        dropBoxUtils: DropBoxUtils = getDropBoxUtil(),
        startHUb: () -> Unit,
        endHub: () -> Unit
    ) {
        viewModelScope.launch {
            // The hub starts before the request. endHub runs only inside the getDirectoryUrl
            // callback, just before the web view event is queued.
            startHUb()
            dropBoxUtils.getDirectoryUrl {
                endHub()
                _uiEvents.update { list ->
                    list + UiEvent.NavigateToWebView(
                        url = it,
                        tag = WebViewActivity.VIEW_TYPE_DROPBOX
                    )
                }
            }
        }
    }

    /**
     * BoxのURL取得
     */
    fun fetchBoxUrl() {
        viewModelScope.launch {
            val projectUser = container.projectUserRepository().findRLMProjectUser()
            // The organisation folder id takes precedence over the user's own id. For example,
            // with the org id null and a user id of 42, the folder URL ends in 42. With both ids
            // null, the bare site root is used.
            val url = if(projectUser?.org_box_folder_id != null || projectUser?.box_folder_id != null) {
                "https://m.box.com/folder/" + (projectUser?.org_box_folder_id ?: projectUser?.box_folder_id )
            } else {
                "https://m.box.com/"
            }

            _uiEvents.update { list ->
                list + UiEvent.NavigateToWebView(
                    url = url,
                    tag = WebViewActivity.VIEW_TYPE_BOX
                )
            }
        }
    }
    /**
     * Returns the theme's action bar height in density-independent units. For example, 168 px at
     * density 3.0 becomes 168 / 3.0 = 56.0.
     */
    private fun getActionBarSize(): Float{

        val tv = application.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))

        val mActionBarSize = tv.getDimension(0, 0f).toInt()

        val density = application.resources.displayMetrics.density

        return (mActionBarSize / density)
    }
    private fun fetchDataItems() {
        viewModelScope.launch {
             val rlmUser= container.rlmUserRepository().findOne()

            // A service counts as disabled only when both its personal and organisation tokens are
            // null or empty. A missing user disables both services.
            val isDisableDropBox = rlmUser?.dropboxToken.isNullOrEmpty() && rlmUser?.dropboxOrgToken.isNullOrEmpty()
            val isDisableBox = rlmUser?.box_token.isNullOrEmpty() && rlmUser?.org_box_token.isNullOrEmpty()
            val rlmProjectUser         = container.projectUserRepository().findOne()
            // BIM is shown only when is_option_bim is exactly 1; a value of 0 or null hides it.
            val hideBim = rlmProjectUser?.is_option_bim != 1

            val projectUser = container.projectUserRepository().findRLMProjectUser()
            // Share is hidden only when isShareBlocked is exactly 1, so a missing project user
            // keeps the share item.
            val hideShare = projectUser?.isShareBlocked == 1


            // FOLDERはクラウドサービス利用状態に応じて出しわけ
            val items = OthersDataItem.values().toMutableList()
            // FOLDER is dropped only when neither DropBox nor Box is usable. One usable service
            // keeps it.
            if ((isDisableDropBox) && (isDisableBox)) items.remove(OthersDataItem.FOLDER)
            // The check is against true, so a missing user or a null flag also hides WATER.
            if(rlmUser?.isOptionWater != true){
                items.remove(OthersDataItem.WATER)
            }
            if(hideBim){
                items.remove(OthersDataItem.BIM)
            }
            if(hideShare){
                items.remove(OthersDataItem.SHARE)
            }
            // The list and the action bar size are written together in one update, so observers
            // never see one without the other.
            _uiState.update { list ->
                list.copy(list = items, actionBarSize = getActionBarSize())
            }


        }
    }

    private fun fetchCloudStorageDataItems() {
        viewModelScope.launch {
            //ユーザー情報取得
            val rlmUser= container.rlmUserRepository().findOne()
            // 利用可能クラウドサービス
            val onlineStorageAccess = OnlineStorageAccess(
                canUseDropBox = rlmUser?.canUseDropBox() == true,
                canUseBox = rlmUser?.canUseBox() == true
            )

            _uiEvents.update {
                it + UiEvent.NavigateToFolder(
                    onlineStorageAccess = onlineStorageAccess
                )
            }
        }
    }

    /**
     * Builds a new DropBoxUtils from the stored account on each call, with the project and user
     * ids passed as strings. It serves as the default argument of fetchDropBoxUrl, so callers can
     * supply their own instance instead.
     */
    private fun getDropBoxUtil(): DropBoxUtils {
        val accountManager = container.accountManager
        return DropBoxUtils(
            projectId = accountManager.getUserProjectId().toString(),
            userId = accountManager.getUserId().toString(),
            email = accountManager.getUserEmail(),
            password = accountManager.getUserPassword(),
            uuid= accountManager.getUUID()
        )
    }
}
