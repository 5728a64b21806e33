/*
 * Shows a swipeable pager with one page per photo, supplied by PhotoDetailActivityViewModel, along
 * with footer actions for info, trash or restore, and share, plus a toolbar toggle for a
 * blackboard overlay. onCreate reads an optional parcelable argument from the intent and
 * subscribes to the view model's LiveData. It builds the pager adapter on the first non-empty list
 * and only refreshes it on later lists. Delete, restore and share taps first go through view-model
 * policy checks, whose results come back through observers that open confirmation dialogs, a
 * snackbar or the share screen. Project-user rows read from the default Realm supply the archive
 * and share-block flags, which hide buttons through uiModel.
 */
package com.syravik.gs.photoruction_android.ui.photo_detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity
import com.syravik.gs.photoruction_android.databinding.ActivityPhotoDetailBinding
import com.syravik.gs.photoruction_android.item.PhotoItem
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.new_share.NewShareActivity
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity
import com.syravik.gs.photoruction_android.utils.PictureUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable

class PhotoDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhotoDetailBinding
    private val viewModel: PhotoDetailActivityViewModel by viewModels()
    /**
     * Filled by setIds from the matching project-user row and passed to logicalDeleteFromRLMPhoto
     * when a photo is permanently deleted.
     */
    private var projectId: String = ""
    private var userId: String = "" 

    /**
     * Keeps the blackboard toggle in step with the page on screen. It hides the toggle as soon as
     * a drag starts, and re-evaluates it for the selected page and again once scrolling settles to
     * idle.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            resetHeaderFooterViews(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> resetHeaderFooterViews(binding.viewPager.currentItem)
                ViewPager2.SCROLL_STATE_DRAGGING -> binding.photoDetailToolbarBlackBoardLayout.visibility = View.GONE
                else -> {
                }
            }
        }
    }

    /**
     * Handles only a successful return from the share screen started by sharePhoto. If the
     * "args_result_data" extra is missing, the method returns without showing anything.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SHARE && resultCode == Activity.RESULT_OK) {
            val resultData = data?.getSerializableExtra("args_result_data") as ShareNewEntity.ResultData?
            resultData ?: return
            didShare(resultData)
        }
    }

    /**
     * Offers to copy the share link and password to the clipboard. Both are formatted into one
     * plain-text clip through url_and_password_prefix_format, with the link first and the password
     * second.
     */
    private fun didShare(data: ShareNewEntity.ResultData) {
        val dialog = AlertDialog.Builder(this)
        dialog.create()
        dialog.setTitle(getString(R.string.alert_share_picture_title))
        dialog.setMessage(R.string.alert_share_picture_message)
        dialog.setPositiveButton(R.string.do_copy_share_info) { dialogInterface: DialogInterface?, which: Int ->
            val clipboardManager: ClipboardManager? = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager?.let {
                val sharePassword: String = getString(R.string.url_and_password_prefix_format, data.shareLink, data.sharePassword)
                val clipData = ClipData.newPlainText("text", sharePassword)
                it.setPrimaryClip(clipData)
            }
        }
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * True whenever the launching intent carries any string under TASK_COMMENT_PHOTO, whatever its
     * value. Such photos get their trash button hidden, and this flag is forwarded to the info
     * screen.
     */
    private val isTaskCommentPhoto: Boolean
        get() {
            val bundle = intent.extras
            bundle ?: return false
            return bundle.getString(TASK_COMMENT_PHOTO) != null
        }

    /**
     * Called only once, from the photoItems observer, when no adapter exists yet. The adapter is
     * given the list size, not the items. The callback is registered before setCurrentItem so the
     * jump to the view model's starting position reaches onPageSelected. The jump is not animated,
     * and MarginPageTransformer leaves a 60-pixel gap between pages.
     */
    private fun setupViewPager(photoItems: List<PhotoItem>) {
        binding.viewPager.adapter = PhotoDetailPagerAdapter(this, photoItems.size, true)
        binding.viewPager.setPageTransformer(MarginPageTransformer(60))
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.setCurrentItem(viewModel.getPosition(), false)
    }

    /**
     * Enables the up arrow, which onOptionsItemSelected handles by finishing, and tints it with
     * the toolbar_component color.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        val color: Int = ContextCompat.getColor(this, R.color.toolbar_component)
        binding.toolbar.navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Looks up the project-user row whose key joins AccountManager's userProjectId and userId with
     * a dash. For example, project 12 and user 34 give "12-34".
     */
    private fun setIds() {
        val realmDefaultUtils: RealmDefaultUtils = RealmDefaultUtils(this)
        val manager: AccountManager = AccountManager(this)
        val getProjectUser: RLMProjectUser? = realmDefaultUtils.getDefaultInstance().where(RLMProjectUser::class.java)
            .equalTo("project_user_id", "${manager.userProjectId}-${manager.userId}").findFirst()
        projectId = getProjectUser?.projectId.toString()
        userId = getProjectUser?.userId.toString()
    }

    private fun showCompletionDialog() {
        val title: String = getString(R.string.alert_syunkou_mode_title)
        val message: String = getString(R.string.alert_syunkou_mode_message)
        val positiveButton: String = getString(R.string.com_dialog_ok)
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(positiveButton, null)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        if (bundle != null) {
            (bundle.getParcelable<Parcelable>(ARGUMENTS) as PhotoDetailArgument?)?.let {
                viewModel.photoDetailArgument = it
            }
        }

        // Closes the screen when the view model reports that there is nothing to show.
        viewModel.emptyPhotoDetail.observe(this) { finish() }
        // Null or empty lists are ignored. The first non-empty list creates the adapter, and later
        // lists only rebind the adapter's current item range, after which the toggle is refreshed
        // for the visible page.
        viewModel.photoItems.observe(this) { items ->
            if (items.isNullOrEmpty()) return@observe

            val adapter = binding.viewPager.adapter
            adapter
                ?.apply { notifyItemRangeChanged(0, itemCount) }
                ?: run { setupViewPager(items) }
            resetHeaderFooterViews(binding.viewPager.currentItem)
        }

        // Starts the load whose result arrives through photoItems, then reads the project flags
        // into the view model.
        viewModel.loadDetailList()
        setProjectUserFlg()

        // Trash mode turns the trash button into a red permanent-delete icon, shows restore and
        // hides share. Normal mode uses a blue move-to-trash icon and hides restore.
        if (viewModel.isTrashMode()) {
            binding.photoDetailTrash.setImageResource(R.mipmap.delete_forever_black_24)
            binding.photoDetailTrash.setColorFilter(ContextCompat.getColor(this, R.color.red_4), PorterDuff.Mode.SRC_ATOP)
            binding.photoRestore.visibility = View.VISIBLE
            binding.imvShare.visibility = View.GONE
        } else {
            binding.photoDetailTrash.setImageResource(R.mipmap.delete_black_24)
            binding.photoDetailTrash.setColorFilter(ContextCompat.getColor(this, R.color.blue_4), PorterDuff.Mode.SRC_ATOP)
            binding.photoRestore.visibility = View.GONE
            binding.imvShare.visibility = View.VISIBLE
        }

        // Task comment photos hide the trash button in both modes.
        if (isTaskCommentPhoto) {
            binding.photoDetailTrash.visibility = View.GONE
        }

        setupToolbar()
        // If the list has not loaded yet, the bounds check in resetHeaderFooterViews makes this
        // call do nothing.
        resetHeaderFooterViews(viewModel.getPosition())

        // Event Listeners
        setIds()
        // Opens the info screen for the current photo. If Realm has no photo with that id, the
        // application's photoIdSet is used to map the id to another one and the item's id is
        // rewritten. If there is no mapping either, the app is restarted at MainActivity in a
        // cleared task with a "not_exist_id_error" extra. The Realm opened for the lookup is
        // closed on every path.
        binding.photoInfo.setOnClickListener {
            val photoItem: PhotoItem? = getPhotoItem(binding.viewPager.currentItem)
            val realmConfigurationUtils: RealmConfigurationUtils = RealmConfigurationUtils(this)
            val rlmPhoto: RLMPhoto? = realmConfigurationUtils.getRLMPhoto("id", photoItem?.id)
            if (rlmPhoto == null) {
                val application: PhotoructionApplication = application as PhotoructionApplication
                val id: String? = application.photoIdSet[photoItem?.id]
                if (id != null) {
                    photoItem?.id = id
                    val mIntent: Intent = Intent(this, PhotoInfoActivity::class.java)
                    val photoId: String? = photoItem?.id
                    mIntent.putExtra("key_photo_ids", arrayOf(photoId))
                    mIntent.putExtra("trash_mode", viewModel.isTrashMode())
                    // -1 is passed as the multiple_selection value for this single-photo launch.
                    mIntent.putExtra("multiple_selection", -1)
                    mIntent.putExtra("from_task_comment_photo", isTaskCommentPhoto)
                    startActivity(mIntent)
                } else {
                    val mIntent: Intent = Intent(this, MainActivity::class.java)
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mIntent.putExtra("not_exist_id_error", "not_exist_id_error")
                    startActivity(mIntent)
                }
            } else {
                val mIntent: Intent = Intent(this, PhotoInfoActivity::class.java)
                val photoId: String? = photoItem?.id
                mIntent.putExtra("key_photo_ids", arrayOf(photoId))
                mIntent.putExtra("trash_mode", viewModel.isTrashMode())
                mIntent.putExtra("multiple_selection", -1)
                mIntent.putExtra("from_task_comment_photo", isTaskCommentPhoto)
                startActivity(mIntent)
            }
            realmConfigurationUtils.closeRealm()
        }

        // These three buttons only ask the view model for a policy check on the current photo. The
        // real action runs in the matching observer below, and a tap with no current item does
        // nothing.
        binding.photoDetailTrash.setOnClickListener {
            val photoId = getPhotoItem(binding.viewPager.currentItem)?.id ?: return@setOnClickListener
            viewModel.checkPolicyPhotoDelete(photoId)
        }

        binding.photoRestore.setOnClickListener {
            val photoId = getPhotoItem(binding.viewPager.currentItem)?.id ?: return@setOnClickListener
            viewModel.checkPolicyPhotoRestore(photoId)
        }

        binding.imvShare.setOnClickListener {
            val photoId = getPhotoItem(binding.viewPager.currentItem)?.id ?: return@setOnClickListener
            viewModel.checkPolicyPhotoShare(photoId)
        }

        binding.photoDetailToolbarBlackBoardLayout.setOnClickListener { changeImageBlackBoard() }

        // ViewModel Listeners
        viewModel.completionMode.observe(this) { showCompletionDialog() }
        viewModel.deleteRestricted.observe(this) { showDeleteRestrictSnackBar() }
        // An allowed delete opens the permanent-delete dialog in trash mode and the move-to-trash
        // dialog otherwise. A refusal shows the red policy snackbar.
        viewModel.deletePolicy.observe(this) { isSuccess: Boolean ->
            if (isSuccess) deletePhoto()
            else showPolicySnackBar()
        }
        viewModel.failedShareByUnsentId.observe(this) { showFailedShareDialog() }
        // The emitted pair carries the outcome together with the id that was checked, so the share
        // screen opens for that exact photo.
        viewModel.sharePolicy.observe(this) { (isSuccess, photoId) ->
            if (isSuccess) sharePhoto(photoId)
            else showPolicySnackBar()
        }
        viewModel.restorePolicy.observe(this) { isSuccess: Boolean ->
            if (isSuccess) showPhotoRestorationFragment()
            else showPolicySnackBar()
        }

        // These branches only hide buttons. Restore and share are made visible only in onCreate,
        // so a flag that later clears does not bring them back. Zooming disables swiping so that
        // pan gestures stay with the photo.
        viewModel.uiModel.observe(this) { uiModel ->
            binding.run {
                if (uiModel.archiveFlg) {
                    photoRestore.visibility = View.GONE
                    imvShare.visibility = View.GONE
                }
                if (uiModel.isShareBlocked) {
                    imvShare.visibility = View.GONE
                }
                viewPager.isUserInputEnabled = !uiModel.isZoomed
                showFullMode(uiModel.isFullMode)
            }
        }
    }

    private fun showDeleteRestrictSnackBar() {
        val message = getString(R.string.delete_restricted)
        val rootView = findViewById<View>(R.id.coordinator)
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Fade animation and a red background. The 1200 ms duration replaces the LENGTH_SHORT passed
     * to make.
     */
    private fun showPolicySnackBar() {
        val message = getString(R.string.message_policy_error)
        val rootView = findViewById<View>(R.id.coordinator)
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT)
        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE
        snackbar.view.setBackgroundResource(R.color.red_4)
        snackbar.duration = 1200
        snackbar.show()
    }

    private fun showFailedShareDialog() {
        val title = getString(R.string.alert_photo_detail_not_send_title)
        val message = getString(R.string.alert_share_not_send_photo_failed_message)
        val cancel = getString(R.string.com_return)
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setNegativeButton(cancel, null)
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun deletePhoto() {
        if (viewModel.isTrashMode()) showCompleteDeletionFragment()
        else showLogicalDeletionFragment()
    }

    /**
     * Sends a one-element list of ids as a Serializable extra. The result comes back to
     * onActivityResult under REQUEST_CODE_SHARE.
     */
    private fun sharePhoto(photoId: String) {
        val mSelectedPhotoIdList: MutableList<String> = ArrayList(listOf(photoId))
        val intent: Intent = Intent(this, NewShareActivity::class.java)
        intent.putExtra("args_list_photo_id", mSelectedPhotoIdList as Serializable)
        startActivityForResult(intent, REQUEST_CODE_SHARE)
    }

    private fun getPhotoItem(position: Int): PhotoItem? = viewModel.getPhotoItem(position)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Ignored while the view model is loading. It flips the view model's blackboard flag and swaps
     * the icon to bb_on when hiding and bb_off when showing.
     */
    private fun changeImageBlackBoard() {
        if (viewModel.isLoading()) return
        if (viewModel.isShownBlackBoardValue()) {
            viewModel.setShownBlackBoard(false)
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_on)
        } else {
            viewModel.setShownBlackBoard(true)
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_off)
        }
    }

    /**
     * Records the current index before the list reloads. After resetDetailList calls back, a 100
     * ms post on the main looper restores that index and refreshes the blackboard toggle.
     */
    private fun resetViewPagerCurrentPosition() {
        val scrollPosition: Int = binding.viewPager.currentItem
        viewModel.resetDetailList {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.viewPager.setCurrentItem(scrollPosition)
                resetHeaderFooterViews(binding.viewPager.currentItem)
            }, 100.toLong())
        }
    }

    /**
     * Out-of-range positions are ignored. For example, with 4 items, position 4 or -1 returns at
     * once. The toggle is shown only when the item has a blackboard photo.
     */
    private fun resetHeaderFooterViews(position: Int) {
        if (position < 0 || position >= viewModel.getPhotoItemSize()) return

        val photoItem = getPhotoItem(position)
        if (photoItem?.isHasBbPhoto == true) binding.photoDetailToolbarBlackBoardLayout.visibility = View.VISIBLE
        else binding.photoDetailToolbarBlackBoardLayout.visibility = View.GONE
    }

    /**
     * Uses the same project-user lookup as setIds. Only an archiveFlg of "1" counts as archived,
     * and only an isShareBlocked of 1 counts as blocked. A missing row yields "-1" and 0, so both
     * flags are false.
     */
    private fun setProjectUserFlg() {
        val realmDefaultUtils: RealmDefaultUtils = RealmDefaultUtils(this)
        val manager: AccountManager = AccountManager(this)
        val prjUser: RLMProjectUser? = realmDefaultUtils.getDefaultInstance().where(RLMProjectUser::class.java)
            .equalTo("project_user_id", "${manager.userProjectId}-${manager.userId}").findFirst()
        val archiveFlg: String = prjUser?.archiveFlg ?: "-1"
        viewModel.setArchiveFlg("1" == archiveFlg)
        val shareBlocked: Int = prjUser?.isShareBlocked ?: 0
        viewModel.setShareBlocked(shareBlocked == 1)
    }

    // Moves the current photo to the trash.
    private fun showLogicalDeletionFragment() {
        // After the photo is removed, the pager reloads and keeps its place if more than one page
        // existed. Otherwise the screen closes.
        val title = getString(R.string.com_delete)
        val message = getString(R.string.alert_delete_photo_dialog_message)
        val autoDeletion = getString(R.string.com_move_trashbox)
        val cancel = getString(R.string.com_cancel)
        val alert = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(autoDeletion) { _, _ ->
                val pictureUtils = PictureUtils(this)
                pictureUtils.deleteRLMPhoto(getPhotoItem(binding.viewPager.currentItem))
                val adapter = binding.viewPager.adapter
                if (adapter != null && adapter.itemCount > 1) resetViewPagerCurrentPosition()
                else finish()
            }
            .setNegativeButton(cancel, null)
        alert.show()
    }

    /**
     * Restores the current trashed photo, then reloads and keeps its place, or closes when it was
     * the last page.
     */
    private fun showPhotoRestorationFragment() {
        val title = getString(R.string.com_restore)
        val message = getString(R.string.alert_photo_restore_dialog_message)
        val autoDeletion = getString(R.string.com_restore)
        val cancel = getString(R.string.com_cancel)
        val alert = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(autoDeletion) { _, _ ->
                val pictureUtils = PictureUtils(this)
                pictureUtils.restorePhoto(getPhotoItem(binding.viewPager.currentItem))
                val adapter = binding.viewPager.adapter
                if (adapter != null && adapter.itemCount > 1) resetViewPagerCurrentPosition()
                else finish()
            }
            .setNegativeButton(cancel, null)
        alert.show()
    }

    // Permanently deletes the current photo in trash mode.
    private fun showCompleteDeletionFragment() {
        val title = getString(R.string.com_permanently_remove)
        val message = getString(R.string.alert_check_photo_complete_delete_dialog_message)
        val autoDeletion = getString(R.string.com_delete)
        val cancel = getString(R.string.com_cancel)
        val alert = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(autoDeletion) { _, _ ->
                val pictureUtils = PictureUtils(this)
                // The current item is read again after completeDeleteRLMPhoto. If the item or its
                // rlmPhoto is null, logicalDeleteFromRLMPhoto receives an empty list.
                pictureUtils.completeDeleteRLMPhoto(getPhotoItem(binding.viewPager.currentItem))
                val deletingData = mutableListOf<RLMPhoto>()
                getPhotoItem(binding.viewPager.currentItem)?.rlmPhoto?.let {
                    deletingData.add(it)
                }
                PictureUtils(this).logicalDeleteFromRLMPhoto(projectId, userId, deletingData)
                val adapter = binding.viewPager.adapter
                if (adapter != null && adapter.itemCount > 1) resetViewPagerCurrentPosition()
                else finish()
            }
            .setNegativeButton(cancel, null)
        alert.show()

    }

    /**
     * Replaces the application-wide photoIdSet used by the info button with a new empty map, and
     * detaches the pager's adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        val app: PhotoructionApplication = application as PhotoructionApplication
        app.photoIdSet = hashMapOf()
        binding.viewPager.adapter = null
    }

    /**
     * Full mode switches to a black background and makes the toolbar and footer INVISIBLE, so they
     * keep their layout space.
     */
    private fun showFullMode(isFull: Boolean) {
        binding.contentView.setBackgroundColor(ContextCompat.getColor(this, if (isFull) R.color.old_black else R.color.white))
        binding.toolbar.visibility = if (isFull) View.INVISIBLE else View.VISIBLE
        binding.photoDetailFooter.visibility = if (isFull) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        const val ARGUMENTS: String = "photo_detail_argument"
        const val TASK_COMMENT_PHOTO: String = "task_comment_photo"
        /**
         * Matched in onActivityResult to recognise the return from the share screen.
         */
        const val REQUEST_CODE_SHARE: Int = 101

        /**
         * The argument may be null. onCreate then leaves the view model's photoDetailArgument
         * unset.
         */
        @JvmStatic
        fun createIntent(context: Context, photoDetailArgument: PhotoDetailArgument?): Intent {
            return Intent(context, PhotoDetailActivity::class.java)
                .apply { putExtra(ARGUMENTS, photoDetailArgument) }
        }
    }
}
