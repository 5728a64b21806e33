/*
 * Turns one API project custom field value into a new RLMProjectCustomFieldValue, stamped with the
 * signed-in user's id.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.response.ProjectIFieldValueResponseJson

object ProjectFieldValueConverter {

    /**
     * ProjectIFieldValueResponseJson を RLMProjectCustomFieldValue に変換する
     * @param json ProjectIFieldValueResponseJson
     * @param accountManager AccountManager
     * @return RLMProjectCustomFieldValue
     */
    fun converter(json: ProjectIFieldValueResponseJson, accountManager: AccountManager): RLMProjectCustomFieldValue {
        return RLMProjectCustomFieldValue().apply {
            this.id = json.id
            // The response's projectFieldId is stored under the differently named
            // projectCustomFieldId.
            this.projectCustomFieldId = json.projectFieldId
            // The project id is stored as text through string interpolation, so 42 becomes "42".
            this.projectId = "${json.projectId}"
            this.value = json.value
            this.createdAt = json.createdAt
            this.updatedAt = json.updatedAt
            // The user id comes from AccountManager, not from the response, and is likewise stored
            // as text.
            this.userId = "${accountManager.userId}"
        }
    }
}
