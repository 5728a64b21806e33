/*
 * Fixed strings stored for an annotation checkbox's checked and unchecked states.
 */
package com.syravik.gs.photoruction_android.constants

object BlackboardConstants {
    const val ANNOTATION_CHECK_BOX_VALUE_TRUE = "チェックあり"
    const val ANNOTATION_CHECK_BOX_VALUE_FALSE = ""
}
