/*
 * Template record for attributes, carrying only the shared base fields.
 */
package com.syravik.gs.photoruction_android.project_create.comunicate_api

class AttrTemplate(
    id: Int,
    name: String,
    createdAt: String,
    updatedAt: String
) : BaseTemplateData(id, name, createdAt, updatedAt)
