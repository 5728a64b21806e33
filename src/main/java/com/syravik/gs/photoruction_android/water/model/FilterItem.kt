/*
 * A filter option with an id, a label and a mutable checked flag that defaults to false.
 */
package com.syravik.gs.photoruction_android.water.model

/**
 * Toggling isChecked changes equals and hashCode, since data classes compare every constructor
 * property.
 */
data class FilterItem(val id: String, val name: String, var isChecked:Boolean = false)
