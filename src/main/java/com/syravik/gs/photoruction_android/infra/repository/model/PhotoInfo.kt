/*
 * Bundles photo metadata in one record: free-text values are nullable strings, categorised values
 * use DataSet, and a reference File may be attached.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import java.io.File

/**
 * All properties are var, so values can be changed in place; the generated equals and hashCode
 * compare every one of them.
 */
data class PhotoInfo(
    var ids: List<String>,
    var title: String?,
    var photoClass: DataSet,
    var koujiType: DataSet,
    var koujiClass: DataSet,
    var koujiSub: DataSet,
    var shootDateTime: String?,
    var largeClass: DataSet,
    var koujiClassYobi: String?,
    var koujiValue: String?,
    var conDescription: String?,
    var builder: String?,
    var photographer: String?,
    var koujiName: DataSet,
    var planId: String?,
    var planPointX: String?,
    var planPointY: String?,
    var floor: DataSet,
    var xAxis: DataSet,
    var yAxis: DataSet,
    var photoPlace: DataSet,
    var referenceTitle: String?,
    var referenceFile: File?,
    var referenceInfoYobi: String?
)
