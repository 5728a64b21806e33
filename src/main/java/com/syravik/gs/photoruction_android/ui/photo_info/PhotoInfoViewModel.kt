/*
 * ViewModel for the screen that attaches information to photos: it loads the open project's label
 * and the selected photos' info, checks read and update policies, saves edits and downloads a
 * reference diagram. Every public method starts a coroutine in viewModelScope, which runs on the
 * main thread, so each result can be written to its LiveData with a plain value assignment. The
 * Unit-typed LiveData carry no data and only signal that a step has happened. All repositories
 * come from the application's container.
 */
package com.syravik.gs.photoruction_android.ui.photo_info

import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.PhotoInfoRepository
import com.syravik.gs.photoruction_android.infra.repository.PhotoRepository
import com.syravik.gs.photoruction_android.infra.repository.ProjectPolicyRepository
import com.syravik.gs.photoruction_android.infra.repository.ProjectUserRepository
import com.syravik.gs.photoruction_android.infra.repository.RoomPhotoInfoLabelRepository
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import kotlinx.coroutines.launch
import java.util.Date

/*
 * 機能　：　写真に情報を付加する画面のViewModel
 */
class PhotoInfoViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * The cast throws a ClassCastException if the hosting Application is not a
     * PhotoructionApplication, so the ViewModel cannot be created in any other app.
     */
    private val container: Container =
        (application as PhotoructionApplication).container
    private val projectUserRepository: ProjectUserRepository =
        container.projectUserRepository()
    private val photoRepository: PhotoRepository =
        container.photoRepository()
    /**
     * Internal rather than private, so code elsewhere in the module can reach the repository
     * directly.
     */
    internal val photoInfoRepository: PhotoInfoRepository =
        container.photoInfoRepository()
    internal val projectPolicyRepository: ProjectPolicyRepository =
        container.projectPolicyRepository()

    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel>()
    val photoInfoLabel: LiveData<PhotoInfoLabel> get() = _photoInfoLabel

    private val _completionMode = MutableLiveData<Unit>()
    /**
     * Emitted only when the project user is archived; for an active project it never emits, so
     * observers see nothing.
     */
    val completionMode: LiveData<Unit> get() = _completionMode

    // ui model
    private val _photoInfoUiModel = MutableLiveData<PhotoInfoUiModel>()
    val photoInfoUiModel: LiveData<PhotoInfoUiModel> get() = _photoInfoUiModel

    /**
     * Internal, so code elsewhere in the module can post the store-finished signal itself.
     */
    internal val _finishStore = MutableLiveData<Unit>() // 保存完了後Viewへ通知する
    val finishStore: LiveData<Unit> get() = _finishStore

    private val _finishLoadReferenceDiagram = MutableLiveData<Unit>()
    val finishLoadReferenceDiagram: LiveData<Unit> get() = _finishLoadReferenceDiagram

    // 計画リスト表示可否
    private val _planListPolicy = MutableLiveData<Boolean>()
    val planListPolicy: LiveData<Boolean> get() = _planListPolicy

    // 計画表示可否
    private val _planViewPolicy = MutableLiveData<Pair<String, Boolean>>()
    /**
     * The plan ID travels with the result so an observer can tell which request an answer belongs
     * to when several checks overlap.
     */
    val planViewPolicy: LiveData<Pair<String, Boolean>> get() = _planViewPolicy

    // 写真情報更新可否
    private val _updatePolicy = MutableLiveData<Boolean>()
    val updatePolicy: LiveData<Boolean> get() = _updatePolicy

    /**
     * Looks up the label repository from the container on every call instead of holding it in a
     * field like the other repositories.
     */
    fun findLabel() {
        viewModelScope.launch {
            // コンテナからRoomPhotoInfoLabelRepositoryのインスタンスを取得
            val container: Container = (getApplication() as PhotoructionApplication).container
            val roomPhotoInfoLabelRepository: RoomPhotoInfoLabelRepository =
                container.roomPhotoInfoLabelRepository()
            // 現在開いているプロジェクトのPhotoInfoLabelを取得し、LiveDataに設定
            val label = roomPhotoInfoLabelRepository.findCurrentOpenProjectLabel()
            _photoInfoLabel.value = label
        }
    }

    fun loadPhotosInfo(context: Context, photoIds: Array<String>) {
        viewModelScope.launch {
            // プロジェクトユーザーのアーカイブ状態を確認し、アーカイブ済みの場合は表示モードに移行させる
            val projectUser = projectUserRepository.findRLMProjectUser()
            // A missing project user (null) is treated the same as an active one, so the screen
            // stays editable.
            if (projectUser?.isArchived == true) {
                // Posted before the photo info is fetched, so observers switch to display mode
                // before the UI model arrives.
                _completionMode.value = Unit
            }

            // 写真情報を取得
            val photoInfo =
                photoInfoRepository.findPhotoInfo(photoIds)
            // PhotoInfoUiModelへ変換
            _photoInfoUiModel.value = Converter.convertUiModel(context, photoInfo)
        }
    }

    // 計画表示可否処理
    fun checkPolicyPlanView(planId: String) {
        viewModelScope.launch {
            // Wraps the single ID to fit the list-based checker, for example plan "p1" becomes
            // ["p1"].
            val qualifier = listOf(planId)
            val planItemPolicy = projectPolicyRepository.findReadPolicy(PolicyResource.PLAN_ITEM.resourceName)
            val isOk = PolicyChecker.isCheckFeatureAllowBySelectedId(qualifier, planItemPolicy)
            _planViewPolicy.value = Pair(planId, isOk)
        }
    }

    // 計画リスト表示可否処理
    fun checkPolicyOpenPlanList() {
        viewModelScope.launch {
            val planItemPolicy = projectPolicyRepository.findReadPolicy(PolicyResource.PLAN_ITEM.resourceName)
            // Checks the read policy across all qualifiers rather than one selected ID, because
            // the list covers every plan.
            val isOk = PolicyChecker.isCheckFeatureAllowByQualifierAll(planItemPolicy)
            _planListPolicy.value = isOk
        }
    }

    // 写真情報更新可否処理
    fun checkPolicyPhotoEdit(photoIds: Array<String>) {
        viewModelScope.launch {
            // The selected photo IDs are checked together under the photo update policy, and one
            // Boolean comes back for the whole selection.
            val photoIdList = photoIds.toList()
            val photoItemPolicy = projectPolicyRepository.findUpdatePolicy(PolicyResource.PHOTO_ITEM.resourceName)
            val isOk = PolicyChecker.isCheckFeatureAllowBySelectedId(photoIdList, photoItemPolicy)
            _updatePolicy.value = isOk
        }
    }

    fun updatePhotosInfo(
        updateUiModel: PhotoInfoUiModel,
        referenceBitmapDrawable: BitmapDrawable?
    ) {
        // The save time is taken with Date() when the store runs. finishStore is posted only after
        // storePhotoInfo returns, so a thrown exception means the view gets no signal.
        viewModelScope.launch {
            // UiModelからModelへ変換
            val photoInfo = Converter.convertModel(updateUiModel)

            // 写真情報永続化処理
            photoInfoRepository.storePhotoInfo(photoInfo, referenceBitmapDrawable, Date())

            // 永続化完了通知
            _finishStore.value = Unit
        }
    }

    // pId: 参照平面図の計画ID、referenceFilePath: 参照平面図のAPIから取得する一時ファイルのパス
    fun loadReferenceDiagram(pId: String, referenceFilePath: String) {
        // The completion signal follows the download call in order, so observers can read the file
        // at referenceFilePath once it fires.
        viewModelScope.launch {
            // 参照平面図のダウンロード
            photoRepository.downloadReferenceDiagram(pId, referenceFilePath)

            // 完了通知
            _finishLoadReferenceDiagram.value = Unit
        }
    }
}
