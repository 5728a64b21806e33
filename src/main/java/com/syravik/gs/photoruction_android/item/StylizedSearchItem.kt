/*
 * Serializable set of search criterion values, each null when unset, plus an isMadeWithSelf flag
 * that defaults to false.
 */
package com.syravik.gs.photoruction_android.item

import java.io.Serializable

class StylizedSearchItem:Serializable {
    var koujiValue:String? = null
    var ktValue:String? = null
    var kcValue:String? = null
    var floorValue:String? = null
    var knValue:String? = null
    var ppValue:String? = null
    var ksValue:String? = null
    var isMadeWithSelf:Boolean = false
}
