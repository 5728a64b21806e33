/*
 * Shows one selectable photo tile. bind stores the model, resets the tile, and sets the tint and
 * listeners according to the selection state. setImage then loads the picture, trying the local
 * thumbnail first, then the temporary file, and only then the download callback. The root view's
 * tag holds the bound photoId, so a download that finishes after the holder has been reused for
 * another photo is ignored. bind must run before setImage, because setImage returns early when no
 * model is stored.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.databinding.ItemPhotoSelectBinding

import java.io.File

import kotlinx.coroutines.Job

class PhotoSelectViewHolder private constructor(private val binding: ItemPhotoSelectBinding) :
    RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PhotoSelectViewHolder {
            val binding = ItemPhotoSelectBinding.inflate(inflater, parent, false)
            return PhotoSelectViewHolder(binding)
        }
    }

    private var catchUiModel: PhotoUiModel? = null

    private var job: Job? = null
    private val matrix = ColorMatrix()
    private val selectingFilter: ColorMatrixColorFilter

    init {
        matrix.setSaturation(0f)
        // Tint for a selected tile: the red, green and blue scale factors stay at 1 and alpha is
        // scaled to 0.7.
        matrix.setScale(1f, 1f, 1f, 0.7f)
        selectingFilter = ColorMatrixColorFilter(matrix)
    }

    private val cantSelectFilter: ColorMatrixColorFilter

    init {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        // Tint for a tile that cannot be chosen: red, green and blue are halved and alpha is left
        // at 1.
        matrix.setScale(0.5f, 0.5f, 0.5f, 1f)
        cantSelectFilter = ColorMatrixColorFilter(matrix)
    }

    fun bind(
        uiModel: PhotoUiModel,
        position: Int,
        onItemSelected: ((Int) -> Unit)?,
        onItemLongTouch: (() -> Unit)?,
        context: Context
    ) {
        catchUiModel = uiModel

        binding.root.tag = uiModel.photoId
        // Cancels any Glide load still aimed at this reused view, so the previous photo cannot
        // show up. The spinner then stays visible until a new image is set.
        Glide.with(context).clear(binding.imageView)
        binding.progressBar.visibility = View.VISIBLE

        // set decorations
        if (uiModel.isSelecting) {
            binding.imageView.colorFilter = selectingFilter
        } else {
            binding.imageView.colorFilter = null
        }
        binding.checkmark.visibility = if (uiModel.isSelecting) View.VISIBLE else View.GONE
        // An unselected tile gets the grey tint and loses both listeners while the selection is at
        // its limit, so it cannot be picked. Selected tiles keep their listeners.
        if (!uiModel.isSelecting && uiModel.isSelectionAtLimit) {
            binding.imageView.colorFilter = cantSelectFilter
            binding.root.setOnClickListener(null)
            binding.root.setOnLongClickListener(null)
        } else {
            binding.root.setOnClickListener {
                onItemSelected?.invoke(position)
            }
            binding.root.setOnLongClickListener {
                onItemLongTouch?.invoke()
                // A long press reports the long touch first and then selects the same position.
                // Returning true consumes the event.
                onItemSelected?.invoke(position)
                true
            }
        }
    }

    fun setImage(
        onThumbnailDownload: ((String, Int, onDownloadCompleted: (String, File) -> Unit) -> Unit)?,
        position: Int,
        context: Context
    ) {
        // Stamps the tag again, or returns if bind has not stored a model yet.
        binding.root.tag = catchUiModel?.photoId ?: return
        // サムネイルがあればすぐに読み込む
        if (catchUiModel?.thumFile?.exists() == true) {
            intoPhoto(catchUiModel?.thumFile, context)
            return
        }
        // 一時ファイルがあれば、それを読み込む
        if (catchUiModel?.tmpFile?.exists() == true) {
            intoPhoto(catchUiModel?.tmpFile, context)
            return
        }
        onThumbnailDownload
            ?.invoke(
                catchUiModel?.photoId ?: return,
                position,
            ) { uuid, file ->
                if (binding.root.tag == uuid) {
                    // This runs only when the tag still equals the downloaded id. For example, a
                    // holder rebound from photo A to photo B carries B's tag and drops A's late
                    // file.
                    intoPhoto(file, context)
                }
            }
    }


    private fun intoPhoto(photoFile: File?, context: Context) {
        Glide.with(context)
            .load(photoFile)
            .into(binding.imageView)
        // The spinner is hidden as soon as the load is requested, not when Glide finishes showing
        // the image.
        binding.progressBar.visibility = View.GONE
    }
}
