package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Every parameter has a default, so a no-arg constructor exists and any unset id reads 0.
 */
data class WaterJunctionObjects(    var id: Long = 0,

                                    var ironPipeId: Long = 0,

                                    var spliceTemplateId: Long = 0,

                                    var flags: Int = 0,

                                    var x: Double = 0.0,

                                    var y: Double = 0.0,

                                    var createdAt: String = "",

                                    var updatedAt: String = ""
)
