/*
 * Displays one pager page: the photo at the position stored in its arguments, shown as either the
 * original or the board version. When its view is created it asks the hosting UnsentPhotoActivity
 * for the item at that position, so it must be hosted by that activity. The image view's tag
 * records which version is showing, and setImage reads that tag to pick the file. The
 * isShownBlackBoard flag lives here, but only the activity flips it, to drive its toolbar icon.
 * Image taps go to the listener that the pager adapter sets.
 */
package com.syravik.gs.photoruction_android.ui.unsent_photo_detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syravik.gs.photoruction_android.databinding.FragmentPhotoDetailBinding;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.utils.PictureUtils;

import java.io.File;

public class UnsentPhotoFragment extends Fragment {
    /**
     * Tag values stored on the image view to record which file version it displays.
     */
    public static final String BB_TAG_ORG = "1";//org
    public static final String BB_TAG_ORIGINAL = "3";//bb

    private static final String ARGS_POSITION = "args_position";
    private UnsentPhotoPagerAdapter.PhotoDetailViewListener listener;
    PhotoFileNameItem photoFileNameItem;

    private FragmentPhotoDetailBinding binding;
    /**
     * Starts true. Only the activity changes it, through setShownBlackBoard, after each switch.
     */
    private Boolean isShownBlackBoard = true;

    public void setListener(UnsentPhotoPagerAdapter.PhotoDetailViewListener listener) {
        this.listener = listener;
    }

    public static UnsentPhotoFragment newInstance(int position) {
        UnsentPhotoFragment fragment = new UnsentPhotoFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    private int getPosition() {
        return getArguments().getInt(ARGS_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhotoDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched from the activity rather than passed in, so a page rebuilt after a deletion
        // reads the shifted list. A null result makes setImage do nothing.
        photoFileNameItem = ((UnsentPhotoActivity)getActivity()).getSafePhotoFileNameItem(getPosition());

        binding.fragmentPhotoDetailImage.setOnClickListener(v -> {
            if (listener != null) listener.didTapImageView();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setImage(false);
    }

    @Override
    public void onDestroyView() {
        // Released when the view goes away, so methods that use binding must run only while the
        // view exists.
        binding = null;
        super.onDestroyView();
    }

    public Boolean isShownBlackBoard() {
        return isShownBlackBoard;
    }

    public void setShownBlackBoard(Boolean shownBlackBoard) {
        isShownBlackBoard = shownBlackBoard;
    }

    public void changeImageViewState() {
        // Half transparency marks the deleted photo until the pager is rebuilt.
        binding.fragmentPhotoDetailImage.setAlpha(0.5f);
    }

    public void changeImageBlackBoard() {
        if (binding.fragmentPhotoDetailImage != null) {
            // A tag of BB_TAG_ORG becomes BB_TAG_ORIGINAL, and any other tag, including none,
            // becomes BB_TAG_ORG. setImage(true) then forces a reload with the new tag.
            String bbType = binding.fragmentPhotoDetailImage.getTag() == BB_TAG_ORG ? BB_TAG_ORIGINAL : BB_TAG_ORG;
            binding.fragmentPhotoDetailImage.setTag(bbType);

            setImage(true);
        }
    }

    public void setImage(boolean change) {
        if (photoFileNameItem == null) {
            return;
        }
        PictureUtils pictureUtils = new PictureUtils(getContext());
        File f;
        // Loads only when the view has no image yet or change is true, so onResume and page
        // selection do not decode the file again.
        if (binding.fragmentPhotoDetailImage.getDrawable() == null || change) {
            String bbType;
            // An existing tag decides the file: BB_TAG_ORG means the original, any other tag the
            // board file. With no tag, a non-empty fileNameBb picks the board file and otherwise
            // the original. Example: the first display of an item with a board name loads the
            // board file and tags it BB_TAG_ORIGINAL.
            if (binding.fragmentPhotoDetailImage.getTag() != null) {
                if (binding.fragmentPhotoDetailImage.getTag() != BB_TAG_ORG) {
                    f = pictureUtils.getBlackBoardFile(photoFileNameItem.id);
                    bbType = BB_TAG_ORIGINAL;
                } else {
                    f = pictureUtils.getOrgFile(photoFileNameItem.id);
                    bbType = BB_TAG_ORG;
                }
            } else if (photoFileNameItem.fileNameBb != null && !photoFileNameItem.fileNameBb.isEmpty()) {
                f = pictureUtils.getBlackBoardFile(photoFileNameItem.id);
                bbType = BB_TAG_ORIGINAL;
            } else {
                f = pictureUtils.getOrgFile(photoFileNameItem.id);
                bbType = BB_TAG_ORG;
            }
            binding.fragmentPhotoDetailImage.setTag(bbType);
            // The tag is already updated even if the file is absent, in which case nothing new is
            // drawn.
            if (f.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                binding.fragmentPhotoDetailImage.setImageBitmap(bitmap);
            }
        }
    }

}
