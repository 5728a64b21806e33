/*
 * Loads inspection tasks from the app container's repositories and converts each one, together
 * with its category, into an InspectionListUiModel. That unfiltered list is kept in fullList.
 * fetchInspectionList must complete before listFilter has anything to filter. Both publish
 * rank-sorted results through listItem.
 */
package com.syravik.gs.photoruction_android.ui.inspection_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.extension.sortedWithRank
import com.syravik.gs.photoruction_android.infra.repository.converter.InspectionListConverter
import kotlinx.coroutines.launch

class InspectionListViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val container = (application as PhotoructionApplication).container
    private val _listItem: MutableLiveData<List<InspectionListUiModel>> = MutableLiveData()
    private var fullList: List<InspectionListUiModel>? = null
    val listItem: LiveData<List<InspectionListUiModel>> = _listItem
    fun fetchInspectionList() {
        viewModelScope.launch {
            // A null repository result becomes an empty list, so the requireNotNull below cannot
            // fail, and the list is reversed before sortedWithRank runs.
            fullList = container.taskRepository().findInspectionIsTrue()?.map {
                InspectionListConverter.converter(
                    it, container.realmTaskCategoryRepository().findOneById(it.category_id)
                )
            }?.reversed() ?: emptyList()
            _listItem.value = requireNotNull(fullList).sortedWithRank()
        }
    }

    fun listFilter(
        categoryId: String,
        memberIds: String,
        titleInspection: String
    ){
        _listItem.value = fullList?.mapNotNull {
            // An empty argument disables its criterion and the others need exact equality; for
            // example, categoryId "c1" with an empty title and member keeps only items in category
            // c1.
            val isFilterTitle =  if(titleInspection.isNotEmpty())  it.name == titleInspection else  true
            val isFilterMemberId =  if(memberIds.isNotEmpty())  it.memberId == memberIds else  true
            val isFilterCategoryId =   if(categoryId.isNotEmpty())  it.categoryId == categoryId else  true
            if(isFilterMemberId && isFilterCategoryId && isFilterTitle) it else null
        }?.sortedWithRank()
    }
}
