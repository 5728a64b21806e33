/*
 * Company id of the stored user, built by fetchUser for the screen.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

data class UserUiModel(
    val companyId: String,
)
