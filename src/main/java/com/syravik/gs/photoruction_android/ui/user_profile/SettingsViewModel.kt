/*
 * Holds the settings screen's state for data binding and saves each change to shared preferences.
 * Every key is prefixed with the current account's user ID, so each user keeps separate settings.
 * Each bindable setter stores the field, calls notifyChange, and then saves. The cellular-sync and
 * image-cache flags load their first values from preferences and default to true. resolutionId
 * starts at 0 and is not read from preferences here. Turning cellular sync off does not save at
 * once: a confirmation dialog decides whether false is stored or the flag goes back to true.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import android.content.Context
import android.os.Environment
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils

class SettingsViewModel(private val context: Context) : BaseObservable() {

//-----------------------------------------------------------------------
//  プロパティ
//-----------------------------------------------------------------------
    // ユーザー情報
    val manager = AccountManager(context)

    // UI関連
    val versionInfo: String = context.getString(R.string.app_version_format, getVersionName(context))


//-----------------------------------------------------------------------
//  Getter
//-----------------------------------------------------------------------
    /**
     * 画像保存先
     */
    val escapeFolderInfo: String
        get() {
            // The app's pictures directory is shown relative to the external storage root.
            val externalFileDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val externalStorageDir = Environment.getExternalStorageDirectory().path
            // Drops the root and the separator after it. For example, root "/storage/emulated/0"
            // and directory "/storage/emulated/0/Android/data/app/files/Pictures" give
            // "Android/data/app/files/Pictures".
            return externalFileDir.toString().substring(externalStorageDir.length + 1, externalFileDir.toString().length)
        }

    /**
     * 解像度
     */
    @Bindable
    var resolutionId: Int = 0
        set(value) {
            field = value
            notifyChange()
            // Saves the option's value, not the view ID. An unknown ID is saved as 1, the 120MP
            // value.
            saveCalsFlg(Resolutions.isResolutionFromId(value).value)
        }

    /**
     * 通信設定
     */
    @Bindable
    var syncCellularFlg: Boolean = SharedPreferenceUtils.get(context, "${manager.userId}-SETTING_SYNC_WITH_CELLULAR", true)
        set(value) {
            field = value
            notifyChange()
            // When the value is false, this shows the dialog, and the preference is only written
            // once the user picks a button.
            saveSyncCellularFlg(value)
        }

    /**
     * 画像キャッシュ
     */
    @Bindable
    var imageCacheFlg: Boolean = SharedPreferenceUtils.get(context, "${manager.userId}-SETTING_CACHE_ON_OFF", true)
        set(value) {
            field = value
            notifyChange()
            saveImageCacheFlg(value)
        }

//-----------------------------------------------------------------------
//  メソッド
//-----------------------------------------------------------------------
    /**
     * 解像度設定保存
     */
    private fun saveCalsFlg(value: Int) {
        SharedPreferenceUtils.put(context, "${manager.userId}-SETTING_PHOTO_RESOLUTION", value)
    }

    /**
     * 通信設定保存
     */
    private fun saveSyncCellularFlg(value: Boolean) {
        // Turning sync on needs no confirmation and is saved right away.
        if (value) {
            SharedPreferenceUtils.put(context, "${manager.userId}-SETTING_SYNC_WITH_CELLULAR", true)
        } else {
            // アラートダイアログ作成
            val alertDialog = AlertDialog.Builder(context).apply {
                setTitle(R.string.alert_photo_upload_cellular_title)
                setMessage(R.string.alert_photo_upload_cellular_message)
                // Only confirming writes false to preferences.
                setPositiveButton(R.string.do_off) { _, _ ->
                    SharedPreferenceUtils.put(context, "${manager.userId}-SETTING_SYNC_WITH_CELLULAR", false)
                }
                // Assigning the property runs its setter again, which refreshes the binding and
                // saves true through the branch above.
                setNegativeButton(R.string.com_cancel) { _, _ ->
                    syncCellularFlg = true
                }
                // The dialog cannot be dismissed without a choice, so the switch never stays off
                // while the saved value is still true.
                setCancelable(false)
            }
            // アラートダイアログ表示
            alertDialog.show()
        }
    }

    /**
     * 画像キャッシュ設定保存
     */
    private fun saveImageCacheFlg(value: Boolean) {
        SharedPreferenceUtils.put(context, "${manager.userId}-SETTING_CACHE_ON_OFF", value)
    }

    /**
     * アプリバージョン取得
     */
    private fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var versionName = ""
        try {
            // Flags of 0 ask for no extra package details; only versionName is read.
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Returns an empty string when the package lookup fails.
        return versionName
    }
}
