/*
 * Lets the user type a value for one PhotoInfoItem passed in the arguments under KEY, with a
 * suggestion list under the input box. The item goes to the view model. The fragment then calls
 * searchList with the box's text on every edit, and with the empty string whenever allList emits.
 * Each non-null suggestList emission is submitted to the adapter. Tapping a suggestion writes its
 * text into the box, which in turn triggers another search. Without a PhotoInfoItem argument the
 * fragment pops the back stack.
 */
package com.syravik.gs.photoruction_android.ui.camera.info_input

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import com.syravik.gs.photoruction_android.databinding.FragmentPhotoInfoInputBinding
import com.syravik.gs.photoruction_android.ui.camera.PhotoInfoItem

class PhotoInfoInputFragment : Fragment() {
    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentPhotoInfoInputBinding

    private val viewModel: PhotoInfoInputViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoInfoInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle, a missing key or a value of any other type all fall through to the
        // else branch.
        when (val item = arguments?.getSerializable(KEY)) {
            is PhotoInfoItem -> {
                setupToolbar(item)
                viewModel.createList(item)
                viewModel.allList.observe(viewLifecycleOwner) {
                    // The emitted list is ignored; each allList emission just reruns the search
                    // with no text.
                    viewModel.searchList("")
                }
                binding.inputBox.addTextChangedListener(object: TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Runs after every edit. Kotlin's toString on a null Editable yields the
                        // text "null" rather than throwing.
                        viewModel.searchList(s.toString())
                    }
                })
                val adapter = PhotoInfoInputAdapter(requireContext())
                binding.suggestList.setAdapter(adapter)
                viewModel.suggestList.observe(viewLifecycleOwner) {
                    // A null emission hides suggestArea and leaves the adapter's current rows
                    // unchanged.
                    if (it == null) {
                        binding.suggestArea.visibility = View.GONE
                    } else {
                        adapter.submitList(it)
                        // After each new list the view jumps back to its first row.
                        binding.suggestList.scrollToPosition(0)
                    }
                }

                // setText fires afterTextChanged, so picking a suggestion also calls searchList
                // with that suggestion's text.
                adapter.onClickItem = {
                    binding.inputBox.setText(it.item)
                }
            }
            else -> {
                // no usable argument: close fragment
                val fm = parentFragmentManager
                fm.popBackStack()
            }
        }
    }

    fun setupToolbar(item: PhotoInfoItem) {
        binding.toolbar.title = LabelExtractor(requireContext(), null).getLabel(item)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
        // The up button pops the back stack, the same exit used when the argument is unusable.
        binding.toolbar.setNavigationOnClickListener {
            val fm = parentFragmentManager
            fm.popBackStack()
        }
    }

    companion object {
        /**
         * Callers put the PhotoInfoItem into the fragment arguments as a Serializable under this
         * key.
         */
        const val KEY = "photo_info_input_key"
    }
}
