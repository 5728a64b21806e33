/*
 * Lets the user choose or type a value for one field and hands it back to the hosting activity as
 * its result. The arguments give the transition source, the value type, the current value and an
 * optional list of choices. When that list is missing or empty, the choices come from the view
 * model's itemList instead. Typing in the search view filters the adapter, and tapping a row
 * copies it into the query. The confirm and cancel buttons both go through finish, and for some
 * value types a left swipe deletes a row once the user confirms.
 */
package com.syravik.gs.photoruction_android.ui.search_value

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentSearchValueBinding
import com.syravik.gs.photoruction_android.type.ValueType

class SearchValueFragment: Fragment() {

    private var _binding: FragmentSearchValueBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val viewModel: SearchValueViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchValueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val adapter = SearchValueAdapter(context)
        binding.recycler.adapter = adapter

        adapter.onSelectValue = {
            binding.searchView.setQuery(it, false)
        }

        // These casts throw if the argument is absent or of another type, so callers must always
        // supply the transition source and the value type.
        val transitionSource =
            requireArguments().getSerializable("bundle_key_transition_source") as TransitionSource

        val valueType = requireArguments().getSerializable("bundle_key_value_type") as ValueType
        val value = requireArguments().getString("bundle_key_value")

        // Null when the key is absent, which sends the fragment to the view model below.
        val list = requireArguments().getStringArrayList("bundle_key_item_list")?.map { SearchValueUiModel(it) }

        // 項目ラベル変更対応
        viewModel.fetchLabelExtractor()
        viewModel.labelExtractor.observe(viewLifecycleOwner) {
            // Uses the configurable label when the type has an infoItem code, and the fixed string
            // resource in valueType.value otherwise.
            val text = when {
                valueType.infoItem != null -> it.getLabel(
                    code = valueType.infoItem
                )

                else -> {
                    getString(valueType.value)
                }
            }
            binding.searchView.queryHint = text
        }

        setupToolbar(adapter, value)

        // Swipe-to-delete is attached only for the listed types, and never when the screen was
        // opened from FromStylizedBlackboardSearchActivity.
        if (transitionSource !is FromStylizedBlackboardSearchActivity &&
            (
                valueType == ValueType.PHOTO_DIVISION ||
                    valueType == ValueType.TYPE_OF_WORKS ||
                    valueType == ValueType.CLASSIFICATION ||
                    valueType == ValueType.SUB_DIVISION ||
                    valueType == ValueType.PHOTO_LARGE_CLASSIFICATION ||
                    valueType == ValueType.CONSTRUCTION_NAME ||
                    valueType == ValueType.TAKE_PICTURE_FLOOR ||
                    valueType == ValueType.X_STREET ||
                    valueType == ValueType.Y_STREET ||
                    valueType == ValueType.TAKING_PLACE)
        ) {
            setUpSwipe(valueType)
        }


        // 引数でリストが渡された場合はそれを使う
        if (list != null && list.isNotEmpty()) {
            adapter.submitList(list)
            adapter.fullList = list
            // Forces a full redraw after submitList.
            adapter.notifyDataSetChanged()
        }
        // それ以外は ViewModel から取得
        else {
            viewModel.fetchList(valueType)
        }

        // Whatever itemList emits replaces the adapter contents, including a list that came from
        // the arguments.
        viewModel.itemList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // A null emission leaves the full list empty.
            adapter.fullList = it.orEmpty()
            adapter.notifyDataSetChanged()
        }


        binding.activitySearchValueButton.setOnClickListener {
            val query = binding.searchView.query.toString()
            // Any query that contains the "unspecified" label, even as part of longer text,
            // returns an empty string.
            if (query.contains(getString(R.string.unspecified))) {
                finish(it, "")
            } else {
                finish(it, query)
            }
        }

    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding reference is dropped.
        binding.recycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun setupToolbar(adapter: SearchValueAdapter, value: String?) {


        // 検索窓のフォーカス ########################################################################

        binding.searchView.isIconified = true
        // Looks up AppCompat's internal SearchView child ids to restyle the edit frame.
        binding.searchView
            .findViewById<View>(androidx.appcompat.R.id.search_edit_frame)
            .background = ContextCompat.getDrawable(requireContext(), R.drawable.background_round_corners)


        (binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text)
                as EditText)
            .setHintTextColor(Color.rgb(210, 210, 210))


        // 最大入力文字数
        (binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text)
                as TextView)
            .run {
                // Caps typed input at 255 characters.
                filters = arrayOf(InputFilter.LengthFilter(255))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.old_black))
            }


        // 既に何かしらの値が入っている場合は表示
        binding.searchView.post {
            // Posted, so it runs after the query listener below is set; the preset value therefore
            // also goes through onQueryTextChange and filters the list.
            binding.searchView.setQuery(value, false)
        }


        // クエリを監視
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to SearchView's default.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter(newText)
                return false
            }
        })

        // クローズアイコンを黒にして消すボタンを押した際
        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            .run {
                setImageResource(R.drawable.ic_close_black_24dp)
                backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.old_gray))
                // Replaces the default close action; a click only clears the query, which
                // refilters with empty text.
                setOnClickListener {
                    binding.searchView.post {
                        binding.searchView.setQuery("", false)
                    }
                }
            }

        // Cancel returns the value the screen opened with, still under RESULT_OK.
        binding.toolbarCancel.setOnClickListener { view ->
            finish(view, value)
        }

    }

    private fun setUpSwipe(valueType: ValueType){
        // Drag is declared for START, but onMove returns false, so only the left swipe has an
        // effect.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.START, ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Captured at swipe time and reused by the cancel button to rebind the swiped row
                // back into view.
                val position = viewHolder.bindingAdapterPosition
                val item = (viewHolder.bindingAdapter as SearchValueAdapter).currentList
                // Taken before the dialog opens, so confirming deletes exactly the row that was
                // swiped.
                val deletedItem = item[position]
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.txt_message_delete_value_photo))
                    .setPositiveButton(getString(R.string.com_dialog_ok)) { dialog, which ->
                        if(deletedItem != null) {
                            // The deletion goes through the ViewModel. Here the row is taken out
                            // of the shown list and of the full list that filtering reads.
                            viewModel.deleteInsertUnsentDataPhoto(valueType, deletedItem.id)
                            (viewHolder.bindingAdapter as SearchValueAdapter).run {
                                // List minus an element drops its first equal occurrence and
                                // yields a new list. For example, [A, B, C] minus B gives [A, C],
                                // so the differ sees a change.
                                fullList = fullList - deletedItem
                                submitList(currentList - deletedItem)
                            }
                        }
                    }
                    .setNegativeButton(getString(R.string.com_cancel)) { dialog, which ->
                        (viewHolder.bindingAdapter as SearchValueAdapter).notifyItemChanged(position)
                    }
                    .show()
            }
        }).attachToRecyclerView(binding.recycler)
    }

    /**
     * Shared exit path for both the confirm and cancel buttons.
     */
    private fun finish(view: View?, value: String?){
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view gives a null window token here.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        val intent = Intent().apply {
            // The chosen value travels under "result_value". An empty string means unspecified,
            // and null can come from the cancel path.
            putExtra("result_value", value)
        }
        requireActivity().setResult(RESULT_OK, intent)

        // Finishing the activity ends this fragment too, so nothing should run after this call.
        requireActivity().finish()
    }

}
