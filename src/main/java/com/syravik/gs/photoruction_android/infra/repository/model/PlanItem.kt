/*
 * Immutable record of one plan: its thumbnail, main file, status and floor, none of them nullable.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

data class PlanItem(
	val id: String,           // 図面ID
	val name: String,         // 図面名
	val thumbnailFile: String,// サムネ画像
	val planFile: String,         // 本体
	val status: Int,
	val floorId: String,
	val floorName: String,
)
