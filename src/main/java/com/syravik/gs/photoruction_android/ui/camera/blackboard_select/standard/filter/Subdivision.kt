/*
 * A FilterValue choice for subdivisions whose column name is ks_id.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

data class Subdivision(
    override val value: String,
    override val text: String
) : FilterValue(value, text) {
    override val columnName: String = "ks_id"
}
