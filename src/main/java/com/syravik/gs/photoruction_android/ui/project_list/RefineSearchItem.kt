package com.syravik.gs.photoruction_android.ui.project_list

val refineSearchItemsExtendTable = listOf(
    RefineSearchItem.Organization(),
    RefineSearchItem.Name(),
    RefineSearchItem.Authority(),
    RefineSearchItem.Status(),
    RefineSearchItem.Team(),
    RefineSearchItem.Tag(),
    RefineSearchItem.Address(),
    RefineSearchItem.Contractor(),
    RefineSearchItem.OrderingParty(),
    RefineSearchItem.CommencementDate(),
    RefineSearchItem.HandoverDate()
)

/**
 * This holds the same items in the same order as refineSearchItemsExtendTable, except that
 * Organization is left out.
 */
val refineSearchItemsTable = listOf(
    RefineSearchItem.Name(),
    RefineSearchItem.Authority(),
    RefineSearchItem.Status(),
    RefineSearchItem.Team(),
    RefineSearchItem.Tag(),
    RefineSearchItem.Address(),
    RefineSearchItem.Contractor(),
    RefineSearchItem.OrderingParty(),
    RefineSearchItem.CommencementDate(),
    RefineSearchItem.HandoverDate()
)
