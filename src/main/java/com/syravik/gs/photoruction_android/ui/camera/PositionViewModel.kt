/*
 * Stores the plan picked on the position sheet by writing it through the app container's user
 * settings repository. The write runs in a viewModelScope coroutine, which is cancelled when the
 * ViewModel is cleared.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import kotlinx.coroutines.launch

/**
 * 撮影位置シートの図面選択を保存する（次回の撮影で同じ図面を開く）
 */
class PositionViewModel(app: Application) : AndroidViewModel(app) {
    private val container = (app as PhotoructionApplication).container

    fun updatePlanId(planId: String) {
        viewModelScope.launch {
            container.rlmUserSettingsRepository().updatePlanId(planId)
        }
    }
}
