/*
 * Binds CommonResponse to RLMTeam so replies parse as teams.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam;

public class TeamResponse extends CommonResponse<RLMTeam> {

}
