/*
 * Binds CommonResponse to RLMProjectCustomFieldValue so replies parse as custom field values.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomFieldValue;

public class ProjectCustomFieldValueResponse extends CommonResponse<RLMProjectCustomFieldValue> {

}
