/*
 * Gson model of three template lists, each with an optional default id. The index methods find
 * that default's position in the current list order, and the sorted methods reorder these same
 * lists in place, so any index taken before sorting may not match afterwards.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

import com.google.gson.annotations.SerializedName

data class TemplateData(
    @SerializedName("m_attrs")
    val mAttrs: MutableList<AttrTemplate>,

    @SerializedName("default_m_attr")
    val attrsDefault: Int?,

    @SerializedName("m_inspection_attributes")
    val inspectionAttributes: MutableList<InspectionTemplate>,

    @SerializedName("default_m_inspection_attribute")
    val inspectionAttrsDefault: Int?,

    @SerializedName("m_checklist_templates")
    val checklistTemplate: MutableList<ChecklistTemplate>,

    @SerializedName("default_checklist_template")
    val checklistTemplateDefault: Int?
) {
    fun attrsDefaultIndex() : Int {
        return templatesDefaultIndex(mAttrs, attrsDefault)
    }

    fun inspectionAttrsDefaultIndex() : Int {
        return templatesDefaultIndex(inspectionAttributes, inspectionAttrsDefault)
    }

    fun checklistTemplateDefaultIndex() : Int {
        return templatesDefaultIndex(checklistTemplate, checklistTemplateDefault)
    }

    private fun templatesDefaultIndex(templates: List<BaseTemplateData>, defaultValue: Int?): Int {
        if (defaultValue == null) {
            // With no default, returns the list size, which is one past the last valid index.
            return templates.size
        }
        // first throws NoSuchElementException when no template has the default id; for example,
        // ids [5, 3, 9] with default 3 give 1.
        return templates.indexOf(templates.first { x -> x.id == defaultValue })
    }

    fun sortedAttrTemplates(): List<AttrTemplate> {
        return sortTemplatesListById(mAttrs)
    }

    fun sortedInspectionTemplates(): List<InspectionTemplate> {
        return sortTemplatesListById(inspectionAttributes)
    }

    fun sortedChecklistTemplates(): List<ChecklistTemplate> {
        return sortTemplatesListById(checklistTemplate)
    }

    private fun <T: BaseTemplateData> sortTemplatesListById(templates: MutableList<T>): List<T> {
        val sortedList = templates.sortedByDescending { x -> x.id }
        // Writes the sorted copy back into the same list and returns it, so the model's own list
        // changes; for example, ids [3, 9, 5] become [9, 5, 3].
        templates.clear()
        templates.addAll(sortedList)
        return templates
    }
}
