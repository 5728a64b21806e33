/*
 * Lets the user pick one of six sort orders with radio buttons. When the view is created, it reads
 * the saved sort value from default shared preferences and checks the matching button. The OK
 * button saves the checked button's value under SORT_KEY and passes it to the activity-scoped
 * ProjectSearchViewModel. The two private mappings translate between radio IDs and SortTypeList
 * values, and both fall back to the first option.
 */
package com.syravik.gs.photoruction_android.ui.project_list.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import com.syravik.gs.photoruction_android.databinding.FragmentProjectListSortBinding
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel

/**
 * プロジェクト並び替えフラグメント.
 */
class ProjectListSortFragment: Fragment() {

    // ViewBindingのバインディングオブジェクト.
    private var _binding: FragmentProjectListSortBinding? = null
    // ViewBindingのバインディングオブジェクト.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProjectListSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared with other fragments of the same activity; it is only created on first access in
        // the click handler.
        val projectSearchModel: Lazy<ProjectSearchViewModel> = activityViewModels()
        val pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Read before code checks any button, so the fallback is whatever the layout checks
        // initially, or type0 (0) if nothing is checked.
        val defaultValue = getValueFromRadioButtonId()
        val selectedSortValue = pref.getInt(SORT_KEY, defaultValue)

        // An unknown stored value, such as 9, selects radio1.
        val selectedRadioId = getRadioButtonIdFromValue(selectedSortValue)
        binding.radioGroup.check(selectedRadioId)

        binding.okButton.setOnClickListener {
            val sortKey = getValueFromRadioButtonId()
            pref.edit()
                .putInt(SORT_KEY, sortKey)
                .apply()
            projectSearchModel.value.selectOrderingValue(sortKey)
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view is not retained; binding throws if read
        // afterwards.
        _binding = null
        super.onDestroyView()
    }

    /**
     * ソート順の定数から対応するラジオボタンのIDに置き換える.
     * @param type ソート順の定数(SortTypeListのID).
     * @return 対応するラジオボタンのID.
     */
    private fun getRadioButtonIdFromValue(type: Int): Int {
        // Radio N maps to type N-1, so value 2 selects radio3; the reverse mapping below must stay
        // in step.
        return when(type) {
            SortTypeList.type0.value ->
                binding.radio1.id
            SortTypeList.type1.value ->
                binding.radio2.id
            SortTypeList.type2.value ->
                binding.radio3.id
            SortTypeList.type3.value ->
                binding.radio4.id
            SortTypeList.type4.value ->
                binding.radio5.id
            SortTypeList.type5.value ->
                binding.radio6.id
            else ->
                binding.radio1.id
        }
    }

    /**
     * ラジオボタンがチェックされているものから定数に置き換える.
     * @return チェックされているソート順の定数(SortTypeListのID).
     */
    private fun getValueFromRadioButtonId() : Int {
        return when (binding.radioGroup.checkedRadioButtonId) {
            binding.radio1.id ->
                SortTypeList.type0.value
            binding.radio2.id ->
                SortTypeList.type1.value
            binding.radio3.id ->
                SortTypeList.type2.value
            binding.radio4.id ->
                SortTypeList.type3.value
            binding.radio5.id ->
                SortTypeList.type4.value
            binding.radio6.id ->
                SortTypeList.type5.value
            else ->
                SortTypeList.type0.value
        }
    }

    companion object {
        const val SORT_KEY = "sort_key"
    }
}
