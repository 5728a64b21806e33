/*
 * Holds organization, pricing, sharing and storage-folder values copied from one API project
 * record. Only isOptionBim is non-null, because getProjectList defaults it to 0.
 */
package com.syravik.gs.photoruction_android.ui.project_list.project_list

data class ProjectExtraDataModel(
    val companyId: Int?,
    val pricing: Int?,
    val participation: Int?,
    val orgId: Int?,
    val isShareBlocked: Int?,
    val isExternalAppBlocked: Int?,
    val isDeleteRestricted: Boolean?,
    val dropboxFolderId: String?,
    val orgDropboxFolderId: String?,
    val orgDropboxGroupId: String?,
    val boxFolderId: String?,
    val orgBoxFolderId: String?,
    val orgBoxGroupId: String?,
    val isOptionBim: Int,
)
