/*
 * Holds shared string and integer constants for the project-creation screens: error keys,
 * pricing-plan codes, date patterns, date-picker tags and request codes, dialog argument keys and
 * result titles.
 */
package com.syravik.gs.photoruction_android.project_create

object Constants {
    // Error json
    const val NOT_ENOUGH_LICENSE = "not_enough_license"

    // PricePlan
    const val PRICING_PLAN_BUILDER = "1"        // ビルダーの料金プラン
    /**
     * User.valueOf compares RLMUser.pricingPlan against these codes, and a value outside "1" to
     * "3" makes it throw.
     */
    const val PRICING_PLAN_STANDARD = "2"       // 通常ユーザーの料金プラン
    const val PRICING_PLAN_ENTERPRISE = "3"  // エンタープライズの料金プラン

    // ApiDateFormat
    const val API_DATE_FORMAT = "yyyy-MM-dd"
    /**
     * 'T' and 'Z' are quoted, so both are literal text rather than pattern letters, and the time
     * has minutes but no seconds.
     */
    const val ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm'Z'"

    // DatePickerTag
    const val TAG_DATE_PICKER_START_DATE = "TAG_DATE_PICKER_START_DATE"
    const val TAG_DATE_PICKER_DELIVERY_DATE = "TAG_DATE_PICKER_DELIVERY_DATE"

    // RequestCode
    const val START_DATE_REQUEST_CODE = 100
    /**
     * Each date picker has its own request code, so the caller can tell whether a result is the
     * start date or the delivery date.
     */
    const val DELIVERY_DATE_REQUEST_CODE = 200

    // ErrorDialog
    const val ERROR_DIALOG_TITLE = "ERROR_DIALOG_TITLE"
    const val ERROR_DIALOG_MESSAGE = "ERROR_DIALOG_MESSAGE"

    // 結果画面タイトル
    const val SUCCESS = "success"
    const val ERROR = "error"
}
