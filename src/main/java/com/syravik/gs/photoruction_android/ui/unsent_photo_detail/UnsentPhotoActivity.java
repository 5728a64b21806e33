/*
 * Shows the photos passed in by the caller as a swipeable pager. The user can switch the board
 * overlay and permanently delete the current photo, and the remaining list goes back to the caller
 * as the result. The list taken from the intent is the shared state: the pager adapter holds only
 * its size, and each page fragment asks for its own item by position through
 * getSafePhotoFileNameItem. After a deletion the item is removed from the list and a new adapter
 * is installed, so every page is rebuilt against the shifted positions. Leaving by the up arrow or
 * by back returns the current list with RESULT_OK.
 */
package com.syravik.gs.photoruction_android.ui.unsent_photo_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.databinding.ActivityUnsentPhotoDetailBinding;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class UnsentPhotoActivity extends PhotoructionBaseActivity implements UnsentPhotoPagerAdapter.PhotoDetailViewListener {

    private static final String EXTRA_LAUNCH_SOURCE = "extra_launch_source";
    private static final String EXTRA_DATA_SETS = "extra_data_sets";
    public static final String EXTRA_UNSENT_PHOTO_RESULT = "extra_unsent_photo_result";

    public static final int PHOTO_CHECK_AFTER_SHOOT_INT = 66;

    private ActivityUnsentPhotoDetailBinding binding;
    /**
     * The photos still on screen. This activity owns the list and shrinks it on each delete, so it
     * is also the result handed back to the caller.
     */
    private ArrayList<PhotoFileNameItem> shootingPhotoDataSets;
    /**
     * Flipped on each image tap. True hides the toolbar and footer and turns the background black.
     */
    private boolean isFullMode = false;

    /**
     * The launch source decides whether the trash button appears, and the list becomes both the
     * pager contents and, after any deletions, the returned result.
     */
    public static Intent createIntent(@NonNull Context context, ThreeFunctionActivity.LaunchSource launchSource,
                                      ArrayList<PhotoFileNameItem> shootingPhotoDataSets) {
        Intent intent = new Intent(context, UnsentPhotoActivity.class);
        intent.putExtra(EXTRA_LAUNCH_SOURCE, launchSource);
        intent.putParcelableArrayListExtra(EXTRA_DATA_SETS, shootingPhotoDataSets);
        return intent;
    }

    @Override
    public View getLayoutResource() {
        // Keeps the binding that every other method in this activity and its listeners reads views
        // from.
        binding = ActivityUnsentPhotoDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Replaced rather than updated after each deletion, because the page count is fixed when the
     * adapter is built.
     */
    public UnsentPhotoPagerAdapter adapter;

    private void setupViewPager() {
        // The adapter needs only the count, because pages read their items from
        // shootingPhotoDataSets by position.
        adapter = new UnsentPhotoPagerAdapter(getSupportFragmentManager(), shootingPhotoDataSets.size(), this);
        binding.viewPager.setAdapter(adapter);
        // Gap between pages, in pixels.
        binding.viewPager.setPageMargin(60);
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // データ初期化
        PhotoructionApplication application = (PhotoructionApplication) getApplication();
        // When the application reports getXScreen() as 0, the login judge screen is started in a
        // new task with the old task cleared, and this activity closes.
        if (application.getXScreen() == 0) {
            Intent intent = new Intent(UnsentPhotoActivity.this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            binding.imvShare.setVisibility(View.GONE);
            shootingPhotoDataSets = getIntent().getParcelableArrayListExtra(EXTRA_DATA_SETS);
            // With no photos there is nothing to page. The error dialog's OK finishes the
            // activity, and the return skips toolbar and pager setup.
            if (shootingPhotoDataSets == null || shootingPhotoDataSets.isEmpty()) {
                showPhotoIndexErrorDialog();
                return;
            }

            binding.photoInfo.setVisibility(View.GONE);

            setupToolbar();
            setupViewPager();

            // Sets up the board button for page 0, matching setCurrentItem(0) in setupViewPager.
            resetHeaderFooterViews(0);
        }
        // FROM_WATER・FROM_TASK からの遷移ではゴミ箱を表示しない
        if (getLaunchSource() == ThreeFunctionActivity.LaunchSource.FROM_WATER
                || getLaunchSource() == ThreeFunctionActivity.LaunchSource.FROM_TASK) {
            binding.photoDetailTrash.setVisibility(View.GONE);
        } else {
            binding.photoDetailTrash.setVisibility(View.VISIBLE);
        }

        binding.photoDetailTrash.setOnClickListener(v -> {
            String title = getString(R.string.com_permanently_remove);
            String message = getString(R.string.alert_check_photo_complete_delete_dialog_message);
            String bt_delete = getString(R.string.com_delete);
            String bt_cancel = getString(R.string.com_cancel);

            AlertDialog.Builder alertDeleteBl = new AlertDialog.Builder(UnsentPhotoActivity.this);
            alertDeleteBl.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(bt_delete, (dialog, id) -> {
                        // Deletes whichever page is showing when the user confirms, not the one
                        // shown when the trash was tapped. A null item has already opened the
                        // error dialog.
                        PhotoFileNameItem photoFileNameItem = getSafePhotoFileNameItem(binding.viewPager.getCurrentItem());
                        if(photoFileNameItem == null){
                            return;
                        }
                        // ファイル削除
                        if (photoFileNameItem.fileNameOrg != null) {
                            deleteFile(photoFileNameItem.fileNameOrg);
                        }
                        if (photoFileNameItem.fileNameBb != null) {
                            deleteFile(photoFileNameItem.fileNameBb);
                        }
                        if (photoFileNameItem.fileNameThumbTmp != null) {
                            deleteFile(photoFileNameItem.fileNameThumbTmp);
                        }
                        if (photoFileNameItem.fileNameRef != null) {
                            deleteFile(photoFileNameItem.fileNameRef);
                        }
                        // DB削除 RLMPhoto and RLMUnsent
                        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(UnsentPhotoActivity.this);
                        // Both records are looked up by the same item id and deleted in one
                        // transaction, so the photo and its unsent entry go together.
                        RLMPhoto rlmPhoto = realmConfigurationUtils.getRLMPhoto("id", photoFileNameItem.id);
                        RLMUnsent rlmUnsent = realmConfigurationUtils.getRLMUnsent("id", photoFileNameItem.id);
                        realmConfigurationUtils.getInstance().executeTransaction(r -> {
                            rlmPhoto.deleteFromRealm();
                            rlmUnsent.deleteFromRealm();
                        });
                        // Deleting the only remaining page closes the screen with an empty result
                        // list. Otherwise the current page is dimmed and the pager is rebuilt
                        // without it.
                        if (adapter.getCount() <= 1) {
                            final Intent intent = new Intent();
                            intent.putParcelableArrayListExtra(EXTRA_UNSENT_PHOTO_RESULT, new ArrayList<PhotoFileNameItem>());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            onPhotoDeletedOrRestored();
                        }
                        // Runs after either branch, once the page bookkeeping is done.
                        realmConfigurationUtils.closeRealm();
                    }).setNegativeButton(bt_cancel, null)
                    .show();
        });

        binding.photoDetailToolbarBlackBoardLayout.setOnClickListener(v -> changeImageBlackBoard());
    }

    private Boolean isInitializedFragment() {
        return getCurrentFragment().isVisible();
    }

    private UnsentPhotoFragment getCurrentFragment() {
        // instantiateItem returns the fragment the adapter already holds for that position, or
        // builds one through getItem, so this serves as a lookup of the visible page.
        return (UnsentPhotoFragment)adapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
    }

    /**
     * Shows the board button only when the item has a non-empty board file name. The icon then
     * follows the page's flag: bb_off while the flag is true, bb_on otherwise. Example: an item
     * whose fileNameBb is set, on a fresh page whose flag starts true, gives a visible button
     * showing bb_off. A position out of range returns early after the error dialog.
     */
    private void resetHeaderFooterViews(int position) {
        PhotoFileNameItem photoFileNameItem = getSafePhotoFileNameItem(position);
        if (photoFileNameItem == null) {
            return;
        }
        if (photoFileNameItem.fileNameBb != null && !photoFileNameItem.fileNameBb.isEmpty()) {
            binding.photoDetailToolbarBlackBoardLayout.setVisibility(View.VISIBLE);
        } else {
            binding.photoDetailToolbarBlackBoardLayout.setVisibility(View.GONE);
        }

        if (getCurrentFragment().isShownBlackBoard()) {
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_off);
        } else {
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_on);
        }
    }

    private void onPhotoDeletedOrRestored() {
        // Dims the deleted page at once, before its item is dropped and the pager is rebuilt.
        UnsentPhotoFragment unsentPhotoFragment = (UnsentPhotoFragment)adapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        unsentPhotoFragment.changeImageViewState();
        resetViewPagerCurrentPosition();
    }

    private void resetViewPagerCurrentPosition() {
        int currentPosition = binding.viewPager.getCurrentItem();
        // Later items shift down by one. Example: deleting position 1 of 4 leaves 3 items, and
        // position 1 now shows what was position 2. Deleting position 3 of 4 asks for position 3,
        // which ViewPager clamps to 2, the new last page.
        shootingPhotoDataSets.remove(currentPosition);
        adapter = new UnsentPhotoPagerAdapter(getSupportFragmentManager(), shootingPhotoDataSets.size(), this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(currentPosition);
        // Reads the position back from the pager rather than using currentPosition, because the
        // pager may have clamped it.
        resetHeaderFooterViews(binding.viewPager.getCurrentItem());
    }

    /**
     * Shows only the up arrow and tints it with the toolbar component color. A tap on it arrives
     * in onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
        binding.toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.toolbar_component), PorterDuff.Mode.SRC_ATOP);
    }

    private void changeImageBlackBoard() {
        // The fragment swaps its image first. Then the icon and the fragment's flag change
        // together: a true flag gives bb_on and becomes false, a false flag gives bb_off and
        // becomes true. This keeps the same icon and flag pairing that resetHeaderFooterViews
        // uses.
        UnsentPhotoFragment unsentPhotoFragment = getCurrentFragment();
        unsentPhotoFragment.changeImageBlackBoard();
        if (unsentPhotoFragment.isShownBlackBoard()) {
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_on);
            unsentPhotoFragment.setShownBlackBoard( false);
        } else {
            binding.photoDetailToolbarBlackBoardLayout.setImageResource(R.drawable.bb_off);
            unsentPhotoFragment.setShownBlackBoard( true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backToCamera();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Handled like the up arrow, so back also hands the current list to the caller.
        backToCamera();
    }

    private void backToCamera() {
        final Intent intent = new Intent();
        // The list may be shorter than the one passed in, so the caller learns which photos were
        // deleted.
        intent.putParcelableArrayListExtra(EXTRA_UNSENT_PHOTO_RESULT, shootingPhotoDataSets);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void didTapImageView() {
        // Stores the flipped value in the field and passes it on, so the field matches what is
        // shown.
        showFullMode(isFullMode = !isFullMode);
    }

    private void showFullMode(boolean isFullMode) {
        binding.contentView.setBackgroundColor(ContextCompat.getColor(this, isFullMode ? R.color.old_black:R.color.white));
        binding.toolbar.setVisibility(isFullMode ? View.INVISIBLE : View.VISIBLE);
        binding.photoDetailFooter.setVisibility(isFullMode ? View.INVISIBLE : View.VISIBLE);
    }

    private ThreeFunctionActivity.LaunchSource getLaunchSource() {
        // Falls back to UNKNOWN when the extra is missing or has another type. onCreate then shows
        // the trash button, as it does for every source except FROM_WATER and FROM_TASK.
        Serializable launchSource = getIntent().getSerializableExtra(EXTRA_LAUNCH_SOURCE);
        return launchSource instanceof ThreeFunctionActivity.LaunchSource ? (ThreeFunctionActivity.LaunchSource) launchSource : ThreeFunctionActivity.LaunchSource.UNKNOWN;
    }

    @Nullable
    public PhotoFileNameItem getSafePhotoFileNameItem(int position) {
        if (shootingPhotoDataSets == null || shootingPhotoDataSets.isEmpty()) {
            showPhotoIndexErrorDialog();
            return null;
        }
        try {
            return shootingPhotoDataSets.get(position);
        } catch (IndexOutOfBoundsException e) {
            showPhotoIndexErrorDialog();
            return null;
        }
    }

    private void showPhotoIndexErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.com_error)
                .setMessage(R.string.message_shooting_photo_data_does_not_exist)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        AlertDialog dialog = builder.create();
        // Cannot be dismissed by back or an outside touch, so the only way out is OK, which
        // finishes the activity.
        dialog.setCancelable(false);
        dialog.show();
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Dragging: the board button is hidden while the user swipes. Idle: the
            // header is rebuilt for the page the swipe settled on.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                binding.photoDetailToolbarBlackBoardLayout.setVisibility(View.GONE);
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                resetHeaderFooterViews(binding.viewPager.getCurrentItem());
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The header is refreshed at once for the newly selected page. setImage(false) runs
            // only if that page's fragment is visible, and it keeps any image already loaded.
            resetHeaderFooterViews(position);
            if (isInitializedFragment()) {
                getCurrentFragment().setImage(false);
            }
        }
    };

}
