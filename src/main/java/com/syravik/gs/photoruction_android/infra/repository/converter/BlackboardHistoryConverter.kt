/*
 * Builds a camera BlackboardInfo from a saved Realm blackboard history entry, filling gaps from
 * the project and user records. Text fields missing from the history become empty strings.
 * Contractor, participant and construction name instead fall back to the user's company name, the
 * user's name and the project name, and stay null when those records are null too. The positional
 * arguments must follow the BlackboardInfo constructor order, and the first two are passed as
 * null.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import android.graphics.Bitmap
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser

internal object BlackboardHistoryConverter {
    @Suppress("NestedBlockDepth", "CyclomaticComplexMethod")
    fun convert(
        bbHistory: RLMBBHistory,
        projectInfo: RLMProjectUser?,
        userInfo: RLMUser?,
        bitmap: Bitmap?,
        shootingDateShownFlag: Boolean?,
    ): BlackboardInfo {
        val ppValue = bbHistory.ppValue ?: ""
        val floorValue = bbHistory.floorValue ?: ""
        val xValue = bbHistory.getxValue() ?: ""
        val yValue = bbHistory.getyValue() ?: ""
        val ktValue = bbHistory.ktValue ?: ""
        val kcValue = bbHistory.kcValue ?: ""
        val ksValue = bbHistory.ksValue ?: ""
        val koujiValue = bbHistory.koujiValue ?: ""
        val photoTitle = bbHistory.photoTitle ?: ""
        val photoType = bbHistory.photoType ?: ""
        val majorPhotoCategory = bbHistory.majorPhotoCategory ?: ""
        val spareConstructionTypeClassification =
            bbHistory.spareConstructionTypeClassification ?: ""
        val explanationTextByContractor = bbHistory.explanationTextByContractor ?: ""
        // The history value comes first, then the user's company name; the result is null if both
        // are missing.
        val contractor = bbHistory.contractor ?: userInfo?.companyName
        val participant = bbHistory.participant ?: userInfo?.userName
        // Only an edited name in the history wins; otherwise the project name is used even when
        // the history holds a name. An edited but null name still falls back to the project name.
        val constructionName = if (bbHistory.isEditedConstructionName) {
            bbHistory.constructionName ?: projectInfo?.projectName
        } else {
            projectInfo?.projectName
        }
        val referenceDiagramTitle = bbHistory.referenceDiagramTitle ?: ""
        val spareAdditionalInformation = bbHistory.spareAdditionalInformation ?: ""
        // A null flag from the caller means the shooting date is shown.
        val shootingDateShownFlag = shootingDateShownFlag ?: true
        return BlackboardInfo(
            null,
            null,
            photoTitle,
            photoType,
            ktValue,
            kcValue,
            ksValue,
            majorPhotoCategory,
            spareConstructionTypeClassification,
            koujiValue,
            explanationTextByContractor,
            constructionName,
            floorValue,
            xValue,
            yValue,
            ppValue,
            referenceDiagramTitle,
            spareAdditionalInformation,
            contractor,
            participant,
            referenceDiagram = bitmap,
            shootingDateShownFlag = shootingDateShownFlag,
        )
    }
}
