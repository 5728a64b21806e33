package com.syravik.gs.photoruction_android.ui.stylized_blackboard_search

import com.syravik.gs.photoruction_android.type.ValueType

/**
 * 画面遷移を行うアクションのインターフェース
 */
 interface ScreenTransition {
  /**
   * 入力がバリューに設定された時に表示したい画面にムーブするアクション
   * @param valueType どのバリューに対する変更か
   * @param text 変更後の値
   */
  fun moveToSearchValue(valueType: ValueType,text:String)


}
