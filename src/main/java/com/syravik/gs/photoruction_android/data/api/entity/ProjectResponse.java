/*
 * Binds CommonResponse to RLMProjectUser so replies parse as project records.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;

public class ProjectResponse extends CommonResponse<RLMProjectUser> {

}
