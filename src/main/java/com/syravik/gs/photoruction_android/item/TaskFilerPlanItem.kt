/*
 * One serializable task filter option: its title and whether it is checked.
 */
package com.syravik.gs.photoruction_android.item

import java.io.Serializable

data class TaskFilerPlanItem(val title: String, val isCheck: Boolean) : Serializable
