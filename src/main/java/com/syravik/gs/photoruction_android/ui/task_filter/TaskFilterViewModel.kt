/*
 * Loads one task category by id from the container's repository and publishes it through the
 * category LiveData for the filter screen to observe.
 */
package com.syravik.gs.photoruction_android.ui.task_filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.di.container.Container
import kotlinx.coroutines.launch

class TaskFilterViewModel(app: Application) : AndroidViewModel(app) {
    private val container: Container = (app as PhotoructionApplication).container

    private val _category = MutableLiveData<RLMTaskCategory>()
    val category: LiveData<RLMTaskCategory>
        get() = _category

    /**
     * Each call starts its own coroutine, so when calls overlap, whichever lookup finishes last
     * sets the value.
     */
    fun fetchCategory(categoryId: String) {
        viewModelScope.launch {
            val category = container
                .realmTaskCategoryRepository()
                .findOneById(categoryId)
            // viewModelScope runs on the main dispatcher by default, which is why value can be
            // assigned directly instead of posted.
            _category.value = category
        }
    }
}
