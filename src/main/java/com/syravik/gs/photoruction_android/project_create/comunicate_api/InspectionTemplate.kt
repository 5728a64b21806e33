/*
 * Inspection-attribute template that adds nothing to BaseTemplateData's id, name and timestamps.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

class InspectionTemplate(
    id: Int, name: String, createdAt: String, updatedAt: String
) : BaseTemplateData(id, name, createdAt, updatedAt)
