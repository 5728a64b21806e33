package com.syravik.gs.photoruction_android.unsent.support

/**
 * One send step of a water unsent table (e.g. add, update or delete of iron pipes).
 */
interface WaterOperation<UNSENT> {
    suspend fun run()
}
