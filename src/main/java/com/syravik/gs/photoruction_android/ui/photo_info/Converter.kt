/*
 * Maps photo metadata between the repository's PhotoInfo and the screen's PhotoInfoUiModel in both
 * directions. convertUiModel turns nullable fields into empty strings (or File("")) and groups the
 * three plan fields into a PlanUiModel. convertModel reverses this, unpacking the plan and
 * rebuilding each DataSet from its name alone.
 */
package com.syravik.gs.photoruction_android.ui.photo_info

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.infra.repository.model.DataSet
import com.syravik.gs.photoruction_android.infra.repository.model.PhotoInfo
import java.io.File

object Converter {

    /**
     * Returns null only for a null photoInfo; otherwise no field of the result is null.
     */
    fun convertUiModel(context: Context, photoInfo: PhotoInfo?): PhotoInfoUiModel? {
        if (photoInfo == null) return null
        // With two or more ids the date field holds the edit_disable text instead of a date: ids
        // of size 3 give that text, while size 1 gives shootDateTime or "" when it is null.
        return PhotoInfoUiModel(
            ids = photoInfo.ids,
            title = photoInfo.title ?: "",

            photoClass = photoInfo.photoClass.name ?: "",
            koujiType = photoInfo.koujiType.name ?: "",
            koujiClass = photoInfo.koujiClass.name ?: "",
            koujiSub = photoInfo.koujiSub.name ?: "",
            shootDateTime =
            if (photoInfo.ids.size > 1) context.getString(R.string.edit_disable)
            else photoInfo.shootDateTime.orEmpty(),
            largeClass = photoInfo.largeClass.name.orEmpty(),
            koujiClassYobi = photoInfo.koujiClassYobi.orEmpty(),
            koujiValue = photoInfo.koujiValue.orEmpty(),
            description = photoInfo.conDescription.orEmpty(),
            builder = photoInfo.builder.orEmpty(),
            photographer = photoInfo.photographer.orEmpty(),
            koujiName = photoInfo.koujiName.name.orEmpty(),

            plan = convertPlan(photoInfo),
            floor = photoInfo.floor.name.orEmpty(),
            xAxis = photoInfo.xAxis.name.orEmpty(),
            yAxis = photoInfo.yAxis.name.orEmpty(),
            photoPlace = photoInfo.photoPlace.name.orEmpty(),
            referenceTitle = photoInfo.referenceTitle.orEmpty(),
            referenceFile = photoInfo.referenceFile ?: File(""),
            referenceInfoYobi = photoInfo.referenceInfoYobi.orEmpty()
        )
    }

    /**
     * The three plan values sit as separate nullable fields in PhotoInfo; each null becomes "", so
     * a missing plan yields PlanUiModel("", "", "").
     */
    private fun convertPlan(model: PhotoInfo): PlanUiModel {
        return PlanUiModel(
            id = model.planId.orEmpty(),
            pointX = model.planPointX.orEmpty(),
            pointY = model.planPointY.orEmpty()
        )
    }

    /**
     * Strings are copied as they stand, so values that convertUiModel turned from null into ""
     * come back as "", not null.
     */
    fun convertModel(uiModel: PhotoInfoUiModel): PhotoInfo {
        return PhotoInfo(
            ids = uiModel.ids,
            title = uiModel.title,

            photoClass = convertModelDataSet(uiModel.photoClass),
            koujiType = convertModelDataSet(uiModel.koujiType),
            koujiClass = convertModelDataSet(uiModel.koujiClass),
            koujiSub = convertModelDataSet(uiModel.koujiSub),
            shootDateTime = uiModel.shootDateTime,
            largeClass = convertModelDataSet(uiModel.largeClass),
            koujiClassYobi = uiModel.koujiClassYobi,
            koujiValue = uiModel.koujiValue,
            conDescription = uiModel.description,
            builder = uiModel.builder,
            photographer = uiModel.photographer,
            koujiName = convertModelDataSet(uiModel.koujiName),

            planId = uiModel.plan.id,
            planPointX = uiModel.plan.pointX,
            planPointY = uiModel.plan.pointY,

            floor = convertModelDataSet(uiModel.floor),
            xAxis = convertModelDataSet(uiModel.xAxis),
            yAxis = convertModelDataSet(uiModel.yAxis),
            photoPlace = convertModelDataSet(uiModel.photoPlace),
            referenceTitle = uiModel.referenceTitle,
            referenceFile = uiModel.referenceFile,
            referenceInfoYobi = uiModel.referenceInfoYobi
        )
    }

    /**
     * Only the name survives the round trip: the first DataSet argument is always "", so
     * DataSet(x, "Foo") becomes "Foo" in the UI model and then DataSet("", "Foo").
     */
    private fun convertModelDataSet(name: String): DataSet {
        return DataSet("", name)
    }
}
