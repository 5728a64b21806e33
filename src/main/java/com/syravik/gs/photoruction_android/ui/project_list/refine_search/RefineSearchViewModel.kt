/*
 * Holds the rows of a project refine-search screen and fills in the text each row shows. A row
 * list is built from one of two fixed item tables, plus one row per organization custom field, and
 * is published through `_refineSearchItems`. `updateValues` then writes display text into each row
 * from a `RefineSearchValue`, turning team and tag ids into names and the organization id into a
 * company name. `setupRefineSearchItems` runs these two steps in order inside `viewModelScope`.
 * `setCustomSearchValue` and `resetList` change `value` on the row objects already in the list,
 * without assigning a new list.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField
import com.syravik.gs.photoruction_android.data.api.request.CustomSearchItems
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchItem
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.ui.project_list.refineSearchItemsExtendTable
import com.syravik.gs.photoruction_android.ui.project_list.refineSearchItemsTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefineSearchViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Dependency container taken from the application; every repository used here is obtained from
     * it.
     */
    private val container: Container =
        (getApplication<Application>() as PhotoructionApplication).container

    private val _refineSearchItems = MutableLiveData<List<RefineSearchUiModel>>()

    /**
     * Observers read the rows from here; every new list is assigned through `_refineSearchItems`.
     */
    var refineSearchItems: LiveData<List<RefineSearchUiModel>> =
        _refineSearchItems

    private val _orgId = MutableLiveData<Int?>()
    val orgId: LiveData<Int?> get() = _orgId

    /**
     * A null id is ignored, so the previously stored organization id stays in place.
     */
    fun setOrgId(orgId: Int?) {
        orgId?.let {
            _orgId.value = it
        }
    }

    private fun getCustomField(orgId: Int?): List<RLMProjectCustomField> {
        return container.projectCustomFieldRepository().findAll(orgId)
    }

    /**
     * Looks the organization up by its id and the signed-in user id, both passed as strings, and
     * falls back to the "all organizations" text when there is no match or the company name is
     * null.
     */
    private suspend fun getOrganizationName(context: Context, orgId: Int?): String {
        return container.organizationRepository()
            .findByOrgId(orgId.toString(), container.accountManager.userId.toString())?.companyName
            ?: context.getString(R.string.all_organizations)
    }

    /**
     * Scans all teams linearly and returns the first name whose id equals `value`, or an empty
     * string when none matches.
     */
    private fun setList(value: Int): String {
        val allTeams =
            (getApplication<Application>() as PhotoructionApplication).container.teamRepository()
                .findAll()
        for (team in allTeams) {
            if (team.id == value) {
                return team.name.toString()
            }
        }
        return ""
    }

    /**
     * Same linear lookup as `setList`, but over tags.
     */
    private fun setTagList(value: Int): String {
        val alltags =
            (getApplication<Application>() as PhotoructionApplication).container.tagRepository()
                .findAll()
        for (tag in alltags) {
            if (tag.id == value) {
                return tag.name.toString()
            }
        }
        return ""
    }

    fun setupRefineSearchItems(
        refineSearchValue: RefineSearchValue?,
        items: List<CustomSearchItems>?,
        context: Context
    ) {
        // Both steps run in order inside one coroutine, so `updateValues` always sees the list
        // that `setUpRefineSearchItems` has just published.
        viewModelScope.launch {
            // The item list is only rebuilt when it is missing or the organization id is -1 or above
            if (refineSearchItems.value != null && refineSearchValue != null && refineSearchValue.orgId < -1) {
                updateValues(context,refineSearchValue)
                return@launch
            }

            // For example, orgId 5 gives the extended table plus the custom fields of organization
            // 5; orgId -1 gives the base table with no custom fields; orgId 0 gives the extended
            // table with no custom fields.
            setUpRefineSearchItems(refineSearchValue, items)

            updateValues(context,refineSearchValue)
        }
    }

    private suspend fun setUpRefineSearchItems(
        refineSearchValue: RefineSearchValue?,
        customSearch: List<CustomSearchItems>?
    ) {
        // The list is built and assigned on the main thread, because `LiveData.value` may only be
        // set there.
        withContext(Dispatchers.Main) {
            val list = mutableListOf<RefineSearchUiModel>()
            // A null search value also falls into the base table, the same as orgId -1.
            if (refineSearchValue != null && refineSearchValue.orgId != -1) {
                refineSearchItemsExtendTable.forEach {
                    list.add(
                        RefineSearchUiModel(
                            it,
                            (getApplication<Application>() as PhotoructionApplication).getString(
                                it.titleTextId
                            ),
                            ""
                        )
                    )
                }
            } else {
                refineSearchItemsTable.forEach {
                    list.add(
                        RefineSearchUiModel(
                            it,
                            (getApplication<Application>() as PhotoructionApplication).getString(
                                it.titleTextId
                            ),
                            ""
                        )
                    )
                }
            }

            // When `refineSearchValue` is null, both comparisons are against null and are true, so
            // custom fields are requested with a null org id.
            if (refineSearchValue?.orgId != -1 && refineSearchValue?.orgId != 0) {
                val customFields = getCustomField(refineSearchValue?.orgId)
                customFields.forEach { field ->
                    var fieldValue = ""
                    // The first search item whose name equals the field name supplies the
                    // prefilled value; otherwise the row starts empty.
                    for (searchItem in customSearch.orEmpty()) {
                        if (searchItem.name == field.name.toString()) {
                            fieldValue = searchItem.value
                            break
                        }
                    }
                    list.add(
                        RefineSearchUiModel(
                            RefineSearchItem.CustomField(),
                            field.name,
                            fieldValue,
                            field.id.toString()
                        )
                    )
                }
            }

            _refineSearchItems.value = list
        }
    }

    /**
     * Overwrites `value` on each current row according to its kind, then publishes the same row
     * objects in a new list. Kinds not listed here keep their existing value. The function is
     * suspend because the organization name lookup is.
     */
    private suspend fun updateValues(
        context: Context,
        refineSearchValue: RefineSearchValue?
    ) {
        val list = mutableListOf<RefineSearchUiModel>()
        refineSearchItems.value?.forEach { item ->
            when (item.refineSearchItem) {
                is RefineSearchItem.Organization -> {
                    item.value = getOrganizationName(context, refineSearchValue?.orgId)
                    list.add(item)
                }
                is RefineSearchItem.Name -> {
                    item.value = refineSearchValue?.projectName ?: ""
                    list.add(item)
                }

                is RefineSearchItem.Authority -> {
                    item.value = refineSearchValue?.authority?.toString() ?: ""
                    list.add(item)
                }

                is RefineSearchItem.Status -> {
                    item.value = refineSearchValue?.constructionStatus?.toString() ?: ""
                    list.add(item)
                }

                is RefineSearchItem.Address -> {
                    item.value = refineSearchValue?.siteAddress ?: ""
                    list.add(item)
                }

                is RefineSearchItem.Team -> {
                    val teamList = refineSearchValue?.teamId
                    // An empty id list shows the "team" placeholder. A null id list or a null
                    // search value leaves the current value as it is.
                    if (refineSearchValue != null && teamList?.isEmpty() == true) {
                        item.value =
                            context.getString(R.string.team)

                    } else {
                        // Each id's name plus a space is appended to the current value, e.g. ids 3
                        // and 7 named A and B, on an empty value, give "A B ". An id with no
                        // matching team adds only the space.
                        refineSearchValue?.teamId?.forEach {
                            item.value = item.value + setList(it.toInt()) + " "
                        }
                    }
                    list.add(item)
                }

                is RefineSearchItem.Tag -> {
                    val tagList = refineSearchValue?.tagId
                    // Same rules as the team row: an empty list gives the "tag" placeholder, and
                    // tag names are appended one by one, each followed by a space.
                    if (refineSearchValue != null && tagList?.isEmpty() == true) {
                        item.value =
                            context.getString(R.string.tag)

                    } else {
                        refineSearchValue?.tagId?.forEach {
                            item.value = item.value + setTagList(it.toInt()) + " "
                        }
                    }
                    list.add(item)
                }

                is RefineSearchItem.Contractor -> {
                    item.value = refineSearchValue?.contractor ?: ""
                    list.add(item)
                }

                is RefineSearchItem.OrderingParty -> {
                    item.value = refineSearchValue?.orderingParty ?: ""
                    list.add(item)
                }

                is RefineSearchItem.CommencementDate -> {
                    item.value = refineSearchValue?.constructionPeriodStartDate ?: ""
                    list.add(item)
                }

                is RefineSearchItem.HandoverDate -> {
                    item.value = refineSearchValue?.constructionPeriodEndDate ?: ""
                    list.add(item)
                }

                else -> {
                    list.add(item)
                }
            }
        }

        _refineSearchItems.value = list
    }

    /**
     * Finds the row by equality in the current list and writes the new text onto that row object
     * itself.
     */
    fun setCustomSearchValue(uiModel: RefineSearchUiModel, value: String) {
        refineSearchItems.value?.let { itemList ->
            val index = itemList.indexOf(uiModel)
            val itemModel = refineSearchItems.value?.get(index)
            itemModel?.value = value
            itemModel?.let { model ->
                _refineSearchItems.value?.toMutableList()?.set(index, model)
            }
        }
    }

    /**
     * Inside a coroutine, clears every row in place: the organization row is recomputed for
     * `orgId`, the team and tag rows get their placeholders, and every other row becomes empty.
     */
    fun resetList(context: Context, orgId: Int?) {
        viewModelScope.launch {
            refineSearchItems.value?.forEach { item ->
                when (item.refineSearchItem) {
                    is RefineSearchItem.Organization -> {
                        item.value = getOrganizationName(context, orgId)
                    }
                    is RefineSearchItem.Team -> {
                        item.value =
                            context.getString(R.string.team)
                    }
                    is RefineSearchItem.Tag -> {
                        item.value =
                            context.getString(R.string.tag)
                    }
                    else -> {
                        item.value = ""
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT = 0
    }
}
