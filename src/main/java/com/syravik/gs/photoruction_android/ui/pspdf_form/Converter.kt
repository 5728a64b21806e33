/*
 * Turns the selected photos into placement models for a single PDF page. Each photo keeps its
 * aspect ratio and is shrunk so that its longer side is no more than a quarter of the page's
 * longer side. It is then shifted by a fixed margin from the origin, so every photo shares the
 * same top-left corner.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

object Converter {
    // 写真の余白オフセット(pt)を示す
    private const val PHOTO_MARGIN_OFFSET = 5F

    // PDFの辺の何分の一を写真の大きさ基準とするかを示す
    // e.g. 2では写真の長辺がページの長辺の半分
    private const val OPTIMAL_PHOTO_SCALE_FACTOR = 4F

    fun convert(
        pdfPageInfo : PdfPageInfo,
        selectedPhotoModelList : List<PspdfSelectedPhotoModel>
    ) : List<AnnotationPhotoUiModel> {
        // A 600x800 page gives a limit of 800 / 4 = 200.
        val optimalAnnotationPhotoRectLengthLimit =  maxOf(pdfPageInfo.pageWidth, pdfPageInfo.pageHeight).div(
            OPTIMAL_PHOTO_SCALE_FACTOR)
        val optimalAnnotationPhotoList = selectedPhotoModelList.mapIndexed { index, pspdfSelectedPhotoModel ->
            val (width, height) = pspdfSelectedPhotoModel.width to pspdfSelectedPhotoModel.height

            // Holds the photo's longer side, which is compared against the limit.
            val imageRatio = maxOf(width, height)

            val scaledWidth : Float
            val scaledHeight : Float
            // A photo whose longer side equals the limit takes the scaling branch with scale 1, so
            // its size is unchanged.
            if (optimalAnnotationPhotoRectLengthLimit > imageRatio) {
                // 写真が上限より小さい場合、そのままのサイズ
                scaledWidth = width
                scaledHeight = height
            } else {
                // スケーリングしているだけなので、アスペクト比は変動しない
                val scale : Float = optimalAnnotationPhotoRectLengthLimit / imageRatio
                scaledWidth = width * scale
                scaledHeight = height * scale
            }

            // The rectangle starts at the origin and is then moved by the margin, so a 200x100
            // photo spans 5,5 to 205,105.
            val fileRect = AnnotationPhotoRectangle(0F, 0F, scaledWidth, scaledHeight)
            with(AnnotationPhotoRectangle) {
                fileRect.offset(PHOTO_MARGIN_OFFSET, PHOTO_MARGIN_OFFSET)
            }

            // Only the last element of the input is flagged, and an empty input gives an empty
            // list.
            AnnotationPhotoUiModel(
                pageIndex = pdfPageInfo.pageIndex,
                filePath = pspdfSelectedPhotoModel.photoFile,
                fileRectangle = fileRect,
                isLast = (index == selectedPhotoModelList.size - 1)
            )
        }
        return optimalAnnotationPhotoList
    }
}
