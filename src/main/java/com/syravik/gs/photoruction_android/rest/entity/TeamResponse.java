/*
 * Binds the shared response wrapper to team records.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMTeam;

public class TeamResponse extends CommonResponse<RLMTeam> {
}
