package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

/**
 * Results are matched by this code, so other request codes must differ.
 */
object Constants {
    // request code for activity result
    const val REQUEST_CODE_ON_ACTIVITY_RESULT = 101
}
