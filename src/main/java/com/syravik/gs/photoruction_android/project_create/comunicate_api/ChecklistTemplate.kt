/*
 * Checklist template record holding only the fields of BaseTemplateData.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

class ChecklistTemplate(
    id: Int,
    name: String,
    createdAt: String,
    updatedAt: String
) : BaseTemplateData(id, name, createdAt, updatedAt)
