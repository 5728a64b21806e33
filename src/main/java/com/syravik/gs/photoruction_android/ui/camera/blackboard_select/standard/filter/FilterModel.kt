/*
 * Holds the blackboard search filter as two flags and an ordered FilterValue list that keeps at
 * most one entry per subclass. addValue or += replaces any entry of the same class and puts the
 * new one at the end, so removeLastValue drops the latest choice. getFilterText renders the list,
 * or the all-items text when it is empty. copy gives a separate list, so edits to the copy leave
 * the original untouched.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.utils.LabelExtractor

/**
 * 絞り込み条件のデータモデル
 * isKeepDrawer: 「絞り込み」をタップしてドロワーを表示する時にこれがtrueならば、今の絞り込み条件をそのままにする
 */
data class FilterModel(
    val isCreatedByMyself: Boolean = false,
    val isKeepDrawer: Boolean = false,
    private val _values: MutableList<FilterValue> = mutableListOf()
) {
    // 読み込み専用のリスト
    val values: List<FilterValue> = _values

    companion object {
        private const val LAST_RIGHT_ARROW = " > $" // 末尾の" > "にマッチする正規表現
    }

    /** 中身もコピーした新しいインスタンスを返す */
    fun copy() = FilterModel(isCreatedByMyself, isKeepDrawer, _values.toMutableList())

    /** フィルタ値を追加する。追加先で同じクラスの値がすでに存在する場合は入れ替える */
    fun addValue(value: FilterValue) {
        // Entries are matched by runtime class, which keeps one entry per subclass; e.g.
        // [PhotoType a, ConstructionType b] plus PhotoType c becomes [ConstructionType b,
        // PhotoType c].
        val existingValue = values.find { it.javaClass == value.javaClass }
        if (existingValue != null) {
            _values.remove(existingValue) // 入れ替え
        }
        _values.add(value) // 今回選択した分を追加
    }

    operator fun plusAssign(value: FilterValue) {
        addValue(value)
    }

    /** 最後に追加された絞り込み条件が何かは関係なく、リストの最後にあるものを削除する */
    fun removeLastValue() {
        // removeLast throws on an empty list, so the guard makes this a no-op when nothing is
        // selected.
        if (_values.isNotEmpty()) {
            _values.removeLast()
        }
    }

    /** これまで追加された絞り込み条件を全て削除する */
    fun clear() = _values.clear()

    /**
     * 指定コンテキストとラベル抽出を使って絞り込み条件を文字列に変換する
     */
    fun getFilterText(context: Context, labelExtractor: LabelExtractor): String {
        var str = ""
        for (value in values) {
            str += context.getString(R.string.bb_filter_value, labelExtractor.getLabel(value), value.text)
        }
        if (str.isEmpty()) {
            // 1つも指定されていない時の文字列を入れる
            str = context.getString(R.string.bb_all)
        }
        // The pattern is anchored at the end, so only a trailing " > " is stripped; separators
        // between entries stay.
        return str.replace(Regex(LAST_RIGHT_ARROW), "") // 最後の「 > 」を削除
    }

    /** すべて検索する状態かどうか */
    fun isSearchAll() = values.isEmpty()
}
