/*
 * Wraps one inflated drawer branch page that holds a filter list, and onBindView must run before
 * anything else. It creates the adapter and turns the onNext and onSelect callbacks, which take a
 * page index, into the id-only callbacks the adapter expects. Each wrapped callback also hands
 * over a reply function that reloads this page's list.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.content.Context
import android.view.LayoutInflater
import com.syravik.gs.photoruction_android.databinding.ViewPhotoFilterDrawerBranchBinding

class PhotoFilterListView private constructor(
    val binding: ViewPhotoFilterDrawerBranchBinding,
) {

    var adapter: PhotoFilterListAdapter? = null

    companion object {
        fun create(
            inflater: LayoutInflater,
        ): PhotoFilterListView =
            PhotoFilterListView(ViewPhotoFilterDrawerBranchBinding.inflate(inflater))
    }

    fun onBindView(
        context: Context,
        pagerAdapter: PhotoFilterPagerAdapter,
        onNext: (Int, String, (List<PhotoFilterItemUiModel>) -> Unit) -> Unit,
        onSelect: (Int, String, (List<PhotoFilterItemUiModel>) -> Unit) -> Unit,
    ) {
        // Each call builds a new adapter, which replaces the previous one and its callbacks.
        adapter = PhotoFilterListAdapter(context).apply {
            onFilterNext = onFilterNext(pagerAdapter, onNext)
            onSelectItem = onFilterSelect(pagerAdapter, onSelect)
        }
        binding.filterItemList.adapter = adapter
    }

    fun submitList(itemList: List<PhotoFilterItemUiModel>) {
        adapter?.submitList(itemList)
    }

    private fun onFilterNext(
        pagerAdapter: PhotoFilterPagerAdapter,
        onNext: (Int, String, (List<PhotoFilterItemUiModel>) -> Unit) -> Unit,
    ): (String) -> Unit {
        // When the reply runs, it looks up the adapter attached to the list at that moment, not
        // the one built in onBindView.
        return { id ->
            val callback: (List<PhotoFilterItemUiModel>) -> Unit = { items ->
                binding.filterItemList.adapter?.let {
                    (it as? PhotoFilterListAdapter)?.apply {
                        submitList(items)
                        // Forces every row to rebind, even rows the diff finds unchanged.
                        notifyDataSetChanged()
                    }
                }
            }

            // The index is the pager's current item minus one: item 3 gives 2 and item 0 gives -1.
            // It falls back to 0 only when the pager is null.
            onNext(
                pagerAdapter.pager?.currentItem?.minus(1) ?: 0,
                id,
                callback
            )
        }
    }

    private fun onFilterSelect(
        pagerAdapter: PhotoFilterPagerAdapter,
        onSelect: (Int, String, (List<PhotoFilterItemUiModel>) -> Unit) -> Unit,
    ): (String) -> Unit {
        return { id ->
            val callback: (List<PhotoFilterItemUiModel>) -> Unit = { items ->
                binding.filterItemList.adapter?.let {
                    (it as? PhotoFilterListAdapter)?.apply {
                        submitList(items)
                        notifyDataSetChanged()
                    }
                }
            }
            // Uses the same index rule and reply as onFilterNext but routes them to onSelect.
            onSelect(
                pagerAdapter.pager?.currentItem?.minus(1) ?: 0,
                id,
                callback
            )
        }
    }
}
