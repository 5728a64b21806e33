/*
 * Response carrying only a result string, which isSuccess checks against a constant.
 */
package com.syravik.gs.photoruction_android.data.api.response

data class AnnotationValueResponseJson(
    val result: String,
) {

    companion object {
        const val SUCCESS: String = "success"
        const val ERROR: String = "error"
    }

    /**
     * This is an exact, case-sensitive match, so "error" or any other value yields false.
     */
    fun isSuccess(): Boolean {
        return result == SUCCESS
    }
}
