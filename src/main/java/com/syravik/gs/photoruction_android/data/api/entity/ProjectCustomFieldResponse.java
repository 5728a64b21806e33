/*
 * Binds CommonResponse to RLMProjectCustomField so replies parse as project custom fields.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField;

public class ProjectCustomFieldResponse extends CommonResponse<RLMProjectCustomField> {

}
