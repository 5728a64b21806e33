/*
 * Holds every creation-form value as a mutable string, including the dates and the selected
 * templates.
 */
package com.syravik.gs.photoruction_android.project_create

data class ProjectCreatingData(
    var projectName: String,
    var projectType: String,
    var contractor: String,
    var orderingParty: String,
    var startDate: String,
    var deliveryDate: String,
    var pictureTemplate: String,
    var inspectionTemplate: String,
    var checklistTemplate: String
)
