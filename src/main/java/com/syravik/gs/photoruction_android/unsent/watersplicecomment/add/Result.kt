/*
 * Holds the converted comment; store inserts it only when non-null.
 */
package com.syravik.gs.photoruction_android.unsent.watersplicecomment.add

import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments

data class Result(val waterSpliceComments: WaterSpliceComments?)
