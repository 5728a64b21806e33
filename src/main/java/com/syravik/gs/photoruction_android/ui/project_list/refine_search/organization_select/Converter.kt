/*
 * Turns stored organizations into selection-list entries, dropping any that cannot be shown or
 * identified.
 */
package com.syravik.gs.photoruction_android.ui.project_list.refine_search.organization_select

import com.syravik.gs.photoruction_android.data.db.room.entity.Organization
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

object Converter {
    fun convert(organizations: List<Organization>):List<SelectItemUiModel>{
        //orgIdが存在し、companyNameがnullでない
        return organizations.filter { it.companyName != null && it.orgId != null }.map{
            // Example: orgId 12 with companyName "A" becomes title "A", value "12"; a null in
            // either field drops the entry.
            SelectItemUiModel(title = it.companyName!!, value = it.orgId.toString())
        }
    }
}
