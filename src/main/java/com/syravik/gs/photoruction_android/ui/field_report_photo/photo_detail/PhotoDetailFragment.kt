/*
 * Shows a swipeable pager of photos whose ids arrive as single-entry maps in the arguments built
 * by create. onViewCreated passes those maps to the activity-scoped PhotoDetailViewModel, and each
 * emission of its uiModels LiveData rebuilds the pager through setupViewPager. Page selection and
 * scroll state show or hide the toolbar blackboard button, based on the current model's
 * hasBlackboardPhoto. The toolbar's up button and the activity back dispatcher both lead to
 * onBack, which pops this fragment and tells PhotoViewModel the list is shown again.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentPhotoDetail2Binding
import com.syravik.gs.photoruction_android.ui.field_report_photo.ScreenTransition
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail.pager.PhotoDetailPagerChildrenViewModel
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoUiStateModel
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoViewModel

class PhotoDetailFragment : Fragment() {

    private var _binding: FragmentPhotoDetail2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    private val photoViewModel: PhotoViewModel by activityViewModels()
    /**
     * Activity-scoped, so its ui models and blackboard flag are shared with anything else in the
     * same activity that uses activityViewModels.
     */
    private val photoDetailViewModel: PhotoDetailViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it is read here only to block blackboard toggling while it reports
     * loading.
     */
    private val pagerChildrenViewModel:
        PhotoDetailPagerChildrenViewModel by viewModels()

    /**
     * Assigned only when the host context implements ScreenTransition; the info menu action reads
     * it.
     */
    private lateinit var screenTransition: ScreenTransition

    private var callback: OnBackPressedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ScreenTransition) {
            screenTransition = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhotoDetail2Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or wrongly typed argument returns early, so nothing below is set up. For maps
        // [{"a1": true}, {"b2": false}], photoIds becomes ["a1", "b2"]. first() throws on an empty
        // map.
        val photoUiMaps = (arguments?.getSerializable(
            PHOTO_UI_MODELS_KEY
        ) as? ArrayList<Map<String, Boolean>>) ?: return

        val photoIds = photoUiMaps.map { it.keys.first() }

        binding.toolbar.run {
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(this@run)
                supportActionBar?.setHomeButtonEnabled(true)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }

            setNavigationOnClickListener {
                onBack()
            }
        }

        binding.bottomNavigation.run {
            // Returning true only for the info item marks just that item as selected; any other
            // item returns false and is not selected.
            setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.info -> {
                        // The pager's current index picks the id, so photoIds must be in the same
                        // order as the pager pages.
                        screenTransition.moveToInfo(
                            photoIds[binding.viewPager.currentItem]
                        )
                        return@setOnItemSelectedListener true
                    }
                }
                return@setOnItemSelectedListener false
            }
            setOnClickListener { }
            isEnabled = false
        }

        binding.photoDetailToolbarBlackBoardLayout.setOnClickListener {
            changeImageBlackBoard()
        }

        // Runs on every view creation, including a return from the back stack, so the observer
        // below rebuilds the adapter each time.
        photoDetailViewModel.createUiModels(photoUiMaps)

        photoDetailViewModel.uiModels.observe(viewLifecycleOwner) { photoUiModels ->
            setupViewPager(photoUiModels)
        }
    }

    override fun onResume() {
        super.onResume()

        // Removing the old callback first keeps a single back callback registered, even though
        // onResume runs many times.
        callback?.remove()
        callback = requireActivity()
            .onBackPressedDispatcher
            .addCallback { onBack() }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which is tied to viewLifecycleOwner.lifecycle, before the binding
        // is dropped.
        binding.viewPager.adapter = null

        _binding = null

        super.onDestroyView()
    }

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                resetHeaderViews(position)
            }

            // Dragging hides the button while a swipe is in progress. Idle shows it again only if
            // the settled page has a blackboard photo.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        resetHeaderViews(binding.viewPager.currentItem)
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        binding.photoDetailToolbarBlackBoardLayout.run {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }

    private fun resetHeaderViews(position: Int) {
        // Indexes uiModelsValue by the pager position, so this list must match the adapter's list
        // in size and order.
        val uiModel = photoDetailViewModel.uiModelsValue[position]
        binding.photoDetailToolbarBlackBoardLayout.run {
            visibility = if (uiModel.hasBlackboardPhoto) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun setupViewPager(
        photoUiModels: List<PhotoUiStateModel>
    ) {
        // getBoolean and getInt return false and 0 for absent keys, so these returns trigger only
        // when the arguments bundle itself is null.
        val showBlackboard = arguments?.getBoolean(
            SHOW_BLACKBOARD_KEY
        ) ?: return

        val position = arguments?.getInt(
            POSITION_KEY
        ) ?: return

        binding.viewPager.run {
            adapter = ScreenSlidePagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                photoUiModels,
                showBlackboard
            )
            registerOnPageChangeCallback(onPageChangeCallback)

            // Jumps to the tapped photo without animation. For example, position 2 opens the third
            // page directly.
            setCurrentItem(position, false)
        }
    }

    /**
     * Removing the callback last stops later back presses from reaching this popped fragment.
     */
    private fun onBack() {
        parentFragmentManager.popBackStack()
        photoViewModel.onBackList()
        callback?.remove()
    }

    /**
     * Ignored while the children view model is loading. Otherwise it flips the shared flag,
     * setting the icon to bb_on after hiding and to bb_off after showing.
     */
    private fun changeImageBlackBoard() {
        if (pagerChildrenViewModel.isLoading()) return
        if (photoDetailViewModel.isShownBlackBoardValue) {
            photoDetailViewModel.setShownBlackBoard(false)
            binding.photoDetailToolbarBlackBoardLayout.run {
                setImageResource(
                    R.drawable.bb_on
                )
            }
        } else {
            photoDetailViewModel.setShownBlackBoard(true)
            binding.photoDetailToolbarBlackBoardLayout.run {
                setImageResource(
                    R.drawable.bb_off
                )
            }
        }
    }

    companion object {

        private const val PHOTO_UI_MODELS_KEY = "photo ui models key"
        private const val POSITION_KEY = "position key"
        private const val SHOW_BLACKBOARD_KEY = "show blackboard key"

        fun create(
            photoIdMaps: List<Map<String, Boolean>>,
            position: Int,
            showBlackboard: Boolean,
        ): PhotoDetailFragment {
            return PhotoDetailFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putSerializable needs a
                    // Serializable value.
                    putSerializable(PHOTO_UI_MODELS_KEY, ArrayList(photoIdMaps))
                    putInt(POSITION_KEY, position)
                    putBoolean(SHOW_BLACKBOARD_KEY, showBlackboard)
                }
            }
        }
    }
}
