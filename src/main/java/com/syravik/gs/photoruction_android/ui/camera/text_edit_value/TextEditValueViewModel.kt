/*
 * Carries each edit from the fragment to observers as an Event-wrapped LiveData value. Setting
 * .value must happen on the main thread, and the text watcher calls it there.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_edit_value

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syravik.gs.photoruction_android.utils.Event

class TextEditValueViewModel : ViewModel() {
    private val _uiModelEvent = MutableLiveData<Event<TextEditValueUiModel>>()
    val uiModelEvent: LiveData<Event<TextEditValueUiModel>> = _uiModelEvent

    fun setUiModel(uiModel: TextEditValueUiModel) {
        _uiModelEvent.value = Event(uiModel)
    }
}
