/*
 * Maps each layout API response to a BlackboardLayout entity one to one, keeping list order and
 * copying the id, layout and template id; an empty list gives an empty list.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.data.api.response.BlackboardLayoutResponseModel
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout

internal object BlackboardLayoutConverter {
    fun converter(response: List<BlackboardLayoutResponseModel>): List<BlackboardLayout> = response.map {
        BlackboardLayout(
            it.id,
            layout = it.layout,
            it.blackboardTemplateId,
        )
    }
}
