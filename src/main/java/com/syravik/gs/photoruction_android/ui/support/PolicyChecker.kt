/*
 * Decides whether a feature is allowed from a list of ProjectPolicy rows. The policy whose
 * qualifier is "all" sets the default: a DENY result, a null result or no such policy means deny,
 * and anything else means allow. Policies whose qualifier contains "id/" override that default
 * only when their sequenceId is lower than the base policy's, so a lower sequenceId ranks higher.
 * isCheckFeatureAllow applies this rule to the feature as a whole, extractIdList applies it to
 * each id, and the other public functions wrap them.
 */
package com.syravik.gs.photoruction_android.ui.support

import com.syravik.gs.photoruction_android.data.db.room.entity.ProjectPolicy

object PolicyChecker {

    private const val PREFIX_ID = "id/"

    /**
     * projectPolicy 一覧から機能が許可されているかをチェックする
     *
     * @param policyList
     * @return false: 表示しない
     */
    fun isCheckFeatureAllow(
        policyList: List<ProjectPolicy>?
    ): Boolean {

        // qualifier に id/ を含むだけの一覧
        val idPolicies = policyList
            ?.filter { x -> x.qualifier.contains(PREFIX_ID) }
            // qualifier が重複している場合があるので圧縮
            ?.distinctBy { x -> x.qualifier }

        // If several "all" policies exist, only the first one in list order counts.
        val basePolicy = policyList?.firstOrNull { x -> x.qualifier == "all" }

        // 基準。これより優先度の高い resultを採用する
        val baseSequenceId = getBaseSequenceId(basePolicy)

        // With no "all" policy, the base counts as deny and its sequenceId is Long.MAX_VALUE, so
        // any ALLOW id policy makes the result true.
        val isBaseDeny = isDeny(basePolicy)

        return if (isBaseDeny) {
            // One matching id policy is enough. For example, a base DENY at 10 with "id/x" ALLOW
            // at 3 gives true, but with ALLOW at 12 it gives false.
            if (idPolicies?.any { x -> baseSequenceId > x.sequenceId && x.result == "ALLOW" } == true) {
                true
            } else {
                false
            }
        } else {
            // When the base allows, DENY id policies are never checked here, so the result is
            // always true.
            true
        }
    }

    fun isFeatureAllowedByMultiResource(
        policyList: List<ProjectPolicy>?,
        resourceList: Array<String>
    ): Boolean {
        // Each resource is checked against its own policies plus those with resource "all", and
        // one passing resource is enough. An empty resourceList gives false.
        return resourceList.any { r ->
            isCheckFeatureAllow(policyList?.filter { r == it.resource || "all" == it.resource })
        }
    }

    fun isCheckFeatureAllowByQualifierAll(
        policyList: List<ProjectPolicy>?
    ): Boolean {
        val allPolicy = policyList?.firstOrNull { x -> x.qualifier == "all" }
        // Unlike isCheckFeatureAllow, a missing "all" policy gives false here, and id policies are
        // ignored.
        return isAllow(allPolicy)
    }

    /**
     * 与えられたIDごとに、許可または不許可になっているかチェックする
     *
     * @param selectedIdList 画面上で選択状態のID群
     * @param policyList project_policy 権限リスト
     * @return true: 選択状態のIDが、全て許可されていればtrue 不許可に含まれるIDがあればfalse
     */
    fun isCheckFeatureAllowBySelectedId(
        selectedIdList: List<String>,
        policyList: List<ProjectPolicy>?
    ): Boolean {
        // This compares counts, so an empty selection gives true, and a duplicated id counts once
        // for each time it passes.
        return selectedIdList.size == extractIdList(
            idList = selectedIdList,
            policyList = policyList
        ).size
    }

    /**
     * 与えられたIDのうち、許可されているものを抽出する
     *
     * @param idList     ID群
     * @param policyList project_policy 権限リスト
     * @return 許可されているID群
     */
    fun extractIdList(
        idList: List<String>,
        policyList: List<ProjectPolicy>?
    ): List<String> {
        // qualifier に id/ を含むだけの一覧
        val idPolicies = policyList?.filter { it ->
            it.qualifier.contains(PREFIX_ID)
        }?.distinctBy { x -> x.qualifier }

        val basePolicy = policyList?.firstOrNull { policy ->
            policy.qualifier == "all"
        }

        val baseSequenceId = getBaseSequenceId(basePolicy)

        val isBaseDeny = isDeny(basePolicy)

        return if (isBaseDeny) {
            // In the deny branch, an id is kept only if it has an outranking ALLOW policy. A null
            // policyList leaves allowList null, so the result is empty.
            val allowList = idPolicies?.filter { x ->
                baseSequenceId > x.sequenceId && x.result == "ALLOW"
            }?.map {
                it.qualifier.removePrefix(PREFIX_ID)
            }
            idList.filter { x ->
                allowList?.contains(x) == true
            }
        } else {
            // In the allow branch, an id is dropped only if it has an outranking DENY policy. For
            // example, with a base ALLOW at 10 and "id/a" DENY at 4, the ids a and b become just
            // b.
            val denyList = idPolicies?.filter { x ->
                baseSequenceId > x.sequenceId && x.result == "DENY"
            }?.map {
                it.qualifier.removePrefix(PREFIX_ID)
            }
            idList.filter { x ->
                denyList?.contains(x) == false
            }
        }
    }

    /**
     * Long.MAX_VALUE makes every id policy outrank a missing base.
     */
    private fun getBaseSequenceId(basePolicy: ProjectPolicy?) = basePolicy?.sequenceId
        ?: Long.MAX_VALUE

    private fun isAllow(policy: ProjectPolicy?): Boolean {
        return policy?.result == "ALLOW"
    }

    private fun isDeny(policy: ProjectPolicy?): Boolean {
        // A missing policy or a null result both count as deny.
        return policy?.result == "DENY" || policy?.result == null
    }
}
