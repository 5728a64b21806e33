/*
 * Holds the text fields and two flags that describe one photo, as an immutable value. Every text
 * field is nullable, while isPinSet and isRefImageHaving are plain booleans that must always be
 * given.
 */
package com.syravik.gs.photoruction_android.camera

/**
 * As a data class it gets equals, hashCode, toString, copy and componentN from all 24 constructor
 * properties, in declaration order.
 */
data class PhotoInfo(
    val photoTitle: String?,
    val photoKubun: String?,
    val kousyu: String?,
    val syubetsu: String?,
    val saibetsu: String?,
    val daibunrui: String?,
    val kubunyobi: String?,
    val sekoukanrichi: String?,
    val setsumeibun: String?,
    val koujimei: String?,
    val satsueikai: String?,
    val xtoori: String?,
    val ytoori: String?,
    val satsueikasyo: String?,
    val sankouzuTitle: String?,
    val zyouhouyobi: String?,
    val sekousya: String?,
    val tachiaisya: String?,
    val isPinSet: Boolean,
    val planId: String?,
    val p_xPoint: String?,
    val p_yPoint: String?,
    val stylizedBbRefName: String?,
    val isRefImageHaving: Boolean
)
