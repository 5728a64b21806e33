/*
 * Maps stored integer codes to comparison signs, evaluates a sign against two numeric strings, and
 * supplies the display symbol for each sign.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

enum class CheckSign(val value: Int) {
    NONE(0),
    EQUAL(1),
    GREATER(2),
    GREATER_OR_EQUAL(3),
    LESS(4),
    LESS_OR_EQUAL(5),
    ;

    companion object {
        fun getCheckSignFromValue(value: Int): CheckSign {
            // first throws NoSuchElementException when no sign has the given code, for example 6.
            return values().first { it.value == value }
        }

        fun compareSign(
            checkSign: CheckSign,
            referenceValue: String,
            inputValue: String,
        ): Boolean {
            if (referenceValue.isNotEmpty() && inputValue.isNotEmpty()) {
                val switchValue = referenceValue.toDouble() to inputValue.toDouble()
                // The reference value is the left operand, so GREATER with reference 10 and input
                // 5 returns true because 10 > 5.
                return when (checkSign) {
                    NONE -> false
                    EQUAL -> switchValue.first == switchValue.second
                    GREATER -> switchValue.first > switchValue.second
                    GREATER_OR_EQUAL -> switchValue.first >= switchValue.second
                    LESS -> switchValue.first < switchValue.second
                    LESS_OR_EQUAL -> switchValue.first <= switchValue.second
                }
            }
            return false
        }

        fun getSign(checkSign: CheckSign): String {
            return when (checkSign) {
                NONE -> ""
                EQUAL -> "＝"
                GREATER -> "＞"
                GREATER_OR_EQUAL -> "≧"
                LESS -> "＜"
                LESS_OR_EQUAL -> "≦"
            }
        }
    }
}
