/*
 * Shows one photo in a detail pager. It reads a position and a blackboard flag from its arguments,
 * looks up the item in the activity-scoped view model, and loads the image from a local file with
 * Glide, or starts a download when no file exists. Download results and refreshed items come back
 * through the fragment's own view model and are passed on to the activity view model. That
 * activity view model also holds the shared loading flag, the blackboard toggle, full mode and
 * zoom state.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail.pager

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentPhotoDetailPagerBinding
import com.syravik.gs.photoruction_android.item.PhotoItem
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivityViewModel
import com.syravik.gs.photoruction_android.view.TouchImageView

class PhotoDetailPagerFragment : Fragment() {

    private var _binding: FragmentPhotoDetailPagerBinding? = null
    /**
     * Index into the activity view model's item list, set in onViewCreated and read later by the
     * observers.
     */
    private var position: Int = 0

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private val pagerViewModel: PhotoDetailPagerViewModel by viewModels()
    private val activityViewModel: PhotoDetailActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoDetailPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup stops only when the arguments bundle itself is null; a missing key still yields
        // false or 0.
        val isShownBlackBoard = arguments?.getBoolean(SHOW_BLACKBOARD_KEY) ?: return
        position = arguments?.getInt(ARGS_POSITION) ?: return
        // If no item exists at this position, no observers or listeners are registered and the
        // page stays blank.
        val photoItem = activityViewModel.getPhotoItem(position) ?: return

        // The refreshed item arrives through photoItemNew and replaces the entry at the same
        // position.
        if (photoItem.isUnsent) {
            pagerViewModel.fetchNewestPhotoItem(photoItem)
        }

        setImage(photoItem, isShownBlackBoard)

        pagerViewModel.photoItemNew.observe(viewLifecycleOwner) {
            activityViewModel.replacePhotoItem(position, it)
        }

        pagerViewModel.downloadPhotoResult.observe(viewLifecycleOwner) {
            val target = object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    _binding?.imageView?.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
            val (isBlackBoard, file, error) = it
            // On failure, clears the loading state and falls back to loading the local file path
            // for the current item.
            if (error != null || file == null) {
                if (error != null) {
                    pagerViewModel.recordException(error)
                }
                activityViewModel.setLoaded(false)
                val photo = activityViewModel.getPhotoItem(position)
                photo?.let {
                    Glide.with(requireContext()).load(pagerViewModel.getFile(photo.id, isBlackBoard)).into(target)
                }
                return@observe
            }

            activityViewModel.setLoaded(false)
            Glide.with(requireContext()).load(file).into(target)
        }

        activityViewModel.loading.observe(viewLifecycleOwner) { isDownloading ->
            if (isDownloading) {
               binding.progressView?.visibility = View.VISIBLE
            } else {
                binding.progressView?.visibility = View.GONE
            }

        }
        // Uses the photoItem captured when the view was created, not any item replaced later at
        // this position.
        activityViewModel.isShownBlackBoard.observe(viewLifecycleOwner) { isBlackBoard ->
            setImage(photoItem, isBlackBoard)
        }
        binding.imageView?.setOnClickListener{
            activityViewModel.toggleFullMode()
        }
        binding.imageView?.setOnTouchImageViewListener {
            // Reports the zoom state on every touch event, so the activity can react to zooming.
            activityViewModel.setZoomFlg(binding.imageView.isZoomed())
        }

    }

    override fun onDestroyView() {
        // Glide callbacks check _binding, so clearing it here stops them from touching destroyed
        // views.
        _binding = null
        super.onDestroyView()
    }

    private fun setImage(photoItem: PhotoItem, isBlackBoard: Boolean) {
        // The blackboard version is used only if the item has one; otherwise the plain photo loads
        // even when the toggle is on.
        val isFetchBlackBoardPhoto = photoItem.isHasBbPhoto && isBlackBoard
        val file = pagerViewModel.getFile(photoItem.id, isFetchBlackBoardPhoto)
        val imageView = binding.imageView
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // After onDestroyView the page may be detached too, so resources would throw.
                if (_binding == null) return
                val bitmap = (resource as? BitmapDrawable)?.bitmap ?: return
                // Total pixels removed from the width so far; the listener captures it, so each
                // failure shrinks the image further.
                var subtraction = 0

                // NOTE 描画に失敗した場合は縮小しながらリトライする
                val drawable = BitmapDrawable(resources, bitmap)
                _binding?.progressView?.visibility = View.VISIBLE
                imageView.setImageDrawable(drawable, object: TouchImageView.OnDrawingListener {
                    override fun onSuccess() {
                        _binding?.progressView?.visibility = View.GONE
                    }

                    override fun onFail(e: RuntimeException) {
                        // Each retry removes another tenth of the original width, e.g. width 1000:
                        // 900, then 800, and so on. It gives up when the width is under 10 px, or
                        // when the next width or its derived height would be zero or less.
                        val nextWidth = bitmap.width - subtraction - bitmap.width/10
                        if (bitmap.width/10 == 0 || nextWidth <= 0 ||
                            bitmap.height * nextWidth / bitmap.width <= 0) {
                            _binding?.progressView?.visibility = View.GONE
                            showErrorDialog()
                        } else {
                            subtraction += bitmap.width/10
                            // Passing this lets the same listener handle the outcome of the
                            // smaller attempt.
                            imageView.setImageDrawable(scaleDownBitmap(bitmap, subtraction), this)
                        }
                    }
                })
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        // A missing file triggers a download. The loading flag stays on until downloadPhotoResult
        // clears it.
        if (file.exists()) {
            Glide.with(requireContext()).load(file).into(target)
        } else {
            activityViewModel.setLoaded(true)
            pagerViewModel.downloadPhoto(photoItem.id, isFetchBlackBoardPhoto)
        }
    }

    private fun scaleDownBitmap(bitmap: Bitmap, subtraction: Int): Drawable {
        val width: Int = bitmap.width - subtraction
        // Keeps the aspect ratio with integer math that truncates, e.g. 1000x600 at width 900
        // gives height 540.
        val height: Int = bitmap.height * width / bitmap.width
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
        return BitmapDrawable(resources, scaledBitmap)
    }

    private fun showErrorDialog() {
        // No dialog is shown once the fragment is detached and has no context.
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(R.string.fail_load_image_dialog_message)
                setPositiveButton(R.string.com_dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                }
            }.show()
        }
    }

    companion object {
        private const val SHOW_BLACKBOARD_KEY = "show blackboard key"
        private const val ARGS_POSITION = "args_position"

        @JvmStatic
        fun newInstance(position: Int, shownBlackBoard: Boolean): PhotoDetailPagerFragment {
            return PhotoDetailPagerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_BLACKBOARD_KEY, shownBlackBoard)
                    putInt(ARGS_POSITION, position)
                }
            }
        }
    }
}
