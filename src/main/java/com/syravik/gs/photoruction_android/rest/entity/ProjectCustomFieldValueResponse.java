package com.syravik.gs.photoruction_android.rest.entity;

import com.syravik.gs.photoruction_android.realm_model_class.common.RLMProjectCustomFieldValue;

/**
 * This concrete subclass fixes the type argument so Gson knows the element type.
 */
public class ProjectCustomFieldValueResponse extends CommonResponse<RLMProjectCustomFieldValue> {
}
