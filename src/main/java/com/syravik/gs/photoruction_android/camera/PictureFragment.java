package com.syravik.gs.photoruction_android.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.syravik.gs.photoruction_android.databinding.FragmentGalleryBinding;
import com.syravik.gs.photoruction_android.eventBus.PhotoDownloadEvent;
import com.syravik.gs.photoruction_android.item.PhotoDownloadItem;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.rest.OnRefreshInterface;
import com.syravik.gs.photoruction_android.ui.photo.PhotoViewModel;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PhotoDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.view.activity.MainActivity;
import com.syravik.gs.photoruction_android.view.activity.PhotoDetailActivity;
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class PictureFragment extends TabBarFragment {
    public static final String FRAGMENT_PHOTOS = "fragment_photos";
    public static final String TAG_FRAGMENT_PHOTOS = "tag_frag_photos";
    /**
     * Static, so every instance shares one reference to the activity's title view; it is looked up
     * in onViewCreated and stays null until then, which is why startSelectMode and stopSelectMode
     * null-check it.
     */
    public static TextView mode_select;
    private OnRefreshInterface refreshInterface;

    private Realm realm;
    private RealmConfigurationUtils realmUtils;
    private String email,pass,uuid;
    private Integer userId, projectId;

    private AccountManager manager;
    private 	RecyclerView mRecyclerView;
    private 	GalleryAdapter mAdapter;
    public FragmentCommitStopHandler handler;

    private GridLayoutManager gridLayoutManager;
    private PictureFragmentListener listener;
    private FragmentGalleryBinding binding;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PhotoViewModel viewModel;
    /**
     * Read directly by GalleryAdapter for counts, binding and selection; setList replaces the
     * reference instead of editing the list, and it stays null until the view model first posts.
     */
    public List<RLMPhoto> photoList;
    /**
     * Gap in pixels between grid cells, set in onViewCreated and also subtracted in
     * onCreateViewHolder when sizing cells.
     */
    private int spacing;
    /**
     * Real display width in pixels, stays 0 if no activity is attached during onCreateView.
     */
    private int x_screen_PF;
    /**
     * Static and only assigned when a settings row exists for this project and user, so otherwise
     * it keeps whatever value it last had (false if never set).
     */
    public static boolean cache_save;

    /**
     * refreshInterface must be a FragmentActivity, or the cast throws. handler and
     * refreshInterface are plain fields, not arguments, so on an instance recreated by the system
     * onAttach sets them again from the host activity. onResume and onPause still check handler.
     */
    public static PictureFragment newInstance(OnRefreshInterface refreshInterface){
        PictureFragment fragment = new PictureFragment();
        fragment.handler = new FragmentCommitStopHandler();
        fragment.handler.setActivity(((FragmentActivity) refreshInterface));
        fragment.refreshInterface = refreshInterface;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Credentials and ids are read once per view creation and later copied into every
        // PhotoDownloadItem the adapter builds.
        manager = new AccountManager(getContext());
        email     = manager.getUserEmail();
        pass      = manager.getUserPassword();
        projectId = manager.getUserProjectId();
        userId    = manager.getUserId();
        uuid      = manager.getUUID();
        // The view model is scoped to this fragment, and both observers use the view lifecycle
        // owner, so a recreated view does not stack extra observers.
        viewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        // A delivered list replaces the grid content and clears any empty-list message left from
        // an earlier load.
        viewModel.getList().observe(getViewLifecycleOwner(), list -> {
            setList(list);
            binding.wordNoPhoto.setText("");

        });

        // An empty result is shown as an empty grid plus the message, so stale thumbnails are not
        // left on screen.
        viewModel.getListEmptyMessage().observe(getViewLifecycleOwner(), message -> {
            setList(new ArrayList<>());
            binding.wordNoPhoto.setText(message);
        });

        //cache設定保存
        realmUtils = new RealmConfigurationUtils(this.getContext());
        // The Realm is opened only when missing or closed, so a second onCreateView reuses the
        // open instance; onDestroy closes it.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        RealmQuery<RLMUserSettings> subQuery = realm.where(RLMUserSettings.class);
        // Settings rows are keyed by project and user joined with a dash, for example project 12
        // and user 5 give "12-5".
        subQuery.equalTo("project_user_id", projectId + "-" + userId);
        if (subQuery.findFirst() != null) {
            // The cache switch is stored per user under userId plus the suffix shown and defaults
            // to true when never saved.
            cache_save = SharedPreferenceUtils.get(getContext(), userId + "-SETTING_CACHE_ON_OFF", true);
        }
        if(getActivity() != null) {
            x_screen_PF = DisplaySizeCheck.getRealSize(getActivity()).x;
        }
        // The observers above dereference binding, which is safe only because LiveData delivers
        // values once the view lifecycle is started, after this assignment.
        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Before onViewCreated creates the adapter, only the reference is stored; the adapter later
     * reads it through getItemCount.
     */
    private void setList(List<RLMPhoto> list) {
            photoList = list;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		setupSwipeRefreshLayout(view);
        // The title view belongs to the activity layout, not this fragment's view.
        mode_select = getActivity().findViewById(R.id.mode_select);
        // In trash mode the trash label is set here and the "all pictures" label below is skipped,
        // but a filter title still replaces it.
        if(MainActivity.trash_flag == 1){
			mode_select.setText(getActivity().getResources().getString(R.string.trash_box));
        }
        //絞り込み単語
        if (MainActivity.arr_word.size() == 0) {
            if (MainActivity.trash_flag != 1 && mode_select != null) {
				mode_select.setText(getActivity().getResources().getString(R.string.picture_all));
            }
        } else {
            //タイトルの入力
			String title = ((MainActivity) getActivity()).setNav_title(1) + ": " + MainActivity.arr_value.get(0);
            // Runs size minus one times because the first value was already added above.
            for (int i = 0; i < MainActivity.arr_value.size() - 1; i++) {
                title = title + " > " + ((MainActivity) getActivity()).setNav_title(i + 2) + ": " + MainActivity.arr_value.get(i + 1);
            }
			mode_select.setText(title);
        }
        mRecyclerView = (RecyclerView) view.findViewById(R.id.Gallery);

        // Three columns, matching the span count given to the item decoration and the division by
        // three in onCreateViewHolder.
        gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
        // Restores the position and pixel offset that onPause stored on MainActivity, so returning
        // to the tab keeps the scroll place.
        gridLayoutManager.scrollToPositionWithOffset(((MainActivity) view.getContext()).getPositionIndex(), ((MainActivity) view.getContext()).getPositionOffset());
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //一画面表示する際に画像の列間隔
        spacing = 2;
        // includeEdge false leaves no outer margin, only gaps between cells.
        mRecyclerView.addItemDecoration(new PictureFragment.GridSpacingItemDecoration(3, spacing, false));
        mAdapter = new GalleryAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Thumbnails are loaded only when scrolling comes to rest, so cells passing by during a
        // fling do not start downloads.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.d("Scroll State", "SCROLL_STATE_DRAGGING");
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.d("Scroll State", "SCROLL_STATE_IDLE");
                        // At rest the visible range is recomputed and its images loaded or
                        // downloaded.
                        updatePhotoItemView();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.d("Scroll State", "SCROLL_STATE_SETTLING");
                        break;
                }
            }

            @Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // get the very first load data when recycler view is populated
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isExistGridItem()) {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                updatePhotoItemView();
            }
        });

		// Only starts loading; results come back through the observers registered in onCreateView.
		reloadData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Needed after the system recreates the fragment, where newInstance did not run and these
        // fields start null.
        if (refreshInterface == null && context instanceof OnRefreshInterface) {
            refreshInterface = (OnRefreshInterface) context;
        }
        if (handler == null && context instanceof FragmentActivity) {
            handler = new FragmentCommitStopHandler();
            handler.setActivity((FragmentActivity) context);
        }
        // Must stay paired with the unregister in onDetach, since EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Priority only orders this method against other subscribers of PhotoDownloadEvent, not
     * against the upload handler below.
     */
    @SuppressWarnings("unused")
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoDownloadEvent event) {
        Context mContext = getContext();
        if (mAdapter != null) {
			boolean between = false;
            // Positions outside the visible range are ignored here; those cells load their image
            // when bound on scroll.
            if (event.getPosition() >= gridLayoutManager.findFirstVisibleItemPosition() && event.getPosition() <= gridLayoutManager.findLastVisibleItemPosition()) {
				between = true;
			}
            // The holder can be missing when the cell is not laid out, so the lookup is
            // type-checked and null-checked.
            if (between && mRecyclerView.findViewHolderForLayoutPosition(event.getPosition()) instanceof GalleryVH) {
				GalleryVH holder = (GalleryVH) mRecyclerView.findViewHolderForLayoutPosition(event.getPosition());
                if (holder != null) {
                    boolean isLoadImage = holder.loadImage(mContext, event.getItem());
                    // A download starts only when no local file could be shown and the photo is
                    // not unsent.
                    if (!event.getItem().isUnsent() && !isLoadImage) {
                        PhotoDownloadManager.getInstance().startDownload(mContext, event.getItem(), event.getPosition());
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEvent(UploadPhotoEvent event) {
        // Failed uploads leave the grid as is; a successful one reloads the list from the view
        // model.
        if (event.isSuccess()) {
			reloadData();
        }
    }

    /**
     * RecyclerView reports -1 for both positions when nothing is laid out, so any non-negative
     * value means at least one cell exists.
     */
    private Boolean isExistGridItem() {
        if (gridLayoutManager == null) {
			return false;
		}
        int first = gridLayoutManager.findFirstVisibleItemPosition();
        int last  = gridLayoutManager.findLastVisibleItemPosition();
            return first >= 0 || last >= 0;
    }

    /**
     * Builds download items for the visible range, replaces the download manager's wanted ids with
     * them, then shows local images or starts downloads cell by cell.
     */
    private void updatePhotoItemView() {
        Context mContext = getContext();
        if (gridLayoutManager != null && mContext !=null) {
            int first = gridLayoutManager.findFirstVisibleItemPosition();
            int last  = gridLayoutManager.findLastVisibleItemPosition();

            Log.d("Visible position", "From: " + first + " to: " + last);
            if  (mAdapter != null && photoList != null && photoList.size() > 0) {
                List<PhotoDownloadItem> itemList = mAdapter.getItems(first, last);
                // The source is a plain list, so toBlocking returns at once on the calling thread
                // with the ids in order.
                List<String> shouldDownloadList = Observable.from(itemList)
                        .map(PhotoDownloadItem::getId).toList().toBlocking().single();
                PhotoDownloadManager.getInstance().updateShouldDownloadList(shouldDownloadList);

                // itemList was built starting at first, so pos - first indexes it; with first 6
                // and last 14, position 9 reads index 3.
                for (int pos = first; pos <= last; pos++) {
                    if (mRecyclerView.findViewHolderForLayoutPosition(pos) instanceof GalleryVH) {
                        GalleryVH holder = (GalleryVH) mRecyclerView.findViewHolderForLayoutPosition(pos);
                        if (holder != null) {
                            PhotoDownloadItem item  = itemList.get(pos - first);
                            boolean isLoadImage = holder.loadImage(mContext, item);
                            if (!item.isUnsent() && !isLoadImage) {
                                PhotoDownloadManager.getInstance().startDownload(mContext, item, pos);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds its child views by the ids that getGalleryVH assigns, so those ids must stay in step.
     */
    static class GalleryVH extends RecyclerView.ViewHolder{
        FrameLayout grid_item_picture;
        ImageView imageView, check_mark,unsentMark;
        RelativeLayout relativelayout;

        GalleryVH(View holder){
            super(holder);
                grid_item_picture = holder.findViewById(R.id.dynamic_grid_frame);
                imageView = holder.findViewById(R.id.dynamic_Picture);
                relativelayout = holder.findViewById(R.id.dynamic_alpha_white);
                check_mark = holder.findViewById(R.id.dynamic_check_mark);
                unsentMark = holder.findViewById(R.id.dynamic_unsent_mark);
        }

        /**
         * 0 and 4 are Android's View.VISIBLE and View.INVISIBLE: true shows the white overlay and
         * check mark, false hides both while keeping their space.
         */
        void setCheckMark(boolean isVisible) {
			int alpha = 0;
			int visible = 0;
            if (isVisible) {
				alpha = visible;
				visible = 0;
			} else {
				alpha = 4;
				visible = 4;
			}
            relativelayout.setVisibility(alpha);
            check_mark.setVisibility(visible);
        }

        public void setImage(File fileName){
            // Decodes the full file on the calling thread; a decode that fails gives null and
            // leaves the cell empty.
            Bitmap bitmap = BitmapFactory.decodeFile(fileName.getAbsolutePath());
            imageView.setImageBitmap(bitmap);
        }

        /**
         * Tries the thumbnail file, then the temporary file, and returns true once either is
         * shown; false clears the bitmap and paints a light grey placeholder so a recycled cell
         * does not keep an old picture.
         */
        boolean loadImage(Context context, PhotoDownloadItem item) {
            File imageFile = item.getThumbFile(context);
            if (imageFile.exists()) {
                //イメージビュー作成
                setImage(imageFile);
                // Ids containing "N" get the unsent mark, same rule as onBindViewHolder.
                unsentMark.setVisibility(item.getId().contains("N") ? View.VISIBLE :View.GONE);
                return true;
            } else {
                File tempFile = item.getTemporarayFile(context);
                if (tempFile.exists()) {
                    setImage(tempFile);
                    unsentMark.setVisibility(item.getId().contains("N") ? View.VISIBLE :View.GONE);
                    return true;
                }
                imageView.setImageBitmap(null);
                grid_item_picture.setBackgroundColor(Color.rgb(240,240,240));
                return false;
            }
        }

        /**
         * Builds a cell in code: a frame of the given height holding the picture, an unsent mark
         * at the top end and a selection overlay with a check mark at the bottom right.
         */
        static GalleryVH getGalleryVH(Context context, int width) {
            //--- 親レイアウト位置指定を指定
            //フレームレイアウト作成
            FrameLayout frameLayout = new FrameLayout(context);
            // Width fills the column and height equals the computed column width, so each cell is
            // square.
            FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    width);
            frameLayout.setLayoutParams(mLayoutParams);
            frameLayout.setId(R.id.dynamic_grid_frame);

            ImageView imageView = new ImageView(context);
            imageView.setContentDescription(null);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setId(R.id.dynamic_Picture);

            //グラビティーを指定して子レイアウトの位置を決める。
            FrameLayout.LayoutParams LayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            LayoutParams.gravity=Gravity.CENTER;
            imageView.setLayoutParams(LayoutParams);
            // Children are added in drawing order: picture first, then unsent mark, then the
            // overlay on top.
            frameLayout.addView(imageView);

            ImageView unsentView = new ImageView(context);
            unsentView.setId(R.id.dynamic_unsent_mark);
            FrameLayout.LayoutParams unsentParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            unsentParams.gravity = Gravity.END;
            unsentParams.setMargins(0, 10, 10, 0);
            unsentView.setLayoutParams(unsentParams);

            unsentView.setBackground(context.getResources().getDrawable(R.drawable.unsent_data, null));
            unsentView.setVisibility(View.GONE);
            //フレームに未送信マークを加える
            frameLayout.addView(unsentView);

            //選択時の白い半透明レイヤー
            RelativeLayout borderView = new MAMRelativeLayout(context);
            borderView.setId(R.id.dynamic_alpha_white);
            borderView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Alpha 70 of 255, about 27%, gives a light white veil over selected pictures.
            borderView.setBackgroundColor(Color.argb(70, 255, 255, 255));
            borderView.setVisibility(View.GONE);

            //チェックのはんこ
            ImageView checkmark = new ImageView(context);

            checkmark.setId(R.id.dynamic_check_mark);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.setMargins(0, 0, 10, 10);
            checkmark.setLayoutParams(relativeLayoutParams);

            checkmark.setBackground(context.getResources().getDrawable(R.drawable.check_cyan, null));
            checkmark.setVisibility(View.GONE);
            //レイヤーにcheckmarkのイメージをいれる
            borderView.addView(checkmark);
            frameLayout.addView(borderView);
            return new GalleryVH(frameLayout);
        }

    }

    /**
     * Inner, non-static, because it reads photoList, spacing, listener and the account fields of
     * the fragment.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryVH> {
        private final Context mContext;
        /**
         * Decides which click listener onBindViewHolder attaches, so changing it requires a
         * rebind.
         */
        private boolean isMultiSelect = false;
        /**
         * getSelectedPhotos hands out this same list, so callers see later changes to the
         * selection.
         */
        private final List<RLMPhoto> selectedPhoto;

        GalleryAdapter(Context context){
            mContext = context;
            selectedPhoto = new ArrayList<>();
        }

        /**
         * Selection is cleared both on entering and leaving select mode, and all cells rebind so
         * their click listeners switch.
         */
        void setMultiSelect(boolean select) {
            isMultiSelect = select;
            selectedPhoto.clear();
            notifyDataSetChanged();
        }

        /**
         * Adds every photo in photoList, then reports the selection and redraws the check marks.
         */
        void selectAll() {
            selectedPhoto.clear();
            selectedPhoto.addAll(photoList);
            listener.didSelectPhotos(getSelectedPhotos());
            notifyDataSetChanged();
        }

        void deselectAll() {
            selectedPhoto.clear();
            listener.didSelectPhotos(getSelectedPhotos());
            notifyDataSetChanged();
        }

        List<RLMPhoto> getSelectedPhotos() {
            return selectedPhoto;
        }

        @Override
        public int getItemCount() {
            // Zero when no list has arrived yet, so the grid stays empty.
            int count = 0;
            if(!(PictureFragment.this.photoList == null)){
               count = PictureFragment.this.photoList.size();
            }
            return count;
        }

        @Override
        public GalleryVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // For a 1080-pixel screen with spacing 2, width is (1080 - 4) / 3 = 358 pixels.
            int squareWidth = (x_screen_PF - spacing * 2) / 3;
            return GalleryVH.getGalleryVH(mContext, squareWidth);
        }

        @Override
        public void onBindViewHolder(final GalleryVH holder, final int position) {
            holder.grid_item_picture.setTag(position);
            final RLMPhoto photo = photoList.get(position);


            final String id = photo.getId();
            if(photo != null){
                // Ids containing "N" show the unsent mark; others hide it, since recycled holders
                // can carry the old state.
                if(id.contains("N")){
                    holder.unsentMark.setVisibility(View.VISIBLE);

                } else {
                    holder.unsentMark.setVisibility(View.GONE);
                }
            }
            // Check marks appear only in select mode and only for photos in the selection, matched
            // with contains.
            if (isMultiSelect && photo != null) {
                holder.setCheckMark(selectedPhoto.contains(photo));
            } else {
                holder.setCheckMark(false);
            }
            if (photo == null) {
				return;
			}

			final String p_id = String.valueOf(photo.getP_id());
            holder.imageView.setTag(p_id);

            if (isMultiSelect) {
                // In select mode, cells showing the unsent mark ignore taps; other taps toggle
                // membership and report the new selection to the listener.
                holder.grid_item_picture.setOnClickListener(view -> {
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
                // Outside select mode a tap opens the detail screen with the position, id, trash
                // flag, current attributes and filter words.
                holder.grid_item_picture.setOnClickListener(view -> {
                    MainActivity context = ((MainActivity) PictureFragment.this.getContext());
                    PhotoDetailArgument argument = new PhotoDetailArgument(
                            position,
                            id,
                            MainActivity.trash_flag == 1,
                            context.getArrayAttr(),
                            MainActivity.arr_word,
                            null);
                    Intent intent = PhotoDetailActivity.createIntent(PictureFragment.this.getContext(), argument);
                    PictureFragment.this.startActivity(intent);

                });
            }

            //サムネイル読み込み用のアイテム
            PhotoDownloadItem item  = new PhotoDownloadItem(
                    id.contains("N") ? id : p_id,
                    email,
                    pass,
                    projectId.toString(),
                    userId.toString(),
                    uuid);
            // Binding only shows local files; downloads are started by updatePhotoItemView and the
            // download event handler.
            holder.loadImage(mContext, item);
        }

        @Override
        public void onViewRecycled(@NonNull GalleryVH holder) {
            super.onViewRecycled(holder);
        }

        /**
         * Builds one download item per position from first to last, skipping positions past the
         * end of photoList.
         */
        List<PhotoDownloadItem> getItems(int first, int last){
            List<PhotoDownloadItem> items = new ArrayList<>();
            for(int x = first; x <= last; x++){
                if (photoList.size() > x) {
                    RLMPhoto loadPhoto = photoList.get(x);
                    PhotoDownloadItem item  = new PhotoDownloadItem(
                            (loadPhoto.getId().contains("N")) ? loadPhoto.getId() :String.valueOf(loadPhoto.getP_id()),
                            email,
                            pass,
                            projectId.toString(),
                            userId.toString(),
                            uuid);
                    items.add(item);
                }
            }
            return items;
        }
    }

    /**
     * Posted through EventBus; only a successful upload makes the fragment reload its list.
     */
    public static class UploadPhotoEvent {
        boolean isSuccess;
        public UploadPhotoEvent(boolean success) {
            this.isSuccess = success;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }

	/**
	 * グリッドの画像間の間隔を設定する
	 ***/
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
		public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
			int position = parent.getChildAdapterPosition(view); // item position
			// Position modulo span count gives the column, for example position 7 with three
			// columns is column 1.
			int column = position % spanCount;                   // item column

			if (includeEdge) {
				// With edges included, the outer sides also get spacing and the first row gets a
				// top margin.
				outRect.left = spacing - column * spacing / spanCount;              // spacing - column * ((1f / spanCount) * spacing)
				outRect.right = (column + 1) * spacing / spanCount;                 // (column + 1) * ((1f / spanCount) * spacing)

				if (position < spanCount) { outRect.top = spacing; }                // top edge
				outRect.bottom = spacing;                                           // item bottom
			} else {
				outRect.left = column * spacing / spanCount;                        // column * ((1f / spanCount) * spacing)
				outRect.right = spacing - (column + 1) * spacing / spanCount;       // spacing - (column + 1) * ((1f /    spanCount) * spacing)
				// Without edges, only rows after the first get a top gap, so the grid has no
				// margin above.
				if (position >= spanCount) { outRect.top = spacing; }               // item top
			}

		}
	}

	/*リフレッシュ設定*/
    private void setupSwipeRefreshLayout(View rootView) {
        swipeRefreshLayout = rootView.findViewById(jp.co.concores.photoruction_android.R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_4);
        swipeRefreshLayout.setOnRefreshListener(() -> {

            // Refresh does nothing in select mode; startSelectMode also disables the gesture.
            if (mAdapter.isMultiSelect) {
				return;
			}
            swipeRefreshLayout.setRefreshing(true);
            Context mContext = getContext();
            RealmDefaultUtils realmUtils = new RealmDefaultUtils(mContext);
            RLMUser user = realmUtils.getRLMUserQueryFirst();
            Boolean isConnected;
            PhotoructionApplication application = (PhotoructionApplication) ((MainActivity) getContext()).getApplication();
            // A fresh latch with count one is stored on the application; the waiting thread below
            // blocks until it reaches zero.
            application.setLatch3_(new CountDownLatch(1));
            // True when the device is on cellular or on a connected Wi-Fi network, false only when
            // neither holds.
            isConnected = !application.isOnCellular() && !application.checkWifiOnAndConnected() ? false : true;
                UnsentTableAPI unsentTableAPI = new UnsentTableAPI(this.getContext(), email, pass, projectId.toString(), user.getCompanyId().toString(), userId.toString(), isConnected);
                // The unsent table request runs on its own thread so the main thread is not
                // blocked.
                Thread threadGetUnsentTableAPI = new Thread(unsentTableAPI);
                threadGetUnsentTableAPI.start();
                realmUtils.closeRealm();
            //未送信テーブルの取得完了を待ってから画面を作り直す
            Runnable runnable = () -> {
                try {
                    application.getLatch3_().await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // onRefresh is called on this background thread, not the main thread.
                refreshInterface.onRefresh();
                // Fragment work is posted to the main looper: a new fragment is created, given to
                // the activity, and passed as the message object to the commit handler.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity)getActivity();
                        PictureFragment fragment = PictureFragment.newInstance(mainActivity);
                        mainActivity.setPictureFragment(fragment);
                        handler.sendMessage(handler.obtainMessage(1, 2, 22, fragment));
                    }
                    // The spinner stops even when the host is not a MainActivity.
                    swipeRefreshLayout.setRefreshing(false);
                });
            };
            Thread thread = new Thread(runnable);
            thread.start();
        });
    }

    //ライフサイクル
    @Override
    public void onResume() {
    	super.onResume();
        // Resuming and pausing the handler follow the fragment's own lifecycle.
        if (handler != null) { handler.resume(); }
    }

    @Override
    public void onPause() {
		super.onPause();
        if (handler != null) { handler.pause(); }
    	((MainActivity)getActivity()).setPositionIndex(gridLayoutManager.findFirstVisibleItemPosition());
        View v = mRecyclerView.getChildAt(0);
        // With no child laid out, the offset is stored as zero.
        if (v == null) {
            ((MainActivity) getActivity()).setPositionOffset(0);
            return;
        }
        int offset = v.getTop() - mRecyclerView.getPaddingTop();
        ((MainActivity) getActivity()).setPositionOffset(offset);
    }

    @Override
    public void onDestroy() {
        // Both Realm handles opened by this fragment are closed here, after the view is gone.
        if (realm != null) { realm.close(); }
        if (realmUtils != null) { realmUtils.closeRealm(); }
        super.onDestroy();
    }

    private void reloadData() {
		// Trash mode, current attributes and filter words are passed to the view model; its result
		// returns through the observers.
		boolean hasTrash = MainActivity.trash_flag == 1;
		String[] arrAttr = ((MainActivity) requireActivity()).getArr_Attr();
        String[] arrWord = MainActivity.arr_word.toArray(new String[0]);
        viewModel.loadList(requireContext(), hasTrash, arrAttr, arrWord);
    }

    public interface PictureFragmentListener {
		void didSelectPhotos(List<RLMPhoto> selectedPhotos);
	}

    /**
     * Public entry for the host to reload the grid with the current filters.
     */
    public void notifyDataChange() {
        reloadData();
    }

    public void setListener(PictureFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public AHBottomNavigationItem getTabBarItem() {
        return new AHBottomNavigationItem(R.string.picture, R.drawable.ic_image, R.color.blue_4);
    }

    /**
     * Entering select mode disables refresh, hides the title and switches the adapter, which
     * clears any earlier selection.
     */
    public void startSelectMode() {
        if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setEnabled(false);
		}
        if (mode_select != null) {
			mode_select.setVisibility(View.GONE);
		}
        if (mAdapter != null) {
			mAdapter.setMultiSelect(true);
		}
    }

    /**
     * Leaving select mode restores refresh and the title, and the adapter clears its selection.
     */
    public void stopSelectMode() {
        if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setEnabled(true);
		}
        if (mode_select != null) {
			mode_select.setVisibility(View.VISIBLE);
		}
        if (mAdapter != null) {
			mAdapter.setMultiSelect(false);
		}
    }

    public void selectAll() {
		mAdapter.selectAll();
	}

    public void deselectAll() {
		mAdapter.deselectAll();
	}

    /**
     * Returns the adapter's own selection list, or a new empty list when no adapter exists yet.
     */
    public List<RLMPhoto> getSelectedPhotos() {
        List<RLMPhoto> list = new ArrayList<>();
        if (mAdapter != null) {
			list = mAdapter.getSelectedPhotos();
		}
        return list;
    }

    @Override
    public String getTabBarFragmentTag() {
        return TAG_FRAGMENT_PHOTOS;
    }
}
