/*
 * Shows one shared photo as a page holding a vertical RecyclerView, and picks which image variant
 * to show (original, blackboard or commented) from two facts: whether the photo data has a
 * share-detail id, and whether its PhotoItem has a blackboard photo. onViewCreated loads any
 * cached drawn image, subscribes to RxBus events, then sets photoType and isEnabledBlackBoard. The
 * list is built in onResume or on a page-change event, and only when this fragment's position
 * matches the current page. getPhotoFromCloudIfNeeded shows a drawn image, else a local file, else
 * requests the image through one of two view models. Their onSuccess decodes the body, rebuilds
 * the adapter and may save a JPEG whose name suffix follows the same branches as getPhotoFile.
 */
package com.syravik.gs.photoruction_android.ui.share_photos_detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.databinding.FragmentSharePhotoDetailBinding;
import com.syravik.gs.photoruction_android.event.BlackboardChangeEvent;
import com.syravik.gs.photoruction_android.event.CommentScrollEvent;
import com.syravik.gs.photoruction_android.event.DrawPhotoEvent;
import com.syravik.gs.photoruction_android.event.ViewPagerPageChangeEvent;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RxBus;
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.subscriptions.CompositeSubscription;

public class SharePhotoDetailFragment extends Fragment implements PhotoContract.PhotoView {

    /**
     * Bundle keys written in newInstance and read back by getPhotoData, getPhotoItem and
     * getPosition.
     */
    private static final String ARGS_POSITION = "args_position";
    private static final String ARGS_PHOTO_DATA = "args_photo_data";
    private static final String ARGS_PHOTO_ITEM = "args_photo_item";
    /**
     * Tags sent to PhotoViewModel.getPhoto: BB_TAG_ORIGINAL when the blackboard variant is wanted,
     * BB_TAG_ORG otherwise.
     */
    public static final String BB_TAG_ORG = "1";
    public static final String BB_TAG_ORIGINAL = "3";

    private PhotoViewModel photoViewModel;
    private ShareDetailPaintViewModel shareDetailViewModel;
    private FragmentSharePhotoDetailBinding binding;
    SharePhotoDetailAdapter adapter;
    /**
     * Flipped by each row click and pushed to both the activity's navigation views and the
     * adapter.
     */
    private Boolean isSelected = false;
    /**
     * Holds every RxBus subscription made in setupRxBus; cleared in onDestroyView so events stop
     * acting on a destroyed view.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Set by setupBlackBoardEnabled, BlackboardChangeEvent and DrawPhotoEvent, and read by
     * getPhotoFile, getFileName and getPhotoFromCloudIfNeeded; its meaning depends on photoType.
     */
    private Boolean isEnabledBlackBoard;
    private PhotoType photoType;

    /**
     * Assigned in setupPhotoType; the comment-bearing types fetch a commented image, the others an
     * original or blackboard image.
     */
    private enum PhotoType {
        CommentsAndBlackBoard, Comments, BlackBoard, Nothing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSharePhotoDetailBinding.inflate(inflater, container, false);

        // PhotoViewModel reports to this fragment's own onSuccess and onError, while
        // ShareDetailPaintViewModel gets an anonymous view that does the same work.
        photoViewModel = new PhotoViewModel(getActivity().getApplicationContext());
        shareDetailViewModel = new ShareDetailPaintViewModel(getContext());
        photoViewModel.setView(this);
        shareDetailViewModel.setView(new ShareDetailPaintContract.ShareDetailPaintView() {

            @Override
            public void onSuccess(ResponseBody data) {
                ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
                // The body is decoded and closed before the binding check, so a response arriving
                // after onDestroyView is still consumed but no UI work is done.
                Bitmap bitmap = BitmapFactory.decodeStream(data.byteStream());
                data.close();
                if (binding == null) return;
                setupAdapter(bitmap);
                binding.recycler.setAdapter(adapter);
                // Saving depends on a per-user preference that defaults to on.
                if (needSavePhoto()) {
                    savePhoto(bitmap);
                }
            }

            @Override
            public void onError(Throwable t) {
                ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
                // On failure only the progress indicator is hidden, and the list keeps whatever
                // adapter it already had.
                t.printStackTrace();
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ShareDetailEntity.PhotoData photoData = getPhotoData();
        // The cached drawn image is keyed by pId; when the file exists it is decoded onto the
        // photo data's drawImage, which getPhotoFromCloudIfNeeded checks before any file or
        // download.
        File f = ImageCacheManager.getInstance().getFileForCacheDrawImage(getContext(), photoData.getpId().toString());

        if (f.exists()) {
            photoData.drawImage = BitmapFactory.decodeFile(f.getAbsolutePath());
        }

        // setupPhotoType must run before setupBlackBoardEnabled, because the latter reads
        // photoType. With no PhotoItem, photoType is Nothing.
        setupRxBus();
        setupPhotoType();
        setupBlackBoardEnabled();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the page the activity reports as current builds its list; other pages wait for a
        // ViewPagerPageChangeEvent carrying their position.
        if (getActivity() instanceof SharePhotosDetailActivity &&
                ((SharePhotosDetailActivity) getActivity()).getCurrentPosition() == getPosition()) {
            setupRecyclerView();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the binding is dropped; callbacks that arrive later
        // return early on the null binding.
        binding.recycler.setAdapter(null);
        binding = null;
        super.onDestroyView();
        // clear() unsubscribes everything but leaves the CompositeSubscription usable, so a later
        // onViewCreated can add new subscriptions.
        compositeSubscription.clear();
    }

    private void setupRxBus() {
        // Every page resets its blackboard flag from photoType on any page change; only the page
        // whose position equals the event's page count builds its list.
        compositeSubscription.add(RxBus.getDefault().register(ViewPagerPageChangeEvent.class).subscribe(event -> {
            setupBlackBoardEnabled();
            if (event.getPageCount().equals(getPosition())) {
                setupRecyclerView();
            }
        }));

        // A blackboard toggle applies only to the matching page, which then reloads from the drawn
        // image, a local file or the network.
        compositeSubscription.add(RxBus.getDefault().register(BlackboardChangeEvent.class).subscribe(event -> {
            if (event.getPageCount().equals(getPosition())) {
                isEnabledBlackBoard = event.getOff();
                getPhotoFromCloudIfNeeded();
            }
        }));

        // Row 0 holds the photo: scrolling to the top also hides the keyboard, otherwise the list
        // moves to row 1.
        compositeSubscription.add(RxBus.getDefault().register(CommentScrollEvent.class).subscribe(event -> {
            if (event.getScrollTop()) {
                binding.recycler.smoothScrollToPosition(0);
                if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideKeyboard();
            } else {
                binding.recycler.smoothScrollToPosition(1);
            }
        }));

        // A drawn image for this pId is stored and blackboard display turned off, so the next
        // getPhotoFromCloudIfNeeded shows it; nothing is reloaded here.
        compositeSubscription.add(RxBus.getDefault().register(DrawPhotoEvent.class).subscribe(event -> {
            if (getPhotoData().getpId().equals(event.pId)) {
                getPhotoData().drawImage = event.image;
                isEnabledBlackBoard = false;
            }
        }));
    }

    /**
     * Called from onResume and from page-change events; each call sets a new layout manager, adds
     * a scroll listener and then loads the photo.
     */
    private void setupRecyclerView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getActivity() instanceof SharePhotosDetailActivity) {
                    SharePhotosDetailActivity activity = ((SharePhotosDetailActivity) getActivity());
                    // The bottom bar is updated only for photos with id 0 or a non-empty comment;
                    // the flag passed is true once the list cannot scroll further down.
                    if (getPhotoData().getId() == 0 || !getPhotoData().getComment().equals("")) {
                        ((SharePhotosDetailActivity) getActivity()).setupBottomBar(!recyclerView.canScrollVertically(1));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        getPhotoFromCloudIfNeeded();
    }

    /**
     * With a PhotoItem: no share-detail id gives BlackBoard or Nothing, a share-detail id gives
     * CommentsAndBlackBoard or Comments, each split on isHasBbPhoto; with no PhotoItem the type is
     * Nothing.
     */
    private void setupPhotoType() {
        PhotoItem photoItem = getPhotoItem();
        if (photoItem != null) {
            if (getPhotoData().getShareDetailId() == null) {
                if (photoItem.isHasBbPhoto()) {
                    photoType = PhotoType.BlackBoard;
                } else {
                    photoType = PhotoType.Nothing;
                }
            } else {
                if (photoItem.isHasBbPhoto()) {
                    photoType = PhotoType.CommentsAndBlackBoard;
                } else {
                    photoType = PhotoType.Comments;
                }
            }
        } else {
            photoType = PhotoType.Nothing;
        }
    }

    /**
     * Only BlackBoard starts with the flag true; Nothing, Comments and CommentsAndBlackBoard all
     * start false.
     */
    private void setupBlackBoardEnabled() {
        if (photoType == PhotoType.CommentsAndBlackBoard) {
            isEnabledBlackBoard = false;
        } else {
            isEnabledBlackBoard = photoType != PhotoType.Nothing && photoType != PhotoType.Comments;
        }
    }

    /**
     * The flag means different things per type: for comment types true selects the original and
     * false the commented file; for Nothing and BlackBoard true selects the blackboard file and
     * false the original. For example, Comments with the flag false gives getCommentedFile(pId).
     */
    private File getPhotoFile() {
        Integer pId = getPhotoData().getpId();
        PictureUtils pictureUtils = new PictureUtils(getContext());
        File file = null;
        switch (photoType) {
            case CommentsAndBlackBoard:
            case Comments:
                file = isEnabledBlackBoard ? pictureUtils.getOrgFile(pId) : pictureUtils.getCommentedFile(pId);
                break;
            case Nothing:
            case BlackBoard:
                file = isEnabledBlackBoard ? pictureUtils.getBlackBoardFile(pId) : pictureUtils.getOrgFile(pId);
                break;
        }
        return file;
    }

    /**
     * Exposes the same file choice as getPhotoFile to code outside the fragment.
     */
    public File getFile() {
        return getPhotoFile();
    }

    /**
     * Order of preference: drawn image, then an existing local file, then a network request whose
     * reply arrives in one of the onSuccess callbacks.
     */
    private void getPhotoFromCloudIfNeeded() {
        ShareDetailEntity.PhotoData data = getPhotoData();
        // A drawn image wins only while blackboard display is off.
        if (data.drawImage != null && !isEnabledBlackBoard) {
            setupAdapter(data.drawImage);
            binding.recycler.setAdapter(adapter);
            return;
        }

        File file = getPhotoFile();

        // Download the photo only when it is not cached locally
        if (file != null && !file.exists()) {
            ((PhotoructionBaseActivity) getContext()).showLoadingProgress();
            // Requests through PhotoViewModel pick the variant by tag; the commented image instead
            // goes through ShareDetailPaintViewModel with the project id, share-detail id, account
            // fields and the PhotoItem's pId.
            switch (photoType) {
                case Nothing:
                case BlackBoard:
                    if (isEnabledBlackBoard) {
                        photoViewModel.getPhoto(String.valueOf(data.getpId()), BB_TAG_ORIGINAL, AccountManager.getVersionCode(), "4.28.1");
                    } else {
                        photoViewModel.getPhoto(String.valueOf(data.getpId()), BB_TAG_ORG, AccountManager.getVersionCode(), "4.28.1");
                    }
                    break;
                case CommentsAndBlackBoard:
                    if (isEnabledBlackBoard) {
                        photoViewModel.getPhoto(String.valueOf(data.getpId()), BB_TAG_ORIGINAL, AccountManager.getVersionCode(), "4.28.1");
                    } else {
                        AccountManager accountManager = new AccountManager(getContext());
                        shareDetailViewModel.getPhoto(String.valueOf(accountManager.getUserProjectId()), String.valueOf(data.getId()), accountManager.getUserEmail(),
                                accountManager.getUserPassword(), String.valueOf(getPhotoItem().getpId()),
                                accountManager.getUUID(), AccountManager.getVersionCode(), "4.28.1");
                    }
                    break;
                case Comments:
                    // The Comments type always requests the commented image, whatever the flag.
                    AccountManager accountManager = new AccountManager(getContext());
                    shareDetailViewModel.getPhoto(String.valueOf(accountManager.getUserProjectId()), String.valueOf(data.getId()), accountManager.getUserEmail(),
                            accountManager.getUserPassword(), String.valueOf(getPhotoItem().getpId()),
                            accountManager.getUUID(), AccountManager.getVersionCode(), "4.28.1");
                    break;
            }
        } else {
            // The file already exists locally, so it is decoded and shown without any request.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            setupAdapter(bitmap);
            binding.recycler.setAdapter(adapter);
        }
    }

    /**
     * Builds a new adapter for the bitmap but does not attach it, so every caller sets it on the
     * recycler itself; the listener reads the adapter field, so it acts on whichever adapter is
     * current.
     */
    private void setupAdapter(Bitmap bitmap) {
        SharePhotoDetailAdapter.SharePhotoDetailListener listener = new SharePhotoDetailAdapter.SharePhotoDetailListener() {
            @Override
            public void OnClickRow() {
                isSelected = !isSelected;
                if (getActivity() instanceof SharePhotosDetailActivity) {
                    ((SharePhotosDetailActivity) getActivity()).setupNavigationViews(isSelected);
                }
                adapter.setIsSelected(isSelected);
            }

            @Override
            public void shouldScrollBottom() {
                // The scroll happens only when rows exist beyond the photo, and it is posted 100
                // ms later; with 3 rows it targets position 2.
                if (adapter.getItemCount() > 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.recycler.smoothScrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 100);
                }
            }

            @Override
            public void didCommit(String comment) {
                if (getActivity() instanceof SharePhotosDetailActivity) {
                    ((SharePhotosDetailActivity) getActivity()).hideKeyboard();
                }
            }
        };
        adapter = new SharePhotoDetailAdapter(getContext(), getPhotoData(), bitmap, listener);
    }

    /**
     * Receives PhotoViewModel results and mirrors the anonymous ShareDetailPaintViewModel view
     * above.
     */
    @Override
    public void onSuccess(ResponseBody data) {
        ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
        Bitmap bitmap = BitmapFactory.decodeStream(data.byteStream());
        data.close();
        if (binding == null) return;
        setupAdapter(bitmap);
        binding.recycler.setAdapter(adapter);
        if (needSavePhoto()) {
            savePhoto(bitmap);
        }
    }

    @Override
    public void onSuccessWithImageView(ResponseBody data, Integer position, ImageView imageView) {
    }

    /**
     * The key joins the user id and a suffix, so for user 42 it is "42-SETTING_CACHE_ON_OFF"; a
     * missing key yields true.
     */
    private boolean needSavePhoto() {
        AccountManager accountManager = new AccountManager(getContext());
        return (boolean) SharedPreferenceUtils.get(getContext(), (accountManager.getUserId() + "-SETTING_CACHE_ON_OFF"), true);
    }

    /**
     * Compresses to JPEG at quality 100 and writes it to the app's files directory; IO failures
     * are only logged.
     */
    private void savePhoto(Bitmap photo) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] bitmapdata = bytes.toByteArray();

        FileOutputStream fos = null;
        try {
            File file = new File(getContext().getFilesDir().getPath() + "/" + getFileName());
            fos = new FileOutputStream(file);
            fos.write(bitmapdata);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Example: project 7, user 42, pId 100, type Comments with the flag false gives
     * "photo-7-42-100_commented.jpg"; the suffix follows the same branches as getPhotoFile.
     */
    private String getFileName() {
        ShareDetailEntity.PhotoData data = getPhotoData();
        AccountManager accountManager = new AccountManager(getContext());
        StringBuilder fileName = new StringBuilder();
        fileName.append("photo-").append(accountManager.getUserProjectId()).append("-")
                .append(accountManager.getUserId()).append("-").append(data.getpId());

        switch (photoType) {
            case Nothing:
            case BlackBoard:
                if (isEnabledBlackBoard) {
                    fileName.append("_bb.jpg");
                } else {
                    fileName.append("_org.jpg");
                }
                break;
            case CommentsAndBlackBoard:
            case Comments:
                if (isEnabledBlackBoard) {
                    fileName.append("_org.jpg");
                } else {
                    fileName.append("_commented.jpg");
                }
                break;
        }
        return fileName.toString();
    }

    @Override
    public void onError(Throwable t) {
        ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
        t.printStackTrace();
    }

    /**
     * Reads the photo data back from the arguments on every call.
     */
    public ShareDetailEntity.PhotoData getPhotoData() {
        return (ShareDetailEntity.PhotoData) getArguments().getSerializable(ARGS_PHOTO_DATA);
    }

    private PhotoItem getPhotoItem() {
        return (PhotoItem) getArguments().getSerializable(ARGS_PHOTO_ITEM);
    }

    /**
     * Falls back to 0 when the argument is absent.
     */
    private Integer getPosition() {
        return getArguments().getInt(ARGS_POSITION, 0);
    }

    /**
     * Requires row 0 to be laid out with a bitmap drawable; otherwise the view holder lookup
     * returns null.
     */
    public Bitmap getCurrentPhoto() {
        SharePhotoDetailAdapter.SharePhotoDetailViewHolder viewHolder = (SharePhotoDetailAdapter.SharePhotoDetailViewHolder) binding.recycler.findViewHolderForAdapterPosition(0);
        BitmapDrawable drawable = (BitmapDrawable) viewHolder.getImageView().getDrawable();
        return drawable.getBitmap();
    }


    /**
     * Values go into the arguments Bundle so they survive fragment recreation; a null item makes
     * setupPhotoType choose Nothing.
     */
    public static SharePhotoDetailFragment newInstance(int position, ShareDetailEntity.PhotoData data, PhotoItem item) {
        SharePhotoDetailFragment fragment = new SharePhotoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_POSITION, position);
        bundle.putSerializable(ARGS_PHOTO_DATA, data);
        bundle.putSerializable(ARGS_PHOTO_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }
}
