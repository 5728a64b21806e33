/*
 * Holds one checklist item's editable state and derives its pass/fail status and threshold display
 * from it. Typed input is normalised, then the status is recomputed by comparing it with the
 * reference value through CheckSign. The view holder reads the threshold text and comment counts
 * from this model and cycles its status in place. The threshold display is built as an HTML string
 * with resolved colours, then parsed into a Spanned.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

import android.content.Context
import android.text.Html
import android.text.Spanned

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.syravik.gs.photoruction_android.R

data class TaskCheckListUiModel(
    val id: String,
    val userId: String,
    var title: String,
    var status: CheckListStatus,
    val referenceValue: String,
    var inputValue: String,
    val checkSign: CheckSign,
    val commentCount: Int,
    val commentPhotoCount: Int,
    val sort: Int,
    val checkedAt: String,
    val createdAt: String,
    var updatedAt: String
) {

    fun changeInputValueAndStatus(text: String) {
        // Normalising first matters because the status check below reads the stored value, e.g.
        // "12." is saved as "12" and then compared.
        this.inputValue = convertSaveFormat(text)
        // Keeps the status in step with the new input; skipping this leaves a stale PASS or FAIL.
        switchAutoStatus()
    }

    fun getSwitchNextStatus(): CheckListStatus {
        // Mutates the model's status as well as returning it, so callers holding this object see
        // the new value.
        status = CheckListStatus.switchNextStatus(status)
        return status
    }

    fun getReferenceValueAndCheckSignText(): String {
        return "$referenceValue ${getSign()}"
    }

    fun getThresholdSpannedText(context: Context): Spanned {
        return Html.fromHtml(getHtmlString(context), 0)
    }

    private fun getHtmlString(context: Context): String {
        val builder = StringBuilder()
            .apply {
                "<font color=\"${getColorCode(context, R.color.gray_4)}\">"
                // The reference part is always shown, in grey.
                append("<font color=\"${getColorCode(context, R.color.gray_4)}\">")
                append(context.getString(R.string.label_checklist_reference_value))
                append(referenceValue)
                append(" ${getSign()} ")
                append("</font>")

                // The input part appears only once something was typed. It is blue when the
                // comparison holds and red otherwise.
                if (inputValue.isNotEmpty()) {
                    val inputValueColor = if (compareValue()) {
                        getColorCode(context, R.color.blue_4)
                    } else {
                        getColorCode(context, R.color.red_4)
                    }
                    append("<font color=\"$inputValueColor\">")
                    append(context.getString(R.string.label_checklist_input_value))
                    append(inputValue)
                    append("</font>")
                }
            }
        return builder.toString()
    }

    private fun getColorCode(context: Context, @ColorRes id: Int): String {
        val color = ContextCompat.getColor(context, id)
        // Masks off the alpha byte, keeping RGB only, e.g. 0xFF2196F3 becomes "#2196f3".
        return "#" + Integer.toHexString(color and 0xffffff)
    }

    fun isExistComment(): Boolean {
        return commentCount > 0 || commentPhotoCount > 0
    }

    fun getCommentSum(): Int {
        return commentCount + commentPhotoCount
    }

    fun isUseThreshold(): Boolean {
        return checkSign != CheckSign.NONE
    }

    fun switchAutoStatus() {
        when {
            // An empty input means not yet checked, so the status goes to NONE rather than FAIL.
            inputValue.isEmpty() -> status = CheckListStatus.NONE
            compareValue() -> status = CheckListStatus.PASS
            else -> status = CheckListStatus.FAIL
        }
    }

    private fun compareValue(): Boolean {
        return CheckSign.compareSign(checkSign, referenceValue, inputValue)
    }

    private fun getSign(): String {
        return CheckSign.getSign(checkSign)
    }

    private fun convertSaveFormat(inputValue: String): String {
        // The regex removes only a single trailing dot, e.g. "3.5." becomes "3.5" and "7" stays
        // unchanged.
        return if (inputValue.isEmpty()) "" else inputValue.replace(Regex("\\.$"), "")
    }
}
