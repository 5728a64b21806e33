package com.syravik.gs.photoruction_android.water

/**
 * EventBus event posted by DifferentialSync when a sync round is over, so water screens reload.
 */
class CallAPIDataSuccess
