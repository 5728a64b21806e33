/*
 * Hosts the "others" bottom-navigation tab as a Compose screen, passing itself as the
 * ScreenTransition and a fragment-scoped OthersViewModel to OthersScreen. The screen calls back
 * into the navigation methods. Some start activities directly, and others delegate to MainActivity
 * only when that is the host. The image-source bottom sheet shows Dropbox and Box rows according
 * to OnlineStorageAccess and hands the fetch to the view model. The progress HUD is shown and
 * hidden through the host BaseActivity. viewModel is assigned in onCreate, so it exists before
 * onCreateView builds the composition that reads it.
 */
package com.syravik.gs.photoruction_android.ui.main.others

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment
import com.syravik.gs.photoruction_android.ui.main.others.screen.OthersScreen
import com.syravik.gs.photoruction_android.ui.process_flow.ProcessFlowActivity
import com.syravik.gs.photoruction_android.ui.project_info.ProjectInfoActivity
import com.syravik.gs.photoruction_android.ui.webview.WebViewActivity
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.syravik.gs.photoruction_android.water.DrawWaterDetailActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class OthersFragment : TabBarFragment(), ScreenTransition {

    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this fragment and survives
     * configuration changes.
     */
    private lateinit var viewModel: OthersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OthersViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            // Disposes the composition when the fragment's view lifecycle is destroyed, rather
            // than when the view merely detaches from the window.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                OthersScreen(this@OthersFragment, viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides any HUD the host BaseActivity is still showing whenever the tab resumes.
        dismissHud()
    }

    override fun getTabBarFragmentTag(): String = TAG_FRAGMENT_OTHERS

    /**
     * Tab label, icon and colour resources for the bottom navigation bar.
     */
    override fun getTabBarItem(): AHBottomNavigationItem = AHBottomNavigationItem(R.string.com_other, R.drawable.ic_more, R.color.blue_4)

    override fun moveToChart() {
        // Returns silently when the fragment is not attached to an activity.
        val activity = activity ?: return
        val intent = Intent(activity, ProcessFlowActivity::class.java)
        startActivity(intent)
    }

    override fun moveToWater() {
        val activity = activity ?: return
        val intent = Intent(activity, DrawWaterDetailActivity::class.java)
        startActivity(intent)
    }

    override fun moveToProjectInfo() {
        // Does nothing unless the host is MainActivity, since the project id, name and org id are
        // read from that activity.
        activity?.let {
            if (it is MainActivity) {
                it.startActivity(ProjectInfoActivity.newIntent(it, it.project_id, it.project_name, it.org_id))
            }
        }
    }

    override fun moveToBim() {
        activity?.let {
            if (it is MainActivity) {
                it.moveToBim()
            }
        }
    }

    override fun moveToShare() {
        activity?.let {
            if (it is MainActivity) {
                it.moveToShareList()
            }
        }
    }

    override fun moveToDocument() {
        activity?.let {
            if (it is MainActivity) {
                it.moveToFieldReportList()
            }
        }
    }

    override fun moveToInspection() {
        activity?.let {
            if (it is MainActivity) {
                it.moveToInspectionList()
            }
        }
    }

    override fun moveToWebView(url: String, tag: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        // The title extra is always the folder string, whatever url or tag is passed.
        intent.putExtra("title", getString(R.string.folder))
        intent.putExtra("url", url)
        intent.putExtra("tag", tag)
        startActivity(intent)
    }

    override fun onPopBackStack() {
        val fragmentManager = parentFragmentManager
        // With one or more back-stack entries only the top one is popped; with zero the whole host
        // activity is finished.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    override fun showChooseSourceImageDialog(onlineStorageAccess: OnlineStorageAccess) {
        // Without an attached activity no dialog is built.
        val activity = activity ?: return
        val dialog = BottomSheetDialog(activity)
        val view =
            activity.layoutInflater.inflate(R.layout.fragment_photo_souce_bottom_sheet, null) ?: return

        dialog.setContentView(view)
        // The gallery row is always hidden, so only Dropbox, Box and cancel can be used from this
        // sheet.
        view.findViewById<TextView>(R.id.gallery).visibility = View.GONE
        view.findViewById<TextView>(R.id.dropbox).apply {
            // The row is shown only when the matching flag is true, e.g. canUseDropBox false gives
            // GONE.
            if (onlineStorageAccess.canUseDropBox) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            setOnClickListener {
                // The sheet is dismissed before the fetch starts, so it is not left open behind
                // the HUD.
                dialog.dismiss()
                // The first parameter keeps its default value
                viewModel.fetchDropBoxUrl(startHUb = { showHud() }) { dismissHud() }
            }
        }
        view.findViewById<TextView>(R.id.btn_box).apply {
            if (onlineStorageAccess.canUseBox) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
            setOnClickListener {
                dialog.dismiss()
                // Unlike Dropbox, the Box fetch is given no HUD callbacks.
                viewModel.fetchBoxUrl()
            }
        }
        view.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showHud() {
        // Copied to a local val so the smart cast after the type check holds. The call is a no-op
        // when the host is not a BaseActivity.
        val activity = activity
        if (activity is BaseActivity) {
            activity.showHud()
        }
    }

    private fun dismissHud() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.dismissHud()
        }
    }

    companion object {
        /**
         * Returned by getTabBarFragmentTag to identify this tab's fragment.
         */
        const val TAG_FRAGMENT_OTHERS = "tag_frag_others"
        fun newInstance() = OthersFragment()
    }
}
