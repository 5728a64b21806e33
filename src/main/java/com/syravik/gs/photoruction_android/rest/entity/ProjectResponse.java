package com.syravik.gs.photoruction_android.rest.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;

/**
 * This concrete subclass fixes the type argument so Gson knows the element type.
 */
public class ProjectResponse extends CommonResponse<RLMProjectUser> {
}
