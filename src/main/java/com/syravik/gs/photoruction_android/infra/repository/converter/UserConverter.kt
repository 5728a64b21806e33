/*
 * Copies a user API response into a new Realm user object, field by field, converting the numeric
 * ids to Int and the water option to a Boolean.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.api.response.UserJson

object UserConverter {

    /**
     * UserJson -> RLMUser 변환
     */
    fun convert(json: UserJson): RLMUser {
        // A fresh RLMUser is built on every call and no existing record is read, so any field not
        // assigned below keeps the default RLMUser gives it.
        return RLMUser().apply {
            id = json.id.toInt()
            email = json.email
            pass = json.password

            userFirstName = json.userFirstName
            userLastName = json.userLastName
            userFirstNameKana = json.userFirstNameKana
            userLastNameKana = json.userLastNameKana

            companyId = json.companyId.toInt()
            companyName = json.companyName
            domain = json.domain

            createDatetime = json.createdAt
            updateDatetime = json.updateAt

            // Org id and org auth are optional: a null in the JSON stays null instead of failing
            // the conversion.
            orgId = json.orgId?.toInt()
            orgAuth = json.orgAuth?.toInt()

            isProjectBlocked = json.isProjectBlocked
            setEndTrialFlg(json.endTrialFlg)

            dropboxToken = json.dropboxToken
            dropboxOrgToken = json.dropboxOrgToken
            dropboxOrgManageToken = json.dropboxOrgManageToken

            team_ids = json.teamIds
            pricingPlan = json.pricingPlan

            box_token = json.boxToken
            org_box_token = json.orgBoxToken
            org_box_manage_token = json.orgBoxManageToken

            // Only an exact value of 1 turns the option on; 0 or any other number, such as 2,
            // gives false.
            isOptionWater = (json.optionWater == 1)

            forceLogoutInterval = json.forceLogoutInterval
        }
    }
}
