/*
 * Maps one stored RLMLargeClass record to the suggestion model used for input candidates.
 */
package com.syravik.gs.photoruction_android.infra.repository.converter

import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import com.syravik.gs.photoruction_android.ui.camera.info_input.SuggestItmUiModel

object LargeClassConverter {
  /**
   * Realm上のモデルsから画面上でサジェスト候補としてしようするuiModelへ変換する
   *
   */
  fun convert(item: RLMLargeClass): SuggestItmUiModel {
    // The id is copied unchanged, and the record's value becomes the model's item.
    return SuggestItmUiModel(id = item.id, item = item.value)
  }
}
