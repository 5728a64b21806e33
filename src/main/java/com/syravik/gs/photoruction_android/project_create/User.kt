/*
 * Decides from the stored user record which project-creation options a user gets. valueOf reads
 * the RLMUser with the given id from Realm and maps it to one of three singleton kinds: a missing
 * record or missing organization gives the trial kind, and otherwise the pricing plan picks the
 * kind. Each kind fixes the allowed project types, whether templates are offered and the initial
 * and type-selected states of the photo-limit checkbox. isVisibleTypeSelector is derived from the
 * type list, so adding a type to a kind's list can change whether the selector is shown.
 */
package com.syravik.gs.photoruction_android.project_create

import android.view.View.GONE
import android.view.View.VISIBLE

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser

import io.realm.Realm

sealed class User {
    /**
     * ユーザが使える追加可能プロジェクトタイプを返す
     *
     * @return ユーザが使える追加可能プロジェクトタイプ
     */
    abstract fun projectTypeIs(): Array<ProjectType>

    /**
     * ユーザにプロジェクトタイプ選択画面を見せるべきかを返す
     *
     * @return 見せるべきならVISIBLE、見せるべきでないならGONE
     */
    fun isVisibleTypeSelector(): Int = if (projectTypeIs().size > 1) VISIBLE else GONE

    /**
     * 枚数上限チェックボックスのデフォルト値初期化
     *
     * @return 枚数上限チェックボックスのデフォルト値
     */
    abstract fun isSizeLimitCheckInit(): Boolean

    /**
     * プロジェクトタイプ選択時の、枚数上限チェックボックスの選択状態
     *
     * @return 枚数上限チェックボックスの選択状態
     */
    abstract fun isSizeLimitCheckTypeSelected(): Boolean

    /**
     * ユーザがテンプレートを使えるかを返す
     *
     * @return ユーザがテンプレート作成できるならtrue、できないならfalse
     */
    abstract fun isUseTemplate(): Boolean

    /**
     * Trial users may only create SMALL projects, start with the limit checkbox checked and get no
     * templates.
     */
    object TrailUser : User() {
        override fun projectTypeIs(): Array<ProjectType> = arrayOf(ProjectType.SMALL)

        override fun isSizeLimitCheckInit(): Boolean = true

        override fun isSizeLimitCheckTypeSelected(): Boolean = false

        override fun isUseTemplate(): Boolean = false
    }

    object StandardUser : User() {
        override fun projectTypeIs(): Array<ProjectType> = ProjectType.values()

        override fun isSizeLimitCheckInit(): Boolean = false

        override fun isSizeLimitCheckTypeSelected(): Boolean = true

        override fun isUseTemplate(): Boolean = true
    }

    /**
     * Enterprise users may only create LARGE projects, with the limit checkbox off in both states.
     */
    object EnterpriseUser : User() {
        override fun projectTypeIs(): Array<ProjectType> = arrayOf(ProjectType.LARGE)

        override fun isSizeLimitCheckInit(): Boolean = false

        override fun isSizeLimitCheckTypeSelected(): Boolean = false

        override fun isUseTemplate(): Boolean = true
    }

    companion object {
        fun valueOf(realm: Realm, projectUserId: Int): User {
            // A user id with no stored record falls back to TrailUser instead of failing.
            val rlmUser = realm.where(RLMUser::class.java).equalTo("id", projectUserId).findFirst()
                ?: return TrailUser

            // A record with no orgId counts as a trial user whatever its pricing plan says.
            if (rlmUser.orgId == null) return TrailUser

            return when (rlmUser.pricingPlan) {
                Constants.PRICING_PLAN_ENTERPRISE -> EnterpriseUser
                // Builder ("1") and standard ("2") plans map to the same kind; any other value,
                // including null, throws IllegalArgumentException.
                Constants.PRICING_PLAN_STANDARD, Constants.PRICING_PLAN_BUILDER -> StandardUser
                else -> throw IllegalArgumentException("oldId: ${rlmUser.orgId}, pricingPlan: ${rlmUser.pricingPlan}")
            }
        }
    }
}
