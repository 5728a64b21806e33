/*
 * A FilterValue choice for types whose column name is kc_id.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

data class Type(
    override val value: String,
    override val text: String
) : FilterValue(value, text) {
    override val columnName: String = "kc_id"
}
