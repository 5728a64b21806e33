/*
 * Maps string-keyed rows to ProjectPolicy entities, one per row, in order.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.data.db.room.entity.ProjectPolicy

object ProjectPolicyConverter {
    private const val ORGANIZATION_TRIAL_USER = Int.MIN_VALUE

    fun convert(rows: List<Map<String, String>>): List<ProjectPolicy> {
        return rows.map {
            // getValue throws NoSuchElementException for a missing key. A non-numeric organization
            // such as "abc" becomes Int.MIN_VALUE through ORGANIZATION_TRIAL_USER.
            ProjectPolicy(
                organization = it.getValue("organization").toIntOrNull() ?: ORGANIZATION_TRIAL_USER,
                resource = it.getValue("resource"),
                qualifier = it.getValue("qualifier"),
                permission = it.getValue("permission"),
                result = it.getValue("result")
            )
        }
    }
}
