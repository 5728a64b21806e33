package com.syravik.gs.photoruction_android.project_create.comunicate_api

import com.google.gson.annotations.SerializedName

/**
 * Fields shared by every template kind of the template list reply. toString gives the name, which
 * is what the template spinners show.
 */
open class BaseTemplateData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
) {
    override fun toString(): String = name
}
