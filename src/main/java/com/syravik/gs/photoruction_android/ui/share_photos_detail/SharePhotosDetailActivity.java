/*
 * Shows a swipeable pager of a share's photos, together with a toolbar date, a blackboard toggle,
 * a comment button and info, draw and share actions. onCreate loads every local photo record from
 * Realm into photoItems and the share's non-deleted photos into listPhotoData. It then builds the
 * pager and configures the controls for the starting page. Each page change re-runs the same
 * control setup for the new index, matching the share photo to its local record by photo id.
 * Toggles and comment taps are broadcast on RxBus. Drawing either opens a local file or downloads
 * the photo through PhotoViewModel first, and the drawn result is cached and broadcast when
 * DrawingActivity returns.
 */
package com.syravik.gs.photoruction_android.ui.share_photos_detail;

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
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity.PhotoData;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity.ShareData;
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.databinding.ActivitySharePhotosDetailBinding;
import com.syravik.gs.photoruction_android.event.BlackboardChangeEvent;
import com.syravik.gs.photoruction_android.event.CommentScrollEvent;
import com.syravik.gs.photoruction_android.event.DrawPhotoEvent;
import com.syravik.gs.photoruction_android.event.ViewPagerPageChangeEvent;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.ui.drawing.DrawingActivity;
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RxBus;
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class SharePhotosDetailActivity extends PhotoructionBaseActivity implements PhotoContract.PhotoView {

    /**
     * Intent extra keys read by onCreate, getPhotoId, getShareData and goBack; ARG_SHARE_DATA is
     * also the key of the result handed back in new-share mode.
     */
    private static final String ARG_PHOTO_ID = "arg_photo_id";
    private static final String ARG_USER_ID = "arg_user_id";
    private static final String ARG_MODE_NEW = "arg_mode_new";
    public static final String ARG_SHARE_DATA = "arg_share_date";

    private ActivitySharePhotosDetailBinding binding;

    /**
     * Every local photo record, unsent ones first; getPhotoItem searches it by photo id.
     */
    private final ArrayList<PhotoItem> photoItems = new ArrayList<>();
    /**
     * The photos the pager shows; pager index N is listPhotoData.get(N).
     */
    private final List<PhotoData> listPhotoData = new ArrayList<>();
    /**
     * Starting page index, or -1 when the requested photo id is not in listPhotoData, in which
     * case per-page setup is skipped in onCreate.
     */
    private int position;
    private SharePhotoPagerAdapter adapter;

    /**
     * Tags stored on the blackboard button; the click handler reads the tag to decide which state
     * to broadcast and which to switch to.
     */
    private static final String IMAGE_VIEW_KEY_ON = "image_view_key_on";
    private static final String IMAGE_VIEW_KEY_OFF = "image_view_key_off";

    /**
     * Comment state tracked only in new-share mode; otherwise the button's current text stands in
     * for it.
     */
    private boolean isCommenting;
    private boolean isNewShare;
    private PhotoViewModel photoViewModel;

    public boolean isNewShare() {
        return isNewShare;
    }

    @Override
    public View getLayoutResource() {
        binding = ActivitySharePhotosDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public static Intent createIntent(Context context, Integer photoId, ShareData data, Integer userId, boolean isNew) {
        Intent intent = new Intent(context, SharePhotosDetailActivity.class);
        intent.putExtra(ARG_PHOTO_ID, photoId);
        intent.putExtra(ARG_USER_ID, userId);
        intent.putExtra(ARG_MODE_NEW, isNew);
        intent.putExtra(ARG_SHARE_DATA, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because setupBottomBar and goBack branch on it.
        isNewShare = getIntent().getBooleanExtra(ARG_MODE_NEW, false);
        binding.blackBoardChangeButton.setTag(IMAGE_VIEW_KEY_OFF);
        // Local records must be loaded before any per-page setup, since getPhotoItem looks pages
        // up in photoItems.
        photoItems.addAll(mergePhotoList());
        photoViewModel = new PhotoViewModel(getApplicationContext());
        photoViewModel.setView(this);
        listPhotoData.addAll(getListPhotoData());
        position = getPositionFromId(getPhotoId());
        setupViewPager();
        // The setup methods index listPhotoData by position, so they would throw for -1.
        if (position >= 0) {
            setupBlackBoardChangeButton(position);
            setupToolbarDateTextView(position);
            setupBottomBar();
        }

        // With tag OFF the event carries true and the tag flips to ON; with tag ON it carries
        // false and flips back to OFF.
        binding.blackBoardChangeButton.setOnClickListener(v -> {
            Boolean isOff = ((String) binding.blackBoardChangeButton.getTag()).equals(IMAGE_VIEW_KEY_OFF);
            RxBus.getDefault().send(new BlackboardChangeEvent(isOff, binding.viewPager.getCurrentItem()));
            if (isOff) {
                resetBlackBoard();
              }else {
                setOffBlackBoard();
            }
        });

        // Broadcasts whether comments are currently marked as shown, so the receiver can scroll to
        // or away from them.
        binding.bottomTextView.setOnClickListener(v -> RxBus.getDefault().send(new CommentScrollEvent(isHideBottomTextView())));

        binding.infoImageView.setOnClickListener(v -> {
            // Disabled to block repeated launches; onResume re-enables it.
            binding.infoImageView.setEnabled(false);
            Intent intent = new Intent(this, PhotoInfoActivity.class);
            intent.putExtra("key_photo_ids", new String[]{String.valueOf(getPhotoItem(getCurrentPosition()).getpId())});
            intent.putExtra("trash_mode", true);
            intent.putExtra("multiple_selection", -1);


            startActivity(intent);
        });

        binding.imvDraw.setOnClickListener(v -> {
            binding.imvDraw.setEnabled(false);
            PhotoItem photoItem = getPhotoItem(binding.viewPager.getCurrentItem());
            if (photoItem != null) {
                // A previously drawn version is preferred; the original file is the fallback.
                File file = ImageCacheManager.getInstance().getFileForCacheDrawImage(getApplicationContext(), String
                        .valueOf(photoItem.getpId()));
                if (!file.exists()) {
                    file = new PictureUtils(this).getOrgFile(photoItem.getpId());
                }
                // Neither file is on disk, so the user is asked to download; this activity is the
                // view model's view, and onSuccess opens the drawing screen from the downloaded
                // body.
                if(!file.exists()){
                    createDialog(
                            getString(R.string.alert_start_download_title),
                            getString(R.string.alert_download_not_drawing_photo_message),
                            getString(R.string.do_download),
                            (dialogInterface, which) -> {
                                showLoadingProgress();
                                photoViewModel.getPhoto(String.valueOf(photoItem.getpId()), "1", AccountManager.getVersionCode(), "4.28.1");
                            },
                            getString(R.string.com_cancel),
                            (dialogInterface, which) -> {
                                // Cancelling re-enables the button, because no download will reach
                                // onSuccess or onError to do it.
                                binding.imvDraw.setEnabled(true);
                            }, true);
                }else {
                    Bitmap drawBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    startDrawPhoto(drawBitmap);
                }
            } else {
                binding.imvDraw.setEnabled(true);
            }
        });

        binding.imvShare.setOnClickListener(v -> {
            binding.imvShare.setEnabled(false);
            // Shares the file held by the fragment of the page currently shown.
            shareImage(getCurrentSharePhotoDetailFragment().getFile());
        });

        binding.closeButton.setOnClickListener(v -> goBack());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the buttons that their click handlers disable before starting another screen
        // or task.
        binding.infoImageView.setEnabled(true);
        binding.imvDraw.setEnabled(true);
        binding.imvShare.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 51 is the request code used by startDrawPhoto.
        if (requestCode == 51) {
            if (resultCode == RESULT_OK) {
                if (intent.getExtras() != null && intent.getExtras().containsKey("result_save_drawing")) {
                    // Makes a same-size copy of the bitmap DrawingActivity left in the application
                    // through setSankouzu, before that reference is cleared below.
                    Bitmap scaledDrawingBitmap = Bitmap.createScaledBitmap(((PhotoructionApplication) getApplication()).getSankouzu(), ((PhotoructionApplication) getApplication()).getSankouzu().getWidth(),
                            ((PhotoructionApplication) getApplication()).getSankouzu().getHeight(), true);


                    PhotoData photoData = getCurrentSharePhotoDetailFragment().getPhotoData();
                    // Caches the drawing under the current page's photo id, so the next draw tap
                    // finds it before the original file.
                    ImageCacheManager.getInstance().cacheDrawPhoto(getApplicationContext(), photoData.getpId().toString(), scaledDrawingBitmap);

                    RxBus.getDefault().send(new DrawPhotoEvent(photoData.getpId(), scaledDrawingBitmap));

                    ((PhotoructionApplication) getApplication()).setSankouzu(null);
                    // Sets the toggle back to OFF (bb_on icon).
                    setOffBlackBoard();

                }
            }
        }
    }

    private void updateCommentTextView() {
        binding.bottomTextView.setText(getString(isCommenting ? R.string.comment_hide : R.string.comment_add));
    }

    /**
     * Keeps only share photos whose local record exists and has an empty deletion time; each kept
     * photo is appended to listPhotoData inside the loop.
     */
    private List<PhotoData> getListPhotoData() {
        ArrayList<PhotoData> data = new ArrayList<>();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        List<PhotoData> photoDatas = getShareData().getPhotoList();
        for (PhotoData photoData : photoDatas) {
            RLMPhoto rlmPhoto = realmConfigurationUtils.getRLMPhoto("id", String.valueOf(photoData.getpId()));
            if (rlmPhoto != null && TextUtils.isEmpty(rlmPhoto.getDeletedAt())) {
                listPhotoData.add(photoData);
            }
        }
        // Closes the Realm opened for these lookups.
        realmConfigurationUtils.closeRealm();

        return data;
    }

    /**
     * Matches by Integer.equals and returns -1 when no photo matches or the list is empty; for
     * example id 45 at the third entry gives 2.
     */
    private int getPositionFromId(final Integer photoId) {
        for (PhotoData photoData : listPhotoData) {
            if (photoId.equals(photoData.getpId())) {
                return listPhotoData.indexOf(photoData);
            }
        }
        return -1;
    }

    /**
     * Runs after setupViewPager, because it reads the pager's current item instead of a parameter.
     */
    private void setupBottomBar() {
        if (isNewShare) {
            binding.bottomTextView.setVisibility(View.VISIBLE);
            binding.bottomTextView.setText(getString(isCommenting ? R.string.comment_hide : R.string.comment_add));
        } else {
            // Outside new-share mode, a photo with an empty comment gets no comment button;
            // otherwise the button is shown with the 'show' label.
            if (listPhotoData.get(binding.viewPager.getCurrentItem()).getComment().equals(""))
                hideBottomTextView();
            else {
                showBottomTextView();
                changeShowBottomTextView();
            }
        }
    }

    /**
     * In new-share mode the flag is stored and the label rebuilt from it; otherwise only the label
     * changes, to 'hide' while commenting and 'show' when not.
     */
    public void setupBottomBar(Boolean isCommenting) {
        if (isNewShare) {
            this.isCommenting = isCommenting;
            updateCommentTextView();
        } else {
            if (isCommenting) {
                changeHideBottomTextView();
            } else {
                changeShowBottomTextView();
            }
        }
    }

    private void setupToolbarDateTextView(final Integer position) {
        final PhotoItem photoItem = getPhotoItem(position);
        if (photoItem != null) {
            binding.toolbarDateTextView.setText(DateFormatUtils.formatSimpleDate(this, photoItem.getShootingDateTime()));

        }
    }

    /**
     * Nothing changes when the page's photo has no local record. When shareDetailId is null, a
     * photo with a blackboard version shows the button with tag ON, and one without hides it with
     * tag OFF. When shareDetailId is set, a blackboard photo shows the button with tag OFF, and
     * one without hides it with tag ON.
     */
    private void setupBlackBoardChangeButton(final Integer position) {
        PhotoItem photoItem = getPhotoItem(position);
        if (photoItem != null) {
            if (listPhotoData.get(position).getShareDetailId() == null) {
                if (photoItem.isHasBbPhoto()) {
                    binding.blackBoardChangeButton.setVisibility(View.VISIBLE);
                    resetBlackBoard();
                } else {
                    binding.blackBoardChangeButton.setVisibility(View.GONE);
                    setOffBlackBoard();
                }
            }else{
                if (photoItem.isHasBbPhoto()) {
                    binding.blackBoardChangeButton.setVisibility(View.VISIBLE);
                    setOffBlackBoard();
                }else {
                    binding.blackBoardChangeButton.setVisibility(View.GONE);
                    resetBlackBoard();
                }
            }
        }
    }

    /**
     * Tag ON is paired with the bb_off icon, and tag OFF with bb_on in setOffBlackBoard.
     */
    private void resetBlackBoard() {
        binding.blackBoardChangeButton.setTag(IMAGE_VIEW_KEY_ON);
        binding.blackBoardChangeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bb_off));
    }

    private void setOffBlackBoard() {
        binding.blackBoardChangeButton.setTag(IMAGE_VIEW_KEY_OFF);
        binding.blackBoardChangeButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bb_on));
    }

    private void setupViewPager() {
        // Pager and adapter share the same listPhotoData and photoItems lists.
        adapter = new SharePhotoPagerAdapter(getSupportFragmentManager(), listPhotoData, photoItems);
        binding.viewPager.setAdapter(adapter);
        // setCurrentItem runs before the listener is added, so the starting page triggers no
        // onPageSelected; onCreate does that setup directly.
        if (position >= 0) {
            binding.viewPager.setCurrentItem(position);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Broadcasts the new index, then rebuilds the page-dependent controls in the same
                // order as onCreate.
                RxBus.getDefault().send(new ViewPagerPageChangeEvent(position));
                setupBlackBoardChangeButton(position);
                setupToolbarDateTextView(position);
                setupBottomBar();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
    }

    private void changeHideBottomTextView() {
        binding.bottomTextView.setText(R.string.comment_hide);
    }

    private void changeShowBottomTextView() {
        binding.bottomTextView.setText(R.string.comment_show);
    }

    private boolean isHideBottomTextView() {
        // Outside new-share mode the state comes from the button text: true only while it reads
        // the comment_hide string.
        return isNewShare ? isCommenting : binding.bottomTextView.getText().toString().equals(getString(R.string.comment_hide));
    }

    private void showBottomTextView() {
        binding.bottomTextView.setVisibility(View.VISIBLE);
    }

    private void hideBottomTextView() {
        binding.bottomTextView.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the six navigation views together.
     */
    public void setupNavigationViews(final Boolean hidden) {
        if (hidden) {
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
        // Only new-share mode returns a result: the ShareData from the launch intent with
        // RESULT_OK.
        if (isNewShare) {
            Intent intent = new Intent();
            intent.putExtra(ARG_SHARE_DATA, getShareData());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void shareImage(File file) {
        // FileProvider turns the file into a content URI that the receiving app can read.
        Uri uri = FileProvider.getUriForFile(this, "jp.co.concores.photoruction_android", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg");
        startActivity(Intent.createChooser(intent, "Share Image"));
    }
    private void startDrawPhoto(Bitmap bitmap) {
        Intent intent = new Intent(this, DrawingActivity.class);
        ((PhotoructionApplication) getApplication()).setSankouzu(bitmap);
        intent.putExtra("sankouzu_exist", "sankouzu_exist");
        startActivityForResult(intent, 51);
    }
    private SharePhotoDetailFragment getCurrentSharePhotoDetailFragment() {
        return (SharePhotoDetailFragment) adapter.getRegisteredFragment(binding.viewPager.getCurrentItem());
    }

    private ShareData getShareData() {
        return (ShareData) getIntent().getSerializableExtra(ARG_SHARE_DATA);

    }

    /**
     * Throws IndexOutOfBoundsException when position is outside listPhotoData, and returns null
     * when no local record has the same photo id.
     */
    private PhotoItem getPhotoItem(final int position) {
        int photoId = listPhotoData.get(position).getpId();
        for (PhotoItem item : photoItems) {
            if (item.getpId() == photoId) {
                return item;
            }
        }
        return null;
    }

    // =============================================================================================
    // GET PHOTO LIST
    // =============================================================================================
    private ArrayList<PhotoItem> mergePhotoList() {
        // Unsent records first, then sent ones; the two lists together cover every RLMPhoto.
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        photoItems.addAll(getUnsentList());
        photoItems.addAll(getSentList());
        return photoItems;
    }

    private List<PhotoItem> getUnsentList() {
        PictureUtils pictureUtils = new PictureUtils(this);
        // Realm must be initialised before getInstance.
        Realm.init(this);
        Realm mRealm = Realm.getInstance(pictureUtils.getConfiguration());
        RealmResults<RLMPhoto> data = mRealm.where(RLMPhoto.class).findAll();
        // Records whose id contains "N" count as unsent and are built with true as the second
        // argument.
        List<PhotoItem> photoItems = Observable.from(data.where()
                .contains("id", "N")
                .findAll())
                .map(photo -> new PhotoItem(photo, true))
                .toList()
                .toBlocking().single();
        // Items are built before closing, because managed Realm objects cannot be read after their
        // Realm closes.
        mRealm.close();
        return photoItems;
    }

    private List<PhotoItem> getSentList() {
        PictureUtils pictureUtils = new PictureUtils(this);
        Realm.init(this);
        Realm mRealm = Realm.getInstance(pictureUtils.getConfiguration());
        RealmResults<RLMPhoto> data = mRealm.where(RLMPhoto.class).findAll();
        // The complement of getUnsentList: ids without "N", built with false.
        List<PhotoItem> photoItems = Observable.from(data.where()
                .not()
                .contains("id", "N")
                .findAll())
                .map(photo -> new PhotoItem(photo, false))
                .toList()
                .toBlocking().single();
        mRealm.close();
        return photoItems;
    }

    public int getCurrentPosition() {
        return binding.viewPager.getCurrentItem();
    }

    private Integer getPhotoId() {
        // Defaults to 0 when the extra is missing; no photo matches that id, so position becomes
        // -1.
        return getIntent().getIntExtra(ARG_PHOTO_ID, 0);
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
        // The downloaded body is decoded in full. It is saved only when it decodes and the user's
        // cache setting is on, and the drawing screen opens either way.
        Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
        // The body is closed after decoding so the response does not stay open.
        responseBody.close();
        if (needSavePhoto() && bitmap != null) {
            savePhoto(bitmap);
        }
        startDrawPhoto(bitmap);
        hideLoadingProgress();
    }

    @Override
    public void onSuccessWithImageView(final ResponseBody responseBody, final Integer position, final ImageView imageView) {

        hideLoadingProgress();
    }

    @Override
    public void onError(final Throwable throwable) {
        // Download failed: the button is enabled again so the user can retry.
        hideLoadingProgress();
        binding.imvDraw.setEnabled(true);
        throwable.printStackTrace();
    }
    /**
     * Reads a per-user boolean that defaults to true when unset; for user id 12 the key is
     * "12-SETTING_CACHE_ON_OFF".
     */
    private boolean needSavePhoto() {
        AccountManager manager = new AccountManager(this);
        String keyCacheOnOff = manager.getUserId() + "-SETTING_CACHE_ON_OFF";
        return (boolean) SharedPreferenceUtils.get(this, keyCacheOnOff, true);
    }

    /**
     * Writes the downloaded bitmap into the app's files directory. For project 3, user 12 and
     * photo 45 the name is "photo-3-12-45_org.jpg". Nothing is written when the current page has
     * no local record.
     */
    private void savePhoto(Bitmap bmp) {

        PhotoItem photoItem = getPhotoItem(binding.viewPager.getCurrentItem());
        if (photoItem != null) {
            AccountManager manager = new AccountManager(this);
            StringBuilder filename = new StringBuilder("photo-")
                    .append(manager.getUserProjectId()).append("-")
                    .append(manager.getUserId()).append("-")
                    .append(photoItem.getpId()).append("_org.jpg");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // The whole image is encoded to JPEG at quality 100 in memory first, then written in
            // one call.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();

            FileOutputStream outputStream = null;
            try {
                String filepath = new String(filename);
                File file = new File(this.getFilesDir().getPath() + "/" + filepath);
                outputStream = new FileOutputStream(file);
                outputStream.write( bytes );
            } catch (IOException e) {
                e.printStackTrace();
            } finally{
                // The stream stays null if opening the file failed, so there is nothing to close.
                if( outputStream != null ){
                    try{
                        outputStream.close();
                    }catch( IOException e ){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
