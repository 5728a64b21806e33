/*
 * Carries the nine user-entered values for a new project as mutable strings, including both dates
 * and three template choices.
 */
package com.syravik.gs.photoruction_android.ui.project_create

data class ProjectCreatingData (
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
