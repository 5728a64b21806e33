/*
 * Computes the size and placement of the blackboard overlay on a camera preview for each of four
 * rotations. optimize runs one helper per angle and bundles the results into a
 * BlackboardPositionUiModel. Each helper reads the portrait or landscape stored position and takes
 * the frame's short side from a stored size or from preview width divided by 2.7. The long side is
 * 1.25 times the short side, and the frame goes at stored coordinates or at a 5% margin default.
 * The 180° and 270° helpers mirror stored coordinates against the far preview edges.
 */
package com.syravik.gs.photoruction_android.ui.camera

import com.syravik.gs.photoruction_android.data.repository.blackboard.BlackboardPosition
import com.syravik.gs.photoruction_android.data.repository.blackboard.Position

object BlackboardPositionOptimizer {
    /**
     * Default short side is previewWidth / 2.7, truncated: a 1000-wide preview gives 370.
     */
    private const val MIN_SIZE_RATIO = 2.7f
    /**
     * Long side is short side × 1.25, truncated: 370 gives 462.
     */
    private const val BLACKBOARD_ASPECT_RATIO = 1.25f
    /**
     * Margin is this fraction of the preview dimension: 50 px on 1000 wide, 100 px on 2000 high.
     */
    private const val BLACKBOARD_DEFAULT_MARGIN_RATIO = 0.05f

    /**
     * プレビューサイズに基づいて黒板位置を最適化します。
     *
     * @param previewSize プレビューの幅と高さのペア
     * @param blackboardPosition 最適化する黒板位置データ
     * @return 各回転角度に応じた黒板UIモデル
     */
    fun optimize(previewSize: Pair<Int, Int>, blackboardPosition: BlackboardPosition): BlackboardPositionUiModel {
        // Arguments are positional in the order 0°, 90°, 180°, 270°, and each helper works
        // independently on the same inputs.
        return BlackboardPositionUiModel(
            optimize0Degree(previewSize, blackboardPosition),
            optimize90Degree(previewSize, blackboardPosition),
            optimize180Degree(previewSize, blackboardPosition),
            optimize270Degree(previewSize, blackboardPosition),
        )
    }

    /**
     * ポートレートの特殊例として、0度の回転に最適化します。
     *
     * @param previewSize プレビューの幅と高さのペア
     * @param blackboardPosition 最適化する黒板位置データ
     * @return 0度回転用に最適化された黒板UIモデル
     */
    private fun optimize0Degree(
        previewSize: Pair<Int, Int>,
        blackboardPosition: BlackboardPosition,
    ): DefaultPositionUiModel {
        // Portrait stored data, shared with the 180° helper.
        val position = blackboardPosition.portrait
        val (previewWidth, previewHeight) = previewSize
        val defaultFrameWidth: Int = (previewWidth / MIN_SIZE_RATIO).toInt()
        // Computed from the untruncated quotient, so it can differ from frameHeight by one: width
        // 720 gives 333 here but 266 × 1.25 → 332 below.
        val defaultFrameHeight: Int = (previewWidth / MIN_SIZE_RATIO * BLACKBOARD_ASPECT_RATIO).toInt()
        // A stored short side replaces the default only when hasShortSideSize accepts it for this
        // default.
        val frameWidth: Int = if (position.hasShortSideSize(defaultFrameWidth)) {
            position.shortSideSize
        } else {
            defaultFrameWidth
        }
        val frameHeight: Int = (frameWidth * BLACKBOARD_ASPECT_RATIO).toInt()
        val positionX: Int =
            if (position.hasPositionX()) position.positionX else (previewWidth * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        // The default subtracts frameWidth and a 5% margin from the height: 1000×2000 gives 2000 −
        // 370 − 100 = 1530.
        val positionY: Int = if (position.hasPositionY()) {
            position.positionY
        } else {
            (previewHeight - frameWidth - previewHeight * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        }
        // Sizes are ordered (height, width) here and in the 180° helper, unlike the (width,
        // height) of the landscape helpers.
        val defaultValue = Pair(defaultFrameHeight, defaultFrameWidth)
        val finalValue = Pair(positionX, positionY)
        val saveValue = Pair(frameHeight, frameWidth)
        return DefaultPositionUiModel(
            defaultValue = defaultValue,
            finalValue = finalValue,
            saveValue = saveValue,
        )
    }

    /**
     * ランドスケープの特殊例として、90度の回転に最適化します。
     *
     * @param previewSize プレビューの幅と高さのペア
     * @param blackboardPosition 最適化する黒板位置データ
     * @return 90度回転用に最適化された黒板UIモデル
     */
    private fun optimize90Degree(
        previewSize: Pair<Int, Int>,
        blackboardPosition: BlackboardPosition,
    ): DefaultPositionUiModel {
        // Landscape stored data, shared with the 270° helper.
        val position = blackboardPosition.landscape
        val (previewWidth, previewHeight) = previewSize
        val defaultFrameWidth: Int = (previewWidth / MIN_SIZE_RATIO).toInt()
        val defaultFrameHeight: Int = (previewWidth / MIN_SIZE_RATIO * BLACKBOARD_ASPECT_RATIO).toInt()
        val frameWidth: Int = if (position.hasShortSideSize(defaultFrameWidth)) {
            position.shortSideSize
        } else {
            defaultFrameWidth
        }
        val frameHeight: Int = (frameWidth * BLACKBOARD_ASPECT_RATIO).toInt()
        val positionX: Int =
            if (position.hasPositionX()) position.positionX else (previewWidth * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        // Stored coordinates are used as-is; the default is a 5% inset from both edges, (50, 100)
        // on 1000×2000.
        val positionY: Int =
            if (position.hasPositionY()) position.positionY else (previewHeight * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        // Ordered (width, height).
        val defaultValue = Pair(defaultFrameWidth, defaultFrameHeight)
        val finalValue = Pair(positionX, positionY)
        val saveValue = Pair(frameWidth, frameHeight)
        return DefaultPositionUiModel(
            defaultValue = defaultValue,
            finalValue = finalValue,
            saveValue = saveValue,
        )
    }

    /**
     * 反転ポートレートの特殊例として、180度の回転に最適化します。
     *
     * @param previewSize プレビューの幅と高さのペア
     * @param blackboardPosition 最適化する黒板位置データ
     * @return 180度回転用に最適化された黒板UIモデル
     */
    private fun optimize180Degree(
        previewSize: Pair<Int, Int>,
        blackboardPosition: BlackboardPosition,
    ): DefaultPositionUiModel {
        val position = blackboardPosition.portrait
        val (previewWidth, previewHeight) = previewSize
        val defaultFrameWidth: Int = (previewWidth / MIN_SIZE_RATIO).toInt()
        val defaultFrameHeight: Int = (previewWidth / MIN_SIZE_RATIO * BLACKBOARD_ASPECT_RATIO).toInt()
        val frameWidth: Int = if (position.hasShortSideSize(defaultFrameWidth)) {
            position.shortSideSize
        } else {
            defaultFrameWidth
        }
        val frameHeight: Int = (frameWidth * BLACKBOARD_ASPECT_RATIO).toInt()
        // The default X is 1000 − 462 − 50 = 488 on a 1000-wide preview.
        val positionX: Int = if (position.hasPositionX()) {
            // Stored X is counted from the opposite edge and the frame's long side is subtracted:
            // stored 100 gives 1000 − 100 − 462 = 438. Nothing clamps the result, so it can go
            // negative.
            previewWidth - position.positionX - frameHeight
        } else {
            (previewWidth - frameHeight - previewWidth * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        }
        val positionY: Int = if (position.hasPositionY()) {
            // Stored Y is mirrored using the short side: stored 200 gives 2000 − 200 − 370 = 1430.
            previewHeight - position.positionY - frameWidth
        } else {
            (previewHeight * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        }
        val defaultValue = Pair(defaultFrameHeight, defaultFrameWidth)
        val finalValue = Pair(positionX, positionY)
        val saveValue = Pair(frameHeight, frameWidth)
        return DefaultPositionUiModel(
            defaultValue = defaultValue,
            finalValue = finalValue,
            saveValue = saveValue,
        )
    }

    /**
     * 反転ランドスケープとして、270度の回転に最適化します。
     *
     * @param previewSize プレビューの幅と高さのペア
     * @param blackboardPosition 最適化する黒板位置データ
     * @return 270度回転用に最適化された黒板UIモデル
     */
    private fun optimize270Degree(
        previewSize: Pair<Int, Int>,
        blackboardPosition: BlackboardPosition,
    ): DefaultPositionUiModel {
        // Landscape data mirrored from the far edges, the opposite of the 90° helper.
        val position = blackboardPosition.landscape
        val (previewWidth, previewHeight) = previewSize
        val defaultFrameWidth: Int = (previewWidth / MIN_SIZE_RATIO).toInt()
        val defaultFrameHeight: Int = (previewWidth / MIN_SIZE_RATIO * BLACKBOARD_ASPECT_RATIO).toInt()
        val frameWidth: Int = if (position.hasShortSideSize(defaultFrameWidth)) {
            position.shortSideSize
        } else {
            defaultFrameWidth
        }
        val frameHeight: Int = (frameWidth * BLACKBOARD_ASPECT_RATIO).toInt()
        val positionX: Int = if (position.hasPositionX()) {
            // Stored 100 gives 1000 − 100 − 370 = 530, and the default is 1000 − 370 − 50 = 580.
            previewWidth - position.positionX - frameWidth
        } else {
            (previewWidth - frameWidth - previewWidth * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        }
        val positionY: Int = if (position.hasPositionY()) {
            // Stored 200 gives 2000 − 200 − 462 = 1338, and the default is 2000 − 462 − 100 =
            // 1438.
            previewHeight - position.positionY - frameHeight
        } else {
            (previewHeight - frameHeight - previewHeight * BLACKBOARD_DEFAULT_MARGIN_RATIO).toInt()
        }
        // Ordered (width, height), matching the 90° helper.
        val defaultValue = Pair(defaultFrameWidth, defaultFrameHeight)
        val finalValue = Pair(positionX, positionY)
        val saveValue = Pair(frameWidth, frameHeight)
        return DefaultPositionUiModel(
            defaultValue = defaultValue,
            finalValue = finalValue,
            saveValue = saveValue,
        )
    }

}
