/*
 * Binds the shared response wrapper to project custom-field records.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectCustomField;

public class ProjectCustomFieldResponse extends CommonResponse<RLMProjectCustomField> {
}
