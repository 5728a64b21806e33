/*
 * Flattens the conditions of a FilterModel into the five fixed type-and-value slot pairs of
 * BlackboardFilterValue, tagged with the account's project user name and the created-by-myself
 * flag. Slot n reads the nth condition with getOrNull, so any condition after the fifth is
 * dropped. Unused slots get getFilterNum(null) and a null value.
 */
package com.syravik.gs.photoruction_android.ui.camera

import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardFilterValue
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterModel
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.getFilterNum

/** 絞り込み条件(FilterModel)を保存用のBlackboardFilterValue（5枠）に変換する */
object FilterModelConverter {
    fun convert(model: FilterModel, accountManager: AccountManager): BlackboardFilterValue {
        // With two conditions, slots 3 to 5 all read null; an empty list fills all five slots that
        // way.
        val values = model.values
        return BlackboardFilterValue(
            projectUserId = accountManager.projectUserName,
            createdByMyself = model.isCreatedByMyself,
            filter1Type = getFilterNum(values.getOrNull(0)),
            filter1Value = values.getOrNull(0)?.value,
            filter2Type = getFilterNum(values.getOrNull(1)),
            filter2Value = values.getOrNull(1)?.value,
            filter3Type = getFilterNum(values.getOrNull(2)),
            filter3Value = values.getOrNull(2)?.value,
            filter4Type = getFilterNum(values.getOrNull(3)),
            filter4Value = values.getOrNull(3)?.value,
            filter5Type = getFilterNum(values.getOrNull(4)),
            filter5Value = values.getOrNull(4)?.value,
        )
    }
}
