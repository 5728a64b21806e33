/*
 * Converts between numeric filter codes and FilterValue subclasses in both directions, so the two
 * mappings must stay in step. Each of the nine codes round-trips; e.g. 14 gives
 * PhotographedLocation, and that gives 14 again.
 */
@file:JvmName("FilterModelKt")

package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

/** 対応した値クラスが存在する場合は生成したインスタンスを返す */
fun getFilterModel(filterNum: Int, value: String, text: String): FilterValue? {
    // Any code outside the listed nine, such as 5 or 0, yields null.
    return when(filterNum) {
        1 -> PhotoType(value, text)
        2 -> ConstructionType(value, text)
        3 -> Type(value, text)
        4 -> Subdivision(value, text)
        8 -> ConstructionName(value, text)
        9 -> MajorPhotoCategory(value, text)
        10 -> PhotographedFloor(value, text)
        14 -> PhotographedLocation(value, text)
        16 -> ReferenceDiagramTitle(value, text)
        else -> null
    }
}

/** FilterValue のクラスに対応する絞り込み番号を返す */
fun getFilterNum(filterValue: FilterValue?): Int? {
    // There is no else branch, so a new FilterValue subclass needs its own branch here.
    return when (filterValue) {
        is PhotoType -> 1
        is ConstructionType -> 2
        is Type -> 3
        is Subdivision -> 4
        is ConstructionName -> 8
        is MajorPhotoCategory -> 9
        is PhotographedFloor -> 10
        is PhotographedLocation -> 14
        is ReferenceDiagramTitle -> 16
        null -> null
    }
}
