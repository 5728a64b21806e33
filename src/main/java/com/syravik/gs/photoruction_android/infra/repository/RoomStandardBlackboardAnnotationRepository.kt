package com.syravik.gs.photoruction_android.infra.repository

/**
 * Log tag for this file, named after its repository class.
 */
private const val TAG = "RoomStandardBlackboardAnnotationRepository"
