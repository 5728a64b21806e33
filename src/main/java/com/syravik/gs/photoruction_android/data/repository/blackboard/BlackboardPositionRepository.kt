/*
 * Saves the blackboard position for the current screen rotation into SharedPreferences and reads
 * both orientations back. storeBlackboardPosition first chooses the coordinates, converting them
 * for reversed rotations, then writes them under the portrait or landscape key set.
 * loadBlackboardPosition reads both key sets at once, so a side never saved comes back as -1
 * values. Both calls run on the injected dispatcher (IO by default).
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard

import android.content.SharedPreferences
import android.view.Surface
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlackboardPositionRepository(
        private val blackboardPositionPrefs: SharedPreferences,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun storeBlackboardPosition(orientationFlag: Int, captureBlackboardPosition: CaptureBlackboardPosition) = withContext(dispatcher) {
        val shortSideSize = captureBlackboardPosition.blackboardShortSideSize()
        // Reversed rotations store the position converted back to the normal orientation
        val (x, y) = when (orientationFlag) {
            Surface.ROTATION_180, Surface.ROTATION_270 ->
                captureBlackboardPosition.convertFromReversePosition()

            else -> captureBlackboardPosition.position
        }

        // ROTATION_0 and ROTATION_180 write the portrait keys; every other value, including
        // ROTATION_90 and ROTATION_270, writes the landscape keys. For example, ROTATION_270
        // stores the converted position under the landscape keys.
        when (orientationFlag) {
            Surface.ROTATION_0, Surface.ROTATION_180 ->
                blackboardPositionPrefs.edit {
                    putInt(PORTRAIT_SHORT_SIDE_SIZE, shortSideSize)
                    putInt(PORTRAIT_POSITION_X, x)
                    putInt(PORTRAIT_POSITION_Y, y)
                }
            else ->
                blackboardPositionPrefs.edit {
                    putInt(LANDSCAPE_SHORT_SIDE_SIZE, shortSideSize)
                    putInt(LANDSCAPE_POSITION_X, x)
                    putInt(LANDSCAPE_POSITION_Y, y)
                }
        }
    }

    /**
     * Position arguments are size, x, y, in the same order as they are stored.
     */
    suspend fun loadBlackboardPosition() = withContext(dispatcher) {
        val portrait = blackboardPositionPrefs.run {
            Position(
                    getInt(PORTRAIT_SHORT_SIDE_SIZE, DEFAULT_VALUE),
                    getInt(PORTRAIT_POSITION_X, DEFAULT_VALUE),
                    getInt(PORTRAIT_POSITION_Y, DEFAULT_VALUE)
            )
        }
        val landscape = blackboardPositionPrefs.run {
            Position(
                    getInt(LANDSCAPE_SHORT_SIDE_SIZE, DEFAULT_VALUE),
                    getInt(LANDSCAPE_POSITION_X, DEFAULT_VALUE),
                    getInt(LANDSCAPE_POSITION_Y, DEFAULT_VALUE)
            )
        }
        BlackboardPosition(portrait, landscape)
    }

    companion object {
        /**
         * -1 marks a value that was never stored, so callers must check for it before using a
         * position.
         */
        private const val DEFAULT_VALUE = -1
        private const val PORTRAIT_SHORT_SIDE_SIZE = "portraitShortSideSize"
        private const val PORTRAIT_POSITION_X = "portraitPositionX"
        private const val PORTRAIT_POSITION_Y = "portraitPositionY"
        private const val LANDSCAPE_SHORT_SIDE_SIZE = "landscapeShortSideSize"
        private const val LANDSCAPE_POSITION_X = "landscapePositionX"
        private const val LANDSCAPE_POSITION_Y = "landscapePositionY"
    }
}
