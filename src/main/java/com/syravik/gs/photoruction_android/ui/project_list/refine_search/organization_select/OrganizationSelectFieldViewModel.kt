/*
 * Loads the signed-in account's organizations and holds the selection state the picker observes.
 * fetchOrganizationList reads repository rows in a coroutine, converts them and puts an "All
 * organizations" entry first. It then publishes the list and the selected id together.
 * selectOrganization changes only the selected id. Until a fetch completes, the list is whatever
 * InitialValue holds.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.OrganizationRepository
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrganizationSelectFieldViewModel(app: Application) :
    AndroidViewModel(app) {
    /**
     * The cast fails at runtime unless the Application is a PhotoructionApplication.
     */
    private val container: Container =
        (getApplication<PhotoructionApplication>()).container

    private val organizationRepository: OrganizationRepository =
        container.organizationRepository()

    private val _uiState =
        MutableStateFlow(OrganizationSelectUiState.InitialValue)
    val uiState: StateFlow<OrganizationSelectUiState> = _uiState.asStateFlow()

    fun fetchOrganizationList(context: Context, initialOrganizationId: Int?) {
        // Runs in viewModelScope, so clearing the view model cancels an unfinished load.
        viewModelScope.launch {
            val accountId = container.accountManager.userId
            val dbOrganizations = organizationRepository.findAll(accountId.toString())
            // Made mutable so the extra entry can be inserted before the converted rows.
            val organizations = Converter.convert(dbOrganizations).toMutableList()
            // "All organizations" entry always comes first, with id "0"
            val allOrganizations =
                SelectItemUiModel(title = context.getString(R.string.all_organizations), value = "0")
            // Index 0 puts it in front, so three stored organizations give a list of four.
            organizations.add(0, allOrganizations)
            // List and selection are set in one update, so observers never see the new list with
            // the old selection.
            _uiState.update { currentState ->
                currentState.copy(
                    organizationList = organizations,
                    selectedOrganizationId = initialOrganizationId ?: -1,
                )
            }
        }
    }

    /**
     * Leaves the list untouched and may run before a fetch finishes. A later fetch then overwrites
     * this selection.
     */
    fun selectOrganization(organizationId: Int) {
        _uiState.update { currentState ->
            currentState.copy(selectedOrganizationId = organizationId)
        }
    }
}
