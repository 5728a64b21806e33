/*
 * Mutable data class whose id and name are both nullable and reassignable.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

data class DataSet(
    var id: String?,
    var name: String?
)
