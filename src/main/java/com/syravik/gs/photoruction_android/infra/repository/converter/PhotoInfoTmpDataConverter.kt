/*
 * Snapshots the current blackboard state into a PhotoInfoTmpData row for the signed-in user.
 * Nearly every field is copied by name from BlackboardInfo. Only the row id and userId come from
 * AccountManager, so the row id depends on the project and user, not on the blackboard contents.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoTmpData

object PhotoInfoTmpDataConverter {
    fun convert(info: BlackboardInfo, accountManager: AccountManager): PhotoInfoTmpData {
        // Example: userProjectId 12 and userId 34 give id "12-34". Repeated conversions for the
        // same pair produce the same id whatever the blackboard fields hold, and the userId column
        // stores the same user id as text.
        return PhotoInfoTmpData(
            // [ProjectUserId] userProjectId + "-" + userId で構成されている
            id = "${accountManager.userProjectId}-${accountManager.userId}",
            projectId = info.projectId,
            projectName = info.projectName,
            photoTitle = info.photoTitle,
            photoKubun = info.photoKubun,
            kousyu = info.kousyu,
            syubetsu = info.syubetsu,
            saibetsu = info.saibetsu,
            daibunrui = info.daibunrui,
            kubunyobi = info.kubunyobi,
            sekoukanrichi = info.sekoukanrichi,
            setsumeibun = info.setsumeibun,
            koujimei = info.koujimei,
            satsueikai = info.satsueikai,
            xtoori = info.xtoori,
            ytoori = info.ytoori,
            satsueikasyo = info.satsueikasyo,
            sankouzuTitle = info.sankouzuTitle,
            zyouhouyobi = info.zyouhouyobi,
            sekousya = info.sekousya,
            tachiaisya = info.tachiaisya,
            dateFormat = info.dateFormat,
            selectedHistoryPosition = info.selectedHistoryPosition,
            isSelectedHistory = info.isSelectedHistory,
            isRefBitmapChanged = info.isRefBitmapChanged,
            changeBlackboardInformationScrollY = info.changeBlackboardInformationScrollY,
            shootingDateShownFlag = info.shootingDateShownFlag,
            // updateUserProject finds the rows of the signed-in user by this column.
            userId = accountManager.userId.toString()
        )
    }
}
