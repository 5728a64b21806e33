/*
 * Runs a camera2 still-camera screen whose whole view tree is built in code. It streams a preview
 * into a TextureView and overlays a blackboard with four corner markers that the user can drag or
 * resize with one finger. It captures JPEG stills and hands the bytes and the blackboard state to
 * PictureSaver on a background handler thread. onResume calls startCamera, which opens the first
 * CameraChooser camera once the texture exists; the device callback then builds the preview
 * session, and onPause tears everything down through stopCamera. A shutter tap runs takePicture,
 * then captureStillPicture, then unlockFocus, while the ImageReader listener saves the bytes.
 * Gallery, Dropbox and Box imports return through onActivityResult to didFinishImportPhotos or
 * didImportError.
 */
package com.syravik.gs.photoruction_android.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaActionSound;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.SimpleOrientationListener;
import com.syravik.gs.photoruction_android.box_sdk.BoxPictureImportTask;
import com.syravik.gs.photoruction_android.box_sdk.BoxSdkConfig;
import com.syravik.gs.photoruction_android.box_sdk.InstallBoxDialog;
import com.syravik.gs.photoruction_android.databinding.FragmentCameraBottomBinding;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.model.BlackboardHistoryItem;
import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;
import com.syravik.gs.photoruction_android.ui.camera.CameraViewModel;
import com.syravik.gs.photoruction_android.ui.camera.OrientationFlag;
import com.syravik.gs.photoruction_android.ui.camera.ScreenTransition;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.BlackboardRefManager;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.SharedPreferenceUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.dialog.FloorSelectDialogFragment;
import com.dropbox.chooser.android.DbxChooser;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.intune.mam.client.content.pm.MAMPackageManagement;
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class CameraFragment extends Fragment implements View.OnClickListener, CameraShutterInterface, PhotosImportListener {
    /**
     * Ratio between the blackboard's long and short side, used to keep the aspect while a corner
     * is dragged: a 10 px step along the short side moves the long side by 12.5 px. In
     * orientations 0 and 2 the width is the long side, so horizontal edges move by the step times
     * 1.25.
     */
    private final float x_y = 1.25f;
    /**
     * Hit radius in pixels around each blackboard corner that counts as grabbing that corner for a
     * resize. It is set to a quarter of the board's long side: minWidth / 4 for a wide board,
     * minHeight / 4 for a tall one.
     */
    private int corner_;
    /**
     * Static overlay container that holds the blackboard and the four markers. mRelativeLayout is
     * later looked up by the same id, so both fields point at the same view.
     */
    public static RelativeLayout relativeLayout, mRelativeLayout;
    //BlackBoard
    public static BlackboardView blackboardview;
    public static BlackboardView customview;
    //座標
    public static int x_save;
    public static int y_save;
    /**
     * Which corner was grabbed at ACTION_DOWN: flag_hor 0 means the left edge and 1 the right;
     * flag_ver 0 means the top and 1 the bottom. When both are 10, the touch started inside the
     * board and ACTION_MOVE drags the whole board.
     */
    private int flag_hor;
    private int flag_ver;
    /**
     * Previous touch point in overlay coordinates. Each ACTION_MOVE subtracts the current point
     * from it to get the step, then replaces it, so the deltas are incremental rather than
     * measured from the first touch.
     */
    private int x0;
    private int y0;
    /**
     * Screen width, full screen height and content height as reported by the application object.
     * The touch listener subtracts their difference, plus topMargin, from raw Y values to get
     * overlay-local Y.
     */
    private int x_screen;
    private int y_screen_org;
    private int y_contents_org;

    /**
     * Height of the preview and overlay, fixed at 4:3 of the screen width, e.g. 1080 px wide gives
     * 1440 px. Every vertical clamp in the drag code uses it as the bottom edge.
     */
    private int y_contents;
    /**
     * Working copy of the blackboard edges during a gesture. They are floats so the 1.25 scaling
     * can keep fractional pixels between moves; they are rounded only when passed to layout().
     */
    private float x_left;
    private float y_top;
    private float x_right;
    private float y_bottom;

    private CameraViewModel viewModel;
    private ThreeFunctionViewModel threeFunctionViewModel;
    private FragmentCameraBottomBinding binding;
    private ImageView bb_button;
    private Button dynamic_shutterbutton;
    /**
     * Surface.ROTATION_* value of the display, read once in onCreateView. transformTexture and the
     * orientation and sensor-angle math all use this snapshot.
     */
    private int displayRotation = 0;
    /**
     * Both are captured in captureStillPicture from the current CameraInfo and display rotation,
     * then passed to PictureSaver for the next JPEG.
     */
    private int cameraType;
    private int sensorOrientation;
    /**
     * Blackboard orientation, 0 to 3, set by the rotationBlackBoard methods for 0, 90, 180 and 270
     * degrees; it is -1 until the first of them runs. Values 0 and 2 mean a wide board, which the
     * drag math checks to pick the 1.25 direction.
     */
    private int orientationFlag = -1;
    private String taskChecklistId;
    private String spliceChecklistId;

    //Dropbox連携用
    private DbxChooser mChooser;

    /**
     * Request code matched in onActivityResult for the Box picker; the Dropbox chooser uses the
     * literal 202 instead.
     */
    private static final int REQUEST_CODE_FILE_BOX = 10011;

    // default value
    public static int minWidth;
    public static int minHeight;

    /**
     * Shutter sound, loaded in onCreateView, played in captureStillPicture and released in
     * onDestroy.
     */
    private MediaActionSound mSound;
    /**
     * JPEG reader at the camera's picture size with room for 2 images. useCamera creates a new one
     * for each camera and stopCamera closes it.
     */
    private ImageReader mImageReader;
    private ImageView whiteview;

    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int RESULT_PICK_IMAGE_FILE = 10;

    private TextureView mTextureView;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    /**
     * One builder serves the preview, the zoom crop, the AF trigger and unlockFocus. Any key set
     * on it stays in every request built from it later, so the order of set calls matters.
     */
    private CaptureRequest.Builder mCaptureRequestBuilder;
    private CaptureRequest mCaptureRequest;
    /**
     * Thread that receives the device and session callbacks, the ImageReader listener and the
     * posted PictureSaver jobs. stopCamera quits and joins it, and startCamera makes a new one.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    ConstraintLayout frameLayout;
    private boolean isFlashSupported = false;
    /**
     * Cameras found by CameraChooser in openCamera; the first entry is opened by default and
     * switchCamera cycles through the list.
     */
    private List<CameraInfo> listCameraInfos;
    /**
     * Camera currently in use, or null when none has been chosen. onPause clears it after
     * stopCamera, which makes startCamera open a camera again on resume.
     */
    private CameraInfo mCameraInfo;
    /**
     * Set true when stopCamera closes the session and false when a new session is configured;
     * unlockFocus checks it before restarting the preview.
     */
    boolean isCaptureSessionClosed = false;
    /**
     * Screen-level visibility of the blackboard, false while another fragment is on the back
     * stack. displayBlackBoard shows the board only when this flag and the stored preference are
     * both true.
     */
    private boolean isBlackboardVisibility = true;
    private ScreenTransition screenTransition;
    private int height;

    private LinearLayout flashLayout;
    private ImageView flashImage;
    private ImageView switchCameraImage;

    /**
     * Width and height of the first SurfaceTexture output size in the camera's stream map, as read
     * by getCameraResolution; they are passed to PictureSaver.
     */
    private int maxWidthPicture;
    private int maxHeightPicture;
    /**
     * Vertical offset that centres the 4:3 preview in the space below the action bar; 0 when there
     * is no room to spare.
     */
    private int topMargin;
    /**
     * Last rotation, in degrees, for which the blackboard was laid out. The orientation listener
     * re-lays out the board only when the rotation differs; the default 0 matches the portrait
     * layout that initRotationViews applies first.
     */
    private int lastOrientation;
    SimpleOrientationListener orientationListener;

    /**
     * User's flash choice. It is sent to the camera only in capture requests, as torch or off, and
     * not when the button is toggled.
     */
    private boolean isTorchOn = false;
    /**
     * Stops switchCamera from starting a second switch. It is set when a switch begins and cleared
     * in the session callbacks or on disconnect.
     */
    private boolean isSwitching = false;

    // Camera Zoom
    private float finger_spacing = 0;
    /**
     * Zoom step counter, raised or lowered by one on each two-finger move event.
     */
    private int mCurrentZoomLevel = 0;
    /**
     * Last zoom crop rectangle. It is reapplied to new preview builders, still captures and
     * unlockFocus, so zoom survives a capture and a new session.
     */
    private Rect mCropRegion;
    /**
     * Upper bound on stored blackboard history rows; at this count checkRecentBlackBoardHistory
     * deletes the oldest row.
     */
    private static final Integer REALM_HISTORY_MAX_COUNT = 100;

    /**
     * Static: 1 from an ACTION_DOWN that hit the blackboard until UP or a second pointer goes up,
     * 0 otherwise. ACTION_MOVE does nothing while it is 0.
     */
    private static int touch_flag;

    /**
     * Preference key that persists whether the user wants the blackboard shown; it is read with a
     * default of true.
     */
    private static final String KEY_DISPLAY_BLACK_BOARD = "is_display_black_board";
    private static final String TASK_CHECKLIST_ID = "taskChecklistId";
    private static final String SPLICE_CHECKLIST_ID = "spliceChecklistId";

    /**
     * Corner markers, placed by their constructor arguments: 1 at top-left, 2 at bottom-left, 3 at
     * top-right and 4 at bottom-right of the board. The drag code moves each one whenever an edge
     * it sits on changes.
     */
    public static BlueMarkView blueMarkView1;
    public static BlueMarkView blueMarkView2;
    public static BlueMarkView blueMarkView3;
    public static BlueMarkView blueMarkView4;


    public CameraFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host activity that implements ScreenTransition is kept for navigation: edit, position,
        // info, thumbnail and blackboard selection.
        if (context instanceof ScreenTransition) {
            screenTransition = (ScreenTransition) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The display rotation is sampled only here. A rotation of the display after the view is
        // created does not update displayRotation.
        WindowManager window = (WindowManager) requireActivity().getWindowManager();
        if (window != null) {
            displayRotation = window.getDefaultDisplay().getRotation();
        }
        frameLayout = new ConstraintLayout(getActivity());
        frameLayout.setBackgroundColor(Color.BLACK);
        // 画面サイズを取得
        x_screen = ((PhotoructionApplication) getActivity().getApplication()).getX_screen();
        y_screen_org = ((PhotoructionApplication) getActivity().getApplication()).getY_screen();
        y_contents_org = ((PhotoructionApplication) getActivity().getApplication()).getContent_height();
        int y_actionBar = UnitUtils.getPixelFromDp(getContext(), 48);

        // Preview height at 4:3 of the screen width, e.g. 1080 gives 1440; the texture view,
        // overlay and hidden image view all use it.
        y_contents = 4 * x_screen / 3;
        // blackBoardの大きさを設定
        minWidth = ((PhotoructionApplication) getActivity().getApplication()).getBbMinWidth();
        minHeight = ((PhotoructionApplication) getActivity().getApplication()).getBbMinHeight();
        // Initial corner hit radius from the application's minimum width. initRotationViews later
        // replaces it with a quarter of the long side.
        corner_ = minWidth / 4;
        // Centres the preview below a 48 dp action bar. E.g. content 2000 px, bar 144 px at 3x
        // density, preview 1440 px gives (2000 - 144 - 1440) / 2 = 208. When the result is 0 or
        // less, the margin is 0 and the content height without toolbar is used instead, which also
        // changes the raw-Y offset in the touch listener.
        topMargin = (y_contents_org - y_actionBar - y_contents) / 2;
        if (topMargin <= 0) {
            topMargin = 0;
            y_contents_org = ((PhotoructionApplication) getActivity().getApplication()).getContentHeightNoToolBar();
        }

        // Image view the same size and position as the preview, with the task-comment id; it is
        // added in the GONE state.
        ImageView imageView = new ImageView(getActivity());
        imageView.setId(R.id.taskCommentImageView);
        imageView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, y_contents));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.verticalBias = 0;
        layoutParams.setMargins(0, topMargin, 0, 0);
        imageView.setVisibility(View.GONE);
        frameLayout.addView(imageView);

        binding = FragmentCameraBottomBinding.inflate(inflater, container, false);
        // The visibility button flips the stored preference, which also sets
        // isBlackboardVisibility, and then reapplies visibility to the board and markers.
        binding.dynamicBbVisibility.setOnClickListener(v -> {
            setDisplayBlackBoard(!isDisplayBlackBoard());
            displayBlackBoard();
        });

        // The FrameLayout params with the top margin are set before the view is added. addView
        // then gives the view ConstraintLayout params, which is why they can be cast to that type
        // further down and tied to all four parent edges.
        mTextureView = new TextureView(getActivity());
        mTextureView.setId(R.id.PreviewDynamicTexture);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, y_contents);
        mTextureView.setLayoutParams(params);
        FrameLayout.LayoutParams framelp = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
        framelp.setMargins(0, topMargin, 0, 0);
        frameLayout.addView(mTextureView);

        ConstraintLayout.LayoutParams textureLp = (ConstraintLayout.LayoutParams) mTextureView.getLayoutParams();
        textureLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        textureLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        textureLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        textureLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        // blackBoard を設定
        relativeLayout = new MAMRelativeLayout(getActivity());
        relativeLayout.setId(R.id.dynamic_transparent);
        ViewGroup.LayoutParams relativeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, y_contents);
        relativeLayout.setLayoutParams(relativeParams);
        FrameLayout.LayoutParams blackboardParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        blackboardParams.setMargins(0, topMargin, 0, 0);
        getResources().getDisplayMetrics();
        blackboardview = new BlackboardView(requireContext());
        blackboardview.setId(R.id.dynamic_blackboardview);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(minWidth, minHeight);
        // Initial board position: a 5% left inset and a top that leaves minHeight / 7 below the
        // board. E.g. width 1080, height 1440, minHeight 400 gives left 54 and top 1440 - 457 =
        // 983, so the bottom is at 1383.
        params2.setMargins(x_screen / 20, y_contents - minHeight * 8 / 7, 0, 0);
        blackboardview.setLayoutParams(params2);
        relativeLayout.addView(blackboardview);

        //BLUEMARK 設定
        blueMarkView1 = new BlueMarkView(getActivity(), x_screen / 20, y_contents - minHeight * 8 / 7, minWidth / 25);

        blueMarkView2 = new BlueMarkView(getActivity(), x_screen / 20, y_contents - minHeight * 8 / 7 + minHeight, minWidth / 25);

        blueMarkView3 = new BlueMarkView(getActivity(), x_screen / 20 + minWidth, y_contents - minHeight * 8 / 7, minWidth / 25);

        blueMarkView4 = new BlueMarkView(getActivity(), x_screen / 20 + minWidth, y_contents - minHeight * 8 / 7 + minHeight, minWidth / 25);
        relativeLayout.addView(blueMarkView1);
        relativeLayout.addView(blueMarkView2);
        relativeLayout.addView(blueMarkView3);
        relativeLayout.addView(blueMarkView4);
        frameLayout.addView(relativeLayout);

        //Fragment内に動的に作成したViewGroupをセットする
        frameLayout.addView(binding.getRoot());

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) relativeLayout.getLayoutParams();
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        // Small screens get their own close button inside this layout that delegates to the
        // activity.
        if (((ThreeFunctionActivity) getActivity()).isSmallScreen()) {
            frameLayout.findViewById(R.id.toolbar_close_no_toolbar).setVisibility(View.VISIBLE);
            frameLayout.findViewById(R.id.toolbar_close_no_toolbar).setOnClickListener(v -> ((ThreeFunctionActivity) getActivity()).activityClose(v));
        }

        bb_button = binding.dynamicBbVisibility;

        flashImage = binding.fragmentCameraBottomFlash;
        flashImage.setOnClickListener(view -> switchFlash());

        flashLayout = binding.fragmentCameraBottomFlashLayout;

        switchCameraImage = binding.fragmentCameraBottomChange;
        switchCameraImage.setOnClickListener(view -> switchCamera());

        dynamic_shutterbutton = binding.fragmentCameraBottomShutterButton;

        mSound = new MediaActionSound();
        mSound.load(MediaActionSound.SHUTTER_CLICK);

        frameLayout.findViewById(R.id.fragment_camera_bottom_shutter_button).setOnClickListener(this);

        mTextureView = frameLayout.findViewById(R.id.PreviewDynamicTexture);

        // Applies visibility once with the default isBlackboardVisibility of true, before the
        // field is loaded from the preference on the next lines.
        displayBlackBoard();

        mRelativeLayout = frameLayout.findViewById(R.id.dynamic_transparent);

        isBlackboardVisibility = isDisplayBlackBoard();

        // Hides the blackboard while any fragment is pushed on the parent back stack and restores
        // it when the stack is empty again.
        getParentFragmentManager().addOnBackStackChangedListener(() -> {
            int backStackEntryCount = getParentFragmentManager().getBackStackEntryCount();
            isBlackboardVisibility = backStackEntryCount > 0 ? false : true;
            displayBlackBoard();
        });

        // One-finger blackboard gestures. DOWN decides between a corner resize and a body drag,
        // MOVE applies incremental deltas with aspect-kept resizing and edge clamps, and UP
        // enforces the minimum size or treats a tap inside as a request to edit. Touches it does
        // not consume fall through to frameLayout's zoom listener.
        relativeLayout.setOnTouchListener((view, event) -> {

            // ブラックボードと画像のオンオフ状態確認
            if (!isDisplayBlackBoard()) {
                return false;
            }
            // The board is frozen while a shot is in progress (shootingFlag 1).
            if (getActivity() instanceof ThreeFunctionActivity && ThreeFunctionActivity.shootingFlag == 1) {
                return false;
            }


            // 黒板のドラッグアンドドロップと四隅でのサイズ変更
            int dx, dy;
            // Converts raw screen Y to overlay Y by removing the area above the content and the
            // top margin. E.g. screen 2200, content 2000, margin 208: a raw 1300 becomes 1300 -
            // 408 = 892.
            int x1 = (int) event.getRawX();
            int y1 = (int) event.getRawY() - (y_screen_org - y_contents_org + topMargin);
            switch (event.getActionMasked()) {
                    //画面を押したとき
                case MotionEvent.ACTION_DOWN:
                    touch_flag = 1;

                    // The view model's isActionClick answer later stops MOVE from shifting the
                    // board and lets UP treat a touch inside the board as a tap.
                    viewModel.actionDown();
                    x_left = blackboardview.getLeft();
                    x_right = blackboardview.getRight();
                    y_top = blackboardview.getTop();
                    y_bottom = blackboardview.getBottom();
                    x0 = x1;
                    y0 = y1;

                    // Corner tests run top-left, bottom-left, top-right, bottom-right, then the
                    // interior, so on a small board where two corner zones overlap the earlier
                    // corner wins. A touch outside all of them returns false and is left to the
                    // zoom listener.
                    if (Math.abs(x1 - x_left) < corner_ && Math.abs(y0 - y_top) < corner_) {

                        flag_hor = 0;
                        flag_ver = 0;
                    } else if (Math.abs(x0 - x_left) < corner_ && Math.abs(y0 - y_bottom) < corner_) {

                        flag_hor = 0;
                        flag_ver = 1;
                    } else if (Math.abs(x0 - x_right) < corner_ && Math.abs(y0 - y_top) < corner_) {

                        flag_hor = 1;
                        flag_ver = 0;
                    } else if (Math.abs(x0 - x_right) < corner_ && Math.abs(y0 - y_bottom) < corner_) {

                        flag_hor = 1;
                        flag_ver = 1;
                    } else if (x0 - x_left > 0 && x0 - x_right < 0 && y0 - y_top > 0 && y0 - y_bottom < 0) {

                        flag_hor = 10;
                        flag_ver = 10;
                    } else {
                        return false;
                    }
                    return true;
                    //画面をスライドしたとき
                case MotionEvent.ACTION_MOVE:

                    if (touch_flag == 0) {
                        break;
                    }
                    if (viewModel.isActionClick()) {
                        break;
                    }
                    // Positive dx means the finger moved left and positive dy means it moved up,
                    // because the new point is subtracted from the old one.
                    dx = x0 - x1;
                    dy = y0 - y1;

                    // Top-left corner, with bottom-right fixed. The larger axis of the step sets
                    // the change; on a wide board a vertical step of dy moves the top by -dy and
                    // the left by -dy * 1.25. E.g. finger down 8 px (dy = -8) gives top +8 and
                    // left +10, which shrinks the board.
                    if (flag_hor == 0 && flag_ver == 0) {
                        // When the board already touches the left or top edge, only shrinking
                        // steps (finger down or right) are applied, so the board cannot grow past
                        // the edge.
                        if (x_left == 0 || y_top == 0) {
                            if (Math.abs(dx) < Math.abs(dy) && dy < 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left - dy * x_y;
                                    y_top = y_top - dy;
                                } else {
                                    x_left = x_left - dy;
                                    y_top = y_top - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy) && dx < 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left - dx;
                                    y_top = y_top - dx / x_y;
                                } else {
                                    x_left = x_left - dx / x_y;
                                    y_top = y_top - dx;
                                }
                            }
                        } else {
                            if (Math.abs(dx) < Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left - dy * x_y;
                                    y_top = y_top - dy;
                                } else {
                                    x_left = x_left - dy;
                                    y_top = y_top - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left - dx;
                                    y_top = y_top - dx / x_y;
                                } else {
                                    x_left = x_left - dx / x_y;
                                    y_top = y_top - dx;
                                }
                            }
                            // Both edges past the limit snap to 0,0. Otherwise the edge that went
                            // out is pinned and the other is recomputed from the ratio; e.g. left
                            // 0 with x_right 500 on a wide board gives top = bottom - 500 / 1.25 =
                            // bottom - 400.
                            if (x_left < 0 && y_top < 0) {
                                x_left = 0;
                                y_top = 0;
                            } else if (x_left < 0) {
                                x_left = 0;
                                // 黒板の縦横の長さは回転に従って逆転
                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    y_top = (int) (y_bottom - x_right / x_y);
                                } else {
                                    y_top = (int) (y_bottom - x_right * x_y);
                                }

                            } else if (y_top < 0) {
                                y_top = 0;
                                // 黒板の縦横の長さは回転に従って逆転
                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = (int) (x_right - y_bottom * x_y);
                                } else {
                                    x_left = (int) (x_right - y_bottom / x_y);
                                }
                            }

                        }

                        // layout() moves the view directly without updating its LayoutParams.
                        // displayBlackBoard copies these bounds into the params when the board is
                        // hidden.
                        blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                        // Only the markers on the moved edges are updated: marker 1 takes both
                        // coordinates, marker 2 shares the left edge and marker 3 shares the top.
                        blueMarkView1.setCx(Math.round(x_left));
                        blueMarkView1.setCy(Math.round(y_top));
                        blueMarkView1.invalidate();

                        blueMarkView2.setCx(Math.round(x_left));
                        blueMarkView2.invalidate();

                        blueMarkView3.setCy(Math.round(y_top));
                        blueMarkView3.invalidate();

                        // 最小サイズを下回った場合は最小サイズに戻す
                        if (blackboardview.getWidth() < minWidth || blackboardview.getHeight() < minHeight) {
                            x_left = x_right - minWidth;
                            y_top = y_bottom - minHeight;
                            blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                            blueMarkView1.setCx(Math.round(x_left));
                            blueMarkView1.setCy(Math.round(y_top));
                            blueMarkView1.invalidate();

                            blueMarkView2.setCx(Math.round(x_left));
                            blueMarkView2.invalidate();

                            blueMarkView3.setCy(Math.round(y_top));
                            blueMarkView3.invalidate();
                        }

                    }



                    // Bottom-left corner, with top-right fixed. A finger moving up (dy > 0) or
                    // right (dx < 0) shrinks the board; at the left or bottom limit only those
                    // steps are applied.
                    if (flag_hor == 0 && flag_ver == 1) {


                        if (x_left == 0 || y_bottom == y_contents) {
                            if (Math.abs(dx) < Math.abs(dy) && dy > 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left + dy * x_y;
                                    y_bottom = y_bottom - dy;
                                } else {
                                    x_left = x_left + dy;
                                    y_bottom = y_bottom - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy) && dx < 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left - dx;
                                    y_bottom = y_bottom + dx / x_y;
                                } else {
                                    x_left = x_left - dx / x_y;
                                    y_bottom = y_bottom + dx;
                                }
                            }
                        } else {

                            if (Math.abs(dx) < Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left + dy * x_y;
                                    y_bottom = y_bottom - dy;
                                } else {
                                    x_left = x_left + dy;
                                    y_bottom = y_bottom - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = x_left - dx;
                                    y_bottom = y_bottom + dx / x_y;
                                } else {
                                    x_left = x_left - dx / x_y;
                                    y_bottom = y_bottom + dx;
                                }
                            }
                            // Clamp for the bottom-left drag. When only the left edge went out,
                            // the width equals x_right, so the bottom becomes top + x_right / 1.25
                            // on a wide board or top + x_right * 1.25 on a tall one.
                            if (x_left < 0 && y_bottom > y_contents) {
                                x_left = 0;
                                y_bottom = y_contents;
                            } else if (x_left < 0) {
                                x_left = 0;

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    y_bottom = (int) (y_top + x_right / x_y);
                                } else {
                                    y_bottom = (int) (y_top + x_right * x_y);
                                }

                            } else if (y_bottom > y_contents) {
                                y_bottom = y_contents;

                                // When the bottom is pinned at the preview height, the left edge
                                // is recomputed from the new height, again keeping the 1.25 ratio.
                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_left = (int) (x_right - (y_bottom - y_top) * x_y);
                                } else {
                                    x_left = (int) (x_right - (y_bottom - y_top) / x_y);
                                }

                            }
                        }

                        blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                        blueMarkView1.setCx(Math.round(x_left));
                        blueMarkView1.invalidate();

                        blueMarkView2.setCx(Math.round(x_left));
                        blueMarkView2.setCy(Math.round(y_bottom));
                        blueMarkView2.invalidate();

                        blueMarkView4.setCy(Math.round(y_bottom));
                        blueMarkView4.invalidate();

                        // 最小サイズを下回った場合は最小サイズに戻す
                        if (blackboardview.getWidth() < minWidth || blackboardview.getHeight() < minHeight) {
                            x_left = x_right - minWidth;
                            y_bottom = y_top + minHeight;
                            blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                            blueMarkView1.setCx(Math.round(x_left));
                            blueMarkView1.invalidate();

                            blueMarkView2.setCx(Math.round(x_left));
                            blueMarkView2.setCy(Math.round(y_bottom));
                            blueMarkView2.invalidate();

                            blueMarkView4.setCy(Math.round(y_bottom));
                            blueMarkView4.invalidate();
                        }

                    }

                    // Top-right corner, with bottom-left fixed. A finger moving down (dy < 0) or
                    // left (dx > 0) shrinks the board; at the right or top limit only those steps
                    // are applied.
                    if (flag_hor == 1 && flag_ver == 0) {


                        if (x_right == x_screen || y_top == 0) {
                            if (Math.abs(dx) < Math.abs(dy) && dy < 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right + dy * x_y;
                                    y_top = y_top - dy;
                                } else {
                                    x_right = x_right + dy;
                                    y_top = y_top - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy) && dx > 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right - dx;
                                    y_top = y_top + dx / x_y;
                                } else {
                                    x_right = x_right - dx / x_y;
                                    y_top = y_top + dx;
                                }
                            }
                        } else {

                            if (Math.abs(dx) < Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right + dy * x_y;
                                    y_top = y_top - dy;
                                } else {
                                    x_right = x_right + dy;
                                    y_top = y_top - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right - dx;
                                    y_top = y_top + dx / x_y;
                                } else {
                                    x_right = x_right - dx / x_y;
                                    y_top = y_top + dx;
                                }
                            }
                            // Clamp for the top-right drag. With the top at 0 the height equals
                            // y_bottom, so on a wide board x_right becomes x_left + y_bottom *
                            // 1.25.
                            if (x_right > x_screen && y_top < 0) {
                                x_right = x_screen;
                                y_top = 0;
                            } else if (x_right > x_screen) {
                                x_right = x_screen;
                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    y_top = (int) (y_bottom - (x_right - x_left) / x_y);
                                } else {
                                    y_top = (int) (y_bottom - (x_right - x_left) * x_y);
                                }


                            } else if (y_top < 0) {
                                y_top = 0;

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = (int) (x_left + y_bottom * x_y);
                                } else {
                                    x_right = (int) (x_left + y_bottom / x_y);
                                }
                            }
                        }
                        blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                        blueMarkView1.setCy(Math.round(y_top));
                        blueMarkView1.invalidate();

                        blueMarkView3.setCx(Math.round(x_right));
                        blueMarkView3.setCy(Math.round(y_top));
                        blueMarkView3.invalidate();

                        blueMarkView4.setCx(Math.round(x_right));
                        blueMarkView4.invalidate();

                        // 最小サイズを下回った場合は最小サイズに戻す
                        if (blackboardview.getWidth() < minWidth || blackboardview.getHeight() < minHeight) {
                            x_right = minWidth + x_left;
                            y_top = y_bottom - minHeight;
                            blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                            blueMarkView1.setCy(Math.round(y_top));
                            blueMarkView1.invalidate();

                            blueMarkView3.setCx(Math.round(x_right));
                            blueMarkView3.setCy(Math.round(y_top));
                            blueMarkView3.invalidate();

                            blueMarkView4.setCx(Math.round(x_right));
                            blueMarkView4.invalidate();
                        }

                    }

                    // Bottom-right corner, with top-left fixed. A finger moving up (dy > 0) or
                    // left (dx > 0) shrinks the board; both axes subtract the step, so moving down
                    // or right grows it.
                    if (flag_hor == 1 && flag_ver == 1) {

                        if (x_right == x_screen || y_bottom == y_contents) {

                            if (Math.abs(dx) < Math.abs(dy) && dy > 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right - dy * x_y;
                                    y_bottom = y_bottom - dy;
                                } else {
                                    x_right = x_right - dy;
                                    y_bottom = y_bottom - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy) && dx > 0) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right - dx;
                                    y_bottom = y_bottom - dx / x_y;
                                } else {
                                    x_right = x_right - dx / x_y;
                                    y_bottom = y_bottom - dx;
                                }
                            }
                        } else {

                            if (Math.abs(dx) < Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right - dy * x_y;
                                    y_bottom = y_bottom - dy;
                                } else {
                                    x_right = x_right - dy;
                                    y_bottom = y_bottom - dy * x_y;
                                }
                            } else if (Math.abs(dx) >= Math.abs(dy)) {

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = x_right - dx;
                                    y_bottom = y_bottom - dx / x_y;
                                } else {
                                    x_right = x_right - dx / x_y;
                                    y_bottom = y_bottom - dx;
                                }
                            }
                            // Clamp for the bottom-right drag against the screen width and the
                            // preview height; a single pinned edge recomputes the other one from
                            // the 1.25 ratio.
                            if (x_right > x_screen && y_bottom > y_contents) {
                                x_right = x_screen;
                                y_bottom = y_contents;
                            } else if (x_right > x_screen) {
                                x_right = x_screen;
                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    y_bottom = (int) (y_top + (x_right - x_left) / x_y);
                                } else {
                                    y_bottom = (int) (y_top + (x_right - x_left) * x_y);
                                }


                            } else if (y_bottom > y_contents) {
                                y_bottom = y_contents;

                                if (orientationFlag == 0 || orientationFlag == 2) {
                                    x_right = (int) (x_left + (y_bottom - y_top) * x_y);
                                } else {
                                    x_right = (int) (x_left + (y_bottom - y_top) / x_y);
                                }

                            }


                        }


                        blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                        blueMarkView2.setCy(Math.round(y_bottom));
                        blueMarkView2.invalidate();

                        blueMarkView3.setCx(Math.round(x_right));
                        blueMarkView3.invalidate();

                        blueMarkView4.setCx(Math.round(x_right));
                        blueMarkView4.setCy(Math.round(y_bottom));
                        blueMarkView4.invalidate();

                        // 最小サイズを下回った場合は最小サイズに戻す
                        if (blackboardview.getWidth() < minWidth || blackboardview.getHeight() < minHeight) {
                            x_right = minWidth + x_left;
                            y_bottom = y_top + minHeight;
                            blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                            blueMarkView2.setCy(Math.round(y_bottom));
                            blueMarkView2.invalidate();

                            blueMarkView3.setCx(Math.round(x_right));
                            blueMarkView3.invalidate();

                            blueMarkView4.setCx(Math.round(x_right));
                            blueMarkView4.setCy(Math.round(y_bottom));
                            blueMarkView4.invalidate();
                        }
                    }
                    // 黒板の内側を掴んだ場合は移動
                    if (flag_hor == 10 && flag_ver == 10) {

                        // Body drag: the board moves by the step and keeps its size, taken from
                        // the current view.
                        x_left = x_left - dx;
                        y_top = y_top - dy;
                        x_right = x_left + blackboardview.getWidth();
                        y_bottom = y_top + blackboardview.getHeight();

                        blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                        blueMarkView1.setCx(Math.round(x_left));
                        blueMarkView1.setCy(Math.round(y_top));
                        blueMarkView1.invalidate();

                        blueMarkView2.setCx(Math.round(x_left));
                        blueMarkView2.setCy(Math.round(y_bottom));
                        blueMarkView2.invalidate();

                        blueMarkView3.setCx(Math.round(x_right));
                        blueMarkView3.setCy(Math.round(y_top));
                        blueMarkView3.invalidate();

                        blueMarkView4.setCx(Math.round(x_right));
                        blueMarkView4.setCy(Math.round(y_bottom));
                        blueMarkView4.invalidate();

                        // Pushes the board back inside the overlay one edge at a time while
                        // keeping its size. E.g. a board 500 px wide at left 20 moved 30 px left
                        // gets left -10, which is clamped to left 0 and right 500.
                        if (x_left <= 0 || y_top <= 0 || x_right >= x_screen || y_bottom >= y_contents) {

                            if (x_left <= 0 ) {
                                x_left = 0;
                                x_right = blackboardview.getWidth();
                            }
                            if (y_top <= 0) {
                                y_top = 0;
                                y_bottom = blackboardview.getHeight();
                            }
                            if (x_right >= x_screen) {
                                x_right = x_screen;
                                x_left = x_screen - blackboardview.getWidth();
                            }
                            if (y_bottom >= y_contents) {
                                y_bottom = y_contents;
                                y_top = y_contents - blackboardview.getHeight();
                            }

                            blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_right), Math.round(y_bottom));

                            // 周りにある枠の移動
                            blueMarkView1.setCx(Math.round(x_left));
                            blueMarkView1.setCy(Math.round(y_top));
                            blueMarkView1.invalidate();

                            blueMarkView2.setCx(Math.round(x_left));
                            blueMarkView2.setCy(Math.round(y_bottom));
                            blueMarkView2.invalidate();

                            blueMarkView3.setCx(Math.round(x_right));
                            blueMarkView3.setCy(Math.round(y_top));
                            blueMarkView3.invalidate();

                            blueMarkView4.setCx(Math.round(x_right));
                            blueMarkView4.setCy(Math.round(y_bottom));
                            blueMarkView4.invalidate();
                        }
                    }



                    // Stores the current point as the baseline for the next MOVE event.
                    x0 = x1;
                    y0 = y1;


                    break;

                    //画面を離したとき
                case MotionEvent.ACTION_UP:

                    // On release the minimum size is enforced from the current top-left. A tap
                    // inside the board that the view model counts as a click opens direct editing.
                    if ( touch_flag == 1 ) {
                        if (blackboardview.getWidth() < minWidth || blackboardview.getHeight() < minHeight) {
                            blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_left) + minWidth, Math.round(y_top) + minHeight);
                        }
                        if (viewModel.isActionClick() && flag_hor == 10 && flag_ver == 10) {
                            screenTransition.moveToDirectEdit();
                        }

                    }
                    touch_flag = 0;
                    break;

                    //2本目以降の指を離したとき
                case MotionEvent.ACTION_POINTER_UP:
                    // A second finger lifting ends the board gesture, so the remaining finger's
                    // moves are ignored until a new DOWN.
                    touch_flag = 0;
                    if (blackboardview.getWidth() < minWidth || blackboardview.getHeight() < minHeight) {
                        blackboardview.layout(Math.round(x_left), Math.round(y_top), Math.round(x_left) + minWidth, Math.round(y_top) + minHeight);
                    }
                    break;
            }

            return true;
        });

        return frameLayout;
    }

    /**
     * Stores both checklist ids as arguments; either may be null. They are read in onViewCreated,
     * and onImageAvailable checks the task id before the splice id.
     */
    public static CameraFragment newInstance(
            String taskChecklistId,
            String spliceChecklistId
    ) {
        CameraFragment cameraFragment = new CameraFragment();
        Bundle args = new Bundle();
        args.putString(TASK_CHECKLIST_ID, taskChecklistId);
        args.putString(SPLICE_CHECKLIST_ID, spliceChecklistId);
        cameraFragment.setArguments(args);
        return cameraFragment;
    }

    /**
     * Warning dialog that shows the blackboard's floor against the plan's floor. OK stores the
     * chosen floor on the activity and the shared view model and redraws the board; Cancel closes
     * the whole activity.
     */
    private void showFloorSelector(DialogFloorValue valueOfWarningDialog) {
        ThreeFunctionActivity aty = (ThreeFunctionActivity) getActivity();
        FloorSelectDialogFragment myDialog =
                new FloorSelectDialogFragment().setMsgDialog(getActivity().getResources().getString(R.string.alert_selected_floor_plan_at_camera))
                        .setFloorXValue(valueOfWarningDialog.getFloorOfBlackboard())
                        .setFloorYValue(valueOfWarningDialog.getFloorOfPlan())
                        .setType(FloorSelectDialogFragment.FromScreenType.MEMO);

        myDialog.setSelectDialogFloorSelectInterface(new FloorSelectDialogFragment.SelectDialogFloorSelectInterface() {
            @Override
            public void onClickOk(String floorMei) {
                aty.setSatsueikai(floorMei);
                threeFunctionViewModel.setOldFloor(floorMei);
                blackboardview.invalidate();
                myDialog.dismiss();
            }

            @Override
            public void onClickCancel() {
                // 画面を閉じてダイアログも閉じる
                aty.finish();
                myDialog.dismiss();
            }
        });

        myDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Gallery picks: paths are collected with a blocking RxJava list, the HUD is shown, and
        // PicturesLibrarySaver runs on the thread pool and reports to didFinishSavePhotos.
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent)) {
            List<com.esafirm.imagepicker.model.Image> images = ImagePicker.getImages(intent);
            if (images != null && getActivity() instanceof ThreeFunctionActivity) {
                ThreeFunctionActivity activity = (ThreeFunctionActivity) getActivity();
                List<String> sourcePaths = Observable.from(images).map(com.esafirm.imagepicker.model.Image::getPath).toList().toBlocking().single();
                AccountManager accountManager = new AccountManager(getContext());
                Context context = getContext();

                // Returns before the HUD is shown, so a missing context leaves no spinner on
                // screen.
                if (context == null) return;
                Context contextGetAppContext =context.getApplicationContext();

                activity.runOnUiThread(activity::showHud);
                ThreadPoolManager.getInstance().execute(new PicturesLibrarySaver(contextGetAppContext, sourcePaths, accountManager.getUserId(), accountManager.getUserProjectId(), getPhotoInfo(), this::didFinishSavePhotos, isTaskComment(), taskChecklistId, isSpliceComment(), spliceChecklistId));

                // In document mode the first source path is handed to the activity right away,
                // without waiting for the saver.
                if (activity.isDocumentPicture() && sourcePaths.size() > 0) {
                    activity.completeDocumentCapture(sourcePaths.get(0));
                }
            }
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            DbxChooser.Result result = new DbxChooser.Result(intent);
            if (result.getLink() != null && getActivity() instanceof ThreeFunctionActivity) {
                ThreeFunctionActivity activity = (ThreeFunctionActivity) getActivity();
                AccountManager accountManager = new AccountManager(getContext());
                Context context = getContext();
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (context != null) {
                    activity.runOnUiThread(activity::showHud);

                    ThreadPoolManager.getInstance().execute(new DropBoxPictureImportTask(context,
                            result.getLink().toString(),
                            accountManager.getUserId(),
                            accountManager.getUserProjectId(),
                            getPhotoInfo(), this, isTaskComment(), taskChecklistId));
                }
            }
        } else if (requestCode == REQUEST_CODE_FILE_BOX && resultCode == Activity.RESULT_OK) {
            if (getActivity() instanceof ThreeFunctionActivity) {
                ThreeFunctionActivity activity = (ThreeFunctionActivity) getActivity();
                AccountManager accountManager = new AccountManager(getContext());
                Context context = getContext();
                if (context != null) {
                    context = context.getApplicationContext();
                }
                if (intent != null && intent.getData() != null && context != null) {
                    activity.runOnUiThread(activity::showHud);

                    ThreadPoolManager.getInstance().execute(new BoxPictureImportTask(context,
                            intent.getData(),
                            accountManager.getUserId(),
                            accountManager.getUserProjectId(),
                            getPhotoInfo(), this, isTaskComment(), taskChecklistId));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Import and save callback. Outside comment mode, the saved names are put at the front of the
     * activity's shot list and the count goes up; the HUD is dismissed and a confirmation alert is
     * shown through runOnUiThread. In task or splice comment mode the activity finishes with
     * RESULT_OK.
     */
    private void didFinishSavePhotos(List<PhotoFileNameItem> photoFileNames, boolean onTaskComment, boolean onSpliceComment) {
        if (getActivity() == null || !(getActivity() instanceof ThreeFunctionActivity)) return;
        ThreeFunctionActivity activity = (ThreeFunctionActivity) getActivity();
        if (!(onTaskComment || onSpliceComment)) {
            activity.getShootingPhotoDataSets().addAll(0, photoFileNames);
            activity.setShootingPhotoCount(activity.getShootingPhotoCount() + photoFileNames.size());
            activity.runOnUiThread(() -> {
                Bitmap bitmap = null;
                if (photoFileNames.size() > 0) {
                    String photoFileName = photoFileNames.get(0).getFileNameThumbTmp();
                    try {
                        File file = new File(activity.getFilesDir(), photoFileName);
                        if (file.exists()) {
                            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        // ignore error
                    }
                }
                if (bitmap != null) {
                    if (activity.isSmallScreen()) {

                    }
                }
                activity.dismissHud();
                activity.showAlert(activity.getResources().getString(R.string.loaded), activity.getResources().getString(R.string.alert_camera_save_photo_message), activity.getResources().getString(R.string.com_return), null, true);

            });
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    private boolean isDisplayBlackBoard() {
        // The stored preference defaults to true, so the board shows until the user hides it.
        return (boolean) SharedPreferenceUtils.get(requireContext(), KEY_DISPLAY_BLACK_BOARD, true);
    }

    private void setDisplayBlackBoard(boolean flg) {
        isBlackboardVisibility = flg;
        SharedPreferenceUtils.put(requireContext(), KEY_DISPLAY_BLACK_BOARD, flg);
    }


    /**
     * Converts a Surface.ROTATION_* constant to degrees; any unknown value counts as 0.
     */
    private Integer getOrientationFromRotation(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    /**
     * Applies the portrait board layout first, then listens for device orientation. The board is
     * re-laid out only when the rounded rotation changes, while the buttons are rotated on every
     * callback.
     */
    private void initRotationViews() {
        rotationBlackBoard0Degree();
        orientationListener = new SimpleOrientationListener(getContext()) {
            @Override
            public void onSimpleOrientationChanged(int orientation) {
                // Device angle plus display angle, taken modulo 360. 90 and 270 are swapped so the
                // views turn against the device; e.g. device 90 on a display at rotation 0 gives a
                // view rotation of 270 and the 270-degree board layout.
                int rotation = roundOrientationValue(orientation + getOrientationFromRotation(displayRotation));
                if (rotation == 90)
                    rotation = 270;
                else if (rotation == 270)
                    rotation = 90;
                binding.positionSetting.setRotation(rotation);
                binding.photoInfo.setRotation(rotation);
                binding.dynamicBbVisibility.setRotation(rotation);
                binding.blackboard.setRotation(rotation);
                binding.choosePhotos.setRotation(rotation);
                flashImage.setRotation(rotation);
                switchCameraImage.setRotation(rotation);

                // A rotation that is not 0, 90, 180 or 270 is still stored here but falls into the
                // default case and changes nothing.
                if (lastOrientation == rotation) return;
                lastOrientation = rotation;
                switch (rotation) {
                    case 0:
                        // portrait
                        rotationBlackBoard0Degree();
                        break;
                    case 90:
                        // landscape right
                        rotationBlackBoard90Degree();
                        break;
                    case 180:
                        // portrait upside down
                        rotationBlackBoard180Degree();
                        break;
                    case 270:
                        // landscape left
                        rotationBlackBoard270Degree();
                        break;
                    default:
                        break;
                }
            }
        };
        orientationListener.enable();
    }

    @Override
    public void onPause() {
        // Closes the camera and clears the current camera, so startCamera opens one again when the
        // fragment resumes.
        stopCamera();
        mCameraInfo = null;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orientationListener != null) orientationListener.disable();
        if (mSound != null) mSound.release();
    }

    @Override
    public void onResume() {
        // startCamera opens a camera only when none is recorded; if one is recorded, the saved
        // CameraInfo is passed straight to useCamera.
        super.onResume();
        CameraInfo cameraInfo = mCameraInfo;
        startCamera();
        if (cameraInfo != null) {
            useCamera(cameraInfo);
        }
    }

    private void startCamera() {
        // The background thread is recreated here after stopCamera has quit it.
        if (mBackgroundHandler == null) {
            initCameraBackgroundHandler();
        }

        if(mCameraInfo == null) {
            // If the texture already has a surface the camera opens now; otherwise the texture
            // listener opens it when the surface becomes available.
            if (mTextureView.isAvailable()) {
                openCamera(mTextureView.getWidth(), mTextureView.getHeight());
            } else {
                mTextureView.setSurfaceTextureListener(mTextureListener);
            }
        }


    }

    private void initCameraBackgroundHandler() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Without CAMERA permission this only requests it and returns. With permission, CameraChooser
     * lists cameras for the given view size and the first one is used; an empty list opens
     * nothing.
     */
    private void openCamera(int width, int height) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }

        CameraChooser cameraChooser = new CameraChooser(getActivity(), width, height);
        listCameraInfos = cameraChooser.loadListCameras();
        if (listCameraInfos.size() > 0) {
            CameraInfo cameraInfo = listCameraInfos.get(0);

            if (cameraInfo == null) {
                return;
            } else {
                useCamera(cameraInfo);
            }
        }

    }

    /**
     * Records the chosen camera, creates its JPEG reader and applies the preview transform, then
     * opens the device on the background handler. mStateCallback.onOpened continues by building
     * the preview session.
     */
    private void useCamera(CameraInfo cameraInfo) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }

        mCameraInfo = cameraInfo;
        mImageReader = ImageReader.newInstance(cameraInfo.getPictureSize().getWidth(), cameraInfo.getPictureSize().getHeight(), ImageFormat.JPEG, 2);
        mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mBackgroundHandler);
        int width = mTextureView.getWidth();
        int height = mTextureView.getHeight();

        transformTexture(width, height);

        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.openCamera(cameraInfo.getCameraId(), mStateCallback, mBackgroundHandler);
            // Flash support is read from the camera being opened.
            Boolean flashAvailable = manager.getCameraCharacteristics(cameraInfo.getCameraId()).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            isFlashSupported = flashAvailable != null && flashAvailable;
            // Pinch zoom is attached to the root layout only after a camera has been opened.
            frameLayout.setOnTouchListener(zoomListener);
        } catch (CameraAccessException e) {
            //TODO exception handling
            e.printStackTrace();
        }
    }

    // Camera Zoom
    private View.OnTouchListener zoomListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            try {
                CameraManager manager = (CameraManager) requireContext().getSystemService(Context.CAMERA_SERVICE);
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(mCameraInfo.getCameraId()); // getting camera characteristics
                // Number of zoom steps: the maximum digital zoom times 20, e.g. 4x gives 80 steps.
                float maxZoomFloat = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) * 20; // create float value for max zoom compatibility
                Rect sensorActiveRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE); // set boundaries for the zoom
                if (event.getPointerCount() > 1) //distance between two fingers
                {
                    float currentFingerSpacing = getFingerSpacing(event);
                    if (finger_spacing != 0) {
                        if (currentFingerSpacing > finger_spacing && maxZoomFloat > mCurrentZoomLevel) {
                            mCurrentZoomLevel++; //zoom goes in
                        } else if (currentFingerSpacing < finger_spacing && mCurrentZoomLevel > 1) {
                            mCurrentZoomLevel--; // zoom goes out
                        }
                        // Worked example: a 4000x3000 array and 80 steps give minWith 50, difWith
                        // 3950, and cropWidth = 3950 / 200 * 40 = 790 at step 40, rounded down to
                        // 788. The height gives 592, so the crop is Rect(788, 592, 3212, 2408).
                        int minWith = (int) (sensorActiveRect.width() / maxZoomFloat);
                        int minHeight = (int) (sensorActiveRect.height() / maxZoomFloat);
                        int difWith = sensorActiveRect.width() - minWith;
                        int difHeight = sensorActiveRect.height() - minHeight;
                        float modif = 2.5f;

                        int cropWidth = (int) (difWith / (maxZoomFloat * modif) * mCurrentZoomLevel);
                        int cropHeight = (int) (difHeight / (maxZoomFloat * modif) * mCurrentZoomLevel);

                        // Clears the two low bits, rounding each inset down to a multiple of 4.
                        cropWidth -= (cropWidth & 3);
                        cropHeight -= (cropHeight & 3);

                        mCropRegion = new Rect(
                                cropWidth,
                                cropHeight,
                                sensorActiveRect.width() - cropWidth,
                                sensorActiveRect.height() - cropHeight
                        );
                        mCaptureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, mCropRegion);
                    }
                    finger_spacing = currentFingerSpacing;
                }
                // The repeating request is sent again on every touch event, one-finger ones
                // included. A missing session raises a NullPointerException that is caught and
                // logged here.
                try {
                    mCaptureSession.setRepeatingRequest(mCaptureRequestBuilder.build(), null, null);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                return true;
            } catch (CameraAccessException e) {
                // Failing to read the camera characteristics is turned into an unchecked
                // exception.
                throw new RuntimeException("can not access camera.", e);
            }
        }

    };
    // Distance between fingers
    private float getFingerSpacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, e.g. (100,0) and (400,400) give
        // sqrt(90000 + 160000) = 500.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Opens the camera once the texture surface exists and reapplies the preview transform when
     * its size changes. Returning true from onSurfaceTextureDestroyed lets the TextureView release
     * the SurfaceTexture itself.
     */
    private TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
            openCamera(i, i2);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
            Log.d("transformTexture", "2");
            transformTexture(i, i2);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };

    /**
     * Device callbacks arrive on the background handler. onOpened stores the device and builds the
     * session; a disconnect closes it and ends a pending switch; an error closes it and finishes
     * the host activity.
     */
    private CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            cameraDevice.close();
            mCameraDevice = null;
            isSwitching = false;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int i) {
            cameraDevice.close();
            mCameraDevice = null;
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    };

    /**
     * Sizes the texture buffer to the camera's preview size and builds a preview request,
     * reapplying any zoom crop. The session is created with both the preview and the JPEG reader
     * surfaces, so a still can target the reader without a new session; without a surface texture
     * no session is created.
     */
    private void createCameraPreviewSession() {
        try {
            SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                surfaceTexture.setDefaultBufferSize(mCameraInfo.getPreviewSize().getWidth(), mCameraInfo.getPreviewSize().getHeight());
            }
            Surface previewSurface = null;
            if (surfaceTexture != null) {
                previewSurface = new Surface(surfaceTexture);
            }
            mCaptureRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            if (mCropRegion != null)
              mCaptureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, mCropRegion);
            if (surfaceTexture != null) {
                mCaptureRequestBuilder.addTarget(previewSurface);
            }

            if (surfaceTexture != null) {
                mCameraDevice.createCaptureSession(Arrays.asList(previewSurface, mImageReader.getSurface()), mSessionStateCallback, null);
            }

            // Picture size and flash button are refreshed for the newly opened camera.
            getCameraResolution();

            setupFlashButton();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first entry of the SurfaceTexture output sizes as the picture dimensions passed to
     * PictureSaver; when the list is empty the old values stay.
     */
    private void getCameraResolution() {
        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(mCameraInfo.getCameraId());
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);

            if (outputSizes != null && outputSizes.length > 0) {
                maxWidthPicture = outputSizes[0].getWidth();
                maxHeightPicture = outputSizes[0].getHeight();
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the session is configured, continuous-picture autofocus and the FPS range from getRange
     * are set and the repeating preview starts. A device already closed by then is ignored;
     * isSwitching is cleared on success and on failure.
     */
    private CameraCaptureSession.StateCallback mSessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
            if (mCameraDevice == null) {
                return;
            }

            mCaptureSession = cameraCaptureSession;
            isCaptureSessionClosed = false;

            try {
                mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                //rangeで常時下限値
                mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getRange());
                mCaptureRequest = mCaptureRequestBuilder.build();
                mCaptureSession.setRepeatingRequest(mCaptureRequest, null, mBackgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            isSwitching = false;
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
            isSwitching = false;
        }
    };

    /**
     * With no Box or Dropbox token, personal or organisation, the gallery opens directly.
     * Otherwise a bottom sheet offers the gallery always, Dropbox only when a Dropbox token exists
     * and Box only when a Box token exists.
     */
    public void showChooseSourceImageDialog() {
        RLMUser rlmUser = new RealmDefaultUtils(getContext()).getRLMUserQueryFirst();
        if (rlmUser == null) return;

        if ((rlmUser.getBox_token() == null || rlmUser.getBox_token().isEmpty())
                && (rlmUser.getOrg_box_token() == null || rlmUser.getOrg_box_token().isEmpty())
                && (rlmUser.getDropboxToken() == null || rlmUser.getDropboxToken().isEmpty())
                && (rlmUser.getDropboxOrgToken() == null || rlmUser.getDropboxOrgToken().isEmpty())){
            choosePhotoFromLibrary();
            return;
        }

        Activity activity = getActivity();
        if (activity == null) return;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View bottomSheetView = layoutInflater.inflate(R.layout.fragment_photo_souce_bottom_sheet, null);
        if (bottomSheetView == null) return;
        bottomSheetDialog.setContentView(bottomSheetView);
        TextView photoLibrary = bottomSheetView.findViewById(R.id.gallery);
        photoLibrary.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            choosePhotoFromLibrary();
        });
        TextView dropbox = bottomSheetView.findViewById(R.id.dropbox);
                if((rlmUser.getDropboxToken() != null && !rlmUser.getDropboxToken().isEmpty())
                        || (rlmUser.getDropboxOrgToken() != null && !rlmUser.getDropboxOrgToken().isEmpty()))
                    dropbox.setVisibility(View.VISIBLE);
                else
                    dropbox.setVisibility(View.GONE);
                dropbox.setOnClickListener(view -> {
                    bottomSheetDialog.dismiss();
                    choosePhotoFromDropBox();
                });
                TextView box = bottomSheetView.findViewById(R.id.btn_box);
                if((rlmUser.getBox_token() != null && !rlmUser.getBox_token().isEmpty()
                ) || (rlmUser.getOrg_box_token() != null && !rlmUser.getOrg_box_token().isEmpty()
                ))
                    box.setVisibility(View.VISIBLE);
                else
                    box.setVisibility(View.GONE);
                box.setOnClickListener(view -> {
                    bottomSheetDialog.dismiss();
                    choosePhotoFromBox();
                });
                TextView cancel = bottomSheetView.findViewById(R.id.cancel);
                cancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
                bottomSheetDialog.show();
    }

    /**
     * Configures the image picker, whose result comes back through ImagePicker.shouldHandle in
     * onActivityResult. Document capture and comment modes allow a single image; normal mode
     * allows several.
     */
    public void choosePhotoFromLibrary() {
        ImagePicker ipGallery = ImagePicker.create(this)
                .returnMode(ReturnMode.NONE)
                .folderMode(true)
                .toolbarFolderTitle("")
                .toolbarImageTitle("")
                .language("ja-jp")
                .toolbarArrowColor(Color.WHITE)
                .showCamera(false)
                .enableLog(false);
        if (getActivity() instanceof ThreeFunctionActivity && ((ThreeFunctionActivity) getActivity()).isDocumentPicture()) {
            ipGallery.single();
            ipGallery.start();
            return;
        }
        if(isTaskComment() || isSpliceComment()){
            ipGallery.single();
        }else {
            ipGallery.multi();
        }
        ipGallery.start();
    }

    private void choosePhotoFromDropBox() {
        // Request code 202 is the one onActivityResult matches for the Dropbox direct link.
        mChooser.forResultType(DbxChooser.ResultType.DIRECT_LINK).launch(this,202);
        return;
    }

    /**
     * A Box pick is an ACTION_GET_CONTENT intent for images, limited to the Box app package;
     * without that app an install prompt is shown.
     */
    private void choosePhotoFromBox() {
        if (isPackageInstalled(BoxSdkConfig.PACKAGE_BOX, getContext().getPackageManager())) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setPackage(BoxSdkConfig.PACKAGE_BOX);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_FILE_BOX);
        } else {
            InstallBoxDialog.newInstance().show(getChildFragmentManager(), "InstallBoxDialog");
        }
    }

    /**
     * Package lookup goes through the Intune MAM wrapper; NameNotFoundException means the package
     * is not installed.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            MAMPackageManagement.getPackageInfo(packageManager, packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks flash support on the first id from getCameraIdList only, unlike the isFlashSupported
     * field, which useCamera sets from the camera it opens.
     */
    public boolean isFlashSupported(CameraManager cameraManager) throws CameraAccessException {
        String[] cameraIdList = cameraManager.getCameraIdList();

        if (cameraIdList.length > 0) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraIdList[0]);
            Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (flashAvailable != null && flashAvailable) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only flips the flag and the icon; the torch setting reaches the camera in the next still
     * capture.
     */
    private void switchFlash() {
        if (isFlashSupported) {
            if (isTorchOn) {
                isTorchOn = false;
                flashImage.setImageResource(R.drawable.ic_flash_off);
            } else {
                flashImage.setImageResource(R.drawable.ic_flash);
                isTorchOn = true;
            }
        }
    }

    /**
     * Moves to the next camera in the list and wraps at the end, e.g. index 1 of 2 becomes 0.
     * stopCamera does not clear mCameraInfo, so startCamera only rebuilds the background thread,
     * and useCamera then opens the next camera.
     */
    private void switchCamera() {
        if (isSwitching || listCameraInfos == null) return;
        isSwitching = true;
        Log.d("Camera change", "Did press change camera");
        if (listCameraInfos.size() > 1) {
            if (mCameraInfo != null) {
                int currentIndex = listCameraInfos.indexOf(mCameraInfo);
                if (currentIndex >= 0) {
                    currentIndex++;
                    if (currentIndex >= listCameraInfos.size()) {
                        currentIndex = 0;
                    }
                }
                //Stop current Session
                stopCamera();

                //Start new camera
                startCamera();
                CameraInfo cameraInfo = listCameraInfos.get(currentIndex);
                if (cameraInfo == null) {
                    return;
                } else {
                    useCamera(cameraInfo);
                }
            }

        }
    }

    private void setupFlashButton() {
        // Called from the camera callback thread, so the view changes are posted to the UI thread.
        getActivity().runOnUiThread(() -> {
            if (isFlashSupported) {
                flashImage.setVisibility(View.VISIBLE);
                if (isTorchOn) {
                    flashImage.setImageResource(R.drawable.ic_flash);
                } else {
                    flashImage.setImageResource(R.drawable.ic_flash_off);
                }
            } else {
                flashImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Tears down in the order session, device, reader. The background thread is then quit and
     * joined, so no camera callback runs after this returns, and the handler is cleared so
     * startCamera builds a new one.
     */
    private void stopCamera() {
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
            isCaptureSessionClosed = true;
        }

        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }

        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_camera_bottom_shutter_button: {
                // Pressing the shutter hides the markers and disables the shutter and blackboard
                // buttons until activatingShutter runs. shootingFlag 1 freezes board gestures; the
                // picture is then requested and the white flash is shown.
                blueMarkView1.setVisibility(View.INVISIBLE);

                blueMarkView2.setVisibility(View.INVISIBLE);

                blueMarkView3.setVisibility(View.INVISIBLE);

                blueMarkView4.setVisibility(View.INVISIBLE);

                dynamic_shutterbutton.setEnabled(false);
                bb_button.setEnabled(false);
                ThreeFunctionActivity.shootingFlag = 1;
                if (getActivity().getIntent().getStringExtra("TaskCommentFragment") != null) {
                    ((ThreeFunctionActivity) getActivity()).changeTabLayoutUseable(true);
                }
                takePicture();
                executeFadeOut();
                break;
            }
        }
    }

    /**
     * The board shows only when the stored preference and the screen-level flag are both true. The
     * result is reported to the activity, whose flag onImageAvailable reads back for PictureSaver.
     */
    private void displayBlackBoard() {
        if (isDisplayBlackBoard() && isBlackboardVisibility) {
            blackboardview.setVisibility(View.VISIBLE);
            blueMarkView1.setVisibility(View.VISIBLE);

            blueMarkView2.setVisibility(View.VISIBLE);

            blueMarkView3.setVisibility(View.VISIBLE);

            blueMarkView4.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                ((ThreeFunctionActivity) getActivity()).setShownBlackBoardFlag(true);
            }
        } else {
            blackboardview.setVisibility(View.INVISIBLE);
            blueMarkView1.setVisibility(View.INVISIBLE);

            blueMarkView2.setVisibility(View.INVISIBLE);

            blueMarkView3.setVisibility(View.INVISIBLE);

            blueMarkView4.setVisibility(View.INVISIBLE);

            // Copies the current bounds, which may come from layout() calls during a drag, into
            // the layout params, so the hidden board keeps its position and size.
            x_save = blackboardview.getLeft();
            y_save = blackboardview.getTop();
            RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(blackboardview.getWidth(), blackboardview.getHeight());
            Params.leftMargin = x_save;
            Params.topMargin = y_save;
            blackboardview.setLayoutParams(Params);
            if (getActivity() != null) {
                ((ThreeFunctionActivity) getActivity()).setShownBlackBoardFlag(false);
            }
        }
    }


    private void takePicture() {
        // NPE check
        if (getActivity() == null || mCameraDevice == null) {
            ThreeFunctionActivity.shootingFlag = 0;
            activatingShutter();
            if (getActivity() != null) {
                displayBlackBoard();
            }
            return;
        }
        String deviceName = getDeviceName();

        // For a fixed list of four model names with the torch chosen, the preview request itself
        // switches to torch mode before the focus capture.
        if ((deviceName.equals("Sony SO-03K") || deviceName.equals("Sony SO-01H") ||
                deviceName.equals("Sony SO-01K") || deviceName.equals("Sony SOV36")) && isTorchOn) {
            mCaptureRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            try {
                mCaptureSession.setRepeatingRequest(mCaptureRequestBuilder.build(), null, null);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        try {
            Log.d("デバイス名", getDeviceName());
            // On devices whose name lacks the checked maker string, AF trigger START is set on the
            // shared preview builder; unlockFocus later sends CANCEL on the same devices.
            if (!getDeviceName().contains("Sony")) {
                mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            }

            //Callback for takePicture
            CameraCaptureSession.CaptureCallback CaptureCallback = new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    captureStillPicture();
                }
            };

            // A single capture with the preview builder; when it completes, captureStillPicture
            // takes the actual still.
            mCaptureSession.capture(mCaptureRequestBuilder.build(), CaptureCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background handler. The JPEG bytes are copied out of the first plane and written
     * to the files dir under a millisecond timestamp name, and the image is closed in finally. A
     * PictureSaver is then posted to the same thread: task checklist first, then splice checklist,
     * otherwise a plain save with location when the activity's checkPermissions passes and without
     * it when not.
     */
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireLatestImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            final byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            FileOutputStream output = null;
            Date date = new Date();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String exifInfo = dateFormatter.format(date) + "_exifInfo.jpg";
            File photoFile = new File(new File(getActivity().getFilesDir().getPath()), exifInfo);
            try {
                output = new FileOutputStream(photoFile);
                output.write(data);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                image.close();
                if (null != output) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // ファイルを保存(正確にはサブスレッドのHandlerに予約)
            if (taskChecklistId != null) {
                mBackgroundHandler.post(
                        new PictureSaver(getActivity(),
                                data,
                                ((ThreeFunctionActivity) getActivity()).isShownBlackBoardFlag(),
                                sensorOrientation,
                                orientationFlag,
                                cameraType,
                                ((ThreeFunctionActivity) getActivity()).getCurrentLocation(),
                                CameraFragment.this,
                                blackboardview,
                                photoFile,
                                maxWidthPicture,
                                maxHeightPicture,
                                taskChecklistId,
                                null,
                                threeFunctionViewModel.getBlackboardInfo().getValue())
                );
            } else if (spliceChecklistId != null) {
                mBackgroundHandler.post(
                        new PictureSaver(getActivity(),
                                data,
                                ((ThreeFunctionActivity) getActivity()).isShownBlackBoardFlag(),
                                sensorOrientation,
                                orientationFlag,
                                cameraType,
                                ((ThreeFunctionActivity) getActivity()).getCurrentLocation(),
                                CameraFragment.this,
                                blackboardview,
                                photoFile,
                                maxWidthPicture,
                                maxHeightPicture,
                                null,
                                spliceChecklistId,
                                threeFunctionViewModel.getBlackboardInfo().getValue())
                );
            } else {
                if (((ThreeFunctionActivity) getActivity()).checkPermissions()) {
                    mBackgroundHandler.post(
                            new PictureSaver(getActivity(),
                                    data,
                                    ((ThreeFunctionActivity) getActivity()).isShownBlackBoardFlag(),
                                    sensorOrientation,
                                    orientationFlag,
                                    cameraType,
                                    ((ThreeFunctionActivity) getActivity()).getCurrentLocation(),
                                    CameraFragment.this,
                                    blackboardview,
                                    photoFile,
                                    maxWidthPicture,
                                    maxHeightPicture,
                                    threeFunctionViewModel.getBlackboardInfo().getValue())
                    );
                } else {
                    mBackgroundHandler.post(
                            new PictureSaver(getActivity(),
                                    data,
                                    ((ThreeFunctionActivity) getActivity()).isShownBlackBoardFlag(),
                                    sensorOrientation,
                                    orientationFlag,
                                    cameraType,
                                    CameraFragment.this,
                                    blackboardview,
                                    photoFile,
                                    maxWidthPicture,
                                    maxHeightPicture,
                                    threeFunctionViewModel.getBlackboardInfo().getValue())
                    );
                }
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // CameraViewModel belongs to this fragment, while ThreeFunctionViewModel belongs to the
        // activity and is shared with the other screens that edit the blackboard.
        viewModel = new ViewModelProvider(this).get(CameraViewModel.class);
        threeFunctionViewModel = new ViewModelProvider(requireActivity()).get(ThreeFunctionViewModel.class);

        viewModel.getLabel();

        // In task comment mode the floor warning is checked when fetching finishes, and the
        // selector is shown only when the warning value asks for it.
        if (isTaskComment()) {
            threeFunctionViewModel.getFinishFetch().observe(getViewLifecycleOwner(), unit -> {
                DialogFloorValue valueOfWarningDialog = threeFunctionViewModel.getDialogFloorValueFromPlan();
                // 警告を表示するかどうかでダイアログか通常画面を表現するBlackboardのスピナーを表示するかを制御
                if (valueOfWarningDialog.isShowSelector()) {
                    showFloorSelector(valueOfWarningDialog);
                }
            });
        }

        // Each observer passes new data to the blackboard view and forces a redraw.
        viewModel.getLabelExtractor().observe(getViewLifecycleOwner(), (LabelExtractor extractor) -> {
            blackboardview.setExtractor(extractor);
            blackboardview.invalidate();
        });

        threeFunctionViewModel.getBlackboardLayout().observe(getViewLifecycleOwner(), (BlackboardLayoutModel layoutModel) -> {
            blackboardview.setBlackboardLayout(layoutModel);
            blackboardview.invalidate();
        });

        threeFunctionViewModel.getBlackboardInfo().observe(getViewLifecycleOwner(), (BlackboardInfo blackboardInfo) -> {
            blackboardview.setBlackboardInfo(blackboardInfo);
            blackboardview.invalidate();
        });

        threeFunctionViewModel.getShowFloorSelector().observe(getViewLifecycleOwner(), unit -> {
            showFloorSelector(threeFunctionViewModel.getDialogFloorValueFromBlackboardSelector());
        });

        binding.blackboard.setOnClickListener(v -> screenTransition.moveToSelectBlackboard());
        binding.closeButton.setOnClickListener(view1 -> requireActivity().finish());
        binding.positionSetting.setOnClickListener(view1 -> screenTransition.moveToPositionSetting());
        binding.photoInfo.setOnClickListener(view1 -> screenTransition.moveToBlackboardInfoEdit());
        binding.choosePhotos.setOnClickListener(view1 -> {
            showChooseSourceImageDialog();
        });
        binding.photoThumbnail.setOnClickListener(view1 -> screenTransition.moveToShotPhoto());

        // 端末の向きに合わせて黒板とボタンを回転
        initRotationViews();

        // 新しい黒板用の大きさを設定
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(minWidth, minHeight);
        params.setMargins(x_screen / 20, y_contents - minHeight * 8 / 7, 0, 0);
        blackboardview.setLayoutParams(params);

        // The chooser is created here, before any Dropbox pick can be started from the source
        // dialog.
        mChooser = new DbxChooser("YOUR_DROPBOX_APP_KEY");

        // The checklist ids are only available from here on, so images captured earlier would see
        // them as null.
        if (getArguments() != null) {
            taskChecklistId = getArguments().getString(TASK_CHECKLIST_ID);
            spliceChecklistId = getArguments().getString(SPLICE_CHECKLIST_ID);
        }

        blackboardview.setBackgroundColor(Color.BLACK);
    }

    /**
     * Fits the camera buffer to the texture view. At display rotation 1 or 3, the buffer rect
     * (picture size with width and height swapped) is centred on the view, mapped, scaled and
     * rotated by 90 * (rotation - 2): -90 for rotation 1, +90 for rotation 3. Rotation 2 only
     * turns the image 180 degrees, and rotation 0 leaves it untransformed.
     */
    private void transformTexture(int width, int height) {
        FragmentActivity activity = getActivity();
        if (mTextureView == null || mCameraInfo == null || activity == null) {
            return;
        }
        Log.d("transformTexture", "1");
        Size previewSize = new Size(width, height);
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, previewSize.getWidth(), previewSize.getHeight());
        RectF bufferRect = new RectF(0, 0, mCameraInfo.getPictureSize().getHeight(),
                mCameraInfo.getPictureSize().getWidth());

        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        if (1 == displayRotation || 3 == displayRotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            matrix.postScale((float) previewSize.getHeight() / mCameraInfo.getPictureSize().getHeight(),
                    (float) previewSize.getWidth() / mCameraInfo.getPictureSize().getWidth(), centerX, centerY);
            matrix.postRotate(90 * (displayRotation - 2), centerX, centerY);
        } else if (2 == displayRotation) {
            matrix.postRotate(180, centerX, centerY);
        }

        mTextureView.setTransform(matrix);
    }



    //Capture the image
    private void captureStillPicture() {
        try {
            if (getActivity() == null || mCameraDevice == null) {
                return;
            }

            // テキスチャから 撮影モードのキャプチャリクエストを作成
            final CaptureRequest.Builder captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(mImageReader.getSurface());

            // AFを設定
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            if (mCropRegion != null)
                captureBuilder.set(CaptureRequest.SCALER_CROP_REGION, mCropRegion);
            if (isTorchOn) {
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            } else {
                captureBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            }
            //rangeで常時下限値
            captureBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getRange());

            // JPEG rotation sent to the saver: (360 - display degrees + sensor degrees) mod 360.
            // E.g. display 0 and sensor 90 give 450 mod 360 = 90; display 90 and sensor 270 give
            // 540 mod 360 = 180.
            sensorOrientation = roundOrientationValue(360 - getOrientationFromRotation(displayRotation) + mCameraInfo.getSensorOrientation());
            cameraType = mCameraInfo.getCameraType();

            CameraCaptureSession.CaptureCallback CaptureCallback = new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    if (getActivity() == null || mCameraDevice == null) {
                        return;
                    }
                    unlockFocus();
                }
            };
            mSound.play(MediaActionSound.SHUTTER_CLICK);

            //Capture中にプレビューを停止
            mCaptureSession.stopRepeating();

            //Captureの実行
            mCaptureSession.capture(captureBuilder.build(), CaptureCallback, null);

            //check blackboard differences
            checkRecentBlackBoardHistory();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    // 角度を0〜359の範囲に丸める
    private Integer roundOrientationValue(int orientation) {
        return orientation % 360;
    }

    //rangeで常時下限値
    private Range<Integer> getRange() {
        try {
            CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(mCameraInfo.getCameraId());
            Range[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            Range result = null;
            for (Range range : ranges) {
                int lower = (Integer) range.getUpper();
                if (lower >= 10) {
                    if (result == null || lower < (Integer) result.getUpper()) {
                        result = range;
                    }
                }
            }
            if (result == null) {
                result = ranges[0];
            }
            return result;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs only while the board is shown, on the current user's history rows. No rows means save.
     * Otherwise the oldest row is deleted at 100 rows, the check ends if the board came from a
     * history pick, and a save follows a changed reference image or a board that differs from the
     * last stored row.
     */
    private void checkRecentBlackBoardHistory() {
        if (((ThreeFunctionActivity) getActivity()).isShownBlackBoardFlag()) {
            Realm.init(getContext());
            Realm realm = Realm.getDefaultInstance();
            if (realm.isClosed()) {
                realm.beginTransaction();
            }

            RealmQuery<RLMBBHistory> query = realm.where(RLMBBHistory.class).equalTo("user_id", new AccountManager(getContext()).getUserId().toString());
            RLMBBHistory lastSaved;

            if (query.findAll().isEmpty()) {
                // 履歴がない場合は必ず保存する
                saveBlackBoardHistory();
                realm.close();
                return;
            } else {
                lastSaved = query.findAll().last();
                if (lastSaved == null) saveBlackBoardHistory();

                if (query.findAll().size() >= REALM_HISTORY_MAX_COUNT) {
                    deleteOldestHistory();
                }

                // 前回選択した履歴を表現したものなら終わり
                if(((ThreeFunctionActivity)getActivity()).getBlackBoardInfo().isSelectedHistory()){
                    realm.close();
                    return;
                }
                if(((ThreeFunctionActivity)getActivity()).getBlackBoardInfo().isRefBitmapChanged()){
                    saveBlackBoardHistory();
                }

                // ブラックボードの中身が変わっている場合はRLMに保存
                if (new BlackboardHistoryItem(lastSaved)
                        .isDifferentBlackBoard(threeFunctionViewModel.getBlackboardInfo().getValue(),threeFunctionViewModel.getBlackboardLayoutJson())) {
                    saveBlackBoardHistory();
                }
            }
            realm.close();
        }
    }

    /**
     * In its own transaction, sorts the current user's history rows by id and deletes the first,
     * after removing that row's reference files.
     */
    private void deleteOldestHistory() {
        Realm.init(getContext());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RLMBBHistory RLMBBHistoryForDelete  =  realm.where(RLMBBHistory.class).equalTo("user_id", new AccountManager(getContext()).getUserId().toString())
                .findAll()
                .sort("id")
                .first();
        deleteOldestRefFiles(RLMBBHistoryForDelete.getId());
        RLMBBHistoryForDelete.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    private void deleteOldestRefFiles(String idOfOldestItem) {
        BlackboardRefManager.deleteRefFiles(getContext(),idOfOldestItem);
    }

    /**
     * Stores the reference diagram, if any, as a history bitmap and saves the history row through
     * the view model. The selected history position becomes the total row count, for all users
     * because the count has no filter, and the reference-changed flag is cleared.
     */
    private void saveBlackBoardHistory() {
        String idOfBitmap = null;
        if (threeFunctionViewModel.getBlackboardInfo().getValue().getReferenceDiagram() != null) {
            BlackboardRefManager blackboardRefManager = new BlackboardRefManager(getContext()
                    , threeFunctionViewModel.getBlackboardInfo().getValue().getReferenceDiagram()
                    , BlackboardRefManager.SaveMode.HISTORY);
            blackboardRefManager.saveRefBitmap();
            idOfBitmap = blackboardRefManager.getId();
        }
        viewModel.storeBlackboardHistory(threeFunctionViewModel.getBlackboardInfo().getValue(),
                threeFunctionViewModel.getBlackboardType(),
                threeFunctionViewModel.getBlackboardLayoutJson(),
                idOfBitmap
        );
        threeFunctionViewModel.getBlackboardInfo().getValue().setSelectedHistoryPosition(getAllHistorySize());
        threeFunctionViewModel.getBlackboardInfo().getValue().setRefBitmapChanged(false);
    }

    private Integer getAllHistorySize() {
        // Realm instance is closed in finally, including when the count throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            return (int) realm.where(RLMBBHistory.class).count();
        } finally {
            realm.close();
        }
    }



    //unlock the focus
    private void unlockFocus() {
        try {
            if (!getDeviceName().contains("Sony")) {
                if (mCaptureRequestBuilder != null) {
                    mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                }
                if (mCaptureSession != null) {
                    if (mCaptureRequestBuilder != null) {
                        mCaptureSession.capture(mCaptureRequestBuilder.build(), null, mBackgroundHandler);
                    }
                }
            }
            if (mCropRegion != null && mCaptureRequestBuilder != null)
                mCaptureRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, mCropRegion);
            if (mCaptureRequestBuilder != null)
                mCaptureRequest = mCaptureRequestBuilder.build();
            if (mCaptureRequest != null && mCaptureSession != null && mBackgroundHandler != null)
                mCaptureSession.setRepeatingRequest(mCaptureRequest, null, mBackgroundHandler);

            if (mCaptureRequestBuilder != null) {
                mCaptureRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, getRange());
            }

            if (mCaptureSession != null && !isCaptureSessionClosed) {
                if (mCaptureRequestBuilder != null)
                    mCaptureSession.setRepeatingRequest(mCaptureRequestBuilder.build(), null, null);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Tall board in the bottom-right corner. E.g. width 1080, preview height 1440: minWidth 400,
     * minHeight 500, hit radius 125, left 1080 - 457 = 623 and top 1440 - 571 = 869; the markers
     * follow the new corners.
     */
    private void rotationBlackBoard270Degree() {
        // 向き順列 横に回転
        orientationFlag = 3;
        blackboardview.setOrientationFlag(OrientationFlag.Rotation270.INSTANCE);
        minWidth = (int) (x_screen / 2.7f);
        minHeight = (int) (x_screen / 2.7f * 1.25f);
        corner_ = minHeight / 4;
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(minWidth, minHeight);
        params2.setMargins(x_screen - minWidth * 8 / 7, y_contents - minHeight * 8 / 7, 0, 0);
        blackboardview.setLayoutParams(params2);
        // 黒板周り大きさ変更
        blueMarkView1.setCx(x_screen - minWidth * 8 / 7);
        blueMarkView1.setCy(y_contents - minHeight * 8 / 7);

        blueMarkView2.setCx(x_screen - minWidth * 8 / 7);
        blueMarkView2.setCy(y_contents- minHeight * 8 / 7 + minHeight);

        blueMarkView3.setCx(x_screen - minWidth * 8 / 7 + minWidth);
        blueMarkView3.setCy(y_contents - minHeight * 8 / 7);

        blueMarkView4.setCx(x_screen - minWidth * 8 / 7 + minWidth);
        blueMarkView4.setCy(y_contents - minHeight * 8 / 7 + minHeight);

        blueMarkView1.invalidate();

        blueMarkView2.invalidate();

        blueMarkView3.invalidate();

        blueMarkView4.invalidate();
    }

    // 右排に縦置き リバースリニア
    private void rotationBlackBoard90Degree() {

        orientationFlag = 1;
        // 向き順列 右排に縦置き
        blackboardview.setOrientationFlag(OrientationFlag.Rotation90.INSTANCE);
        minWidth = (int) (x_screen / 2.7f);
        minHeight = (int) (x_screen / 2.7f * 1.25f);
        corner_ = minHeight / 4;
        // 新しい黒板用の大きさを設定
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(minWidth, minHeight);
        params2.setMargins(x_screen / 20, y_contents / 20, 0, 0);
        blackboardview.setLayoutParams(params2);

        blueMarkView1.setCx(x_screen / 20);
        blueMarkView1.setCy(y_contents / 20);

        blueMarkView2.setCx(x_screen / 20);
        blueMarkView2.setCy(y_contents / 20 + minHeight);

        blueMarkView3.setCx(x_screen / 20 + minWidth);
        blueMarkView3.setCy(y_contents / 20);

        blueMarkView4.setCx(x_screen / 20 + minWidth);
        blueMarkView4.setCy(y_contents / 20 + minHeight);

        blueMarkView1.invalidate();

        blueMarkView2.invalidate();

        blueMarkView3.invalidate();

        blueMarkView4.invalidate();
    }

    // 水平リバースリニア
    private void rotationBlackBoard180Degree() {
        // 向き順列　水平反対
        orientationFlag = 2;
        blackboardview.setOrientationFlag(OrientationFlag.Rotation180.INSTANCE);
        minWidth = (int) (x_screen / 2.7f * 1.25f);
        minHeight = (int) (x_screen / 2.7f);
        corner_ = minWidth / 4;
        // 新しい黒板用の大きさを設定
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(minWidth, minHeight);
        params2.setMargins(x_screen - minWidth * 8 / 7, y_contents / 20, 0, 0);
        blackboardview.setLayoutParams(params2);

        blueMarkView1.setCx(x_screen - minWidth * 8 / 7);
        blueMarkView1.setCy(y_contents / 20);

        blueMarkView2.setCx(x_screen - minWidth * 8 / 7);
        blueMarkView2.setCy(y_contents / 20 + minHeight);

        blueMarkView3.setCx(x_screen - minWidth * 8 / 7 + minWidth);
        blueMarkView3.setCy(y_contents / 20);

        blueMarkView4.setCx(x_screen - minWidth * 8 / 7 + minWidth);
        blueMarkView4.setCy(y_contents / 20 + minHeight);

        blueMarkView1.invalidate();

        blueMarkView2.invalidate();

        blueMarkView3.invalidate();

        blueMarkView4.invalidate();
    }

    // 水平リニア
    private void rotationBlackBoard0Degree() {
        orientationFlag = 0;
        // 向き順列　横リニア
        blackboardview.setOrientationFlag(OrientationFlag.Rotation0.INSTANCE);
        minWidth = (int) (x_screen / 2.7f * 1.25f);
        minHeight = (int) (x_screen / 2.7f);
        corner_ = minWidth / 4;
        // 新しい黒板用の大きさを設定
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(minWidth, minHeight);
        params2.setMargins(x_screen / 20, y_contents - minHeight * 8 / 7, 0, 0);
        blackboardview.setLayoutParams(params2);

        blueMarkView1.setCx(x_screen / 20);
        blueMarkView1.setCy(y_contents - minHeight * 8 / 7);

        blueMarkView2.setCx(x_screen / 20);
        blueMarkView2.setCy(y_contents - minHeight * 8 / 7 + minHeight);

        blueMarkView3.setCx(x_screen / 20 + minWidth);
        blueMarkView3.setCy(y_contents - minHeight * 8 / 7);

        blueMarkView4.setCx(x_screen / 20 + minWidth);
        blueMarkView4.setCy(y_contents - minHeight * 8 / 7 + minHeight);

        blueMarkView1.invalidate();

        blueMarkView2.invalidate();

        blueMarkView3.invalidate();

        blueMarkView4.invalidate();
    }

    /**
     * Re-enables the shutter and blackboard buttons. It is reached through CameraShutterInterface
     * and directly from takePicture when no camera is open.
     */
    @Override
    public void activatingShutter() {
        dynamic_shutterbutton.setEnabled(true);
        bb_button.setEnabled(true);
    }


    //Execute fade-out at the time of shutter
    public void executeFadeOut() {
        // FadeOut
        Animation animation;
        whiteview = new ImageView(getActivity());
        whiteview.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        whiteview.setLayoutParams(lp);
        frameLayout.addView(whiteview);

        animation = new AlphaAnimation(0.0f, 0.3f);
        animation.setDuration(200);
        animation.setInterpolator(new CycleInterpolator(1.0f));
        whiteview.startAnimation(animation);


        //0.1sec later, the white image is removed
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                frameLayout.removeView(whiteview);
            }
        }, 100);
    }

    public int getOrientationFlag() {
        return orientationFlag;
    }

    /**
     * Changes only the stored flag; the board layout and hit radius stay as they are.
     */
    public void setOrientationFlag(int orientationFlag) {
        this.orientationFlag = orientationFlag;
    }


    /**
     * Builds "Maker Model", or just the model when it already starts with the maker, ignoring
     * case. E.g. maker "acme" with model "Acme X1" gives "Acme X1", and with model "X1" gives
     * "Acme X1". takePicture and unlockFocus match device-specific behaviour against this string.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases only the first character; null or empty input gives "".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * The HUD is dismissed and the import error is shown as an alert with a return button, only
     * when the host is a BaseActivity.
     */
    @Override
    public void didImportError(String importError) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissHud();
            activity.runOnUiThread(() -> ((BaseActivity) activity).showAlert(null, importError,
                    getString(R.string.com_return), null, true));
        }
    }

    /**
     * In document mode the first imported file, under its original name in the files dir,
     * completes the document capture; otherwise the shared save handling runs with the current
     * comment flags.
     */
    @Override
    public void didFinishImportPhotos(List<PhotoFileNameItem> photoFileNames) {
        if(getActivity() instanceof ThreeFunctionActivity) {
            ThreeFunctionActivity activity = (ThreeFunctionActivity) getActivity();
            if(activity.isDocumentPicture() && photoFileNames.size() > 0) {
                File file = new File(activity.getFilesDir().getPath()+"/"+photoFileNames.get(0).getFileNameOrg());
                activity.runOnUiThread(activity::dismissHud);
                activity.completeDocumentCapture(file.getPath());
                return;
            }
        }
        didFinishSavePhotos(photoFileNames, isTaskComment(), isSpliceComment());
    }

    /**
     * Task comment mode means the launching intent carries the "TaskCommentFragment" extra;
     * isSpliceComment checks its own extra the same way.
     */
    private boolean isTaskComment() {
        return getActivity() instanceof ThreeFunctionActivity
                && getActivity().getIntent().getStringExtra("TaskCommentFragment") != null;
    }

    private boolean isSpliceComment() {
        return getActivity() instanceof ThreeFunctionActivity
                && getActivity().getIntent().getStringExtra("FROM_SPLICE_COMMENT_FRAGMENT") != null;
    }

    /**
     * << 写真情報 >>
     * photoTitle  写真名
     * photoKubun  写真区分
     * kousyu  工種
     * syubetsu  種別
     * saibetsu  細別
     * daibunrui  大分類
     * kubunyobi  区分予備
     * sekoukanrichi  施工管理値
     * setsumeibun  説明文
     * koujimei  工事名
     * satsueikai  撮影階
     * xtoori
     * ytoori
     * satsueikasyo  撮影箇所
     * sankouzuTitle  参考図
     * zyouhouyobi  情報予備
     * sekousya  施工者
     * tachiaisya  立会者
     */
    public PhotoInfo getPhotoInfo() {
        // Copies the current blackboard fields and the plan pin data from the activity into a
        // PhotoInfo; the last argument is true when a reference diagram is attached. The import
        // tasks receive it so imported photos carry the same information.
        ThreeFunctionActivity activity = ((ThreeFunctionActivity) getActivity());
        PhotoInfo photoInfo = new PhotoInfo(
                activity.getBlackBoardInfo().getPhotoTitle(),
                activity.getBlackBoardInfo().getPhotoKubun(),
                activity.getBlackBoardInfo().getKousyu(),
                activity.getBlackBoardInfo().getSyubetsu(),
                activity.getBlackBoardInfo().getSaibetsu(),
                activity.getBlackBoardInfo().getDaibunrui(),
                activity.getBlackBoardInfo().getKubunyobi(),
                activity.getBlackBoardInfo().getSekoukanrichi(),
                activity.getBlackBoardInfo().getSetsumeibun(),
                activity.getBlackBoardInfo().getKoujimei(),
                activity.getBlackBoardInfo().getSatsueikai(),
                activity.getBlackBoardInfo().getXtoori(),
                activity.getBlackBoardInfo().getYtoori(),
                activity.getBlackBoardInfo().getSatsueikasyo(),
                activity.getBlackBoardInfo().getSankouzuTitle(),
                activity.getBlackBoardInfo().getZyouhouyobi(),
                activity.getBlackBoardInfo().getSekousya(),
                activity.getBlackBoardInfo().getTachiaisya(),
                activity.isPinSetted(),
                activity.getPlanId(),
                activity.getP_xPoint(),
                activity.getP_yPoint(),
                activity.getStylizedBbRefName(),
                activity.getBlackBoardInfo().getReferenceDiagram() != null
        );
        return photoInfo;
    }
}
