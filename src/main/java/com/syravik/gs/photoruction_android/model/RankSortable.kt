package com.syravik.gs.photoruction_android.model

/**
 * Properties used to order a model among its siblings.
 */
interface RankSortable {
    val sortableId: String
    /**
     * Creation time may be null; id and rank are always present.
     */
    val sortableCreatedAt: String?
    val sortableRank: String
}
