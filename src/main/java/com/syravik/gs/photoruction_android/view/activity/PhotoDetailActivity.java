/*
 * Shows a swipeable pager of photos whose list the view model loads from the PhotoDetailArgument
 * in the launching intent, with a footer for info, trash or restore, share and a blackboard-image
 * toggle. Buttons start the view model's policy checks, and its LiveData results then open
 * confirmation dialogs, show snackbars or launch the share screen. Archive and share-block flags
 * from the local Realm project-user record, together with trash mode, decide which buttons are
 * shown. After a delete or restore the list is reloaded and the pager is reattached at the same
 * index, or the screen closes if that was the last photo. Tapping the image toggles full-screen
 * mode.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityPhotoDetailBinding;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.new_share.NewShareActivity;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.rest.entity.ShareNewEntity;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailViewModel;
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.PhotoDetailPagerAdapter;
import com.syravik.gs.photoruction_android.view.fragment.PhotoDetailFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PhotoDetailActivity extends PhotoructionBaseActivity implements PhotoDetailPagerAdapter.PhotoDetailViewListener {
    /**
     * Intent extra key under which createIntent stores the PhotoDetailArgument and onMAMCreate
     * reads it back as a Parcelable.
     */
    public static final String ARGUMENTS = "photo_detail_argument";

    /**
     * Links the request sent by sharePhoto to the check in onMAMActivityResult; only results
     * carrying this code are treated as share results.
     */
    static final int REQUEST_CODE_SHARE = 101;
    private ActivityPhotoDetailBinding binding;
    private PhotoDetailPagerAdapter adapter;
    private PhotoDetailViewModel viewModel;

    /**
     * Flipped on each image tap by didTapImageView and passed to showFullMode.
     */
    private boolean isFullMode = false;

    private String projectId;             // 表示中のプロジェクトID
    private String userId;                // ログインユーザID
    /**
     * Holds "-1" when the record has no flag (see setProjectUserFlg), so the equals("1") checks
     * never see null.
     */
    private String archiveFlg;            // 0:未アーカイブ 1:アーカイブ済
    /**
     * Boxed, and unboxed in onMAMCreate, so setProjectUserFlg must run before it is read; it
     * always assigns a non-null value.
     */
    private Boolean isShareBlocked;

    /**
     * Bundles the argument that onMAMCreate needs before it can load the list; starting this
     * activity without it leaves the view model with no argument.
     */
    public static Intent createIntent(Context context, PhotoDetailArgument photoDetailArgument) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra(ARGUMENTS, photoDetailArgument);
        return intent;
    }

    @Override
    public View getLayoutResource() {
        binding = ActivityPhotoDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // Only a successful result from the share screen is handled; the result object is read
        // from the "args_result_data" extra and passed on only when present.
        if (requestCode == REQUEST_CODE_SHARE && resultCode == RESULT_OK) {
            ShareNewEntity.ResultData resultData = (ShareNewEntity.ResultData) data.getSerializableExtra("args_result_data");
            if (resultData != null)
                didShare(resultData);
        }
    }

    private boolean isTaskCommentPhoto() {
        // Any string under "task_comment_photo" counts, whatever its value; the result hides the
        // trash button and is forwarded to the info screen.
        return getIntent().getExtras().getString("task_comment_photo") != null;
    }

    private void setupViewPager(final List<PhotoItem> photoDetailList) {
        // The adapter is given only the page count; pages look up their items through this
        // activity rather than through the list passed in.
        adapter.setCount(photoDetailList.size());
        binding.viewPager.setAdapter(adapter);
        // setPageMargin takes pixels, so the gap between photos does not scale with screen
        // density.
        binding.viewPager.setPageMargin(60);
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);
        // Restores the index held by the view model, so the pager opens on the photo that was
        // chosen.
        binding.viewPager.setCurrentItem(viewModel.getPosition());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Tints the up arrow with the toolbar component color; this needs the navigation icon that
        // setDisplayHomeAsUpEnabled creates just above.
        binding.toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.toolbar_component), PorterDuff.Mode.SRC_ATOP);
    }

    private void setIds() {
        final RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(this);
        final AccountManager accountManager = new AccountManager(this);
        // The lookup key joins the account's getUserProjectId and getUserId with a hyphen, the
        // same key that setProjectUserFlg builds.
        final String userAndProject = accountManager.getUserProjectId()+ "-" + accountManager.getUserId();
        final RLMProjectUser rlmProjectUser = realmDefaultUtils.getDefaultInstance().where(RLMProjectUser.class).equalTo("project_user_id", userAndProject).findFirst();

        // projectId and userId are read only by the permanent-deletion dialog, which passes them
        // to logicalDeleteFromRLMPhoto.
        projectId = rlmProjectUser.getProjectId().toString();

        userId = rlmProjectUser.getUserId().toString();
    }

    private void showCompletionDialog() {
        final String title = getString(R.string.alert_syunkou_mode_title);
        final String message = getString(R.string.alert_syunkou_mode_message);
        final String buttonTitle = getString(R.string.com_dialog_ok);

        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(buttonTitle, null).show();

    }

    private PhotoDetailFragment getCurrentFragment() {
        // Relies on the adapter's instantiateItem to hand back the fragment of the current page,
        // so the toolbar can act on the photo that is showing.
        return (PhotoDetailFragment) adapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
    }

    @Override
    public void onMAMCreate(@Nullable Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(PhotoDetailViewModel.class);
        // The argument must be in place before loadDetailList runs below, because the view model
        // loads its list from it.
        viewModel.photoDetailArgument = (PhotoDetailArgument) getIntent().getExtras().getParcelable(PhotoDetailActivity.ARGUMENTS);

        // When the view model reports an empty detail list there is nothing to page through, so
        // the screen closes.
        viewModel.getEmptyPhotoDetail().observe(this, unused -> finish());

        // Each emitted list rebuilds the pager and then sets the blackboard button for the page
        // the pager is on.
        viewModel.getPhotoItems().observe(this, photoItems -> {
            setupViewPager(photoItems);
            resetHeaderFooterViews(binding.viewPager.getCurrentItem());
        });
        viewModel.loadDetailList();

        adapter = new PhotoDetailPagerAdapter(getSupportFragmentManager(), 0, null, this);

        // Must come before the flag checks that follow, which dereference archiveFlg and unbox
        // isShareBlocked.
        setProjectUserFlg();

        if(archiveFlg.equals("1")){
            binding.photoRestore.setVisibility(View.GONE);
            binding.imvShare.setVisibility(View.GONE);
        }

        if(isShareBlocked){
            binding.imvShare.setVisibility(View.GONE);
        }

        // In trash mode the trash button means permanent deletion (red icon), restore is offered
        // and sharing is hidden. Outside trash mode it moves the photo to the trash (blue icon).
        // Restore and share stay hidden in archived projects, and share stays hidden when blocked.
        if (viewModel.isTrashMode()) {
            binding.photoDetailTrash.setImageResource(R.mipmap.delete_forever_black_24);
            binding.photoDetailTrash.setColorFilter(ContextCompat.getColor(this, R.color.red_4), PorterDuff.Mode.SRC_ATOP);
            binding.photoRestore.setVisibility(archiveFlg.equals("1") ? View.GONE : View.VISIBLE);
            binding.imvShare.setVisibility(View.GONE);
        } else {
            binding.photoDetailTrash.setImageResource(R.mipmap.delete_black_24);
            binding.photoDetailTrash.setColorFilter(ContextCompat.getColor(this, R.color.blue_4), PorterDuff.Mode.SRC_ATOP);
            binding.photoRestore.setVisibility(View.GONE);
            binding.imvShare.setVisibility(archiveFlg.equals("1") || isShareBlocked ? View.GONE : View.VISIBLE);
        }

        // Photos opened from a task comment can be viewed but not deleted, whatever the trash
        // mode.
        if (isTaskCommentPhoto()) {
            binding.photoDetailTrash.setVisibility(View.GONE);
        }

        setupToolbar();
        // Sets the blackboard button from the starting index before any list has reached the
        // pager; the range guard in resetHeaderFooterViews covers the case where no items are
        // loaded yet.
        resetHeaderFooterViews(viewModel.getPosition());
        setIds();


        binding.photoInfo.setOnClickListener(view -> {
            PhotoItem item = getPhotoItem(binding.viewPager.getCurrentItem());

            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
            // The current item's id may no longer match a stored photo; in that case the
            // application-wide photoIdSet map is checked for a replacement id.
            RLMPhoto rlmPhoto = realmConfigurationUtils.getRLMPhoto("id", item.getId());
            if(rlmPhoto == null){
                PhotoructionApplication photoructionApplication = (PhotoructionApplication) getApplication();
                String correctPhotoId = photoructionApplication.getPhotoIdSet().get(item.getId());
                if(correctPhotoId != null){ // 正しく表示するIDが見つかった場合の処理
                    // The item is updated in place, so later actions on this page use the
                    // replacement id too.
                    item.setId(correctPhotoId);
                    Intent intent = new Intent(this, PhotoInfoActivity.class);
                    intent.putExtra("key_photo_ids",new String[]{item.getId()});
                    intent.putExtra("trash_mode",viewModel.isTrashMode());
                    // -1 is passed as the multiple_selection extra, since exactly one photo id is
                    // sent.
                    intent.putExtra("multiple_selection",-1);
                    intent.putExtra("from_task_comment_photo", isTaskCommentPhoto());
                    startActivity(intent);
                }else{  // 正しく表示するIDが見つからない場合
                    Intent intent = new Intent(this, MainActivity.class);
                    // With no replacement id the whole task is cleared and MainActivity starts
                    // fresh, carrying the not_exist_id_error extra.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("not_exist_id_error", "not_exist_id_error");
                    startActivity(intent);
                }
            }else{
                Intent intent = new Intent(this, PhotoInfoActivity.class);
                intent.putExtra("key_photo_ids",new String[]{item.getId()});
                intent.putExtra("trash_mode",viewModel.isTrashMode());
                intent.putExtra("multiple_selection",-1);
                intent.putExtra("from_task_comment_photo", isTaskCommentPhoto());
                startActivity(intent);
            }
            // Runs after every branch, so the Realm opened for the lookup above is closed whether
            // or not a photo was found.
            realmConfigurationUtils.closeRealm();
        });

        binding.photoDetailTrash.setOnClickListener(view -> {
            PhotoItem item = getPhotoItem(binding.viewPager.getCurrentItem());
            // The button only starts a policy check; the actual delete waits for the
            // getDeletePolicy observer below.
            viewModel.checkPolicyPhotoDelete(item.getId());
        });

        binding.photoRestore.setOnClickListener(view -> {
            PhotoItem item = getPhotoItem(binding.viewPager.getCurrentItem());
            viewModel.checkPolicyPhotoRestore(item.getId());
        });

        binding.imvShare.setOnClickListener(view -> {
            PhotoItem item = getPhotoItem(binding.viewPager.getCurrentItem());
            viewModel.checkPolicyPhotoShare(item.getId());
        });

        binding.photoDetailToolbarBlackBoardLayout.setOnClickListener(v -> {
            changeImageBlackBoard();
        });

        viewModel.getCompletionMode().observe(this, unused -> showCompletionDialog());

        viewModel.getDeleteRestricted().observe(this, unused -> showDeleteRestrictSnackBar());

        // A true flag opens the confirmation dialog that fits the mode (trash or permanent
        // delete); false shows the red policy snackbar.
        viewModel.getDeletePolicy().observe(this, deleteFlag -> {
            if (deleteFlag) {
                deletePhoto();
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getFailedShareByUnsentId().observe(this, showEvent -> showFailedShareDialog());

        // The pair carries the flag together with the photo id, so the share screen opens for the
        // photo that was checked even if the page has changed since.
        viewModel.getSharePolicy().observe(this, sharePair -> {
            Boolean shareFlag = sharePair.getFirst();
            String photoId = sharePair.getSecond();
            if (shareFlag) {
                sharePhoto(photoId);
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getRestorePolicy().observe(this, restoreFlag -> {
            if (restoreFlag) {
                showPhotoRestorationFragment();
            } else {
                showPolicySnackBar();
            }
        });
    }


    private void showDeleteRestrictSnackBar() {
        Snackbar.make(findViewById(R.id.coordinator), getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show();
    }

    private void showPolicySnackBar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), getString(R.string.message_policy_error), Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackbar.getView().setBackgroundResource(R.color.red_4);
        // This duration overrides the LENGTH_SHORT passed to make, so the bar stays for 1200 ms.
        snackbar.setDuration(1200);
        snackbar.show();
    }

    private void showFailedShareDialog() {
        final String title = getString(R.string.alert_photo_detail_not_send_title);
        final String message = getString(R.string.alert_share_not_send_photo_failed_message);
        final String buttonForCancel = getString(R.string.com_return);

        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setNegativeButton(buttonForCancel, null).setCancelable(true).show();

    }

    private void deletePhoto() {
        // In trash mode a delete is permanent; otherwise the photo only moves to the trash.
        if (viewModel.isTrashMode()) {
            showCompleteDeletionFragment();
        } else {
            showLogicalDeletionFragment();
        }
    }

    private void sharePhoto(String photoId) {
        // NewShareActivity takes a list of ids, so the single id is wrapped in a mutable ArrayList
        // it can receive as an extra.
        ArrayList<String> list = new ArrayList<>(Collections.singletonList(photoId));
        Intent intent = new Intent(this, NewShareActivity.class);
        intent.putExtra("args_list_photo_id", list);
        startActivityForResult(intent, REQUEST_CODE_SHARE);
    }

    /**
     * Called by the pager's pages and by the footer handlers; the position indexes the view
     * model's current list.
     */
    public PhotoItem getPhotoItem(int currentPosition) {
        return viewModel.getPhotoItem(currentPosition);
    }

    public void replacePhotoItem(int position, PhotoItem photoItem) {
        viewModel.replacePhotoItem(position, photoItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean returnValue;
        // The toolbar's up button closes this screen instead of navigating up the hierarchy.
        if (id == android.R.id.home) {
            finish();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    private void changeImageBlackBoard() {
        PhotoDetailFragment pdf = getCurrentFragment();

        // Taps are ignored while the fragment is still loading its image.
        if (pdf.isLoading()) return;

        pdf.changeImageBlackBoard();

        // The icon follows the fragment's flag as read before it is flipped here: if the
        // blackboard flag was true the icon becomes bb_on and the flag becomes false, and the
        // reverse when it was false.
        if (pdf.isShownBlackBoard()) {
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_on);
            pdf.setShownBlackBoard(false);
        } else {
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_off);
            pdf.setShownBlackBoard(true);
        }
    }

    private Boolean isInitializedFragment() {
        // The current page's fragment only counts as ready once it is visible; before that
        // onPageSelected leaves the page alone.
        return getCurrentFragment().isVisible();
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            resetHeaderFooterViews(position);
            if (isInitializedFragment()) {
                PhotoDetailFragment pdf = getCurrentFragment();
                // Resets the newly selected page's image with false, then sets the toolbar icon
                // from whether that page has the blackboard image active.
                pdf.setImage(false);
                if (pdf.isActiveBlackBoard()) {  // 黒板画像ボタンの状態が黒板画像の場合
                    binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_off);
                } else {
                    binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_on);

                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageScrollStateChanged(int state) {
            // The blackboard button is hidden while the user drags, and visibility is worked out
            // again from the landing item once scrolling stops.
            if(state==ViewPager.SCROLL_STATE_DRAGGING) {
                binding.photoDetailToolbarBlackBoardLayout.setVisibility(View.GONE);
            }else if(state==ViewPager.SCROLL_STATE_IDLE){ // スクロールが終了した時点でする処理
                resetHeaderFooterViews(binding.viewPager.getCurrentItem());
            }
        }
    };

    public int getCurrentItemPosition() {
        return binding.viewPager.getCurrentItem();
    }

    private void resetViewPagerCurrentPosition() {
        // The index is saved first because setting the adapter again resets the pager.
        final int currentItemPosition = binding.viewPager.getCurrentItem();
        viewModel.loadDetailList();
        adapter.setCount(viewModel.getPhotoItemSize());
        binding.viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range index: with five photos and index 4, after one delete
        // the list has four and the pager shows index 3, the new last photo.
        binding.viewPager.setCurrentItem(currentItemPosition);
        resetHeaderFooterViews(binding.viewPager.getCurrentItem());
    }

    public void onErrorUnsentPhotoItem(){
        // Reloads the list and keeps the pager on the same index after an unsent-photo error.
        resetViewPagerCurrentPosition();
    }

    private void onPhotoDeletedOrRestored() {
        PhotoDetailFragment fragment = (PhotoDetailFragment) adapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        // Updates the current fragment's image view before the pager is rebuilt around the changed
        // list.
        fragment.changeImageViewState();
        resetViewPagerCurrentPosition();
    }

    private void resetHeaderFooterViews(int position) {
        // Out-of-range positions return early without touching the button, for example index 4
        // when only four items remain, or any index while the list is still empty.
        if (position < 0 || position >= viewModel.getPhotoItemSize()) {
            return;
        }

        PhotoItem item = getPhotoItem(position);

        // The blackboard toggle appears only for photos that have a blackboard image.
        if (item.isHasBbPhoto()) {
            binding.photoDetailToolbarBlackBoardLayout.setVisibility(View.VISIBLE);
        } else {
            binding.photoDetailToolbarBlackBoardLayout.setVisibility(View.GONE);
        }
    }

    private void setProjectUserFlg() {
        final RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(this);
        final AccountManager accountManager = new AccountManager(this);
        final String userAndProject = accountManager.getUserProjectId() + "-" + accountManager.getUserId();
        final RLMProjectUser rlmProjectUser = realmDefaultUtils.getDefaultInstance().where(RLMProjectUser.class).equalTo("project_user_id", userAndProject).findFirst();


        // A missing flag becomes "-1", which every check in this class treats as not archived,
        // since only "1" means archived.
        archiveFlg = rlmProjectUser.getArchiveFlg() == null ? "-1" : rlmProjectUser.getArchiveFlg();
        // Sharing counts as blocked only when the stored value is exactly 1; null or any other
        // number leaves sharing allowed.
        isShareBlocked = rlmProjectUser.getIsShareBlocked() != null && (rlmProjectUser.getIsShareBlocked() == 1);
    }

    private void showLogicalDeletionFragment() {

        final String title = getString(R.string.com_delete);
        final String message = getString(R.string.alert_delete_photo_dialog_message);
        final String buttonForDelete = getString(R.string.com_move_trashbox);
        final String buttonForCancel = getString(R.string.com_cancel);

        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(buttonForDelete, (dialog, which) -> {
            PhotoItem currentItem = getPhotoItem(binding.viewPager.getCurrentItem());
            PictureUtils pictureUtils = new PictureUtils(this);
            // Moves the photo to the trash; the item is read again at confirm time, so it is
            // whichever page is current when the button is pressed.
            pictureUtils.deleteRLMPhoto(currentItem);

            // A count of one or less before the removal means no photo is left to show, so the
            // screen closes instead of rebuilding the pager.
            if (adapter.getCount() <= 1) {
                finish();
            } else {
                onPhotoDeletedOrRestored();
            }
        }).setNegativeButton(buttonForCancel, null).show();
    }

    private void showPhotoRestorationFragment() {

        final String title = getString(R.string.com_restore);
        final String message = getString(R.string.alert_photo_restore_dialog_message);
        final String buttonForRestoration = getString(R.string.com_restore);
        final String buttonForCancel = getString(R.string.com_cancel);

        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(buttonForRestoration, (dialog, which) -> {
            PhotoItem currentItem = getPhotoItem(binding.viewPager.getCurrentItem());
            PictureUtils pictureUtils = new PictureUtils(this);

            // Brings the trashed photo back; it then leaves this trash view, so the same
            // close-or-rebuild step as deletion follows.
            pictureUtils.restorePhoto(currentItem);

            if (adapter.getCount() <= 1) {
                finish();
            } else {
                onPhotoDeletedOrRestored();
            }

        }).setNegativeButton(buttonForCancel, null).show();
    }

    private void showCompleteDeletionFragment() {

        final String title = getString(R.string.com_permanently_remove);
        final String message = getString(R.string.alert_check_photo_complete_delete_dialog_message);
        final String buttonForDeletion = getString(R.string.com_delete);
        final String buttonForCancel = getString(R.string.com_cancel);

        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(buttonForDeletion, (dialog, which) -> {
            PhotoItem currentItem = getPhotoItem(binding.viewPager.getCurrentItem());
            PictureUtils pictureUtils = new PictureUtils(this);

            pictureUtils.completeDeleteRLMPhoto(currentItem);
            List<RLMPhoto> list = new ArrayList<RLMPhoto>();
            // Still resolves to the same item, because the view model's list is reloaded only
            // later, in onPhotoDeletedOrRestored.
            list.add(getPhotoItem(binding.viewPager.getCurrentItem()).getRLMPhoto());
            // After the permanent delete, the same photo also goes through
            // logicalDeleteFromRLMPhoto with the ids set by setIds.
            new PictureUtils(this).logicalDeleteFromRLMPhoto(projectId, userId, list);

            if (adapter.getCount() <= 1) {
                finish();
            } else {
                onPhotoDeletedOrRestored();
            }
        }).setNegativeButton(buttonForCancel, null).show();
    }

    @Override
    public void onMAMDestroy() {
        super.onMAMDestroy();
        ((PhotoructionApplication)getApplication()).setPhotoIdSet(new HashMap<String, String>());
    }

    @Override
    public void didTapImageView() {
        isFullMode = !isFullMode;
        showFullMode(isFullMode);
    }

    private void showFullMode(boolean isFullMode) {
        // Full mode swaps the white background for old_black behind the photo.
        binding.contentView.setBackgroundColor(ContextCompat.getColor(this, isFullMode ? R.color.old_black : R.color.white));
        // INVISIBLE rather than GONE keeps the toolbar and footer space in the layout while they
        // are hidden.
        binding.toolbar.setVisibility(isFullMode ? View.INVISIBLE : View.VISIBLE);
        binding.photoDetailFooter.setVisibility(isFullMode ? View.INVISIBLE : View.VISIBLE);
    }
}
