/*
 * Builds the label/value rows shown on the project info detail screen and keeps them in entity.
 * Each of the six fixed rows takes its value from the passed-in ProjectInfoModel when that field
 * is non-null, and otherwise from the stored project looked up by projectId. After those rows, one
 * row is added for each custom field of the organization. Callers should read entity only after
 * getProjectInfo has returned.
 */
package com.syravik.gs.photoruction_android.ui.project_info.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoModel

class ProjectInfoDetailViewModel (app: Application) : AndroidViewModel(app){
    private val container = (getApplication() as PhotoructionApplication).container
    /**
     * Each call replaces this with a new list, so a reference taken before the call keeps the old
     * rows.
     */
    var entity : MutableList<InfoDetailItem> = mutableListOf()

    fun getProjectInfo(projectId:String,projectInfoArgs: ProjectInfoModel?,orgId:Int?){
        entity = mutableListOf()
        // This may be null. Any row whose argument field is also null then shows a null value.
        val projectModel = container.projectUserRepository().getFirst(projectId)
        // Rows are added in a fixed order: name, address, contractor, ordering party, start date,
        // end date. The custom-field rows follow in the order the repository returns them.
        entity.add( InfoDetailItem(
            getApplication<PhotoructionApplication>().getString(R.string.project_name),
            projectInfoArgs?.projectName ?: projectModel?.projectName
        ))
        entity.add( InfoDetailItem(
            getApplication<PhotoructionApplication>().getString(R.string.address),
            projectInfoArgs?.address ?: projectModel?.address
        ))
        entity.add( InfoDetailItem(
            getApplication<PhotoructionApplication>().getString(R.string.contractor),
            projectInfoArgs?.contractor ?: projectModel?.contractor
        ))
        entity.add( InfoDetailItem(
            getApplication<PhotoructionApplication>().getString(R.string.ordering_party),
            projectInfoArgs?.orderingParty ?: projectModel?.orderingParty
        ))
        entity.add( InfoDetailItem(
            getApplication<PhotoructionApplication>().getString(R.string.construction_start_date),
            projectInfoArgs?.constructionStartDate ?: projectModel?.constructionStart
        ))
        entity.add( InfoDetailItem(
            getApplication<PhotoructionApplication>().getString(R.string.construction_end_date),
            projectInfoArgs?.constructionEndDate ?: projectModel?.constructionEnd
        ))
        // Custom fields: the passed-in value wins, otherwise the stored value is used
        container.projectCustomFieldRepository()
            .findAll(orgId).forEach { customField ->
                val value = container.projectCustomFieldValueRepository().getValue(
                    projectModel?.projectId.toString(), customField.id!!
                )
                entity.add( InfoDetailItem(
                    customField.name,
                    projectInfoArgs?.customField?.get(customField.name) ?: value?.value
                ))
            }
    }
}
