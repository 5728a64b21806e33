package com.syravik.gs.photoruction_android.ui.pspdf_form

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.repository.Const
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.FieldReportPspdfCallBackInterface
import com.syravik.gs.photoruction_android.item.enums.PolicyResource
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoUiModel
import com.syravik.gs.photoruction_android.ui.photo_download.PhotoDownloadArgument
import com.syravik.gs.photoruction_android.ui.support.PolicyChecker
import com.syravik.gs.photoruction_android.utils.FileNameGenerator
import com.pspdfkit.document.PdfDocument
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PspdfFormViewModel(application: Application) : AndroidViewModel(application) {
    private val container: Container =
        (getApplication<Application>() as PhotoructionApplication).container

    private val _projectUser = MutableLiveData<RLMProjectUser>()
    val projectUser: LiveData<RLMProjectUser> get() = _projectUser

    private val _cameraPolicy = MutableLiveData<Boolean>()
    val cameraPolicy: LiveData<Boolean> get() = _cameraPolicy

    private val _photoPolicy = MutableLiveData<Boolean>()
    val photoPolicy: LiveData<Boolean> get() = _photoPolicy

    private val _photoWithBlackboardPolicy = MutableLiveData<Boolean>()
    val photoWithBlackboardPolicy: LiveData<Boolean> get() = _photoWithBlackboardPolicy

    private val _annotationPhotoUiModels = MutableLiveData<List<AnnotationPhotoUiModel>>()
    val annotationPhotoUiModels: LiveData<List<AnnotationPhotoUiModel>> get() = _annotationPhotoUiModels

    private val _saveDocumentState = MutableLiveData<SaveDocumentState>()
    val saveDocumentState: LiveData<SaveDocumentState> get() = _saveDocumentState

    // 저장 완료 알림 전용 이벤트
    val _saveComplete = MutableLiveData<Unit>()
    fun getSaveComplete(): LiveData<Unit> = _saveComplete

    fun callPspdfSave(callbackInterface: FieldReportPspdfCallBackInterface, status: Const.PDF_STATUS, jsonObject: String, isCopy: Boolean) {
        viewModelScope.launch {
            // _saveComplete fires only after pspdfSave returns. It uses postValue because this
            // block runs on an IO thread. If pspdfSave throws, no completion is posted.
            withContext(Dispatchers.IO) {
                // PSPDF 내부 실제 저장 실행
                callbackInterface.pspdfSave(status, jsonObject, isCopy)
                // UI에 저장 완료 알림
                _saveComplete.postValue(Unit)
            }
        }
    }

    fun recordException(throwable: Throwable) {
        container.firebaseCrashlytics.recordException(throwable)
    }

    fun fetchProjectUser() {
        viewModelScope.launch {
            val user = container.projectUserRepository().findRLMProjectUser()
            // Assigning .value directly is allowed because viewModelScope runs on the main
            // dispatcher.
            _projectUser.value = user
        }
    }

    fun checkCameraPolicy() {
        viewModelScope.launch {
            val policy = container.projectPolicyRepository()
                .findCreatePolicy(PolicyResource.PHOTO_ITEM.resourceName)

            val canUseCamera = PolicyChecker.isCheckFeatureAllowByQualifierAll(policy)

            _cameraPolicy.value = canUseCamera
        }
    }

    private var photoShootPolicy: Boolean? = null

    fun checkPhotoPolicy() {
        viewModelScope.launch {
            // The first result of the read-policy lookup is kept for the life of this ViewModel.
            // Later calls republish it without querying the repository again. The camera policy
            // has no such cache and is looked up on every call.
            val cache = photoShootPolicy
            if (cache != null) {
                // 캐시된 결과를 즉시 반영
                _photoPolicy.value = cache
                return@launch
            }

            // 캐시가 없을 때만 정책 조회
            val policyList = container.projectPolicyRepository()
                .findReadPolicy(PolicyResource.PHOTO_ITEM.resourceName)

            val status = PolicyChecker.isCheckFeatureAllow(policyList)

            // 결과 캐싱 및 반영
            photoShootPolicy = status

            _photoPolicy.value = status
        }
    }

    /**
     * Resize annotation photos according to each annotation width
     * @param pdfPageInfo The PdfPageInfo object containing PDF page width, height and rotate.
     * @param selectedPhotoModelList The selected photo model list to resize.
     */
    fun resizeAnnotationPhotos(
        pdfPageInfo: PdfPageInfo,
        selectedPhotoModelList: List<PspdfSelectedPhotoModel>,
    ) {
        /**
         * Convert PspdfSelectedPhotoModel to AnnotationPhotoUiModel
         * As the current page width and rotate is determined, so one conversion per page is required.
         */
        _annotationPhotoUiModels.value = Converter.convert(pdfPageInfo, selectedPhotoModelList)
    }

    fun getExistPaths(
        selectUiModelList: ArrayList<PhotoUiModel>,
        withBlackboard: Boolean,
    ): PhotoPathInfo {
        // Each selected photo lands in exactly one of the two lists. An empty selection returns
        // two empty lists.
        val photoPathInfo = PhotoPathInfo(listOf(), listOf())

        // File existence checks (동기)
        for (photoUiModel in selectUiModelList) {
            val path = getApplication<Application>().filesDir.path
            // The path is filesDir, then "/", then the generated name. The name uses "bb" only
            // when withBlackboard is requested and the photo has a blackboard photo; otherwise it
            // uses "org".
            val filePath = path + "/" +
                    FileNameGenerator.invoke(
                        container.accountManager.userProjectId,
                        container.accountManager.userId.toString(),
                        photoUiModel.photoId,
                        if (withBlackboard && photoUiModel.hasBlackboardPhoto) {
                            "bb"
                        } else {
                            "org"
                        }
                    )
            val photoFile = File(filePath)
            if (photoFile.exists()) {
                photoPathInfo.addExistPhotoPaths(filePath)
            } else {
                // Missing photos are recorded by id with the requested withBlackboard flag, not
                // the photo's own hasBlackboardPhoto.
                photoPathInfo.addNotExistPhotoIds(PhotoDownloadArgument(photoUiModel.photoId, withBlackboard))
            }
        }
        return photoPathInfo
    }

    fun convertToPhotoPathList(filePathArray: Array<File>): Array<String> {
        // Output keeps the input order, one path per file.
        val filePathList = ArrayList<String>(filePathArray.size)
        for (file in filePathArray) {
            filePathList.add(file.path)
        }
        return filePathList.toTypedArray()
    }

    /**
     * SaveDocument when the document is modified.
     * This function catches any error occurred during its operation, and notifies the saving status via LiveData.
     *
     * @param document The document to check if it is modified. If so, save the document.
     * @param param The SaveDocumentParam object passed on with the saving status.
     */
    fun saveDocumentIfModified(document: PdfDocument, param: SaveDocumentParam): Job {
        // Processing is published first, on the main thread. Saved or Failed then carries the same
        // param, so an observer can tell which request finished. Any Throwable from saveIfModified
        // ends as Failed rather than escaping the coroutine. The returned Job lets the caller wait
        // for or cancel the save.
        return viewModelScope.launch {
            _saveDocumentState.value = SaveDocumentState.Processing
            try {
                // Save on the IO thread
                withContext(Dispatchers.IO) {
                    document.saveIfModified()
                }
                _saveDocumentState.value = SaveDocumentState.Saved(param)
            } catch (e: Throwable) {
                _saveDocumentState.value = SaveDocumentState.Failed(param, e)
            }
        }
    }

}
