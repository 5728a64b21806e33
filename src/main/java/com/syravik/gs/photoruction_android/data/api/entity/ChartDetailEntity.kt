/*
 * Models a chart-detail response: a result string plus a ChartData payload whose charts, contents,
 * label frames, labels and lines Gson fills from the JSON keys named in @SerializedName. Every
 * class here is Serializable, so a parsed tree can be passed whole through Java serialization.
 * ChartContentBase keeps raw coordinates as nullable floats beside PointF fields marked
 * @Transient, which both Gson and Java serialization skip.
 */
package com.syravik.gs.photoruction_android.data.api.entity

import android.graphics.PointF
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChartDetailEntity(
    var result: String,
    var data: ChartData
) : Serializable {
    /**
     * One flat class holds every field any chart content may carry; fields a given item lacks stay
     * null, and the Int codes and flags stay 0, because the no-argument constructor sets these
     * defaults.
     */
    class ChartContentBase : Serializable {
        @JvmField
        var id: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var deleted_at: String? = null
        var kind_code: Int = 0
        @Transient
        var start: PointF
        var start_x: Float? = null
        var start_y: Float? = null
        @Transient
        var end: PointF
        var end_x: Float? = null
        var end_y: Float? = null
        var text: String? = null
        var text_font_size: Float? = null
        var kt_value: String? = null
        var color: String? = null
        var line_kind_code: Int = 0
        var member_name: String? = null
        var is_ignore_holiday: Int = 0
        var start_date: String? = null
        var end_date: String? = null
        var line_type_code: Int = 0
        var start_at: String? = null
        var end_at: String? = null
        var numericLabel: String? = null
        var is_text_vertical: Int = 0
        var is_text_frame: Int = 0
        @JvmField
        var statusTask: Int = 0
        @JvmField
        var pinTaskColor: String? = null
        @JvmField
        var titleTask: String? = null
        @JvmField
        var taskId: String? = null
        /**
         * Nullable and transient, so it is null after parsing until other code assigns a position.
         */
        @Transient
        var positionPinTask: PointF? = null

        /**
         * start and end are non-null, so both begin at (0, 0); start_x/start_y and end_x/end_y are
         * not copied into them here. PointF is not Serializable, so the point fields are transient:
         * Gson leaves them unfilled and a deserialized copy holds null in them.
         */
        init {
            start = PointF(0F, 0F)
            end = PointF(0F, 0F)
        }

        /**
         * Only taskId, pinTaskColor and titleTask are cleared; statusTask and positionPinTask keep
         * their values.
         */
        fun clearDataFromLocal() {
            taskId = null
            pinTaskColor = null
            titleTask = null
        }
    }

    data class ChartData(
        @SerializedName("charts")
        var chartData: ProcessFlowEntity.ProcessFlowData,
        @SerializedName("chart_contents")
        var chartContents: List<ChartContentBase>,
        @JvmField
        @SerializedName("chart_label_frames")
        var chartLabelFrames: List<ChartLabelFrame>,
        @JvmField
        @SerializedName("chart_labels")
        var chartLabels: List<ChartLabel>,
        @JvmField
        @SerializedName("chart_lines")
        var chartLines: List<ChartLine>
    ) : Serializable {
        /**
         * Declared in the body rather than the constructor, so the data-class equals, hashCode,
         * copy and toString ignore it.
         */
        var comment: String? = null
    }

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, and these
     * defaults hold for any key missing from the JSON.
     */
    data class ChartLabelFrame(
        @JvmField
        var id: String? = null,
        var width: Double = 0.0,
        @JvmField
        var sort: Int = 0,
        var created_at: String? = null,
        var updated_at: String? = null,
        var deleted_at: String? = null,
        var labels: List<ChartLabel>? = null
    ) : Serializable

    data class ChartLabel(
        var id: String? = null,
        @JvmField
        var frame_id: String? = null,
        var isIs_header: Int = 0,
        @JvmField
        var name: String? = null,
        var align_code: Int = 0,
        @JvmField
        var font_size: Int = 0,
        @JvmField
        var y: Double = 0.0,
        @JvmField
        var color: String? = null,
        var created_at: String? = null,
        var updated_at: String? = null,
        var deleted_at: String? = null
    ) : Serializable

    data class ChartLine(
        var id: String? = null,
        @JvmField
        var last_frame_id: String? = null,
        @JvmField
        var y: Double = 0.0,
        var color: String? = null,
        var line_weight: Int = 0,
        var line_kind_code: Int = 0,
        var created_at: String? = null,
        var updated_at: String? = null,
        var deleted_at: String? = null
    ) : Serializable
}
