/*
 * Shows the current project's photos in a three-column grid, filtered by the trash-box flag and
 * attribute words held in MainActivity statics, with the list supplied by PictureViewModel through
 * LiveData. Cells are built in code and filled from thumbnail or temporary files on disk. Visible
 * photos without a thumbnail are handed to PhotoDownloadManager, and PhotoDownloadEvent messages
 * from EventBus redraw those cells when a download arrives. Pull-to-refresh fetches the user, runs
 * UnsentTableAPI on a background thread, waits on the application's latch, then has the host
 * refresh and swap in a new PictureFragment. Scroll position is kept in MainViewModel and
 * MainActivity, and a multi-select mode reports the chosen photos to PictureFragmentListener.
 */
package com.syravik.gs.photoruction_android.ui.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.syravik.gs.photoruction_android.FragmentCommitStopHandler;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.databinding.FragmentGalleryBinding;
import com.syravik.gs.photoruction_android.eventBus.PhotoDownloadEvent;
import com.syravik.gs.photoruction_android.infra.network.NetworkConnectChecker;
import com.syravik.gs.photoruction_android.item.PhotoDownloadItem;
import com.syravik.gs.photoruction_android.ui.OnRefreshInterface;
import com.syravik.gs.photoruction_android.ui.main.MainActivity;
import com.syravik.gs.photoruction_android.ui.main.MainViewModel;
import com.syravik.gs.photoruction_android.ui.main.PhotoListScrollState;
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument;
import com.syravik.gs.photoruction_android.utils.PhotoDownloadManager;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class PictureFragment extends TabBarFragment {
    /**
     * Tag returned by getTabBarFragmentTag for this tab.
     */
    public static final String TAG_FRAGMENT_PHOTOS = "tag_frag_photos";
    public static final String FRAGMENT_PHOTOS = "fragment_photos";
    private GalleryAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Created in onViewCreated, so it is null between onCreateView and onViewCreated;
     * isExistGridItem and updatePhotoItemView check for that.
     */
    private GridLayoutManager gridLayoutManager;

    //Account data
    private AccountManager manager;
    /**
     * Credentials and ids are read from AccountManager on each onCreateView and copied into every
     * PhotoDownloadItem and the UnsentTableAPI request.
     */
    private String email;
    private String pass;
    private Integer projectId;
    private Integer userId;
    private String uuid;

    /**
     * Paused in onPause and resumed in onResume; after a pull-to-refresh it receives a message
     * whose object is the replacement PictureFragment.
     */
    public FragmentCommitStopHandler handler;

    /**
     * handler and refreshInterface are set here. An instance created by the system's no-argument
     * constructor gets both in onAttach from the host activity; onResume and onPause still check
     * handler for null. refreshInterface must be a FragmentActivity.
     */
    public static PictureFragment newInstance(OnRefreshInterface refreshInterface){
        PictureFragment pictureFragment = new PictureFragment();
        pictureFragment.handler = new FragmentCommitStopHandler();
        pictureFragment.handler.setActivity((FragmentActivity)refreshInterface);
        pictureFragment.refreshInterface = refreshInterface;
        return pictureFragment;
    }
    /**
     * Its onRefresh is called from the background refresh thread in onViewCreated, not from the
     * main thread.
     */
    private OnRefreshInterface refreshInterface;
    /**
     * Receives the adapter's selection list after each selection change; stays null until
     * setListener is called.
     */
    private PictureFragmentListener listener;

    private FragmentGalleryBinding binding;
    private PictureViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MainViewModel mainViewModel;


    //This flag is used to get if we going to make the cache of the photos dynamically or not
    public static boolean cache_save = false;

    /**
     * Static, so every instance shares it; reassigned from the host activity's layout on each
     * onViewCreated and used to show the current filter path.
     */
    public static TextView mode_select;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        manager = new AccountManager(getContext());
        email = manager.getUserEmail();
        pass = manager.getUserPassword();
        projectId = manager.getUserProjectId();
        userId = manager.getUserId();
        uuid = manager.getUUID();

        // Scoped to the activity, so the stored scroll state outlives this fragment and is still
        // there for the replacement instance created after a refresh.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        viewModel = new ViewModelProvider(this).get(PictureViewModel.class);
        // LiveData delivers only once the view lifecycle has started, which is after binding is
        // inflated below, so binding is set by the time this runs. After the new list is in place,
        // the stored scroll state is restored, and the observer on getPhotoListScrollState applies
        // it.
        viewModel.getList().observe(getViewLifecycleOwner(), photos -> {
            setList(photos);
            binding.wordNoPhoto.setText("");
            mainViewModel.restorePhotoListScrollState();
        });
        // An empty-list message clears the grid and shows the message text in place of photos.
        viewModel.getListEmptyMessage().observe(getViewLifecycleOwner(), message -> {
            setList(new ArrayList<>());
            binding.wordNoPhoto.setText(message);
        });
        // Null means no stored state, so the grid keeps its current position.
        mainViewModel.getPhotoListScrollState().observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                gridLayoutManager.scrollToPositionWithOffset(state.getPosition(), state.getOffset());
            }
        });

        // The settings row is keyed as "projectId-userId", e.g. project 12 and user 5 give "12-5".
        // Only when that row exists is the static flag read from preferences under
        // "5-SETTING_CACHE_ON_OFF", defaulting to true; otherwise it keeps whatever value an
        // earlier instance set.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<RLMUserSettings> query = realm.where(RLMUserSettings.class);
        query.equalTo("project_user_id",projectId + "-" + userId);
        RLMUserSettings settings = query.findFirst();
        if(settings != null){
            cache_save = SharedPreferenceUtils.get(getContext(), userId + "-SETTING_CACHE_ON_OFF", true);
        }
        realm.close();

        //Getting Screen Pixel
        Activity activity = getActivity();
        if (null != activity) {
            Display disp = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point(0, 0);
            disp.getRealSize(size);
            x_screen_PF = size.x;
        }

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    /**
     * The adapter reads photoList directly, so swapping the reference and calling
     * notifyDataSetChanged is the whole update; before the adapter exists, the list is picked up
     * when it is attached.
     */
    private void setList(List<RLMPhoto> photos) {
        this.photoList = photos;
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The host is told first, before the refresh layout, title bar and grid are set up.
        if(onPictureFragmentViewCreatedListener != null){
            onPictureFragmentViewCreatedListener.onPictureFragmentViewCreated();
        }

        //init pull down refresh
        setupSwipeRefreshLayout(view);

        // Runs for each user value posted after fetchRLMUser. A fresh latch of count 1 is stored
        // in the application before UnsentTableAPI starts, and the worker thread below blocks on
        // it. The last argument is true when the device is on cellular or on a connected Wi-Fi
        // network.
        viewModel.getRlmUser().observe(getViewLifecycleOwner(), user -> {
            PhotoructionApplication application = (PhotoructionApplication) ((MainActivity) requireContext()).getApplication();
            application.setLatch3(new CountDownLatch(1));
            UnsentTableAPI myClient = new UnsentTableAPI(getContext(), email, pass, projectId.toString(), user.getCompanyId().toString(), userId.toString(), application.isOnCellular() || application.checkWifiOnAndConnected());
            new Thread(myClient).start();
            // Runs off the main thread so the wait does not block the UI. If the wait is
            // interrupted, the exception is recorded and the refresh still continues. The view
            // work is then posted to the main looper.
            Runnable runnable = () -> {
                try {
                    application.getLatch3().await();
                } catch (InterruptedException e) {
                    viewModel.recordException(e);
                }
                refreshInterface.onRefresh();
                new Handler(Looper.getMainLooper()).post(() -> {
                    // getActivity returns null if the fragment was detached during the wait, and
                    // the instanceof check then skips the swap. The spinner is stopped in either
                    // case.
                    if (getActivity() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) getActivity();
                        PictureFragment pictureFragment = PictureFragment.newInstance(activity);
                        activity.setPictureFragment(pictureFragment);
                        handler.sendMessage(handler.obtainMessage(1, 2, 22, pictureFragment));
                    }
                    swipeRefreshLayout.setRefreshing(false);
                });
            };
            Thread thread = new Thread(runnable);
            thread.start();
        });


        //init mode select bar
        mode_select=(TextView)requireActivity().findViewById(R.id.mode_select);

        //If Trash box is selected, display trash box icon
        if(MainActivity.trash_flag == 1){
            mode_select.setText(getActivity().getResources().getString(R.string.trash_box));
        }
        if(MainActivity.arr_word.size() == 0){
            if(MainActivity.trash_flag != 1){
                if(null != mode_select){
                    mode_select.setText(getActivity().getResources().getString(R.string.picture_all));
                }
            }
        }else{
            // The filter path is built from 1-based nav titles and arr_value entries. For titles
            // T1, T2 and values A, B it reads "T1: A > T2: B"; the loop adds one " > " segment for
            // each value after the first.
            String a = ((MainActivity) getActivity()).setNav_title(1) + ": "+(MainActivity.arr_value).get(0);
            for (int i = 0; i < MainActivity.arr_value.size() - 1; i++) {
                a += " > "+(((MainActivity) getActivity()).setNav_title(i+2)) + ": "+(MainActivity.arr_value).get(i+1);
            }
            mode_select.setText(a);
        }

        mRecyclerView = view.findViewById(R.id.Gallery);
        gridLayoutManager = new GridLayoutManager(view.getContext(),3);
        // Restores the position and offset that onPause saved in MainActivity, so reopening the
        // tab returns to the same place.
        gridLayoutManager.scrollToPositionWithOffset(((MainActivity)view.getContext()).getPositionIndex() , ((MainActivity)view.getContext()).getPositionOffset());
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // 2 px gaps with includeEdge false leave no outer margin; the same value is subtracted in
        // the cell-height formula.
        spacing = 2;
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
        mAdapter = new GalleryAdapter(getActivity());

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Positions are saved and images loaded only once scrolling stops, so no loads are
                // started for rows passed during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollPosition();
                    updatePhotoItemView();
                }
            }
        });

        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout may finish before any item is visible, so the listener stays until at
                // least one visible position exists. It still runs updatePhotoItemView on that
                // last pass before it is removed.
                if (isExistGridItem())
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updatePhotoItemView();
            }
        });

        // Starts the list load; results arrive through the observers registered in onCreateView.
        reloadData();
    }

    /**
     * Offset is the first child's top minus top padding: a child at top -40 with padding 0 stores
     * -40, meaning the grid is scrolled 40 px into that row.
     */
    private void updateScrollPosition() {
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View firstChild = mRecyclerView.getChildAt(0);
        int offset;
        if (firstChild == null) {
            offset = 0;
        } else {
            offset = firstChild.getTop() - mRecyclerView.getPaddingTop();
        }
        mainViewModel.storePhotoListScrollState(new PhotoListScrollState(position, offset));
    }

    //Screen width in pixels
    private int x_screen_PF = 0;

    private int spacing;

    public interface OnPictureFragmentViewCreatedListener {
        void onPictureFragmentViewCreated();
    }
    private OnPictureFragmentViewCreatedListener onPictureFragmentViewCreatedListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the system recreates the fragment without newInstance, the host activity supplies
        // the listener, refresh interface and handler here. Values already set by newInstance are
        // kept.
        if(context instanceof OnPictureFragmentViewCreatedListener){
            onPictureFragmentViewCreatedListener = (OnPictureFragmentViewCreatedListener) context;
        }
        if (refreshInterface == null && context instanceof OnRefreshInterface) {
            refreshInterface = (OnRefreshInterface) context;
        }
        if (handler == null && context instanceof FragmentActivity) {
            handler = new FragmentCommitStopHandler();
            handler.setActivity((FragmentActivity) context);
        }

        // Registered for the whole attach-to-detach span, which is wider than the view's lifetime;
        // onDetach unregisters it, so each attach has one matching registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    //Get event then load the image on each Viewholder item;
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoDownloadEvent event) {
        Context context = getContext();
        // Only cells that are visible and currently bound as GalleryVH are redrawn; events for
        // off-screen positions are dropped, and those cells load again when they are bound or the
        // scroll stops.
        if(mAdapter != null &&
                event.getPosition() >= gridLayoutManager.findFirstVisibleItemPosition() &&
                event.getPosition() <= gridLayoutManager.findLastVisibleItemPosition() &&
                mRecyclerView.findViewHolderForLayoutPosition(event.getPosition()) instanceof GalleryVH) {
            GalleryVH vh = (GalleryVH) mRecyclerView.findViewHolderForLayoutPosition(event.getPosition());
            if (vh != null) {
                // loadImage returns true only when a thumbnail file exists. Otherwise a new
                // download is requested, but only for sent photos and only while a network is
                // connected.
                boolean download = !vh.loadImage(context, event.getItem());
                if(!event.getItem().isUnsent() && download && NetworkConnectChecker.INSTANCE.isConnected(requireContext())){
                    // Download image when no thumbnail is cached
                    PhotoDownloadManager.getInstance().startDownload(context, event.getItem(), event.getPosition());
                }
            }
        }
    }

    /**
     * Builds a grid cell in code and sets the ids that GalleryVH's constructor looks up, so the
     * two must stay in step. Layers, bottom to top: the cropped image, the unsent mark at the top
     * end, and a white overlay at alpha 70/255 holding the check mark at the bottom right. Margins
     * are in pixels.
     */
    static GalleryVH getGalleryVH(Context context, int pictureHeight ){
        FrameLayout grid_item_picture = new FrameLayout(context);
        grid_item_picture.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                pictureHeight));
        grid_item_picture.setId(R.id.dynamic_grid_frame);

        ImageView imageView = new ImageView(context);
        imageView.setContentDescription(null);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setId(R.id.dynamic_Picture);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);

        grid_item_picture.addView(imageView);

        ImageView unsentMark = new ImageView(context);
        unsentMark.setId(R.id.dynamic_unsent_mark);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.gravity = Gravity.END;
        imageLayoutParams.setMargins(0,10,10,0);
        unsentMark.setLayoutParams(imageLayoutParams);

        unsentMark.setBackground(context.getResources().getDrawable(R.drawable.unsent_data, null));
        unsentMark.setVisibility(View.GONE);
        grid_item_picture.addView(unsentMark);

        RelativeLayout alphaLayout = new RelativeLayout(context);
        alphaLayout.setId(R.id.dynamic_alpha_white);
        alphaLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        alphaLayout.setBackgroundColor(Color.argb(70, 255, 255, 255));
        alphaLayout.setVisibility(View.GONE);


        ImageView checkBox = new ImageView(context);
        checkBox.setId(R.id.dynamic_check_mark);
        RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        checkBoxLayoutParams.setMargins(0,0,10,10);
        checkBox.setLayoutParams(checkBoxLayoutParams);
        checkBox.setBackground(context.getResources().getDrawable(R.drawable.check_cyan, null));

        checkBox.setVisibility(View.GONE);
        alphaLayout.addView(checkBox);

        grid_item_picture.addView(alphaLayout);

        return new GalleryVH(grid_item_picture);
    }


    //Reload the list after a successful upload
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(UploadPhotoEvent event) {
        // Failed uploads leave the grid as it is; a successful one reloads the list with the
        // current filters.
        if(event.isSuccess()){
            reloadData();
        }
    }

    /**
     * Define uploadPhotoEvent class to catch the EventBus thread
     */
    public static class UploadPhotoEvent {
        /**
         * Package-visible and read directly as well as through isSuccess.
         */
        boolean isSuccess;

        public UploadPhotoEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
    /**
     * Get boolean for displaying grid item.
     */
    private Boolean isExistGridItem() {
        if (gridLayoutManager == null) return false;
        int startIdx = gridLayoutManager.findFirstVisibleItemPosition();
        int endIdx = gridLayoutManager.findLastVisibleItemPosition();
        return startIdx >= 0 || endIdx >= 0;
    }

    /**
     * Method for settng items to each view holder;
     */
    private void updatePhotoItemView() {
        Context context = getContext();
        if(gridLayoutManager == null || context == null) return;

        int firstIdx = gridLayoutManager.findFirstVisibleItemPosition();
        int lastIdx = gridLayoutManager.findLastVisibleItemPosition();

        Log.d("Visible position", "From: " + firstIdx +" to: " + lastIdx);

        // Nothing is loaded when offline or when the list is empty, so download requests are made
        // only while connected.
        if(null == mAdapter || photoList == null || photoList.size()<= 0 || !NetworkConnectChecker.INSTANCE.isConnected(requireContext()))
            return;
        List<PhotoDownloadItem> items = mAdapter.getItems(firstIdx, lastIdx);
        // toList emits a single list, so forEach runs once on the calling thread and hands
        // PhotoDownloadManager the ids of all visible items, or an empty list.
        Observable.from(items).map(PhotoDownloadItem::getId).toList().toBlocking().forEach(ids -> {
            PhotoDownloadManager.getInstance().updateShouldDownloadList(ids);
        });
        for (int i = firstIdx; i <= lastIdx; i++) {
            if (mRecyclerView.findViewHolderForLayoutPosition(i) instanceof GalleryVH) {
                GalleryVH vh = (GalleryVH) mRecyclerView.findViewHolderForLayoutPosition(i);
                if (vh != null) {
                    // items is indexed from firstIdx, so i - firstIdx maps a grid position to its
                    // entry: positions 3 to 8 use entries 0 to 5.
                    PhotoDownloadItem item = items.get(i - firstIdx);
                    boolean download = !vh.loadImage(context, item );
                    // A temporary file may be shown, but it still counts as needing a download.
                    // Unsent photos are never downloaded.
                    if (!item.isUnsent() && download) {
                        // Download image when no thumbnail is cached
                        PhotoDownloadManager.getInstance().startDownload(context, item , i);
                    }
                }
            }
        }
    }

    private void setupSwipeRefreshLayout(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_4);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh is ignored in multi-select; startSelectMode also disables the gesture.
            // Otherwise fetchRLMUser starts the chain observed in onViewCreated, which turns the
            // spinner off when it ends.
            if (mAdapter.isMultiSelect) {
                return;
            }
            swipeRefreshLayout.setRefreshing(true);
            viewModel.fetchRLMUser();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both this and pause are skipped when no handler was ever set.
        if (null != handler) {
            handler.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != handler) {
            handler.pause();
        }

        ((MainActivity) Objects.requireNonNull(getActivity())).setPositionIndex(gridLayoutManager.findFirstVisibleItemPosition());
        View firstChild = mRecyclerView.getChildAt(0);
        if(firstChild == null){
            ((MainActivity) getActivity()).setPositionOffset(0);
        }else{
            ((MainActivity) getActivity()).setPositionOffset(firstChild.getTop() - mRecyclerView.getPaddingTop());
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter lets the RecyclerView release its holders, and binding is cleared
        // so no view references outlive the view.
        mRecyclerView.setAdapter(null);
        binding = null;
        super.onDestroyView();
    }

    // PhotoList keep the data of latest trash or non-trash mode
    public List<RLMPhoto> photoList;

    /**
     * Inner class that reads the fragment's photoList, credentials and listener; it owns the set
     * of selected photos.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryVH> {
        private final Context mContext;

        private boolean isMultiSelect = false;
        private final List<RLMPhoto> selectedPhoto;

        GalleryAdapter(Context c) {
            mContext = c;
            selectedPhoto = new ArrayList<>();
        }

        /**
         * The selection is cleared both on entering and on leaving multi-select, and every cell is
         * rebound so check marks match.
         */
        void setMultiSelect(boolean isMultiSelect) {
            this.isMultiSelect = isMultiSelect;
            selectedPhoto.clear();
            notifyDataSetChanged();
        }
        /**
         * Photos whose id contains "N" are the ones marked unsent in onBindViewHolder, so
         * select-all never includes them, just as a tap in multi-select ignores them.
         */
        void selectAll() {
            selectedPhoto.clear();
            for (RLMPhoto photo : photoList) {
                if (photo != null && !photo.getId().contains("N")) {
                    selectedPhoto.add(photo);
                }
            }
            listener.didSelectPhotos(getSelectedPhotos());
            notifyDataSetChanged();
        }
        void deselectAll() {
            selectedPhoto.clear();
            listener.didSelectPhotos(getSelectedPhotos());
            notifyDataSetChanged();
        }
        /**
         * Returns the adapter's own list object, not a copy, so the listener and callers see later
         * changes.
         */
        List<RLMPhoto> getSelectedPhotos() {
            return selectedPhoto;
        }

        @Override
        public int getItemCount() {
            if (PictureFragment.this.photoList != null) {
                return PictureFragment.this.photoList.size();
            } else {
                return 0;
            }
        }

        @NonNull
        @Override
        public GalleryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Square cells: width minus two gaps, split across three columns.
            return getGalleryVH(mContext, (x_screen_PF - spacing * 2) / 3);
        }

        @Override
        public void onBindViewHolder(@NonNull GalleryVH holder, final int position) {
            holder.grid_item_picture.setTag(position);
            RLMPhoto photo = PictureFragment.this.photoList.get(position);
            String p_id_str = photo.getId();
            // An id containing "N" marks a photo that is not yet sent.
            if (null != photo && p_id_str.contains("N")){
                holder.unsentMark.setVisibility(View.VISIBLE);
            }else {
                holder.unsentMark.setVisibility(View.GONE);
            }

            // Outside multi-select, the check mark and overlay are always hidden.
            if (isMultiSelect && null != photo)
                holder.setCheckMark(selectedPhoto.contains(photo));
            else
                holder.setCheckMark(false);

            if(photo == null) return;

            String p_id = String.valueOf(photo.getP_id());

            holder.imageView.setTag(p_id);

            if (isMultiSelect) {
                holder.grid_item_picture.setOnClickListener(view -> {
                    // Unsent photos cannot be selected; the visible mark set above is the test.
                    if (holder.unsentMark.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (selectedPhoto.contains(photo)) {
                        selectedPhoto.remove(photo);
                        holder.setCheckMark(false);
                    } else {
                        selectedPhoto.add(photo);
                        holder.setCheckMark(true);
                    }
                    if (listener != null) {
                        listener.didSelectPhotos(getSelectedPhotos());
                    }
                });
            } else {
                holder.grid_item_picture.setOnClickListener(view -> {
                    MainActivity context = (MainActivity) getContext();
                    PhotoDetailArgument argument;
                    // The detail screen gets the tapped position, the string id, trash mode, and
                    // the current attribute and word filters.
                    argument = new PhotoDetailArgument(
                            position,
                            p_id_str,
                            MainActivity.trash_flag == 1,
                            context.getArrayAttr(),
                            MainActivity.arr_word, null);
                    Intent intent = PhotoDetailActivity.createIntent(getContext(), argument);

                    startActivity(intent);
                });
            }
            // Load image
            PhotoDownloadItem item = new PhotoDownloadItem(p_id_str.contains("N") ? p_id_str: p_id, email, pass, projectId.toString(), userId.toString(), uuid);
            holder.loadImage(mContext, item);
        }
        @Override
        public void onViewRecycled(
                @NonNull GalleryVH holder) {
            super.onViewRecycled(holder);
        }

        List<PhotoDownloadItem> getItems(int firstIdx, int lastIdx) {
            List<PhotoDownloadItem> items = new ArrayList<>();
            // Negative indices mean nothing is visible, so an empty list is returned.
            if (firstIdx < 0 || lastIdx < 0) return items;
            for (int i = firstIdx; i <= lastIdx; i++) {
                // Positions past the end are skipped: range 3 to 8 over six photos yields items
                // for 3, 4 and 5.
                if (photoList.size() <= i) continue;
                RLMPhoto photo = photoList.get(i);
                PhotoDownloadItem item = new PhotoDownloadItem(photo.getId().contains("N") ? photo.getId(): String.valueOf(photo.getP_id()), email, pass, projectId.toString(), userId.toString(), uuid);
                items.add(item);
            }
            return items;
        }
    }

    @Override
    public String getTabBarFragmentTag() {
        return TAG_FRAGMENT_PHOTOS;
    }

    @Override
    public AHBottomNavigationItem getTabBarItem() {
        // Bottom-navigation entry for this tab, using the same colour as the refresh spinner.
        return new AHBottomNavigationItem(R.string.picture, R.drawable.ic_image, R.color.blue_4);
    }

    /**
     * Filters come from MainActivity's trash flag, attributes and words; the result arrives
     * through the LiveData observers. In trash mode the fragment's own modeSelect view is labelled
     * too, separate from the activity's static mode_select.
     */
    private void reloadData() {
        boolean isTrashBoxMode = MainActivity.trash_flag == 1;
        String[] arr_Attr = ((MainActivity) requireActivity()).getArr_Attr();
        String[] arr_word = MainActivity.arr_word.toArray(new String[0]);
        viewModel.loadList(requireContext(), isTrashBoxMode, arr_Attr, arr_word);
        if (isTrashBoxMode) {
            binding.modeSelect.setText(R.string.trash_box);
        }
    }

    /**
     * Public entry that lets the host reload the grid with the current filters.
     */
    public void notifyDataChange() {
        reloadData();
    }

    /**
     * Spreads the gap between columns so each row keeps the same total width.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Integer division shapes the gaps: with 3 columns and spacing 2, column 0 gets
                // left 0 and right 2, column 1 left 0 and right 1, column 2 left 1 and right 0.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Every row after the first gets the gap above it, so there is none at the top
                // edge.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public void setListener(PictureFragmentListener listener) {
        this.listener = listener;
    }
    public interface PictureFragmentListener{
        void didSelectPhotos(List<RLMPhoto> selectedPhotos);
    }

    /**
     * Disables pull-to-refresh, hides the title bar and enters multi-select with an empty
     * selection. Each step is skipped when its view or adapter does not exist yet.
     */
    public void startSelectMode() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(false);
        }
        if (null != mode_select) {
            mode_select.setVisibility(View.GONE);
        }
        if(null != mAdapter){
            mAdapter.setMultiSelect(true);
        }
    }
    /**
     * Undoes startSelectMode and clears the selection.
     */
    public void stopSelectMode() {
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setEnabled(true);
        }
        if (null != mode_select) {
            mode_select.setVisibility(View.VISIBLE);
        }
        if(null != mAdapter){
            mAdapter.setMultiSelect(false);
        }
    }

    public void selectAll() {
        if(null != mAdapter){
            mAdapter.selectAll();
        }
    }

    public void deselectAll() {
        if(null != mAdapter){
            mAdapter.deselectAll();
        }
    }

    /**
     * Before the adapter exists this returns a new empty list; otherwise it returns the adapter's
     * live list.
     */
    public List<RLMPhoto> getSelectedPhotos() {
        if(null != mAdapter){
            return mAdapter.getSelectedPhotos();
        }

        return new ArrayList<>();
    }

    /**
     * Looks up its views by the ids that getGalleryVH assigns.
     */
    static class GalleryVH extends RecyclerView.ViewHolder {

        FrameLayout grid_item_picture;
        ImageView imageView;
        RelativeLayout relativelayout;
        ImageView check_mark;
        ImageView unsentMark;

        GalleryVH(View itemView) {
            super(itemView);
            grid_item_picture = itemView.findViewById(R.id.dynamic_grid_frame);
            imageView = itemView.findViewById(R.id.dynamic_Picture);
            relativelayout = itemView.findViewById(R.id.dynamic_alpha_white);
            check_mark = itemView.findViewById(R.id.dynamic_check_mark);
            unsentMark = itemView.findViewById(R.id.dynamic_unsent_mark);
        }

        void setCheckMark(boolean isSelect) {
            // Uses INVISIBLE, while getGalleryVH starts both views as GONE; either way they are
            // hidden.
            relativelayout.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
            check_mark.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        }

        public void setImage(File f1) {
            // Decodes the whole file at full size on the calling thread, which is the main thread
            // in this file. A failed decode gives null, which clears the image.
            Bitmap bitmap = BitmapFactory.decodeFile(f1.getAbsolutePath());
            imageView.setImageBitmap(bitmap);
        }

        /**
         * Returns true only when a thumbnail exists. A temporary full image is shown but returns
         * false, so callers still request a download. With neither file, the image is cleared over
         * a light grey background. The unsent mark is updated only when a file was found.
         */
        boolean loadImage(Context context, PhotoDownloadItem item) {
            File image = item.getThumbFile(context);
            if (image.exists()) {
                // Set thumbnail
                setImage(image);
                unsentMark.setVisibility(item.getId().contains("N") ?View.VISIBLE: View.GONE);
                return true;
            }
            image = item.getTemporarayFile(context);
            if (image.exists()) {
                // Set main image
                setImage(image);
                unsentMark.setVisibility(item.getId().contains("N") ?View.VISIBLE: View.GONE);
                return false;
            }
            // Set default image
            imageView.setImageBitmap(null);
            grid_item_picture.setBackgroundColor(Color.rgb(240, 240, 240));
            return false;
        }
    }
}
