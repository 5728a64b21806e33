/*
 * Runtime exception that carries a string error code and no message.
 */
package com.syravik.gs.photoruction_android.sync.all_sync

class ErrorCodeException(val errorCode: String) : RuntimeException()
