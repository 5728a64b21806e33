/*
 * Shows one photo as a pager page, drawing the file supplied by this page's own view model with
 * Glide. The photo id and blackboard flag come from fragment arguments, and the image is reloaded
 * whenever the activity-scoped blackboard flag changes, so every page follows the same setting. A
 * progress view tracks the page model's loading state.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.databinding.FragmentPhotoDetailPagerChildrenBinding
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail.PhotoDetailViewModel

class PhotoDetailPagerChildrenFragment : Fragment() {

  private var _binding: FragmentPhotoDetailPagerChildrenBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; using it outside that window throws.
   */
  private val binding get() = _binding!!

  private val viewModel: PhotoDetailPagerChildrenViewModel by viewModels()
  private val photoDetailViewModel: PhotoDetailViewModel by activityViewModels()

  companion object {
    const val SHOW_BLACKBOARD_KEY = "show blackboard key"
    const val PHOTO_ID_KEY = "photo id key"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPhotoDetailPagerChildrenBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no arguments the page stays empty, because no observer is registered.
    val photoId = arguments?.getString(PHOTO_ID_KEY) ?: return
    val showBlackboard = arguments?.getBoolean(SHOW_BLACKBOARD_KEY) ?: return

    viewModel.loading.observe(viewLifecycleOwner) { loading ->
      binding.photoDetailProgressView.isVisible = loading
    }

    // The activity-scoped model is shared, so this page's flag is applied only when no page has
    // set a value before.
    if (photoDetailViewModel.isShownBlackBoard.value == null) {
      photoDetailViewModel.setShownBlackBoard(showBlackboard)
    }

    // LiveData sends the current value to a new observer, so the first image loads as soon as the
    // view exists.
    photoDetailViewModel.isShownBlackBoard.observe(viewLifecycleOwner) { isShownBlackBoard ->
      setImage(photoId, isShownBlackBoard)
    }
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  private fun setImage(photoId: String, showBlackboard: Boolean) {
    // The file arrives through the callback, and Glide then loads it into this page's image view.
    viewModel.getFile(photoId, showBlackboard) { file ->
      Glide
        .with(requireContext())
        .load(file)
        .into(binding.imageView)
    }
  }
}
