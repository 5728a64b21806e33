package com.syravik.gs.photoruction_android.infra.repository

/**
 * Tag that identifies log output from this repository file.
 */
private const val TAG = "RoomUnsentPhotoAnnotationRepository"
