/*
 * ViewPager2 adapter that builds one child fragment per photo. It passes each fragment the photo
 * ID and the shared blackboard flag in a Bundle. The list and the flag are fixed when the adapter
 * is built, so later changes need a new adapter.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail.pager.PhotoDetailPagerChildrenFragment
import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoUiStateModel

/**
 * 画像詳細画面pagerAdapter
 * @param photoUiModelList 写真詳細画面で表示する写真情報
 * @param showBlackboard 写真黒板表示するかどうか
 */
class ScreenSlidePagerAdapter(
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val photoUiModelList: List<PhotoUiStateModel>,
    private val showBlackboard: Boolean,
): FragmentStateAdapter(childFragmentManager, lifecycle) {

    /**
     * The page count equals the list size.
     */
    override fun getItemCount() = photoUiModelList.count()

    override fun createFragment(position: Int): Fragment {
        val fragment = PhotoDetailPagerChildrenFragment()

        val bundle = Bundle()
        // position indexes photoUiModelList directly. The key strings are literals that the child
        // fragment must read with the same spelling.
        bundle.putString("photo id key", photoUiModelList[position].photoId)
        // Every page gets the same blackboard flag.
        bundle.putBoolean("show blackboard key", showBlackboard)

        fragment.arguments = bundle
        return fragment
    }
}
