/*
 * Shows the photos of a share as swipeable pages and lets the user toggle the blackboard variant,
 * show or hide comments, open photo info, draw on a photo or send it to other apps. On create it
 * loads every local photo from Realm, keeps only the share's photos that still exist locally and
 * are not deleted, and finds the page of the requested photo id. Page changes, button taps and
 * drawing results reach the page fragments as RxBus events, while the toolbar date, blackboard
 * button and comment label are rebuilt for each selected page. Drawing needs a local bitmap; if
 * none exists the original is downloaded through PhotoViewModel, which answers through onSuccess
 * or onError.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.databinding.ActivitySharePhotosDetailBinding;
import com.syravik.gs.photoruction_android.event.BlackboardChangeEvent;
import com.syravik.gs.photoruction_android.event.CommentScrollEvent;
import com.syravik.gs.photoruction_android.event.DrawPhotoEvent;
import com.syravik.gs.photoruction_android.event.ViewPagerPageChangeEvent;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.photo.PhotoViewModel;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RxBus;
import com.syravik.gs.photoruction_android.utils.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager;
import com.syravik.gs.photoruction_android.view.adapter.SharePhotoPagerAdapter;
import com.syravik.gs.photoruction_android.view.fragment.SharePhotoDetailFragment;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Implements PhotoContract.PhotoView so the view model can deliver download results and errors
 * back to this screen.
 */
public class SharePhotosDetailActivity extends PhotoructionBaseActivity implements PhotoContract.PhotoView {

    /**
     * Public key used both for the incoming share data and for the share data handed back by
     * goBack in new-share mode.
     */
    public static final String ARG_SHARE_DATA = "arg_share_date";
    private static final String ARG_USER_ID    = "arg_user_id";
    private static final String ARG_PHOTO_ID   = "arg_photo_id";
    private static final String ARG_MODE_NEW   = "arg_mode_new";

    /**
     * Tag values on the blackboard button that hold its toggle state; the click handler reads the
     * tag instead of a separate field.
     */
    private static final String IMAGE_VIEW_KEY_ON = "image_view_key_on";
    private static final String IMAGE_VIEW_KEY_OFF = "image_view_key_off";

    private SharePhotoPagerAdapter adapter;
    private ActivitySharePhotosDetailBinding binding;
    private PhotoViewModel photoViewModel;
    /**
     * Index into listPhotoData of the photo requested by id, or -1 when that id is not among the
     * kept photos.
     */
    private int position;
    private boolean isNewShare;
    /**
     * Comment-label state that only matters in new-share mode; otherwise the label text itself
     * carries the state.
     */
    private boolean isCommenting;
    /**
     * Every local photo, unsent ones first, searched by id in getPhotoItem.
     */
    private final ArrayList<PhotoItem> photoItems = new ArrayList<>();
    /**
     * The pages shown by the pager, in share order; every page position used in this class indexes
     * this list.
     */
    private final List<ShareDetailEntity.PhotoData> listPhotoData = new ArrayList<>();

    public boolean isNewShare() {
        return isNewShare;
    }

    @Override
    public View getLayoutResource() {
        // binding is assigned only here, and onMAMCreate uses it at once, so this must run before
        // onMAMCreate.
        binding = ActivitySharePhotosDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public static Intent createIntent(
            Context context, Integer photoId, ShareDetailEntity.ShareData shareData,
            Integer userId, boolean isNewShare) {
        Intent intent = new Intent(context, SharePhotosDetailActivity.class);
        intent.putExtra(ARG_PHOTO_ID, photoId);
        intent.putExtra(ARG_USER_ID, userId);
        intent.putExtra(ARG_MODE_NEW, isNewShare);
        intent.putExtra(ARG_SHARE_DATA, shareData);
        return intent;
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        isNewShare = getIntent().getBooleanExtra(ARG_MODE_NEW, false);
        // Starts in the OFF tag state so that, before any page setup, the first tap sends true and
        // flips the tag to ON.
        binding.blackBoardChangeButton.setTag(IMAGE_VIEW_KEY_OFF);
        // The local photo list must be filled before listPhotoData and position, because page
        // setup looks up PhotoItems by id.
        photoItems.addAll(mergePhotoList());
        photoViewModel = new PhotoViewModel(getApplicationContext());
        photoViewModel.setView(this);
        listPhotoData.addAll(getListPhotoData());
        // Example: kept pages with ids 7, 12 and 30 and a requested id of 12 give position 1; a
        // missing extra gives id 0.
        position = getPositionFromId(getPhotoId());
        setupViewPager();

        // The setup helpers index listPhotoData by position, so they run only when the requested
        // photo was found.
        if (position >= 0) {
            setupBlackBoardChangeButton(position);
            setupToolbarDateTextView(position);
            setupBottomBar();
        }

        binding.blackBoardChangeButton.setOnClickListener(v -> {
            // An OFF tag sends true and switches to ON; an ON tag sends false and switches back to
            // OFF, so each tap flips the state.
            final boolean isHasBBPhoto = binding.blackBoardChangeButton.getTag().equals(IMAGE_VIEW_KEY_OFF);
            RxBus.getDefault().send(new BlackboardChangeEvent(isHasBBPhoto, binding.viewPager.getCurrentItem()));

            if (isHasBBPhoto) {
                resetBlackBoard();
            } else {
                setOffBlackBoard();
            }
        });

        binding.bottomTextView.setOnClickListener(v ->
                RxBus.getDefault().send(new CommentScrollEvent(isHideBottomTextView()))
        );

        binding.infoImageView.setOnClickListener(view -> {
            // Disabled to block repeated taps until onMAMResume enables it again after the info
            // screen returns.
            binding.infoImageView.setEnabled(false);

            final Integer currentPosition = getCurrentPosition();
            final PhotoItem photoItem = getPhotoItem(currentPosition);
            Intent intent = new Intent(SharePhotosDetailActivity.this, PhotoInfoActivity.class);
            // The info screen gets the current photo id as a one-element string array.
            intent.putExtra("key_photo_ids", new String[]{String.valueOf(photoItem.getpId())});
            intent.putExtra("trash_mode", true);
            intent.putExtra("multiple_selection", -1);
            startActivity(intent);
        });

        binding.imvDraw.setOnClickListener(v -> {
            // Disabled while the bitmap is prepared; it is enabled again on cancel, on a download
            // error, on a missing item or on resume.
            binding.imvDraw.setEnabled(false);
            final Integer currentPosition = binding.viewPager.getCurrentItem();
            final PhotoItem photoItem = getPhotoItem(currentPosition);

            if (photoItem == null) {
                binding.imvDraw.setEnabled(true);
                return;
            }
            final File file = ImageCacheManager.getInstance().getFileForCacheDrawImage(
                    this.getApplicationContext(), String.valueOf(photoItem.getpId())
            );

            // A cached drawing for this photo takes precedence over the original file.
            if (file.exists()) {
                startDrawPhoto(BitmapFactory.decodeFile(file.getAbsolutePath()));
                return;
            }
            final File photoFile = new PictureUtils(this).getOrgFile(photoItem.getpId());
            // With neither a cached drawing nor a local original, the user is asked to download
            // first; the download result arrives in onSuccess.
            if (!photoFile.exists()) {
                createDialog(
                    getString(R.string.alert_start_download_title),
                    getString(R.string.alert_download_not_drawing_photo_message),
                    getString(R.string.do_download),
                    (dialog, which) -> {
                        // start download
                        showLoadingProgress();
                        photoViewModel.getPhoto(
                                String.valueOf(photoItem.getpId()),
                                "1",
                                AccountManager.getVersionCode(),
                                "4.16.0"
                        );
                    },
                    getString(R.string.com_cancel),
                    ((dialog, which) -> {
                        binding.imvDraw.setEnabled(true);
                    }),
                    true
                );
            } else {
                startDrawPhoto(BitmapFactory.decodeFile(photoFile.getAbsolutePath()));
            }
        });

        binding.imvShare.setOnClickListener(v -> {
            // Disabled until onMAMResume, which runs after the share chooser is dismissed.
            binding.imvShare.setEnabled(false);
            SharePhotoDetailFragment fragment =getCurrentSharePhotoDetailFragment();
            shareImage(fragment.getFile());
        });

        binding.closeButton.setOnClickListener(v -> goBack());
    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();
        // Re-enables all three buttons that their click handlers disable, once the screens they
        // opened return.
        binding.infoImageView.setEnabled(true);
        binding.imvDraw.setEnabled(true);
        binding.imvShare.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Routes back navigation through goBack so new-share mode still returns its result.
        goBack();
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // drawing request
            case 51:
                if (resultCode == RESULT_OK) {
                    final Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // draw OK
                        if (bundle.containsKey("result_save_drawing")) {
                            // The drawn bitmap is read from the application slot that
                            // startDrawPhoto filled and scaled to its own width and height.
                            Bitmap sankouzu = Bitmap.createScaledBitmap(
                                    ((PhotoructionApplication) getApplication()).getSankouzu(),
                                    ((PhotoructionApplication) getApplication()).getSankouzu().getWidth(),
                                    ((PhotoructionApplication) getApplication()).getSankouzu().getHeight(), true);

                            // The photo id comes from the fragment of the page now showing, so the
                            // drawing is stored for the page current when the result arrives.
                            ShareDetailEntity.PhotoData photoData =
                                    getCurrentSharePhotoDetailFragment().getPhotoData();

                            ImageCacheManager.getInstance().cacheDrawPhoto(
                                    getApplicationContext(),
                                    photoData.getpId().toString(),
                                    sankouzu
                            );
                            // Fragments receive the new bitmap by event; the application slot is
                            // then cleared and the button put back in the OFF tag state.
                            RxBus.getDefault().send(new DrawPhotoEvent(photoData.getpId(), sankouzu));
                            ((PhotoructionApplication) getApplication()).setSankouzu(null);
                            setOffBlackBoard();
                        }
                    }
                }
                break;
            default:
        }
    }

    private void updateCommentTextView() {
        // In new-share mode the label shows comment_hide while commenting and comment_add
        // otherwise.
        binding.bottomTextView.setText(isCommenting ? R.string.comment_hide : R.string.comment_add);
    }

    private List<ShareDetailEntity.PhotoData> getListPhotoData() {
        List<ShareDetailEntity.PhotoData> photoList = new ArrayList<>();
        RealmConfigurationUtils realm = new RealmConfigurationUtils(this);
        // Each shared photo is added to listPhotoData only if the local Realm has a record for its
        // id with an empty deletion timestamp.
        for (ShareDetailEntity.PhotoData photo : getShareData().getPhotoList()) {
            RLMPhoto data = realm.getRLMPhoto("id", String.valueOf(photo.getpId()));
            if (data != null && TextUtils.isEmpty(data.getDeletedAt())) {
                listPhotoData.add(photo);
            }
        }
        // The helper's Realm is closed here after all lookups are done.
        realm.closeRealm();
        return photoList;
    }

    private int getPositionFromId(Integer pId) {
        for (ShareDetailEntity.PhotoData photoData : listPhotoData) {
            if (pId.equals(photoData.getpId())) {
                // Returns the first index whose photo id equals pId; -1 means the id is absent.
                return listPhotoData.indexOf(photoData);
            }
        }
        return -1;
    }

    private void setupBottomBar() {
        // New-share mode always shows the label, whatever the current photo's comment.
        if (isNewShare) {
            binding.bottomTextView.setVisibility(View.VISIBLE);
            binding.bottomTextView.setText(isCommenting ? R.string.comment_hide : R.string.comment_add);
            return;
        }
        // hide/show commentTextView
        if (listPhotoData.get(binding.viewPager.getCurrentItem()).getComment().equals("")) {
            hideBottomTextView();
        } else {
            showBottomTextView();
            changeShowBottomTextView();
        }
    }

    /**
     * In new-share mode the flag becomes the commenting state; otherwise a displayed last comment
     * sets the label to hide, else to show.
     */
    public void setupBottomBar(Boolean isLastCommentDisplayed) {
        if (isNewShare) {
            isCommenting = isLastCommentDisplayed;
            updateCommentTextView();
            return;
        }
        if (isLastCommentDisplayed) {
            changeHideBottomTextView();
        } else {
            changeShowBottomTextView();
        }
    }

    private void setupToolbarDateTextView(Integer position) {
        // getPhotoItem returns null when no local photo has this page's id, and the date is then
        // left unchanged.
        final PhotoItem photoItem = getPhotoItem(position);

        if (photoItem != null) {
            String strDate = DateFormatUtils.formatSimpleDate(this, photoItem.getShootingDateTime());
            binding.toolbarDateTextView.setText(strDate);
        }
    }

    private void setupBlackBoardChangeButton(Integer position) {
        final PhotoItem photoItem = getPhotoItem(position);

        if (photoItem != null) {
            // A photo without a share detail id starts with the ON tag when it has a blackboard
            // photo; one with a detail id starts with the OFF tag.
            if (listPhotoData.get(position).getShareDetailId() == null) {
                if (photoItem.isHasBbPhoto()) {
                    binding.blackBoardChangeButton.setVisibility(View.VISIBLE);
                    resetBlackBoard();
                } else {
                    // The button is hidden when there is no blackboard photo, but its tag is still
                    // set, ending OFF without a detail id and ON with one.
                    binding.blackBoardChangeButton.setVisibility(View.GONE);
                    setOffBlackBoard();
                }
            } else {
                if (photoItem.isHasBbPhoto()) {
                    binding.blackBoardChangeButton.setVisibility(View.VISIBLE);
                    setOffBlackBoard();
                } else {
                    binding.blackBoardChangeButton.setVisibility(View.GONE);
                    resetBlackBoard();
                }
            }
        }
    }

    /**
     * Sets the ON tag with the bb_off image; the next tap will send false.
     */
    private void resetBlackBoard() {
        binding.blackBoardChangeButton.setTag(IMAGE_VIEW_KEY_ON);
        binding.blackBoardChangeButton.setImageDrawable(ContextCompat.getDrawable(SharePhotosDetailActivity.this, R.drawable.bb_off));
    }

    /**
     * Sets the OFF tag with the bb_on image; the next tap will send true.
     */
    private void setOffBlackBoard() {
        binding.blackBoardChangeButton.setTag(IMAGE_VIEW_KEY_OFF);
        binding.blackBoardChangeButton.setImageDrawable(ContextCompat.getDrawable(SharePhotosDetailActivity.this, R.drawable.bb_on));
    }

    private void setupViewPager() {
        // The adapter shares listPhotoData and photoItems with this activity, so both must be
        // filled before this runs.
        adapter = new SharePhotoPagerAdapter(
                getSupportFragmentManager(),
                listPhotoData,
                photoItems
        );
        binding.viewPager.setAdapter(adapter);
        // A position of -1 leaves the pager on its first page and skips the initial page setup.
        if (position >= 0) {
            binding.viewPager.setCurrentItem(position);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fragments learn of the new page by event before the toolbar and bottom bar are
                // rebuilt for it.
                RxBus.getDefault().send(new ViewPagerPageChangeEvent(position));
                setupBlackBoardChangeButton(position);
                setupToolbarDateTextView(position);
                setupBottomBar();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void changeHideBottomTextView() {
        binding.bottomTextView.setText(R.string.comment_hide);
    }

    private void changeShowBottomTextView() {
        binding.bottomTextView.setText(R.string.comment_show);
    }

    /**
     * Outside new-share mode the state is read back from the label: it counts as hidden-state only
     * while the text equals comment_hide.
     */
    private boolean isHideBottomTextView() {
        if (isNewShare) {
            return isCommenting;
        }
        return binding.bottomTextView.getText().toString().equals(getString(R.string.comment_hide)) ;
    }

    private void showBottomTextView() {
        binding.bottomTextView.setVisibility(View.VISIBLE);
    }

    private void hideBottomTextView() {
        binding.bottomTextView.setVisibility(View.GONE);
    }

    /**
     * Hides or shows the six screen controls together, so the photo can be viewed without them.
     */
    public void setupNavigationViews(Boolean isHiddenAnnotationView) {
        if (isHiddenAnnotationView) {
            hideNavigationViews();
        } else {
            showNavigationViews();
        }
    }

    private void showNavigationViews() {
        binding.bottomTextView.setVisibility(View.VISIBLE);
        binding.infoImageView.setVisibility(View.VISIBLE);
        binding.toolBar.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        binding.imvDraw.setVisibility(View.VISIBLE);
        binding.imvShare.setVisibility(View.VISIBLE);
    }

    private void hideNavigationViews() {
        binding.bottomTextView.setVisibility(View.GONE);
        binding.infoImageView.setVisibility(View.GONE);
        binding.toolBar.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
        binding.imvDraw.setVisibility(View.GONE);
        binding.imvShare.setVisibility(View.GONE);
    }

    private void goBack() {
        // Only new-share mode returns the share data with RESULT_OK; otherwise the activity
        // finishes without setting a result here.
        if (isNewShare) {
            Intent intent = new Intent();
            intent.putExtra(ARG_SHARE_DATA, getShareData());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void shareImage(File file) {
        // The file is exposed through a FileProvider content URI so the receiving app can read it.
        Uri uri = FileProvider.getUriForFile(
                this,
                "jp.co.concores.photoruction_android",
                file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    /**
     * The bitmap is handed to the drawing screen through the application's sankouzu slot, which
     * onMAMActivityResult reads back.
     */
    private void startDrawPhoto(Bitmap bitmap) {
        Intent intent = new Intent(SharePhotosDetailActivity.this, DrawingActivity.class);
        ((PhotoructionApplication) getApplication()).setSankouzu(bitmap);
        intent.putExtra("sankouzu_exist", "sankouzu_exist");
        startActivityForResult(intent, 51);
    }

    private SharePhotoDetailFragment getCurrentSharePhotoDetailFragment() {
        final Integer currentPosition = binding.viewPager.getCurrentItem();
        // Fetches the fragment the adapter has registered for the page now showing.
        return (SharePhotoDetailFragment) adapter.getRegisteredFragment(currentPosition);
    }

    /**
     * Read from the launch intent each time, so goBack returns the same object this screen was
     * started with.
     */
    private ShareDetailEntity.ShareData getShareData() {
        return (ShareDetailEntity.ShareData) getIntent().getSerializableExtra(ARG_SHARE_DATA);
    }

    /**
     * Precondition: position must be a valid index into listPhotoData; the result is null when no
     * local photo has that page's id.
     */
    private PhotoItem getPhotoItem(int position) {
        int pId = listPhotoData.get(position).getpId();
        for (PhotoItem photoItem : photoItems) {
            if (photoItem.getpId() == pId) {
                return photoItem;
            }
        }
        return null;
    }

    private ArrayList<PhotoItem> mergePhotoList() {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        // Unsent photos come first, then sent ones; getPhotoItem returns the first match, so an
        // unsent item wins on a shared id.
        photoItems.addAll(getUnsentList());
        photoItems.addAll(getSentList());
        return photoItems;
    }

    private List<PhotoItem> getUnsentList() {
        PictureUtils pictureUtils = new PictureUtils(this);
        // Realm is initialised before opening an instance with the configuration from
        // PictureUtils.
        Realm.init(this);
        Realm realm = Realm.getInstance(pictureUtils.getConfiguration());
        // Records whose id contains "N" are collected into PhotoItems flagged true; the blocking
        // call waits until the list is built.
        List<PhotoItem> photoItems = rx.Observable.from(realm.where(RLMPhoto.class)
                .findAll()
                .where()
                .contains("id", "N")
                .findAll())
                .map(photo -> new PhotoItem(photo, true))
                .toList().toBlocking().single();
        // The list is fully built before the Realm closes.
        realm.close();
        return photoItems;
    }

    private List<PhotoItem> getSentList() {
        PictureUtils pictureUtils = new PictureUtils(this);
        Realm.init(this);
        Realm realm = Realm.getInstance(pictureUtils.getConfiguration());
        // The negation of the unsent query: ids without "N" become PhotoItems flagged false.
        List<PhotoItem> photoItems = rx.Observable.from(realm.where(RLMPhoto.class)
                .findAll()
                .where()
                .not()
                .contains("id", "N")
                .findAll())
                .map(photo -> new PhotoItem(photo, false))
                .toList().toBlocking().single();
        realm.close();
        return photoItems;
    }

    public int getCurrentPosition() {
        return binding.viewPager.getCurrentItem();
    }

    private Integer getPhotoId() {
        // A missing extra yields 0, which getPositionFromId then looks up like any other id.
        return getIntent().getIntExtra(ARG_PHOTO_ID, 0);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        // Decodes the downloaded original, saves it if caching is on, then opens the drawing
        // screen with it.
        final Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
        if (needSavePhoto()) {
            savePhoto(bitmap);
        }
        startDrawPhoto(bitmap);
        hideLoadingProgress();
    }

    @Override
    public void onSuccessWithImageView(ResponseBody responseBody, Integer photoId, ImageView imageView) {
        hideLoadingProgress();
    }

    @Override
    public void onError(Throwable error) {
        // Clears the loading state and re-enables the draw button so the user can try again.
        hideLoadingProgress();
        binding.imvDraw.setEnabled(true);
        error.printStackTrace();
    }

    private boolean needSavePhoto() {
        AccountManager accountManager = new AccountManager(this);
        // Caching is a per-user preference whose key is the user id plus a fixed suffix; it
        // defaults to true when never set.
        return SharedPreferenceUtils.get(this, accountManager.getUserId() + "-SETTING_CACHE_ON_OFF", true);
    }

    private void savePhoto(Bitmap bitmap) {
        // The file is named for the page showing now, so it belongs to the photo whose download
        // was requested only if the page has not changed.
        PhotoItem photoItem = getPhotoItem(binding.viewPager.getCurrentItem());
        // photoItem is null when no loaded photo matches the current page
        if (photoItem == null) {
            return;
        }
        AccountManager accountManager = new AccountManager(this);

        StringBuilder builder = new StringBuilder();
        // Example: project 3, user 9 and photo 42 give the name photo-3-9-42_org.jpg.
        builder.append("photo-")
                .append(accountManager.getUserProjectId())
                .append("-")
                .append(accountManager.getUserId())
                .append("-")
                .append(photoItem.getpId())
                .append("_org.jpg");

        FileOutputStream fileOutputStream = null;

        final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The bitmap is encoded as JPEG at quality 100 in memory before any file is opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
        final byte[] bitmapdata = byteStream.toByteArray();

        try {
            String filename = new String(builder);
            // The file sits in the app's private files directory, and any existing file with this
            // name is overwritten.
            File file = new File(this.getFilesDir().getPath() + "/" + filename);
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bitmapdata);
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // The stream is closed in finally so a failed write does not leave it open; close
            // errors are only printed.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
