/*
 * Navigation hook that opens filter settings through a result launcher the caller supplies.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface ScreenTransition {
    fun moveToFilterSettings(startForResult: ActivityResultLauncher<Intent>)
}
