/*
 * Shows one photo of the detail pager and switches it between its org and black board versions.
 * The fragment reads its page position from its arguments and takes the PhotoItem for that
 * position from the hosting PhotoDetailActivity. setImage then picks a local file according to the
 * ImageView's tag. A missing file is requested through PhotoViewModel, and only for the page the
 * activity currently shows. The view model answers through onSuccess or onError: the progress
 * overlay is hidden, the decoded bitmap is shown and, when the per-user cache setting allows, it
 * is written as a JPEG. The ImageView's tag is the shared state linking setImage, the toggle,
 * isActiveBlackBoard and the saved file name.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.photo.PhotoViewModel;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.view.PhotoDetailPagerAdapter;
import com.syravik.gs.photoruction_android.view.activity.PhotoDetailActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Acts as the PhotoContract.PhotoView of its own PhotoViewModel, so photo downloads report back
 * through onSuccess and onError.
 */
public class PhotoDetailFragment extends Fragment implements PhotoContract.PhotoView {
    private PhotoViewModel viewModel;
    private static final String ARGS_POSITION = "args_position";
    /**
     * Tag value for the org file; getFileName saves a photo loaded under it with the _org.jpg
     * suffix.
     */
    public static final String BB_TAG_ORG = "1";
    /**
     * Tag value for the black board file; isActiveBlackBoard tests for it and getFileName gives it
     * the _bb.jpg suffix.
     */
    public static final String BB_TAG_ORIGINAL = "3";
    private PhotoItem photoItem = null;
    private PhotoDetailPagerAdapter.PhotoDetailViewListener listener;
    /**
     * Starts true; this class changes it only through setShownBlackBoard.
     */
    private Boolean isShownBlackBoard = true;

    /**
     * True from showLoadingProgress until hideLoadingProgress, which is while a download started
     * by setImage is pending.
     */
    private boolean loading = false;

    @BindView(R.id.fragment_photo_detail_image)
    ImageView imageView;
    @BindView(R.id.photo_detail_progress_view)
    LinearLayout progressView;

    /**
     * The position is kept in the arguments bundle, which the framework keeps when it recreates
     * the fragment, so getPosition can read it back.
     */
    public static PhotoDetailFragment newInstance(int position) {
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Use this with caution!
    public int getPosition() {
        // Requires a fragment made through newInstance. The value is the index used to fetch the
        // PhotoItem from PhotoDetailActivity and to compare with the pager's current item.
        return getArguments().getInt(ARGS_POSITION);
    }

    public boolean isLoading() {
        return this.loading;
    }

    public void setListener(PhotoDetailPagerAdapter.PhotoDetailViewListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_detail, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before setImage runs below, because setImage may call getPhoto
        // on it.
        viewModel = new PhotoViewModel(getActivity().getApplicationContext());
        viewModel.setView(this);

        // Must run before setImage, which returns at once while photoItem is null.
        setPhotoItemFromActivity(); // set `photoItem` with ArrayList in PhotoDetailActivity

        // Passing false loads the image only because the new view has no drawable yet.
        setImage(false);

        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.didTapImageView();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public Boolean isShownBlackBoard() {
        return isShownBlackBoard;
    }

    public void setShownBlackBoard(Boolean shownBlackBoard) {
        isShownBlackBoard = shownBlackBoard;
    }

    public void changeImageViewState() {
        imageView.setAlpha(0.5f);
    }

    public void changeImageBlackBoard() {
        // toggle the tag, then reload the image for the new tag
        if (imageView != null) {
            // BB_TAG_ORG becomes BB_TAG_ORIGINAL, and any other value, null included, becomes
            // BB_TAG_ORG. The identity test matches when the tag holds the constant object itself.
            // Passing true makes setImage reload even though a drawable is already shown.
            imageView.setTag(imageView.getTag() == BB_TAG_ORG ? BB_TAG_ORIGINAL : BB_TAG_ORG);
            setImage(true);
        }
    }

    public boolean isActiveBlackBoard() {
        // The tag must not be null here; setImage sets it whenever it loads.
        return imageView.getTag().equals(BB_TAG_ORIGINAL);
    }


    /**
     * A reload happens only when the view has no drawable yet or isChangeBlackBoard is true. The
     * tag is set before the image arrives, so onSuccess and getFileName later see which version
     * was requested.
     */
    public void setImage(boolean isChangeBlackBoard) {
        if (photoItem == null) {
            return;
        }

        PictureUtils pictureUtils = new PictureUtils(getContext());
        File photoFile;
        if (imageView.getDrawable() == null || isChangeBlackBoard) {

            String imageViewTag;
            // A tag left by an earlier load or toggle decides the file. Any tag other than
            // BB_TAG_ORG, compared by identity, selects the black board file; BB_TAG_ORG selects
            // the org file.
            if (imageView.getTag() != null) {
                // getPhotoが終わり、imageViewにタグを付けているのでそれを使う。
                if (imageView.getTag() != BB_TAG_ORG) {
                    photoFile = pictureUtils.getBlackBoardFile(photoItem.getId());
                    imageViewTag = BB_TAG_ORIGINAL;
                } else {
                    photoFile = pictureUtils.getOrgFile(photoItem.getId());
                    imageViewTag = BB_TAG_ORG;
                }
            } else {
                // With no tag yet, the first load prefers the black board version when the item
                // has one.
                if (photoItem.isHasBbPhoto()) {
                    photoFile = pictureUtils.getBlackBoardFile(photoItem.getId());
                    imageViewTag = BB_TAG_ORIGINAL;
                } else {
                    photoFile = pictureUtils.getOrgFile(photoItem.getId());
                    imageViewTag = BB_TAG_ORG;
                }
            }
            imageView.setTag(imageViewTag);
            // A file already on disk is decoded directly. Otherwise the photo is fetched only when
            // this fragment is the page on screen; other pages stay empty until setImage is called
            // again.
            if (photoFile.exists()) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(photoFile.getAbsolutePath()));
            } else {
                if (shouldGetAsync()) {
                    showLoadingProgress();
                    // Sends the photo id, the tag chosen above, the version code and a fixed
                    // string; the reply arrives in onSuccess or onError.
                    viewModel.getPhoto(String.valueOf(photoItem.getId()), imageViewTag, AccountManager.getVersionCode(), "4.16.0");
                }
            }
        }
    }

    private Boolean shouldGetAsync() {
        // Assumes the host is PhotoDetailActivity. Example: with the pager's current item at 2,
        // only the fragment whose position is 2 returns true.
        return ((PhotoDetailActivity) getActivity()).getCurrentItemPosition() == this.getPosition();
    }

    private PhotoItem getNewestPhotoItem() {
        PictureUtils utils = new PictureUtils(getContext());
        // Realm must be initialised before getInstance; the configuration comes from PictureUtils.
        Realm.init(getContext());
        Realm realm = Realm.getInstance(utils.getConfiguration());

        // First drops records whose id contains "N", then keeps those whose shootingDateTime and
        // user_id contain this item's values; the first match becomes the replacement.
        RealmResults<RLMPhoto> asIdResults = realm.where(RLMPhoto.class)
                .not()
                .contains("id", "N")
                .findAll();

        RealmResults<RLMPhoto> photos = asIdResults.where()
                .contains("shootingDateTime", photoItem.getShootingDateTime())
                .contains("user_id", photoItem.getUserId())
                .findAll();

        PhotoItem newItem = null;
        if (photos.size() > 0) {
            // The PhotoItem is built while the Realm is still open, because objects read from a
            // Realm cannot be accessed after it is closed.
            newItem = new PhotoItem(photos.get(0), true);
        }
        realm.close();
        return newItem;
    }

    private void setPhotoItemFromActivity() {
        if (getActivity() instanceof PhotoDetailActivity) {
            PhotoDetailActivity activity = (PhotoDetailActivity) getActivity();
            int arguments = getPosition();

            photoItem = activity.getPhotoItem(arguments);

            if (photoItem == null) return;
            // When new unsent item (like Camera taken): replace from nuPId to new pId
            if (photoItem.isUnsent()) {
                // The replacement goes both into this fragment and into the activity's list at the
                // same index; when no stored record matches, the unsent item stays.
                PhotoItem newPhotoItem = getNewestPhotoItem();
                if (newPhotoItem != null) {
                    this.photoItem = newPhotoItem;
                    activity.replacePhotoItem(arguments, newPhotoItem);
                }
            }
        } else {
            // Without a PhotoDetailActivity host there is no item, so setImage does nothing.
            photoItem = null;
        }
    }

    private boolean needSavePhoto() {
        AccountManager accountManager = new AccountManager(getContext());
        // Reads the switch stored under "<userId>-SETTING_CACHE_ON_OFF"; when the key is absent
        // the default true means downloaded photos are saved.
        return (boolean) SharedPreferenceUtils.get(getContext(),
                accountManager.getUserId() + "-SETTING_CACHE_ON_OFF", true);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // The overlay is hidden and loading reset before the detached check, so this also
            // happens when the fragment has left its activity.
            hideLoadingProgress();
            if (getContext() == null) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
            imageView.setImageBitmap(bitmap);
            if (needSavePhoto())
                savePhoto(bitmap);
        } finally {
            // The body is closed on every path, including the early return.
            responseBody.close();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The overlay and the activity callback are used only while the fragment is visible; the
        // stack trace is printed either way.
        if (this.isVisible()) {
            hideLoadingProgress();

            // A download failure for an unsent item is reported to the host activity.
            if (photoItem.isUnsent()) {
                ((PhotoDetailActivity) getContext()).onErrorUnsentPhotoItem();
            }
        }
        throwable.printStackTrace();
    }

    @Override
    public void onSuccessWithImageView(ResponseBody responseBody, Integer pid, ImageView imageView) {

    }

    /**
     * Example: project 12, user 34 and pId 56 with tag BB_TAG_ORIGINAL give photo-12-34-56_bb.jpg;
     * BB_TAG_ORG or any other tag gives photo-12-34-56_org.jpg.
     */
    private String getFileName() {
        AccountManager accountManager = new AccountManager(getContext());
        StringBuilder fileName = new StringBuilder();

        fileName.append("photo");
        fileName.append('-');
        fileName.append(accountManager.getUserProjectId());
        fileName.append('-');
        fileName.append(accountManager.getUserId());
        fileName.append('-');
        fileName.append(photoItem.getpId());

        if (imageView.getTag().equals(BB_TAG_ORIGINAL)) {
            fileName.append("_bb.jpg");
        } else {
            fileName.append("_org.jpg");
        }

        return fileName.toString();
    }

    private void savePhoto(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The decoded bitmap is re-encoded as JPEG at quality 100 in memory. The file therefore
        // holds this encoding, not the downloaded bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();

        FileOutputStream outputStream = null;
        try {
            String fileName = getFileName();
            // Writes into the app's files directory and overwrites any earlier file of the same
            // name.
            File file = new File(getContext().getFilesDir().getPath() + '/' + fileName);
            outputStream = new FileOutputStream(file);
            outputStream.write(byteArray);

        } catch (IOException e) {
            // A write failure is only logged; the image on screen is unaffected.
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * loading is set before the overlay appears and cleared after it is hidden, so isLoading is
     * true for the whole time the overlay is up.
     */
    private void showLoadingProgress() {
        this.loading = true;
        progressView.setVisibility(View.VISIBLE);
        progressView.invalidate();
    }

    private void hideLoadingProgress() {
        progressView.setVisibility(View.GONE);
        progressView.invalidate();
        this.loading = false;
    }
}
