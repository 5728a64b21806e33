/*
 * Loads one stored blackboard by id and turns it into display data for the task information
 * screen. getBlackboard publishes the id at once, then in a coroutine reads the record, resolves
 * each referenced name id, builds blackboardInfo and labelExtractor, and emits
 * blackboardLayoutData last. Observers should read the two lateinit fields only after
 * blackboardLayoutData emits, because before that they are unassigned.
 */
package com.syravik.gs.photoruction_android.task.information

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.infra.repository.converter.BlackboardStandardConverter
import com.syravik.gs.photoruction_android.task.information.blackboard_chooser.BlackboardLayoutData
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.utils.LabelExtractor

import kotlinx.coroutines.launch

class TaskInfoViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws ClassCastException at construction if the app's Application is not
     * PhotoructionApplication.
     */
    private val container = (app as PhotoructionApplication).container

    private val _blackboardLayoutData =  MutableLiveData<BlackboardLayoutData?>()
    val blackboardLayoutData : LiveData<BlackboardLayoutData?>
        get() = _blackboardLayoutData

    /**
     * Set synchronously, so observers get the id even when no record exists for it.
     */
    private val _blackboardId = MutableLiveData<String>()
    val blackboardId : LiveData<String>
        get() = _blackboardId

    /**
     * Assigned only inside getBlackboard's coroutine; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blackboardInfo: BlackboardInfo
    lateinit var labelExtractor: LabelExtractor

    fun isArchive() : Boolean{
        // With no project user found, the project counts as not archived.
        val projectUser = container.projectUserRepository().findRLMProjectUser()
        return projectUser?.isArchived ?: false
    }

    /**
     * Repeated calls overwrite the fields and LiveData values with the latest record found.
     */
    fun getBlackboard(blackboardId: String) {
        _blackboardId.value = blackboardId

        // viewModelScope runs on the main dispatcher, which setting LiveData.value requires, and
        // it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val blackboardRLM = container.rlmStylizedBlackboardRepository().findOneById(blackboardId)

            if (blackboardRLM == null) {
                // A missing record leaves blackboardInfo, labelExtractor and the layout LiveData
                // as they were, possibly still unset.
                return@launch
            }

            // A null id or a missing row yields null here, which becomes an empty string in the
            // conversion below.
            val ppName = blackboardRLM.pp_id?.let {
                container.rlmPlaceRepository().findById(it)?.value
            }
            val floorName = blackboardRLM.floor_id?.let {
                container.rlmFloorRepository().findById(it)?.value
            }
            val knName = blackboardRLM.kn_id?.let {
                container.rlmKoujiNameRepository().findById(it)?.value
            }
            val ktName = blackboardRLM.kt_id?.let {
                container.rlmKoujiTypeRepository().findById(it)?.value
            }
            val kcName = blackboardRLM.kc_id?.let {
                container.rlmKoujiClassRepository().findById(it)?.value
            }
            val ksName = blackboardRLM.ks_id?.let {
                container.rlmKoujiSubRepository().findById(it)?.value
            }
            val lcName = blackboardRLM.lc_id?.let {
                container.rlmLargeClassRepository().findById(it)?.value
            }
            val cName = blackboardRLM.c_id?.let {
                container.rlmClassRepository().findById(it)?.value
            }

            val referenceDiagram = try {
                blackboardRLM.r_file?.let {
                    container.referenceDiagramRepository()
                        .findByFileNameAndId(
                            it,
                            blackboardRLM.id,
                            getApplication()
                        )
                }
            } catch (e: Throwable) {
                Log.w("TaskInfoViewModel", "Failed to load reference diagram", e)
                null
            }

            // With no stored user, both company and user name fall back to empty strings.
            val user = container.rlmUserRepository().findOne()

            blackboardInfo = BlackboardStandardConverter.convert(
                blackboardRLM,
                ppName.orEmpty(),
                floorName.orEmpty(),
                knName.orEmpty(),
                ktName.orEmpty(),
                kcName.orEmpty(),
                ksName.orEmpty(),
                lcName.orEmpty(),
                referenceDiagram,
                user?.companyName ?: "",
                user?.userName ?: "",
                cName.orEmpty()
            )

            labelExtractor = LabelExtractor(
                getApplication(),
                container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
            )

            val blackboardLayout =
                blackboardRLM.blackboard_layout?.let { BlackboardModelParser().parser(it) }
            val blackboardLayoutReturnModel = blackboardLayout?.let {
                BlackBoardLayoutConverter.convert(
                    it
                )
            }
            // Emitted after the lateinit fields are assigned, so observers reacting to it can read
            // them.
            _blackboardLayoutData.value = BlackboardLayoutData(blackboardLayoutReturnModel, blackboardRLM.type)
        }
    }
}
