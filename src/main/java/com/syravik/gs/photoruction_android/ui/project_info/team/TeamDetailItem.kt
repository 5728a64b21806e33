package com.syravik.gs.photoruction_android.ui.project_info.team

/**
 * One row of the project's teams: the team name.
 */
data class TeamDetailItem(val value: String?)
