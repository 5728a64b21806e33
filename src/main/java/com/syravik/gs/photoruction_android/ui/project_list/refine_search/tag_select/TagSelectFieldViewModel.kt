/*
 * Loads tags from the app container's tag repository and publishes them as select rows through
 * itemList. The full list and the search result both go through setList, which turns each tag into
 * a row of its name as title and its id, as text, as value. selectItems keeps the chosen values
 * apart from the shown rows.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.tag_select

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMTag
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

class TagSelectFieldViewModel(app: Application) : AndroidViewModel(app) {
    private val _itemList = MutableLiveData<List<SelectItemUiModel>>()

    val itemList: LiveData<List<SelectItemUiModel>>
        get() = _itemList

    var selectItems = emptyList<String>()
        set(value) { field = value.toList() }

    fun setDefaultList() {
        val tagRepository= (getApplication<Application>() as PhotoructionApplication).container.tagRepository()
        setList(tagRepository.findAll())
    }

    fun getSearchedList(searchWord: String) {
        val tagRepository= (getApplication<Application>() as PhotoructionApplication).container.tagRepository()
        setList(tagRepository.findSearchName(searchWord))
    }

    private fun setList(tags: List<RLMTag>) {
        val itemList= mutableListOf<SelectItemUiModel>()
        tags.forEach() { tag ->
            val title= tag.name ?: return@forEach
            val id= tag.id ?: return@forEach
            itemList.add(SelectItemUiModel(title, "$id"))
        }
        // Each call replaces the whole list. Setting value must happen on the main thread.
        _itemList.value= itemList
    }

}
