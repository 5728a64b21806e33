/*
 * Runs a screen where the user fills five current filter slots from a list. Touches on list rows
 * and on the slots both feed the same view model start, move and finish calls. The view model
 * reports drag progress through hoverFilterItemUiModel, which the overlay draws. isItemHoverMode
 * triggers a vibration and stops parent views from taking the gesture. Saving starts from the
 * toolbar navigation button or a back press, and the view model's success LiveData sets the
 * activity result and finishes it.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentFilterSettingsBinding
import kotlin.ranges.IntRange

class FilterSettingsFragment : Fragment() {

    private var _binding: FragmentFilterSettingsBinding? = null
    private val viewModel: FilterSettingsViewModel by viewModels()
    /**
     * Throws IllegalStateException outside the span between onCreateView and onDestroyView, so any
     * code that uses the binding must run inside that span.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // コンポーネントの配置
        binding.filterSection1.text = getString(R.string.condition_number_format, 1)
        binding.filterSection2.text = getString(R.string.condition_number_format, 2)
        binding.filterSection3.text = getString(R.string.condition_number_format, 3)
        binding.filterSection4.text = getString(R.string.condition_number_format, 4)
        binding.filterSection5.text = getString(R.string.condition_number_format, 5)

        // Listの設定
        val adapter = FilterSettingsAdapter(requireContext())
        binding.group.adapter = adapter

        // UI活性用
        viewModel.titleResourceId.observe(viewLifecycleOwner) {
            binding.toolbar.title = getString(it)
            val activity = (requireActivity() as AppCompatActivity)
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
            }
            binding.toolbar.setNavigationOnClickListener {
                viewModel.storeFilterSettings()
            }
            adaptiveTitleTextSize()
        }

        viewModel.labelResourceId.observe(viewLifecycleOwner) {
            binding.label.text = getString(it)
        }

        viewModel.currentFilterUiModels.observe(viewLifecycleOwner) {
            // フィルター1から5に対して、順番に新しい情報を埋め込む
            if (it.size != 5) return@observe
            updateFilter(binding.filterItem1, it[0])
            updateFilter(binding.filterItem2, it[1])
            updateFilter(binding.filterItem3, it[2])
            updateFilter(binding.filterItem4, it[3])
            updateFilter(binding.filterItem5, it[4])
        }

        viewModel.filterListUiModels.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.isItemHoverMode.observe(viewLifecycleOwner) {
            if (it) {
                bootHapticFeedback()
                // While hovering, binding.group and its ancestors are asked not to intercept
                // touches, so a drag is not taken over by a parent's scrolling.
                binding.group.requestDisallowInterceptTouchEvent(true)
            } else {
                binding.group.requestDisallowInterceptTouchEvent(false)
            }
        }

        viewModel.hoverFilterItemUiModel.observe(viewLifecycleOwner) { uiModel ->
            when (uiModel.status) {
                Start -> {
                    // 何もしない
                }
                StandBy -> {
                    // A StandBy update without a name leaves the overlay as it is.
                    val name = uiModel.name ?: return@observe
                    binding.overlay.setItemName(name)
                    binding.overlay.setDimension(uiModel.moveDimension)
                }
                Working -> {
                    binding.overlay.setDimension(uiModel.moveDimension)
                }
                // Both None and Finish clear the overlay, and any other status is ignored.
                None, Finish -> {
                    binding.overlay.clear()
                }
                else -> {
                }
            }
        }

        viewModel.successStorePhotoCurrentFilter.observe(viewLifecycleOwner) {
            // The caller receives 1 in CHANGE_FLG when the view model reports true and 0
            // otherwise; the blackboard path below returns RESULT_OK with no data.
            val flgNum = if (it) 1 else 0
            val resultIntent = Intent()
            resultIntent.putExtra(CHANGE_FLG, flgNum)
            requireActivity().setResult(RESULT_OK, resultIntent)
            requireActivity().finish()
        }

        viewModel.successStoreBlackboardCurrentFilter.observe(viewLifecycleOwner) {
            requireActivity().setResult(RESULT_OK)
            requireActivity().finish()
        }

        viewModel.errorEmptyCurrentFilter.observe(viewLifecycleOwner) {
            Toast.makeText(
                requireContext(),
                getString(R.string.toast_not_selected_condition_message),
                Toast.LENGTH_SHORT
            ).show()
        }

        // 画面データ更新
        val type = requireActivity().intent.getIntExtra("filter_setting_type", FilterSettingsActivity.TYPE_PHOTO_FILTER)
        // If the launching intent has no filter_setting_type extra, the photo filter type is used.
        viewModel.fetchFilterSettings(requireContext(), type)

        // イベント設定
        adapter.onTouchFilterItem = { view, event, uiModel ->
            val layout = view.parent as View
            val point = Pair(layout.y + view.y + event.y, view.height)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new border model is built on every ACTION_DOWN, so the slot bounds follow
                    // the current layout positions.
                    viewModel.start(uiModel.id, uiModel.name, point, createBorderModel())
                }
                MotionEvent.ACTION_MOVE -> {
                    viewModel.move(requireContext(), point)
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    viewModel.finish(requireContext(), point)
                }
            }
        }

        // The callback is tied to this fragment's lifecycle and replaces the default back action,
        // so the activity finishes only after a store-success LiveData fires.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            viewModel.storeFilterSettings()
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the list no longer refers to
        // the adapter created in onViewCreated.
        binding.group.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Example: 20sp at scaledDensity 2 gives 40px. A 1080px screen minus a 144px inset and
     * 8dp×2=16px padding leaves 920px. A 1150px-wide text scales to 40×920/1150=32, then 31px.
     */
    private fun adaptiveTitleTextSize() {
        val text = binding.toolbar.title
        val paint = TextPaint().apply {
            textSize = DEFAULT_TITLE_TEXT_SIZE * resources.displayMetrics.scaledDensity
        }
        val textWidth = paint.measureText(text.toString())
        val actualWidth =
            resources.displayMetrics.widthPixels - binding.toolbar.contentInsetStartWithNavigation - DEFAULT_TITLE_PADDING_END * resources.displayMetrics.density
        if (textWidth > actualWidth) {
            paint.textSize *= (actualWidth / textWidth)
            // The extra pixel is removed after scaling, so a text that only just fits still ends
            // up slightly narrower.
            paint.textSize -= 1
        }
        // The span is always applied, so even a short title gets an explicit pixel size taken from
        // the default size.
        binding.toolbar.title = SpannableString(text).apply {
            setSpan(
                AbsoluteSizeSpan(paint.textSize.toInt()),
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateFilter(textView: TextView, uiModel: CurrentFilterUiModel) {
        textView.text = uiModel.name
        textView.isEnabled = uiModel.status.isEnabled
        // A DeleteTarget slot adds strikethrough to its existing flags. Every other status
        // replaces all paint flags with anti-alias alone, which also removes an earlier
        // strikethrough.
        textView.paint.flags = if (uiModel.status == DeleteTarget) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            Paint.ANTI_ALIAS_FLAG
        }

        // The listener is replaced on each update so that it holds the latest uiModel. Returning
        // false leaves the event unconsumed by the listener.
        textView.setOnTouchListener { view, event ->
            touchCurrentFilter(view, event, uiModel)
            return@setOnTouchListener false
        }
    }

    private fun touchCurrentFilter(view: View, event: MotionEvent, uiModel: CurrentFilterUiModel) {
        val layout = view.parent as View
        // The first value is the touch y relative to the parent's parent. Example: parent at
        // y=300, view at y=10 inside it, touch 25px into the view gives 335. The second value is
        // the view height.
        val point = Pair(layout.y + view.y + event.y, view.height)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.start(uiModel.id, uiModel.name, point, createBorderModel())
            }
            MotionEvent.ACTION_MOVE -> {
                viewModel.move(requireContext(), point)
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                viewModel.finish(requireContext(), point)
            }
        }
    }

    private fun bootHapticFeedback() {
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later use a 100 ms one-shot VibrationEffect at default amplitude. Older
        // versions use the duration-only overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    HAPTIC_FEEDBACK_DURATION,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(HAPTIC_FEEDBACK_DURATION)
        }
    }

    /**
     * Each band runs from one group's top to the next group's top, and the fifth runs from
     * filterGroup5's top to its bottom. Example: tops 0,120,240,360,480 with height 120 give
     * 0..120 through 480..600. Both ends of an IntRange are inclusive, so a shared boundary y lies
     * in two bands.
     */
    private fun createBorderModel(): CurrentFilterBorderModel {
        val rangeX1 = IntRange(
            binding.filterGroup1.y.toInt(),
            binding.filterGroup2.y.toInt()
        )
        val rangeX2 = IntRange(
            binding.filterGroup2.y.toInt(),
            binding.filterGroup3.y.toInt()
        )
        val rangeX3 = IntRange(
            binding.filterGroup3.y.toInt(),
            binding.filterGroup4.y.toInt()
        )
        val rangeX4 = IntRange(
            binding.filterGroup4.y.toInt(),
            binding.filterGroup5.y.toInt()
        )
        val rangeX5 = IntRange(
            binding.filterGroup5.y.toInt(),
            binding.filterGroup5.y.toInt() + binding.filterGroup5.height
        )
        return CurrentFilterBorderModel(rangeX1, rangeX2, rangeX3, rangeX4, rangeX5)
    }

    companion object {
        /**
         * Intent extra key for the 0/1 flag set when storing photo filters.
         */
        const val CHANGE_FLG: String = "change_flg"
        const val HAPTIC_FEEDBACK_DURATION = 100L
        /**
         * Value in dp, converted to pixels with density in adaptiveTitleTextSize.
         */
        const val DEFAULT_TITLE_PADDING_END = 8
        /**
         * Value in sp, converted to pixels with scaledDensity in adaptiveTitleTextSize.
         */
        const val DEFAULT_TITLE_TEXT_SIZE = 20f
    }

}
