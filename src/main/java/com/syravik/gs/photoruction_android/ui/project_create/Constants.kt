/*
 * Holds shared keys for project creation: request codes and tags for the two date pickers, date
 * patterns, result and error-dialog keys, and pricing-plan codes.
 */
package com.syravik.gs.photoruction_android.ui.project_create

object Constants {
    const val START_DATE_REQUEST_CODE = 100
    const val DELIVERY_DATE_REQUEST_CODE = 200
    const val TAG_DATE_PICKER_START_DATE = "TAG_DATE_PICKER_START_DATE"
    const val TAG_DATE_PICKER_DELIVERY_DATE = "TAG_DATE_PICKER_DELIVERY_DATE"
    const val API_DATE_FORMAT = "yyyy-MM-dd"
    const val ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm'Z'"

    const val ERROR = "error"
    const val SUCCESS = "success"
    const val NOT_ENOUGH_LICENSE = "not_enough_license"

    const val ERROR_DIALOG_TITLE = "ERROR_DIALOG_TITLE"
    const val ERROR_DIALOG_MESSAGE = "ERROR_DIALOG_MESSAGE"

    /**
     * These plan codes are the same strings that User.valueOf compares against pricingPlan.
     */
    const val PRICING_PLAN_BUILDER = "1"
    const val PRICING_PLAN_STANDARD= "2"
    const val PRICING_PLAN_ENTERPRISE = "3"
}
