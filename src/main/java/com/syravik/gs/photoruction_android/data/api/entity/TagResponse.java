/*
 * Binds CommonResponse to RLMTag so replies parse as tags.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMTag;

public class TagResponse extends CommonResponse<RLMTag> {

}
