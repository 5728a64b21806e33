package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * 保存状態
 */
object Status {

    /** ダウンロード済み*/
    const val STATUS_DOWNLOADED = 1
    /** ダウンロード中*/
    const val STATUS_DOWNLOADING = 2
    /** 何もない*/
    const val STATUS_NOTHING = 3

}
