/*
 * Loads a detached copy of the first project user row in the current account's project, and lets
 * callers mark both that copy and its stored row as delete-restricted.
 */
package com.syravik.gs.photoruction_android.realm_model_class.dao

import android.content.Context
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import io.realm.Realm

class RLMProjectUserDao constructor(context: Context) {
  private val projectUser: RLMProjectUser?

  init {
    val utils = RealmDefaultUtils(context)
    val accountManager = AccountManager(context)
    val user = utils.defaultInstance.where(RLMProjectUser::class.java).equalTo(
        "project_user_id", accountManager.userProjectId.toString() + "-" + accountManager.userId).findFirst()
    val projectId = user?.projectId
    val realm = Realm.getDefaultInstance()
    val result = realm.where(RLMProjectUser::class.java).equalTo("project_id", projectId).findFirst()
    // The detached copy stays readable after the realm is closed below.
    projectUser = if (result != null) realm.copyFromRealm(result) else null
    realm.close()
  }

  //
  // ■ 削除制限フラグを設定するメソッド
  //
  fun setDeleteRestricted() {

    val realm = Realm.getDefaultInstance()
    // Setting the copy alone is not persisted, so the managed row for the same project is looked
    // up again and flagged inside the transaction.
    realm.executeTransaction { r -> projectUser?.is_delete_restricted = true
      projectUser?.let { pu ->
        r.where(RLMProjectUser::class.java).equalTo("project_id", pu.projectId).findFirst()?.is_delete_restricted = true
      }
    }
    realm.close()
  }
}
