/*
 * Describes each refine-search field as a sealed subtype that carries a title string resource and
 * a fieldType code. Defaults let every subtype be built with no arguments. fieldType is 0 for
 * Name, Address, Contractor and OrderingParty, 1 for Status, Organization, Team, Authority and
 * Tag, 2 for the two dates, and 4 for CustomField. Status and Authority also implement SelectItem,
 * supplying their choices and mapping a stored value back to a label. The two top-level lists fix
 * the field order, with and without Organization.
 */
package com.syravik.gs.photoruction_android.ui.project_list

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.SelectItemUiModel

/**
 * Because every subtype is a data class, two default instances of one subtype are equal.
 * ProjectSearchViewModel.copyInputValues tells fields apart with is checks.
 */
sealed class RefineSearchItem(open val titleTextId: Int, open val fieldType: Int) {

    data class Name(override val titleTextId: Int = R.string.project_name, override val fieldType: Int = 0) :
        RefineSearchItem(titleTextId, fieldType)

    data class Address(override val titleTextId: Int = R.string.address, override val fieldType: Int = 0) :
        RefineSearchItem(titleTextId, fieldType)

    data class Contractor(override val titleTextId: Int = R.string.contractor, override val fieldType: Int = 0) :
        RefineSearchItem(titleTextId, fieldType)

    data class OrderingParty(override val titleTextId: Int = R.string.ordering_party, override val fieldType: Int = 0) :
        RefineSearchItem(titleTextId, fieldType)

    /**
     * The stored choice values are "0", "1" and the Integer.MAX_VALUE string for "all".
     * convertToJson sends only 0 or 1, so "all" is left out of the request.
     */
    data class Status(override val titleTextId: Int = R.string.archived, override val fieldType: Int = 1) :
        RefineSearchItem(titleTextId, fieldType), SelectItem {
        override fun getItems(context: Context): List<SelectItemUiModel> {
            return listOf(
                // Integer.MAX_VALUE stands for "all"
                SelectItemUiModel(
                    context.getString(R.string.com_all),
                    Integer.MAX_VALUE.toString()
                ),
                SelectItemUiModel(
                    context.getString(R.string.com_construction),
                    "0"
                ),
                SelectItemUiModel(
                    context.getString(R.string.com_completion),
                    "1"
                )
            )
        }

        /**
         * Any other value, including the Integer.MAX_VALUE string or an empty string, shows the
         * "all" label.
         */
        override fun convertToWord(value: String): Int {
            return when (value) {
                "0" -> R.string.com_construction
                "1" -> R.string.com_completion
                else -> R.string.com_all
            }
        }
    }

    data class Organization(
        override val titleTextId: Int = R.string.organization,
        override val fieldType: Int = 1
    ) : RefineSearchItem(titleTextId, fieldType)

    data class Team(
        override val titleTextId: Int = R.string.team,
        override val fieldType: Int = 1
    ) : RefineSearchItem(titleTextId, fieldType)

    /**
     * "0" means "all" here, the same value copyInputValues stores for empty input and
     * convertToJson turns into null.
     */
    data class Authority(
        override val titleTextId: Int = R.string.authority,
        override val fieldType: Int = 1
    ) : RefineSearchItem(titleTextId, fieldType), SelectItem {
        override fun getItems(context: Context): List<SelectItemUiModel> {
            return listOf(
                SelectItemUiModel(
                    context.getString(R.string.com_all),
                    "0"
                ),
                SelectItemUiModel(
                    context.getString(R.string.com_administrator),
                    "1"
                ),
                SelectItemUiModel(
                    context.getString(R.string.com_general),
                    "2"
                )
            )
        }

        /**
         * Any value other than "1" or "2" shows the "all" label.
         */
        override fun convertToWord(value: String): Int {
            return when (value) {
                "1" -> R.string.com_administrator
                "2" -> R.string.com_general
                else -> R.string.com_all
            }
        }
    }

    data class CommencementDate(
        override val titleTextId: Int = R.string.commencement_date,
        override val fieldType: Int = 2
    ) : RefineSearchItem(titleTextId, fieldType)

    data class HandoverDate(
        override val titleTextId: Int = R.string.handover_date,
        override val fieldType: Int = 2
    ) : RefineSearchItem(titleTextId, fieldType)

    data class Tag(override val titleTextId: Int = R.string.tag, override val fieldType: Int = 1) :
        RefineSearchItem(titleTextId, fieldType)

    /**
     * The default titleTextId of 0 is not a valid resource id. This subtype appears in neither
     * table below.
     */
    data class CustomField(
        override val titleTextId: Int = 0,
        override val fieldType: Int = 4
    ) : RefineSearchItem(titleTextId, fieldType)

}

/**
 * Same order as refineSearchItemsTable, with Organization added at the front.
 */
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
