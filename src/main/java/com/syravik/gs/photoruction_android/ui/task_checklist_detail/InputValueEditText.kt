/*
 * Provides an EditText for numeric entry that rewrites each change into a normalized form and
 * rejects text exceeding the length limits. Its TextWatcher normalizes every change: a differing
 * result is written back, and an unchanged one is length-checked and either kept in
 * previousDoneText or replaced by it. Results reach the owner through onCheckPass, which
 * setInputValue sets to false before each programmatic write. Pressing back while the keyboard is
 * up clears focus.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Numeric input EditText that clears focus when the back key is pressed.
 */
class InputValueEditText : AppCompatEditText {
    /**
     * Fixed at true, so the back-key branch in onKeyPreIme depends only on key code and action.
     */
    val isBackPressClearFocus = true
    /** 負の値入力許可 */
    var isPermitNegative = false
        private set
    /** 小数点桁数チェック判定結果を通知 */
    var onCheckPass: ((isPass: Boolean) -> Unit)? = null

    /**
     * コンストラクタ
     * @param context Context information to be allowed
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * 初期化
     * @param context Context information to be allowed
     * @param attrs AttributeSet of this view
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /** 一つ前の完了処理時の値保持プロパティ */
    private var previousDoneText: String = ""

    /**
     * 初期化処理
     */
    private fun init() {
        // EditTextの文字変更イベント
        addTextChangedListener(object : TextWatcher {
            // 文字変化時の値取得
            override fun onTextChanged(strText: CharSequence?, start: Int, before: Int, count: Int) {
                // 入力値
                val beforeText = strText.toString()
                // Example with negatives not permitted: "-007.5" loses its minus, "00" collapses
                // to "0" giving "07.5", then the zero before 7 is stripped, yielding "7.5".
                val itemValue = convertNormalization(beforeText)

                // Writing the normalized text through setText re-enters this watcher with the new
                // value.
                if (beforeText != itemValue) {
                    // 正規化後の値と異なる場合は正規化後の値をセットする
                    setInputValue(itemValue, itemValue.length)
                } else {
                    // 値形式チェックに合格すれば値保持
                    if (checkValueFormat(itemValue)) {
                        // Only text that passes the length check becomes the fallback restored
                        // after later failures.
                        previousDoneText = itemValue
                        // The length check does not parse the value, so the owner is additionally
                        // told whether the text is empty or parses as a Double.
                        onCheckPass?.invoke(isCheckNumber(itemValue))
                    } else {
                        // 値形式チェックに失敗した場合、一個前の完了値に戻す
                        // 入力がない場合（count=0）は実行結果：falseを通知する
                        if (count > 0) setInputValue(previousDoneText, start) else {
                            setInputValue(previousDoneText, start)
                            onCheckPass?.invoke(false)
                        }
                    }
                }
            }

            override fun beforeTextChanged(strText: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onKeyPreIme(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // Only ACTION_UP is acted on, so one back press clears focus once, and calling super still
        // lets the IME handle the key.
        if (isBackPressClearFocus && keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            // キーボードが出現している際の戻るキー押下時処理
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * 入力値セット処理
     */
    private fun setInputValue(inputText: String, cursol: Int) {
        // The owner sees false before every programmatic change, and the watcher pass that setText
        // triggers can report the real result afterwards.
        onCheckPass?.invoke(false)
        try {
            setText(inputText)
            setSelection(cursol)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val REGEX_FIRST_ZERO_AND_INTEGER = "^0+[1-9]+"
        const val REGEX_FIRST_CONTINUE_ZERO = "^0{2,}"
        const val REGEX_FIRST_DOT = "^\\.+"
        const val REGEX_FIRST_NEGATIVE = "^-"
        const val REGEX_FIRST_ZERO = "^0+"
        /**
         * These limits count characters: the negative limit is one higher to cover the leading
         * minus, and DECIMAL_MAX_LENGTH caps the digits after the dot.
         */
        const val INTEGER_MAX_LENGTH = 6
        const val NEGATIVE_INTEGER_MAX_LENGTH = 7
        const val DECIMAL_MAX_LENGTH = 2
    }

    /**
     * 値正規化メソッド
     * 先頭のマイナス・小数点・0などを正規化する
     */
    private fun convertNormalization(inputValue: String): String {
        var resultValue = inputValue
        // マイナスの有無を所持、マイナスは下記で除去されるため
        val needMinus = Regex(REGEX_FIRST_NEGATIVE).containsMatchIn(resultValue)
        // マイナス除去
        resultValue = Regex(REGEX_FIRST_NEGATIVE).replace(resultValue, replacement = "")
        // .1等の数値先頭が「.」の場合を除去
        resultValue = Regex(REGEX_FIRST_DOT).replace(resultValue, replacement = "")
        // 00等の数値先頭で0が2つ以上の場合は1つにする
        resultValue = Regex(REGEX_FIRST_CONTINUE_ZERO).replace(resultValue, replacement = "0")
        // 先頭の0の後に数字が続く場合は先頭の0を除去する
        if (Regex(REGEX_FIRST_ZERO_AND_INTEGER).containsMatchIn(resultValue)) {
            resultValue = Regex(REGEX_FIRST_ZERO).replace(resultValue, replacement = "")
        }
        // マイナス値の許可があり、元の値にマイナスがあった場合は付与する
        return if (isPermitNegative && needMinus) "-$resultValue" else resultValue
    }

    /**
     * 値フォーマットチェックメソッド
     * 整数部・小数部の桁数をチェックする
     * @return 桁数が範囲内であればtrue
     */
    private fun checkValueFormat(inputValue: String): Boolean {
        // The integer-part limit is 7 characters when the text starts with a minus, otherwise 6.
        val decimalLengthAsNumeric = if (inputValue.startsWith("-")) NEGATIVE_INTEGER_MAX_LENGTH else INTEGER_MAX_LENGTH
        // Example: "123.456" splits into two parts, and its integer part of 3 passes but its
        // fraction of 3 exceeds 2, so the result is false. Empty text is one empty part and
        // passes.
        val inputList = inputValue.split(".")
        val result = when (inputList.size) {
            1 -> {
                // 整数値チェック
                inputList[0].length <= decimalLengthAsNumeric
            }
            2 -> {
                // 小数値チェック
                inputList[0].length <= decimalLengthAsNumeric && inputList[1].length <= DECIMAL_MAX_LENGTH
            }
            else -> {
                // 不正値
                false
            }
        }
        return result
    }

    /**
     * 値チェックメソッド
     * 空文字または数値として解釈できるかチェック
     * @return 空文字または数値であればtrue
     */
    private fun isCheckNumber(inputValue: String): Boolean {
        return inputValue.isEmpty() || inputValue.toDoubleOrNull() != null
    }
}
