/*
 * Wraps stored and unsent realm field report records in FieldReportItemParser objects so both
 * kinds can be handled through one interface. Each wrapper reads id and template_id from its
 * record on every call. parse builds a FieldReportItem from the record only when it is called.
 */
package com.syravik.gs.photoruction_android.ui.select_field_report

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport
import com.syravik.gs.photoruction_android.item.FieldReportItem

/**
 * Converts realm field report objects to [FieldReportItemParser].
 * */
object FiledReportItemConverter {

    @JvmStatic
    fun convertFieldReportList(fieldReportList: List<RLMFieldReport>): List<FieldReportItemParser> {
        // Keeps the order and size of the input, and an empty list gives an empty list.
        return fieldReportList.map {
            val newConverted = convertFieldReport(it)
            newConverted
        }
    }

    @JvmStatic
    fun convertFieldReport(fieldReport: RLMFieldReport): FieldReportItemParser {
        // The anonymous object holds a reference to the realm record instead of copying its
        // fields.
        return object : FieldReportItemParser {
            override fun getId(): String {
                return fieldReport.id
            }

            override fun getTemplate_id(): String {
                return fieldReport.template_id
            }

            override fun parse(): FieldReportItem {
                return FieldReportItem(fieldReport)
            }
        }
    }

    @JvmStatic
    fun convertUnsentFieldReportList(unsentList: List<RLMUnsentFieldReport>): List<FieldReportItemParser> {
        return unsentList.map {
            val newConverted = convertUnsentFieldReport(it)
            newConverted
        }
    }

    @JvmStatic
    fun convertUnsentFieldReport(unsent: RLMUnsentFieldReport): FieldReportItemParser {
        return object : FieldReportItemParser {
            override fun getId(): String {
                return unsent.id
            }

            override fun getTemplate_id(): String {
                return unsent.template_id
            }

            override fun parse(): FieldReportItem {
                // Uses the FieldReportItem constructor that takes an unsent record.
                return FieldReportItem(unsent)
            }
        }
    }

}
