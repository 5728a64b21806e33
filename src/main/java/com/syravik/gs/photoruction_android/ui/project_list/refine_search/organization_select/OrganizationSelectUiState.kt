/*
 * Holds the state for choosing one organization: the selected id and the selectable items, with a
 * fixed starting value.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select

import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

data class OrganizationSelectUiState(
    val selectedOrganizationId: Int,
    val organizationList: List<SelectItemUiModel>,
) {
    companion object {
        /**
         * Starts at id -1 with no items.
         */
        val InitialValue = OrganizationSelectUiState(
            selectedOrganizationId = -1,
            organizationList = emptyList(),
        )
    }
}
