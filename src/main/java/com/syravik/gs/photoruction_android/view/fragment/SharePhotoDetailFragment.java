/*
 * Shows one shared photo on a page of a paged detail screen, as a vertical list that
 * SharePhotoDetailAdapter builds from one bitmap plus the photo's data. The photo data, photo item
 * and page position come from the arguments that newInstance sets. onViewCreated derives photoType
 * and isEnabledBlackBoard from them. The list is set up only while this page is the current one,
 * either on resume or on a page-change bus event. getPhotoFromCloudIfNeeded takes the bitmap from
 * an in-memory drawing, from a file on disk, or from a download through one of two view models;
 * their onSuccess callbacks build the adapter and may save the image to internal storage.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.syravik.gs.photoruction_android.contract.ShareDetailPaintContract;
import com.syravik.gs.photoruction_android.databinding.FragmentSharePhotoDetailBinding;
import com.syravik.gs.photoruction_android.event.BlackboardChangeEvent;
import com.syravik.gs.photoruction_android.event.CommentScrollEvent;
import com.syravik.gs.photoruction_android.event.DrawPhotoEvent;
import com.syravik.gs.photoruction_android.event.ViewPagerPageChangeEvent;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.photo.PhotoViewModel;
import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.share_detail_paint.ShareDetailPaintViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RxBus;
import com.syravik.gs.photoruction_android.utils.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;
import com.syravik.gs.photoruction_android.view.activity.SharePhotosDetailActivity;
import com.syravik.gs.photoruction_android.view.adapter.SharePhotoDetailAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.subscriptions.CompositeSubscription;

public class SharePhotoDetailFragment extends Fragment implements PhotoContract.PhotoView {
  private static final String ARGS_POSITION = "args_position";
  private static final String ARGS_PHOTO_DATA = "args_photo_data";
  private static final String ARGS_PHOTO_ITEM = "args_photo_item";

  /**
   * Tag sent to photoViewModel.getPhoto when the blackboard version is wanted; BB_TAG_ORG is sent
   * for the plain version in the BlackBoard and Nothing cases.
   */
  public static final String BB_TAG_ORIGINAL = "3";
  public static final String BB_TAG_ORG = "1";

  private PhotoViewModel photoViewModel;
  private ShareDetailPaintViewModel shareDetailViewModel;
  private FragmentSharePhotoDetailBinding binding;
  private final CompositeSubscription compositeSubscription = new CompositeSubscription();
  SharePhotoDetailAdapter adapter;
  /**
   * Toggled by each row click and pushed both to the activity's navigation views and to the
   * adapter, so the two stay in step.
   */
  private Boolean isSelected = false;

  /**
   * Set by setupBlackBoardEnabled in onViewCreated, then changed by blackboard and draw events;
   * together with photoType it chooses the file name and the download tag.
   */
  private Boolean isEnabledBlackBoard;
  /**
   * The four combinations of whether the photo has share-detail comments (a non-null share detail
   * id) and whether the item has a blackboard photo.
   */
  private enum PhotoType {
    CommentsAndBlackBoard,
    Comments,
    BlackBoard,
    Nothing
  }
  /**
   * Set by setupPhotoType; it stays unset when no PhotoItem was passed in the arguments.
   */
  private PhotoType photoType;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentSharePhotoDetailBinding.inflate(inflater, container, false);
    photoViewModel = new PhotoViewModel(getActivity().getApplicationContext());
    shareDetailViewModel = new ShareDetailPaintViewModel(this.getContext());
    photoViewModel.setView(this);
    // The share-detail model gets its own view, which does the same work as this fragment's
    // onSuccess and onError, so both download paths end the same way.
    shareDetailViewModel.setView(new ShareDetailPaintContract.ShareDetailPaintView() {
      @Override
      public void onSuccess(ResponseBody responseBody) {
        ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
        // decodeStream reads the whole response body into one bitmap, which is both shown and
        // possibly saved.
        Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
        setupAdapter(bitmap);
        binding.recycler.setAdapter(adapter);

        if (needSavePhoto()) {
          savePhoto(bitmap);
        }
      }

      @Override
      public void onError(Throwable throwable) {
        ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
        throwable.printStackTrace();
      }
    });
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // If a drawn version of this photo is in the image cache under its pId, it is decoded into
    // drawImage, so getPhotoFromCloudIfNeeded shows it instead of loading the plain photo.
    ShareDetailEntity.PhotoData photoData = getPhotoData();
    File cachesDrawImageFile = ImageCacheManager.getInstance().getFileForCacheDrawImage(getContext(), photoData.getpId().toString());
    if (cachesDrawImageFile.exists()) {
      photoData.drawImage = BitmapFactory.decodeFile(cachesDrawImageFile.getAbsolutePath());
    }
    setupRxBus();
    // setupPhotoType must run before setupBlackBoardEnabled, which reads photoType.
    setupPhotoType();
    setupBlackBoardEnabled();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Only the page the activity reports as current builds its list here; other pages wait for a
    // ViewPagerPageChangeEvent with their position.
    if (getActivity() instanceof SharePhotosDetailActivity) {
      if (((SharePhotosDetailActivity)getActivity()).getCurrentPosition() == getPosition()) {
        setupRecyclerView();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // clear unsubscribes every bus handler but leaves the composite usable, so a recreated view
    // can register again in onViewCreated.
    compositeSubscription.clear();
  }

  private void setupRxBus() {
    compositeSubscription.add(RxBus.getDefault()
      .register(ViewPagerPageChangeEvent.class)
      .subscribe(event -> {
        // Every page change resets the blackboard flag to the default for the photo type, dropping
        // any earlier toggle or drawing switch on every page.
        setupBlackBoardEnabled();

        if (event.getPageCount().equals(getPosition())) {
          setupRecyclerView();
        }
      }));

    compositeSubscription.add(RxBus.getDefault()
      .register(BlackboardChangeEvent.class)
      .subscribe(event -> {
        // A blackboard toggle aimed at this page takes the event's value as the new flag and
        // reloads, which picks a different file or download tag.
        if (event.getPageCount().equals(getPosition())) {
          isEnabledBlackBoard = event.getOff();
          getPhotoFromCloudIfNeeded();
        }
      }));

    compositeSubscription.add(RxBus.getDefault()
      .register(CommentScrollEvent.class)
      .subscribe(event -> {
        // Scrolling to the top goes to row 0 and also hides the keyboard; any other request goes
        // to row 1.
        if (event.getScrollTop()) {
          binding.recycler.smoothScrollToPosition(0);

          if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).hideKeyboard();
          }
        } else {
          binding.recycler.smoothScrollToPosition(1);
        }
      }));

    compositeSubscription.add(RxBus.getDefault()
      .register(DrawPhotoEvent.class)
      .subscribe(event -> {
        // A drawing made for this photo is kept and the blackboard is turned off, so the next
        // getPhotoFromCloudIfNeeded call shows the drawing; nothing is redrawn here.
        if (getPhotoData().getpId().equals(event.pId)) {
          getPhotoData().drawImage = event.image;
          isEnabledBlackBoard = false;
        }
      }));
  }

  private void setupRecyclerView() {
    binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (getActivity() instanceof SharePhotosDetailActivity) {
          SharePhotosDetailActivity activity = (SharePhotosDetailActivity)getActivity();

          // The bottom bar is updated only when the photo id is 0 or it has a comment; it gets
          // true once the list cannot scroll further down.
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
   * Maps a null share detail id with a blackboard photo to BlackBoard and without one to Nothing;
   * a non-null id gives CommentsAndBlackBoard or Comments in the same way.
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
    }
  }

  /**
   * Of the four types, only BlackBoard starts with the blackboard shown; CommentsAndBlackBoard,
   * Comments and Nothing all start with it off.
   */
  private void setupBlackBoardEnabled() {
    if (photoType == PhotoType.CommentsAndBlackBoard) {
      isEnabledBlackBoard = false;
    } else {
      isEnabledBlackBoard = photoType != PhotoType.Nothing && photoType != PhotoType.Comments;
    }
  }

  /**
   * Chooses the local file for the current mode: for comment types, org when the blackboard is on
   * and commented when it is off; for BlackBoard and Nothing, the blackboard file when on and org
   * when off. The same split is used by getFileName.
   */
  private File getPhotoFile() {
    Integer pId = getPhotoData().getpId();

    PictureUtils pictureUtils = new PictureUtils(getContext());
    File file;
    switch (photoType) {
      case CommentsAndBlackBoard:
      case Comments: {
        if (isEnabledBlackBoard) {
          file = pictureUtils.getOrgFile(pId);
        } else {
          file = pictureUtils.getCommentedFile(pId);
        }
        break;
      }
      case BlackBoard:
      case Nothing: {
        if (isEnabledBlackBoard) {
          file = pictureUtils.getBlackBoardFile(pId);
        } else {
          file = pictureUtils.getOrgFile(pId);
        }
        break;
      }
      default : {
        file = null;
      }
    }

    return file;
  }

  /**
   * Gives callers outside the fragment the file for the mode shown now; that file may not exist
   * yet.
   */
  public File getFile() {
    return getPhotoFile();
  }

  /**
   * Order of sources: the drawn image, used only while the blackboard is off, then an existing
   * local file, and only then a download whose callback fills the list later.
   */
  private void getPhotoFromCloudIfNeeded() {
    ShareDetailEntity.PhotoData photoData = getPhotoData();

    if (photoData.drawImage != null && !isEnabledBlackBoard) {
      setupAdapter(photoData.drawImage);
      binding.recycler.setAdapter(adapter);
    } else {
      File file = getPhotoFile();
      // A missing file leads to a download; the progress shown here is hidden in onSuccess or
      // onError of whichever view model answers.
      if (file != null && !file.exists()) {
        ((PhotoructionBaseActivity)getContext()).showLoadingProgress();
        switch (photoType) {
          case CommentsAndBlackBoard: {
            // With the blackboard on, the photo is fetched with BB_TAG_ORIGINAL; with it off, the
            // commented image comes from the share-detail model using the stored account's
            // project, credentials and UUID together with the photo and item ids.
            if (isEnabledBlackBoard) {
              photoViewModel.getPhoto(String.valueOf(photoData.getpId()), BB_TAG_ORIGINAL, AccountManager.getVersionCode(), "4.16.0");
            } else {
              AccountManager accountManager = new AccountManager(getContext());
              shareDetailViewModel.getPhoto(
                String.valueOf(accountManager.getUserProjectId()),
                String.valueOf(photoData.getId()),
                accountManager.getUserEmail(),
                accountManager.getUserPassword(),
                String.valueOf(getPhotoItem().getpId()),
                accountManager.getUUID(),
                AccountManager.getVersionCode(),
                "4.16.0"
              );
            }
            break;
          }
          case BlackBoard:
          case Nothing: {
            if (isEnabledBlackBoard) {
              photoViewModel.getPhoto(String.valueOf(photoData.getpId()), BB_TAG_ORIGINAL, AccountManager.getVersionCode(), "4.16.0");
            } else {
              photoViewModel.getPhoto(String.valueOf(photoData.getpId()), BB_TAG_ORG, AccountManager.getVersionCode(), "4.16.0");
            }
            break;
          }
          // Comments photos always go through the share-detail model, whatever the blackboard flag
          // says.
          case Comments: {
            AccountManager accountManager = new AccountManager(getContext());
            shareDetailViewModel.getPhoto(
              String.valueOf(accountManager.getUserProjectId()),
              String.valueOf(photoData.getId()),
              accountManager.getUserEmail(),
              accountManager.getUserPassword(),
              String.valueOf(getPhotoItem().getpId()),
              accountManager.getUUID(),
              AccountManager.getVersionCode(),
              "4.16.0"
            );
          }
        }
      } else {
        // An existing file is decoded directly, and no network call is made.
        setupAdapter(BitmapFactory.decodeFile(file.getAbsolutePath()));
        binding.recycler.setAdapter(adapter);
      }
    }
  }

  /**
   * Builds a fresh adapter on each call, replacing the previous one; the listener reads the
   * adapter field, which is assigned at the end of this method, before any callback can fire.
   */
  private void setupAdapter(Bitmap bitmap) {
    SharePhotoDetailAdapter.SharePhotoDetailListener listener = new SharePhotoDetailAdapter.SharePhotoDetailListener() {
      @Override
      public void OnClickRow() {
        isSelected = !isSelected;
        if (getActivity() instanceof SharePhotosDetailActivity) {
          ((SharePhotosDetailActivity)getActivity()).setupNavigationViews(isSelected);
        }
        adapter.setIsSelected(isSelected);
      }

      @Override
      public void shouldScrollBottom() {
        // With one row or fewer there is nothing below to scroll to; otherwise the list scrolls to
        // the last row after a 100 ms delay.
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
      public void didCommit(String s) {
        // Committing a comment only hides the keyboard here; the string itself is not used.
        if (getActivity() instanceof SharePhotosDetailActivity) {
          ((SharePhotosDetailActivity)getActivity()).hideKeyboard();
        }
      }
    };

    adapter = new SharePhotoDetailAdapter(getContext(), getPhotoData(), bitmap, listener);
  }

  @Override
  public void onSuccess(ResponseBody responseBody) {
    ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
    Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
    setupAdapter(bitmap);
    binding.recycler.setAdapter(adapter);

    if (needSavePhoto()) {
      savePhoto(bitmap);
    }
  }

  @Override
  public void onSuccessWithImageView(ResponseBody responseBody, Integer pId, ImageView imageView) { }

  /**
   * Saving is controlled per user by a preference keyed as userId plus "-SETTING_CACHE_ON_OFF";
   * for example, user 42 reads "42-SETTING_CACHE_ON_OFF". It is true when the preference was never
   * set.
   */
  private boolean needSavePhoto() {
    AccountManager accountManager = new AccountManager(getContext());
    return SharedPreferenceUtils.get(getContext(), accountManager.getUserId() + "-SETTING_CACHE_ON_OFF", true);
  }

  /**
   * Re-encodes the bitmap as JPEG at quality 100 into the app's files directory under getFileName;
   * IO errors are only printed, and the stream is closed in finally.
   */
  private void savePhoto(Bitmap bitmap) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
    byte[] byteArray = bytes.toByteArray();

    FileOutputStream outputStream = null;
    try {
      String fileName = getFileName();
      File file = new File(getContext().getFilesDir().getPath() + "/" + fileName);
      outputStream = new FileOutputStream(file);
      outputStream.write(byteArray);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (outputStream != null)
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }

  /**
   * Example: project 7, user 42, pId 1001, type Comments with the blackboard off gives
   * "photo-7-42-1001_commented.jpg"; the same photo with the blackboard on gives
   * "photo-7-42-1001_org.jpg".
   */
  private String getFileName() {
    ShareDetailEntity.PhotoData photoData = getPhotoData();
    AccountManager accountManager = new AccountManager(getContext());
    StringBuilder fileName = new StringBuilder("photo-" + accountManager.getUserProjectId() + "-" + accountManager.getUserId() + "-" + photoData.getpId());

    switch (photoType) {
      case CommentsAndBlackBoard:
      case Comments: {
        if (isEnabledBlackBoard) {
          fileName.append("_org.jpg");
        } else {
          fileName.append("_commented.jpg");
        }
        break;
      }
      case BlackBoard:
      case Nothing: {
        if (isEnabledBlackBoard) {
          fileName.append("_bb.jpg");
        } else {
          fileName.append("_org.jpg");
        }
        break;
      }
    }

    return new String(fileName);
  }

  @Override
  public void onError(Throwable throwable) {
    ((PhotoructionBaseActivity)getContext()).hideLoadingProgress();
    throwable.printStackTrace();
  }

  public ShareDetailEntity.PhotoData getPhotoData() {
    return (ShareDetailEntity.PhotoData)getArguments().getSerializable(ARGS_PHOTO_DATA);
  }

  private PhotoItem getPhotoItem() {
    return (PhotoItem)getArguments().getSerializable(ARGS_PHOTO_ITEM);
  }

  /**
   * Falls back to position 0 when no position was stored.
   */
  private Integer getPosition() {
    return getArguments().getInt(ARGS_POSITION, 0);
  }

  /**
   * Returns the bitmap currently shown in the ImageView of the view holder for adapter row 0; that
   * row must be laid out and must hold a BitmapDrawable.
   */
  public Bitmap getCurrentPhoto() {
    SharePhotoDetailAdapter.SharePhotoDetailViewHolder sharePhotoDetailViewHolder = (SharePhotoDetailAdapter.SharePhotoDetailViewHolder)binding.recycler.findViewHolderForAdapterPosition(0);
    ImageView imageView = sharePhotoDetailViewHolder.getImageView();
    Drawable drawable = imageView.getDrawable();
    return ((BitmapDrawable)drawable).getBitmap();
  }

  /**
   * Values go into the fragment's arguments, which the framework keeps when it recreates the
   * fragment; every getter above reads them back from there.
   */
  public static SharePhotoDetailFragment newInstance(int position, ShareDetailEntity.PhotoData photoData, PhotoItem photoItem) {
    SharePhotoDetailFragment fragment = new SharePhotoDetailFragment();

    Bundle args = new Bundle();
    args.putInt(ARGS_POSITION, position);
    args.putSerializable(ARGS_PHOTO_DATA, photoData);
    args.putSerializable(ARGS_PHOTO_ITEM, photoItem);
    fragment.setArguments(args);

    return fragment;
  }
}
