/*
 * Turns fragment attach events into screen-view log calls. When a fragment attaches, its runtime
 * simple class name is looked up in a fixed table of Japanese screen labels. The listener passed
 * to the constructor is called only when that lookup succeeds. The class keeps no state besides
 * the table, so events are handled independently and in the order the FragmentManager delivers
 * them.
 */
package com.syravik.gs.photoruction_android

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syravik.gs.photoruction_android.ui.camera.CameraFragment
import com.syravik.gs.photoruction_android.ui.filter_settings.FilterSettingsFragment
import com.syravik.gs.photoruction_android.ui.photo_detail.pager.PhotoDetailPagerFragment
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment
import com.syravik.gs.photoruction_android.ui.project_create.ProjectCreateFragment
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoFragment
import com.syravik.gs.photoruction_android.ui.project_info.detail.ProjectInfoDetailFragment
import com.syravik.gs.photoruction_android.ui.project_info.tag.ProjectTagDetailFragment
import com.syravik.gs.photoruction_android.ui.project_info.team.ProjectTeamDetailFragment
import com.syravik.gs.photoruction_android.ui.project_list.name_search.ProjectInfoSearchFragment
import com.syravik.gs.photoruction_android.ui.project_list.project_list.ProjectListFragment
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.RefineSearchFragment
import com.syravik.gs.photoruction_android.ui.project_list.sort.ProjectListSortFragment
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueFragment
import com.syravik.gs.photoruction_android.ui.sign_in.SignInTutorialFragment
import com.syravik.gs.photoruction_android.ui.user_profile.SettingsFragment
import com.syravik.gs.photoruction_android.ui.user_profile.UserProfileFragment

/**
 * The listener receives the fragment's simple class name and the screen label matched to it, in
 * that order.
 */
class ScreenLogFragmentLifecycleCallbacks(
    private val onScreenLogListener: (cls: String, screenName: String) -> Unit
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Keys are simple class names, not class objects, so a match needs the exact runtime simple
     * name: a subclass with a different name, or a fragment missing from this table, is never
     * logged.
     */
    private val fragmentScreenNameMap = mapOf(
        ProjectListFragment::class.simpleName to "プロジェクト一覧",
        ProjectCreateFragment::class.simpleName to "プロジェクト作成",
        ProjectInfoFragment::class.simpleName to "プロジェクト情報一覧",
        ProjectInfoDetailFragment::class.simpleName to "プロジェクト情報",
        ProjectTeamDetailFragment::class.simpleName to "プロジェクトチーム情報",
        ProjectTagDetailFragment::class.simpleName to "プロジェクトタグ情報",
        ProjectInfoSearchFragment::class.simpleName to "プロジェクトキーワード検索",
        RefineSearchFragment::class.simpleName to "プロジェクト情報検索",
        ProjectListSortFragment::class.simpleName to "プロジェクト並び替え",
        CameraFragment::class.simpleName to "カメラ",
        SignInTutorialFragment::class.simpleName to "ログイン",
        SettingsFragment::class.simpleName to "設定",
        UserProfileFragment::class.simpleName to "ユーザー情報",
        "" to "チーム情報",
        "" to "ライセンス",
        PictureFragment::class.simpleName to "写真一覧",
        PhotoDetailPagerFragment::class.simpleName to "写真詳細",
        FilterSettingsFragment::class.simpleName to "写真絞り込み条件設定",
        SearchValueFragment::class.simpleName to "写真属性設定",
        "" to "画像注釈",
    )

    /**
     * Each attach of a listed fragment produces one listener call, so a fragment that is detached
     * and attached again is logged again.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // The base implementation is called first, and only then is the fragment looked up and
        // logged.
        super.onFragmentAttached(fm, f, context)
        // simpleName is null for anonymous classes, so such fragments are skipped before the map
        // lookup.
        val className = f::class.simpleName ?: return
        // A fragment missing from the table is ignored silently, with no fallback label.
        val screenName = fragmentScreenNameMap[className] ?: return
        onScreenLogListener(className, screenName)
    }
}
