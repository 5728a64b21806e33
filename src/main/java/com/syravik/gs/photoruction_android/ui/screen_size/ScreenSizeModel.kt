package com.syravik.gs.photoruction_android.ui.screen_size

import android.content.Context
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.utils.UnitUtils

/**
 * スクリーンサイズModel
 * @param xScreen 横幅
 * @param yScreen 縦幅
 * @param yContents 共通コンテンツの高さ
 * @param tabHeight タブの高さ
 * @param contentHeight タブを含めたコンテンツの高さ
 * @param contentHeightNoToolBar タブを含めたコンテンツの高さ（ツールバーの高さを除いた場合）
 * @param topMargin タブの上部マージン
 * @param yContentsOrg コンテンツの縦幅
 * @param minWidth 黒板記入文小さい時の初期の横幅
 * @param minHeight 黒板記入文小さい時の初期の縦幅
 * @param scalingDetermination スケーリングの確定所有
 */
data class ScreenSizeModel(
    val xScreen: Int,
    val yScreen: Int,
    val yContents: Int,
    val tabHeight: Int,
    val contentHeight: Int,
    val contentHeightNoToolBar: Int,
    val topMargin: Int,
    val yContentsOrg: Int,
    val minWidth: Int,
    val minHeight: Int,
    val scalingDetermination: Int = minWidth / 4
) {

    companion object {

        // DP値
        private const val DP_VALUE = 48

        /**
         * 生成
         * @param context コンテキスト
         * @return スクリーンサイズModel
         */
        fun create(context: Context): ScreenSizeModel {
            val application = context.applicationContext as PhotoructionApplication

            val xScreen = application.xScreen
            val yScreen = application.yScreen
            val tabHeight = UnitUtils.getPixelFromDp(context, DP_VALUE)
            // Content height at a 4:3 ratio to the width, e.g. xScreen 1080 gives 1440.
            val yContents = (xScreen * 4) / 3
            // The margin is half the height left after the tab and the 4:3 content, e.g. (1800 -
            // 144 - 1440) / 2 = 108.
            val topMargin = calculationTopMargin(application.contentHeight, tabHeight, yContents)
            // With no room left for a margin, the height without the toolbar is used instead.
            val yContentsOrg = if (topMargin <= 0) {
                application.contentHeightNoToolBar
            } else {
                application.contentHeight
            }
            val minWidth = application.bbMinWidth
            val minHeight = application.bbMinHeight

            // scalingDetermination is not passed here, so it defaults to minWidth / 4 with integer
            // division, e.g. 402 gives 100.
            return ScreenSizeModel(
                xScreen,
                yScreen,
                yContents,
                tabHeight,
                application.contentHeight,
                application.contentHeightNoToolBar,
                topMargin,
                yContentsOrg,
                minWidth,
                minHeight
            )
        }

        /**
         * 生成
         * @param screenSizeModel 現スクリーンサイズ
         * @param minWidth 黒板記入文小さい時の初期の横幅
         * @param minHeight 黒板記入文小さい時の初期の縦幅
         * @param scalingDetermination スケーリングの確定所有
         * @return スクリーンサイズModel
         */
        fun create(
            screenSizeModel: ScreenSizeModel,
            minWidth: Int,
            minHeight: Int,
            scalingDetermination: Int
        ) =
            screenSizeModel.copy(
                minWidth = minWidth,
                minHeight = minHeight,
                scalingDetermination = scalingDetermination
            )

        /**
         * タブの上部マージン計算
         * @param contentHeight タブを含めたコンテンツの高さ
         * @param tabHeight タブの高さ
         * @param yContents 共通コンテンツの高さ
         * @return タブの上部マージン
         */
        private fun calculationTopMargin(contentHeight: Int, tabHeight: Int, yContents: Int): Int =
            ((contentHeight - tabHeight - yContents) / 2).let {
                // A negative remainder is clamped to 0, so the margin is never negative.
                if (it <= 0) 0 else it
            }
    }
}
