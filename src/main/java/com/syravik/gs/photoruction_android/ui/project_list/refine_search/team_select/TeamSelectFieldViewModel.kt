/*
 * Loads teams from the repository on the application container and turns each into a
 * SelectItemUiModel of name and team ID string. It publishes the result through itemList, while
 * selectItem holds the IDs the user has chosen.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.team_select

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

/**
 * チーム選択画面のViewModel.
 */
class TeamSelectFieldViewModel(app: Application): AndroidViewModel(app) {

    // 選択したチームIDのリスト.
    var selectItem: List<String> = listOf()
        set(value) {
            // Stores a copy, so later edits to a mutable list passed in do not change the
            // selection.
            field = value.toList()
        }

    // リスト.
    private val _itemList = MutableLiveData<List<SelectItemUiModel>>()
    val itemList: LiveData<List<SelectItemUiModel>> get() = _itemList

    // チーム選択画面の初期表示用.
    fun setDefaultList() {
        val container = (getApplication<PhotoructionApplication>()).container
        val list = container.teamRepository().findAll()
        setList(list)
    }

    /**
     * 検索画面用.
     *
     * @param searchWord 検索ワード.
     */
    fun getSearchedList(searchWord: String) {
        val container = (getApplication<PhotoructionApplication>()).container
        val list = container.teamRepository().findSearchName(searchWord)
        setList(list = list)
    }

    /**
     * チーム選択画面のリストを設定する.
     */
    private fun setList(list: List<RLMTeam>) {
        val orgTmp = mutableListOf<SelectItemUiModel>()
        // Teams missing a name or ID are skipped; an empty input, or one where every team is
        // skipped, publishes an empty list rather than keeping the old one.
        list.forEach {
            if(null == it.name) {
                // 名前が無いものは表示できないため除外する.
                return@forEach
            }
            // チームIDが無いものは除外する.
            val teamId = it.id ?: return@forEach
            // Example: a team with ID 12 and name "Site A" becomes title "Site A", value "12".
            orgTmp.add(SelectItemUiModel(it.name!!, teamId.toString()))
        }
        // Assigning value must happen on the main thread.
        _itemList.value = orgTmp
    }

}
