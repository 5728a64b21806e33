/*
 * A settings screen that binds a Custom Tabs browser service as soon as it is created, so the
 * privacy policy and help centre pages open faster. It reads the user's saved photo resolution
 * into the data-binding view model and wires each row to navigation, confirmation dialogs,
 * clearing blackboard history, downloading master data, an inquiry mail, logout or a hidden rescue
 * feature. The `manager` and `screenTransition` fields are set in `onAttach`, before any view
 * exists, and `binding` is valid only between `onCreateView` and `onDestroyView`. The rescue flow
 * opens `ResqueDataDialogFragment` and gets its zip back through the fragment result listener
 * registered in `onViewCreated`.
 */
package com.syravik.gs.photoruction_android.ui.user_profile

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.databinding.FragmentSettingsBinding
import com.syravik.gs.photoruction_android.log_out.LogOut
import com.syravik.gs.photoruction_android.ui.master_data.MasterDataDownloadDialogFragment
import com.syravik.gs.photoruction_android.ui.resque_data.ResqueDataDialogFragment
import java.io.File

class SettingsFragment : Fragment() {
    companion object {
        const val RESQUE_DATA_CLICK_COUNT = 10
    }

    /**
     * Taps left before the hidden rescue dialog opens. Each tap on the folder name lowers it by
     * one, so starting from 10, the tenth tap brings it to 0 and opens the dialog.
     */
    var resqueDataClickCount = RESQUE_DATA_CLICK_COUNT
    /**
     * The fully qualified type keeps this view model apart from the `SettingsViewModel` in this
     * package, which `onViewCreated` builds by hand for data binding. This one supplies the
     * water-option flag and the Firebase logout step.
     */
    private val settingsViewModel: com.syravik.gs.photoruction_android.ui.settings.SettingsViewModel by viewModels()
    private var _binding: FragmentSettingsBinding? = null

    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, because `_binding` is null
     * then.
     */
    private val binding get() = _binding!!
    private lateinit var manager: AccountManager
    private lateinit var screenTransition: ScreenTransition
    private var customTabsClient: CustomTabsClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no installed browser supports Custom Tabs, this returns early and `customTabsClient`
        // stays null. `startBrowse` never reads `customTabsClient`.
        val browserPackage = CustomTabsClient.getPackageName(requireContext(), null) ?: return
        CustomTabsClient
            .bindCustomTabsService(requireContext(), browserPackage, object :
                CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(
                    name: ComponentName,
                    client: CustomTabsClient
                ) {
                    customTabsClient = client
                    // Warm-up asks the bound browser to preload before a URL is launched. The 0L
                    // argument passes no flags.
                    customTabsClient?.warmup(0L)
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    customTabsClient = null
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `screenTransition` is assigned only when the host activity implements
        // `ScreenTransition`.
        if (context is ScreenTransition) {
            screenTransition = context
        }
        // The cast assumes the application class is `PhotoructionApplication`.
        val app = context.applicationContext as PhotoructionApplication
        manager = app.container.accountManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        binding.viewModel = SettingsViewModel(context)
        // The preference key is scoped per user, so for userId 42 it is
        // "42-SETTING_PHOTO_RESOLUTION". The value 1 is returned when nothing has been saved yet.
        val photoResolution = SharedPreferenceUtils.get(
            context,
            manager.userId.toString() + "-SETTING_PHOTO_RESOLUTION",
            1
        )
        // Converts the stored value into a `Resolutions` entry and copies that entry's id into the
        // binding view model.
        Resolutions.isResolutionFromValue(photoResolution).also {
            binding.viewModel?.resolutionId = it.id
        }

        binding.layoutUserInfo.setOnClickListener { _ ->
            val direction = SettingsFragmentDirections.actionSettingsFragmentToUserProfileFragment()
            findNavController().navigate(direction)
        }

        binding.clearHistory.setOnClickListener {
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.alert_delete_blackboard_history_title)
                setPositiveButton(R.string.com_dialog_yes) { _, _ ->
                    clearHistoryBlackboard()
                }
                setNegativeButton(R.string.com_dialog_no, null)
                show()
            }
        }

        settingsViewModel.optionWaterFlg.observe(viewLifecycleOwner) {
            // A null flag is treated like false, so the water option stays hidden.
            binding.wrapOptionWater.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        binding.syncMasterdata.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.alert_master_data_update)
                .setPositiveButton(R.string.com_dialog_ok) { _, _ ->
                    MasterDataDownloadDialogFragment().show(
                        parentFragmentManager,
                        "MasterDataDownloadDialogFragment"
                    )
                }
                .setNegativeButton(R.string.com_cancel, null)
                .show()
        }

        binding.layoutPolicy.setOnClickListener {
            // `simpleName` can be null, for example for anonymous classes, and in that case
            // neither the analytics event nor the browser launch happens.
            val className = SettingsFragment::class.simpleName ?: return@setOnClickListener
            val app = requireContext().applicationContext as PhotoructionApplication
            app.container.firebaseAnalyticsUtils().sendScreenView(className, "プライバシーポリシー")
            startBrowse(getString(R.string.photoruction_policy_url))
        }

        binding.layoutHelpCenter.setOnClickListener {
            startBrowse(getString(R.string.photoruction_help_center_url))
        }

        binding.inquiryLayout.setOnClickListener {
            showMailSendAlertDialog()
        }

        binding.layoutLogout.setOnClickListener {
            showLogoutDialog()
        }

        binding.escapeFolderName.setOnClickListener {
            controlResqueDataCountDown()
        }

        // The listener is registered on childFragmentManager because ResqueDataDialogFragment is
        // shown there. A missing "RESQUE_DATA_URI" means nothing was found or the zip could not be
        // written, so the not-found dialog is shown instead of sharing.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_RESQUE_DATA",
            viewLifecycleOwner
        ) { _, bundle ->
            val zipPathStr = bundle.getString("RESQUE_DATA_URI")
            zipPathStr?.let {
                // The host activity handles sharing the zip through the `ScreenTransition`
                // interface.
                screenTransition.openToShareZipFile(Uri.parse(it))
            } ?: showNotFoundUnsentPhotoDialog()
        }
        setupToolbar()
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view hierarchy. Any later `binding` access will
        // throw.
        _binding = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        val activity = activity as AppCompatActivity
        toolbar.setTitle(R.string.settings)
        activity.setSupportActionBar(toolbar)
        // The `!!` relies on `setSupportActionBar` having just installed the toolbar as the action
        // bar.
        val actionBar = activity.supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeButtonEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            // The close icon finishes the whole activity rather than popping back to an earlier
            // screen.
            activity.finish()
        }
    }

    private fun clearHistoryBlackboard() {
        // A fresh `AccountManager` built from the context, separate from the `manager` field.
        val manager = AccountManager(context)

        val directory = File(requireContext().filesDir.path)
        if (directory.exists() && directory.isDirectory) {
            // `listFiles` returns null on an I/O error, and that case is treated as a directory
            // with no files.
            val files = directory.listFiles() ?: emptyArray()
            for (file in files) {
                // The trailing dash keeps users apart. For user 42 the prefix is
                // "bbHistory-ref-42-", which does not match user 420's files. Failed deletions are
                // ignored.
                if (file.name.startsWith("bbHistory-ref-" + manager.userId + "-")) {
                    file.delete()
                }
            }
        }

        // After the files are removed, the stored blackboard history for the same user is deleted
        // through the account manager.
        manager.deleteRLMBBHistory(manager.userId.toString(), false)

        AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.alert_deleted_blackboard_history_title)
            setNegativeButton(R.string.com_return, null)
            show()
        }
    }

    private fun startBrowse(url: String) {
        val builder = CustomTabsIntent.Builder()
        val color1 = ContextCompat.getColor(requireContext(), R.color.blue_4)
        val color2 = ContextCompat.getColor(requireContext(), R.color.white2)
        // Launches the URL in a tab coloured blue_4 with a white2 secondary toolbar, and adds the
        // browser's default share item.
        builder.setToolbarColor(color1)
            .setSecondaryToolbarColor(color2)
            .addDefaultShareMenuItem()
            .build().launchUrl(requireContext(), Uri.parse(url))
    }

    private fun showMailSendAlertDialog() {
        AlertDialog.Builder(requireContext()).apply {
            // ダイアログの設定
            setTitle(getString(R.string.alert_inquiry_title))
            setMessage(getString(R.string.alert_mail_result_dialog_message))

            // OKボタン
            setPositiveButton(getString(R.string.inquiry_done)) { _, _ ->
                val url = getString(R.string.photoruction_support_mail_address)
                val title = getString(R.string.photoruction_support_mail_title)
                // `ACTION_SENDTO` with a bare "mailto:" URI targets mail apps. The recipient and
                // subject travel as extras, and the address is wrapped in an array because
                // `EXTRA_EMAIL` expects one.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(url))
                intent.putExtra(Intent.EXTRA_SUBJECT, title)
                startActivity(intent)
            }

            // キャンセルボタン
            setNegativeButton(getString(R.string.com_return), null)

        }.show()
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(requireContext()).apply {
            // ダイアログの設定
            setTitle(getString(R.string.alert_logout_title))

            // OKボタン
            setPositiveButton(getString(R.string.com_dialog_yes)) { _, _ ->
                manager.clearUserDataFromPref()
                settingsViewModel.removeUserIdFromFirebase()
                LogOut(context).run()
            }

            // キャンセルボタン
            setNegativeButton(getString(R.string.com_dialog_no), null)

        }.show()
    }

    private fun controlResqueDataCountDown() {
        // Counts each tap. Any non-zero value means more taps are still needed.
        resqueDataClickCount--

        if (resqueDataClickCount != 0) {
            return
        }
        // Resets the counter before the dialog appears, so the next rescue needs another ten taps.
        resqueDataClickCount = RESQUE_DATA_CLICK_COUNT

        AlertDialog.Builder(requireContext())
            .setMessage(R.string.alert_resque_unsent_data)
            .setPositiveButton(R.string.com_dialog_ok) { _, _ ->
                ResqueDataDialogFragment().show(
                    childFragmentManager,
                    "ResqueDataDialogFragment"
                )
            }
            .setNegativeButton(R.string.com_cancel, null)
            .setCancelable(false)
            .show()
    }

    /**
     * Shown when the rescue result carries no zip URI.
     */
    private fun showNotFoundUnsentPhotoDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.empty_not_found_unsent_photo)
            .setPositiveButton(R.string.com_dialog_ok, null)
            .setCancelable(false)
            .show()
    }
}
