/*
 * Maps a project's user record to one of three fixed behaviours. These decide whether report
 * templates apply, when size limits are checked and which project sizes may be chosen. valueOf
 * looks up the RLMUser by id in Realm and returns the matching singleton variant.
 */
package com.syravik.gs.photoruction_android.ui.project_create

import android.view.View.GONE
import android.view.View.VISIBLE
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import io.realm.Realm

/** 高機能ユーザ, 標準ユーザ, お試しユーザのハンドリング */
sealed class User {
    companion object {
        /**
         * Cases are tried from the top, so orgId is checked before the plan. A user with a null
         * orgId and pricingPlan "3" still yields TrailUser. With an orgId, "3" gives
         * EnterpriseUser, "1" or "2" gives StandardUser, and any other value, null included,
         * throws IllegalArgumentException.
         */
        fun valueOf(realm: Realm, projectUserId: Int): User {
            // findFirst returns null when no user has this id, and the first case handles that.
            val user = realm.where(RLMUser::class.java).equalTo("id", projectUserId).findFirst()
            return when {
                // 管理者が居ないことはないはずだけど
                null == user -> TrailUser
                // 企業ユーザ以外
                null == user.orgId -> TrailUser
                // アカウントのplanによって初期化
                "3" == user.pricingPlan -> EnterpriseUser
                "2" == user.pricingPlan || "1" == user.pricingPlan -> StandardUser
                else -> throw IllegalArgumentException("oldId: ${user.orgId}, pricingPlan: ${user.pricingPlan}")
            }
        }
    }

    abstract fun isUseTemplate(): Boolean
    abstract fun isSizeLimitCheckInit(): Boolean
    abstract fun isSizeLimitCheckTypeSelected(): Boolean
    abstract fun projectTypeIs(): Array<ProjectType>
    /**
     * Returns a View visibility. StandardUser offers three sizes, so it gets VISIBLE. The other
     * two variants offer one size each, so they get GONE.
     */
    fun isVisibleTypeSelector(): Int
            = if (projectTypeIs().size > 1) VISIBLE else GONE

    /** 高機能ユーザ */
    object EnterpriseUser: User() {
        /** 帳票テンプレート適用する */
        override fun isUseTemplate() = true

        /** 初期表示時にサイズ上限チェックしない（ドロップダウン操作のみ） */
        override fun isSizeLimitCheckInit() = false

        /** ドロップダウン適用時にチェックしない（選択肢存在しない） */
        override fun isSizeLimitCheckTypeSelected() = false

        /** 適用できる大きさは"大"のみ */
        override fun projectTypeIs() = arrayOf(ProjectType.LARGE)
    }

    /** 標準ユーザ */
    object StandardUser : User() {
        /** 帳票テンプレート適用する */
        override fun isUseTemplate() = true

        /** 初期表示時にサイズ上限チェックしない（ドロップダウン操作のみ） */
        override fun isSizeLimitCheckInit() = false

        /** ドロップダウン適用時にチェックする */
        override fun isSizeLimitCheckTypeSelected() = true

        /** 適用できる大きさはラジオボタンで選択 */
        override fun projectTypeIs() = ProjectType.values()
    }

    /** お試しユーザ */
    object TrailUser: User() {
        /** 帳票テンプレート適用しない */
        override fun isUseTemplate() = false

        /** 初期表示時にサイズ上限チェックする */
        override fun isSizeLimitCheckInit() = true

        /** ドロップダウン適用時にチェックしない（選択肢存在しない） */
        override fun isSizeLimitCheckTypeSelected() = false

        /** 適用できる大きさは"小"のみ */
        override fun projectTypeIs() = arrayOf(ProjectType.SMALL)
    }
}
