/*
 * Keeps two layers of project-search criteria. The working layer is a RefineSearchValue plus a
 * custom-item list that the refine screen edits; the fixed layer holds the criteria last applied.
 * copyFixToRefineSearchValue loads the applied values into the working layer, and
 * copyRefineSearchValueToFix commits the working values back. Most setters change the working
 * RefineSearchValue in place, which does not notify its LiveData observers. The companion's
 * convertToJson builds a ProjectsRequestJson from applied criteria and account data, turning empty
 * strings and "all" sentinels into null.
 */
package com.syravik.gs.photoruction_android.ui.project_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.CustomSearchItems
import com.syravik.gs.photoruction_android.data.api.request.ProjectsRequestJson
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.RefineSearchUiModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProjectSearchViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Only copyOrgIdToSharedPreference uses the container, to reach the account manager.
     */
    private val container: Container = getApplication<PhotoructionApplication>().container

    /**
     * It has no initial value, so it stays null until the first selectOrderingValue call.
     */
    val orderingValue = MutableLiveData<Int>()

    /**
     * Working layer: the values being edited on the refine screen.
     */
    private val _refineSearchValue = MutableLiveData<RefineSearchValue>()
    /**
     * Fixed layer: the applied values, null until the first commit or setSearchInfo call.
     */
    private val _fixedRefineSearchValue = MutableLiveData<RefineSearchValue>()
    private val _customSearchItems = MutableLiveData<List<CustomSearchItems>>()
    private val _fixedCustomSearchItems = MutableLiveData<List<CustomSearchItems>>()
    private val _teamLabel = MutableLiveData<String>()
    private val _tagLabel = MutableLiveData<String>()

    val refineSearchValue: LiveData<RefineSearchValue>
        get() = _refineSearchValue
    val fixedRefineSearchValue: LiveData<RefineSearchValue>
        get() = _fixedRefineSearchValue
    val customSearchItems: LiveData<List<CustomSearchItems>>
        get() = _customSearchItems
    val fixedCustomSearchItems: LiveData<List<CustomSearchItems>>
        get() = _fixedCustomSearchItems
    val teamLabel: LiveData<String>
        get() = _teamLabel
    val tagLabel: LiveData<String>
        get() = _tagLabel

    init {
        initRefineSearchValue()
    }

    fun selectOrderingValue(value: Int) {
        orderingValue.value = value
    }

    /**
     * If nothing has been applied yet, editing starts from a default RefineSearchValue, so
     * discarded edits fall back to defaults.
     */
    fun copyFixToRefineSearchValue() {
        if (fixedRefineSearchValue.value != null) {
            _refineSearchValue.value = fixedRefineSearchValue.value?.copy()
        } else {
            _refineSearchValue.value = RefineSearchValue()
        }
    }

    fun copyRefineSearchValueToFix() {
        // The fixed list receives the same list reference, and the fixed search value receives a copy.
        // Later in-place edits such as setOrgId therefore do not show up in the fixed value.
        _fixedCustomSearchItems.value = customSearchItems.value
        _fixedRefineSearchValue.value = refineSearchValue.value?.copy()
    }

    fun copyOrgIdToSharedPreference() {
        // Passes null when no criteria have been applied yet.
        container.accountManager.writeOrgId(fixedRefineSearchValue.value?.orgId)
    }

    /**
     * This writes the free word straight into the applied layer and skips the working layer.
     * Reassigning the same object notifies observers. If the fixed value is null, a default value
     * is created that carries only projectInfo.
     */
    fun setSearchInfo(info: String) {
        _fixedRefineSearchValue.value = _fixedRefineSearchValue.value?.let {
            it.projectInfo = info
            it
        } ?: RefineSearchValue().also {
            it.projectInfo = info
        }
    }

    /**
     * The working list now points at the fixed list. This is harmless because addCustomSearchItem
     * builds a new list and never edits the old one.
     */
    fun setupCustomFieldValue() {
        // 完全コピーする
        _customSearchItems.value = fixedCustomSearchItems.value
    }

    fun initRefineSearchValue() {
        setRefineSearchValue(RefineSearchValue())
    }
    fun initCustomSearchItems() {
        _customSearchItems.value = listOf()
    }

    fun setRefineSearchValue(refineSearchValue: RefineSearchValue?) {
        _refineSearchValue.value = refineSearchValue
    }

    /**
     * The lookup uses CustomSearchItems equality on (id, oldValue). With [(a,"x")]: (a,"x","y")
     * replaces the entry with (a,"y"); (a,"x","") removes it; (b,"","") changes nothing;
     * (b,"","z") appends (b,"z").
     */
    fun addCustomSearchItem(id: String, oldValue: String, value: String) {
        val newList = (_customSearchItems.value ?: listOf()).toMutableList()
        val newItem = CustomSearchItems(id, value)
        val idx = customSearchItems.value?.indexOf(CustomSearchItems(id, oldValue)) ?: -1

        // 反映の必要がない場合は何もしない
        if (value.isEmpty() && idx < 0) return

        if (idx < 0) {
            newList.add(newItem)
        } else {
            if (value.isEmpty()) newList.removeAt(idx) else newList[idx] = newItem
        }

        _customSearchItems.value = newList
    }

    /**
     * Copies text and choice fields into the working value in place and does nothing if it is
     * null. An empty Authority becomes 0 and an empty Status becomes Integer.MAX_VALUE, both
     * meaning "all". A non-numeric value makes toInt throw NumberFormatException. Organization,
     * Team, Tag and CustomField fall to the else branch.
     */
    fun copyInputValues(uiModels: List<RefineSearchUiModel>?) {
        uiModels?.forEach {
            when(it.refineSearchItem) {
                is RefineSearchItem.Name ->
                    _refineSearchValue.value?.projectName = it.value
                is RefineSearchItem.Authority ->
                    _refineSearchValue.value?.authority = if (it.value.isEmpty()) 0 else it.value.toInt()
                is RefineSearchItem.Status ->
                    _refineSearchValue.value?.constructionStatus = if (it.value.isEmpty()) Integer.MAX_VALUE else it.value.toInt()
                is RefineSearchItem.Address ->
                    _refineSearchValue.value?.siteAddress = it.value
                is RefineSearchItem.Contractor ->
                    _refineSearchValue.value?.contractor = it.value
                is RefineSearchItem.OrderingParty ->
                    _refineSearchValue.value?.orderingParty = it.value
                is RefineSearchItem.CommencementDate ->
                    _refineSearchValue.value?.constructionPeriodStartDate = it.value
                is RefineSearchItem.HandoverDate ->
                    _refineSearchValue.value?.constructionPeriodEndDate = it.value
                else -> {}
            }
        }
    }

    /**
     * This edits the value in place, so refineSearchValue observers are not told, and the fixed
     * layer keeps its own orgId until the next commit.
     */
    fun setOrgId(orgId: Int) {
        _refineSearchValue.value?.orgId = orgId
    }

    fun setTeamLabel(label: String) {
        _teamLabel.value = label
    }

    fun setTagLabel(label: String) {
        _tagLabel.value = label
    }

    fun setAuthorityValue(value: Int) {
        _refineSearchValue.value?.authority = value
    }

    fun setConstructionStatusValue(value: Int) {
        _refineSearchValue.value?.constructionStatus = value
    }

    companion object {
        private const val API_DATE_FORMAT = "yyyy-MM-dd"
        const val ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm'Z'"
        /**
         * This fixed page size, together with offset, is how the request pages through results.
         */
        const val REQUEST_LIMIT = 100

        /**
         * Every empty string becomes null and non-empty dates are reformatted. Example: authority
         * 0 gives null and 2 gives "2".
         */
        fun convertToJson(
            account: AccountManager,
            orderingValue: Int,
            orgId: Int,
            refineSearchValue: RefineSearchValue,
            customSearchItems: List<CustomSearchItems>,
            offset: Int = 0,
            appVersion: String
        ) = ProjectsRequestJson(
            userEmail = account.userEmail,
            userPass = account.userPassword,
            uuid = account.uuid,
            appVersion = appVersion,
            offset = offset,
            limit = REQUEST_LIMIT,
            projectName = if (refineSearchValue.projectName.isNotEmpty()) refineSearchValue.projectName else null,
            orgId = orgId,
            authority = refineSearchValue.authority.run{ if (this == 0) null else this.toString() },
            constructionStatus = refineSearchValue.constructionStatus.run {
                // Only 0 and 1 are sent, so the "all" sentinel Integer.MAX_VALUE becomes null and
                // 1 becomes "1".
                if (this != 0 && this != 1) null else refineSearchValue.constructionStatus.toString()
            },
            teamId = if (refineSearchValue.teamId.isNotEmpty()) refineSearchValue.teamId else null,
            tagId = if (refineSearchValue.tagId.isNotEmpty()) refineSearchValue.tagId else null,
            siteAddress = if (refineSearchValue.siteAddress.isNotEmpty()) refineSearchValue.siteAddress else null,
            contractor = if (refineSearchValue.contractor.isNotEmpty()) refineSearchValue.contractor else null,
            orderingParty = if (refineSearchValue.orderingParty.isNotEmpty()) refineSearchValue.orderingParty else null,
            constructionPeriodStartDate = if (refineSearchValue.constructionPeriodStartDate.isNotEmpty()) convertToApiFormat(refineSearchValue.constructionPeriodStartDate) else null,
            constructionPeriodEndDate = if (refineSearchValue.constructionPeriodEndDate.isNotEmpty()) convertToApiFormat(refineSearchValue.constructionPeriodEndDate) else null,
            customSearchItems = if (customSearchItems.isNotEmpty()) customSearchItems else null,
            sort = orderingValue.toString(),
            freeWord = if (refineSearchValue.projectInfo.isNotEmpty()) refineSearchValue.projectInfo else null
        )

        /**
         * 'Z' is quoted as a literal, so parsing and formatting both use the device's default time
         * zone and the calendar day is kept as written. Input that does not match the ISO pattern
         * throws ParseException.
         */
        private fun convertToApiFormat(isoFormatDate: String): String {
            val cal = Calendar.getInstance()
            val df = SimpleDateFormat(ISO_8601_DATE_FORMAT, Locale.getDefault())
            cal.time = df.parse(isoFormatDate)
            df.applyPattern(API_DATE_FORMAT)
            return df.format(cal.time)
        }
    }
}
