/*
 * Holds the refine-search inputs for the project list: free-text fields, org, authority and status
 * numbers, and team and tag id lists.
 */
package com.syravik.gs.photoruction_android.ui.project_list

/**
 * Every property is a var with a default, so an empty instance can be filled in one field at a
 * time.
 */
data class RefineSearchValue(
    var projectName: String = "",
    var orgId: Int = 0,
    var authority: Int = 0,
    var constructionStatus: Int = Int.MAX_VALUE,
    var teamId: MutableList<String> = mutableListOf(),
    var tagId: MutableList<String> = mutableListOf(),
    var siteAddress: String = "",
    var contractor: String = "",
    var orderingParty: String = "",
    var constructionPeriodStartDate: String = "",
    var constructionPeriodEndDate: String = "",
    var projectInfo: String = "",
)
