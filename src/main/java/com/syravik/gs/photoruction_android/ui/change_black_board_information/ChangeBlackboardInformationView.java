/*
 * Runs the screen where the user edits a photo blackboard's text fields and its reference image
 * (sankouzu) inside the host ThreeFunctionActivity. Fields are filled from two places: the
 * activity's own BlackBoardInfo through setupViews and initEditText, and the activity-scoped
 * ThreeFunctionViewModel LiveData through an observer. Picker rows open SearchValueActivity, and
 * the image buttons open a document picker, CameraCaptureActivity or DrawingActivity. Their
 * results come back through onActivityResult, which writes them to the views and to the activity.
 * Camera and drawing bitmaps travel through PhotoructionApplication's get/setSankouzu slot, not
 * through the result Intent. On close or back, onCopyBlackboardInfo copies every field into the
 * view model before the back stack is popped.
 */
package com.syravik.gs.photoruction_android.ui.change_black_board_information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.BlackboardFragment;
import com.syravik.gs.photoruction_android.camera.BlackboardInfo;
import com.syravik.gs.photoruction_android.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.databinding.ViewChangeBlackBoardInfromationBinding;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.type.ValueType;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel;
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.view.activity.CameraCaptureActivity;
import com.syravik.gs.photoruction_android.view.activity.DrawingActivity;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement;

import io.realm.Realm;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Implements BlackboardFragment.BlackboardChildView, whose reloadData hook lets the owner refill
 * the form from the activity's current BlackBoardInfo.
 */
public class ChangeBlackboardInformationView extends Fragment implements BlackboardFragment.BlackboardChildView {

    /**
     * Passed as the caller tag to SearchValueActivity.createIntent. Its spelling differs from the
     * class's simple name, so any code matching on it must use this exact string.
     */
    public static final String CLASS_NAME = "ChangeBlackBoardInformationView";

    /**
     * Request code checked in onActivityResult ahead of the generic value branch. The int under
     * "result_bb_value" is passed to activity.setBbType.
     */
    private static final int RESULT_BB_CHANGE = 20;

    /**
     * Assigned in onCreateView. Every binding access below therefore needs the view to exist.
     */
    ViewChangeBlackBoardInfromationBinding binding;

    /**
     * Also the request code given to the ACTION_OPEN_DOCUMENT picker in onViewCreated.
     * onActivityResult decodes and rotates the returned image under this code.
     */
    public static final int RESULT_PICK_IMAGE_FILE = 50;   // ファイル選択画面から戻ったときの、戻ったと断定するコード
    /**
     * Request code for CameraCaptureActivity. The captured bitmap is read from
     * PhotoructionApplication.getSankouzu, not from the result Intent.
     */
    public static final int RESULT_REFERENCE_IMAGE_CAMERA = 101;

    /**
     * Host activity cached in onCreate. Most methods dereference it, so this fragment only works
     * inside a ThreeFunctionActivity.
     */
    ThreeFunctionActivity activity;
    /**
     * Scoped to the activity, so every holder that gets it from the same activity shares this
     * instance and its blackboard LiveData.
     */
    ThreeFunctionViewModel threeFunctionViewModel;
    /**
     * Set once by setupBlackBoardSize; previewWidth always ends up the larger of the two.
     */
    private int previewWidth, previewHeight;
    /**
     * Fragment-scoped; it supplies the photo info labels that onViewCreated applies as label texts
     * and hints.
     */
    ChangeBlackboardInformationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after the fragment is attached, because it reads the Application through
        // getActivity().
        setupBlackBoardSize();
        // This cast throws ClassCastException when the host is any other activity, so onCreate
        // fails there rather than at a later field access.
        activity = ((ThreeFunctionActivity) getActivity());
        threeFunctionViewModel = new ViewModelProvider(requireActivity()).get(ThreeFunctionViewModel.class);
    }

    /**
     * Sizes a preview box from the screen width. With getXScreen() = 1080, baseSize = 400, width =
     * 400 and height = (int)500 = 500. The height is larger, so the stored pair becomes
     * previewWidth 500 and previewHeight 400.
     */
    private void setupBlackBoardSize() {
        PhotoructionApplication application = (PhotoructionApplication) getActivity().getApplication();
        float baseSize = application.getXScreen() / 2.7f;
        int previewWidth = (int) baseSize;
        int previewHeight = (int) (baseSize * 1.25f);
        // Either branch leaves the larger value in previewWidth, so the box is always landscape or
        // square.
        if (previewHeight > previewWidth) {
            this.previewWidth = previewHeight;
            this.previewHeight = previewWidth;
        } else {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
        }

    }
    /**
     * Registration is paired with the unregister in onDetach. EventBus throws if the same
     * subscriber registers twice, so these two calls must stay balanced.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registered from attach to detach, which is wider than the view's lifetime. onEvent can
        // therefore receive posts while getView() is null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);

        super.onDetach();
    }

    /**
     * attachToParent is false because the FragmentManager adds the returned root to the container
     * itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        this.binding = ViewChangeBlackBoardInfromationBinding.inflate(
                inflater, container, false
        );
        return binding.getRoot();
    }

    /**
     * ActionBarにToolbarをセット
     */
    private void setupToolbar() {
        // Installs this fragment's toolbar as the host's support action bar, replacing whatever
        // bar the activity had. getSupportActionBar is non-null right after setSupportActionBar.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbar);
        ActionBar actionbar = activity.getSupportActionBar();
        actionbar.setTitle(R.string.photo_info);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        // Closeアイコン設定
        actionbar.setHomeAsUpIndicator(R.drawable.ic_close);

        // closeボタンを設定
        binding.toolbar.setNavigationOnClickListener(v -> {
            // The copy runs before the pop so the shared view model holds the screen's values
            // before the form is torn down. This is the same sequence as the back-press callback
            // in onViewCreated.
            onCopyBlackboardInfo();
            getParentFragmentManager().popBackStack();
        });

        // 右上のリセットメニューを表示する
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies the reset item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_blackboard_info_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Reset asks for confirmation first; only the positive button changes data.
        if(item.getItemId() == R.id.reset) {
            new androidx.appcompat.app.AlertDialog.Builder(this.requireContext())
                    .setTitle(R.string.reset_attention_title)
                    .setMessage(R.string.reset_attention_message)
                    .setPositiveButton(R.string.com_reset, (dialog, which) -> {
                        // The form refreshes through the getBlackboardInfo observer in
                        // onViewCreated, and only if the view model publishes a new value.
                        threeFunctionViewModel.resetBlackboardInfo();
                    })
                    .setNegativeButton(R.string.com_cancel, null)
                    .show();
        }
        // Returns false in every case, including reset, so the item event continues to other menu
        // handlers.
        return false;
    }

    /**
     * 値の検索画面に遷移する。結果はonActivityResultで受け取る
     */
    private void moveToSearchValue(ValueType valueType, String defaultTitle) {

        // The request code comes from valueType.getRequestCode(). The generic branch of
        // onActivityResult compares against the same codes to find which row the result belongs
        // to. The row's current text is sent as the default title.
        Intent intent = SearchValueActivity.createIntent(
                this.getContext(), valueType, defaultTitle, CLASS_NAME
        );
        startActivityForResult(intent, valueType.getRequestCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String result) {
        // EventBus delivers by event type, so any String posted to the default bus lands here on
        // the main thread. It expects the fragment's view to exist when the post arrives.
        TextView label = getView().findViewById(R.id.satsueikai);
        label.setText(result);
    }


    public static ChangeBlackboardInformationView newInstance() {
        return new ChangeBlackboardInformationView();
    }

    /**
     * 設定項目のレイアウトに共通のイベントを設定
     */
    private void setupSearchViewLayoutListener() {
        // 撮影区分
        binding.layoutPhotoKubun.setOnClickListener(v ->moveToSearchValue(ValueType.PHOTO_DIVISION, binding.photoKubun.getText().toString()));
        // 工種
        binding.layoutKousyu.setOnClickListener(v ->moveToSearchValue(ValueType.TYPE_OF_WORKS, binding.kousyu.getText().toString()));

        // 種別
        binding.layoutSyubetsu.setOnClickListener(v ->moveToSearchValue(ValueType.CLASSIFICATION, binding.syubetsu.getText().toString()));

        // 細別
        binding.layoutSaibetsu.setOnClickListener(v ->moveToSearchValue(ValueType.SUB_DIVISION, binding.saibetsu.getText().toString()));

        // 添付資料-大分類
        binding.layoutDaibunrui.setOnClickListener(v ->moveToSearchValue(ValueType.PHOTO_LARGE_CLASSIFICATION, binding.daibunrui.getText().toString()));

        // 工事名
        binding.layoutKoujimei.setOnClickListener(v ->moveToSearchValue(ValueType.CONSTRUCTION_NAME, binding.koujimei.getText().toString()));

        // 撮影階
        binding.layoutSatsueikai.setOnClickListener(v ->
                moveToSearchValue(ValueType.TAKE_PICTURE_FLOOR, binding.satsueikai.getText().toString())
        );

        // X軸通り
        binding.layoutXtoori.setOnClickListener(v ->moveToSearchValue(ValueType.X_STREET, binding.xtoori.getText().toString()));

        // Y軸通り
        binding.layoutYtoori.setOnClickListener(v ->moveToSearchValue(ValueType.Y_STREET, binding.ytoori.getText().toString()));

        // 撮影箇所
        binding.layoutSatsueikasyo.setOnClickListener(v ->moveToSearchValue(ValueType.TAKING_PLACE, binding.satsueikasyo.getText().toString()));
    }

    @Override
    public void onResume() {
        super.onResume();
        setupScrollViewHeight();
    }

    private int getBbType() {
        // Falls back to 1 when the context is not a ThreeFunctionActivity.
        int bbType = 1;
        if(getContext() instanceof ThreeFunctionActivity) {
            bbType = ((ThreeFunctionActivity)getContext()).getBbType();
        }
        return bbType;
    }
    @Override
    public void reloadData(){
        // initEditText runs first, then setupViews. Both read the activity's BlackBoardInfo, and
        // setupViews writes over the five fields initEditText sets.
        initEditText();
        setupViews();
    }

    private void initEditText(){
        // Does nothing unless the host is a ThreeFunctionActivity, so here, unlike setupViews, the
        // cached field is not needed.
        if(getActivity() instanceof ThreeFunctionActivity){
            ThreeFunctionActivity activity = (ThreeFunctionActivity)getActivity();
            binding.photoTitle.setText(activity.getBlackBoardInfo().getPhotoTitle());
            binding.sankouzuTitle.setText( activity.getBlackBoardInfo().getSankouzuTitle());
            binding.sekousya.setText(activity.getBlackBoardInfo().getSekousya());
            binding.tachiaisya.setText(activity.getBlackBoardInfo().getTachiaisya());
            binding.sekoukanrichi.setText(activity.getBlackBoardInfo().getSekoukanrichi());

        }
    }
    /**
     * Copies every field from the activity's BlackBoardInfo into the views. This is the activity's
     * object, not the view model's LiveData value. It uses getView(), so it is valid only after
     * onCreateView has returned.
     */
    private void setupViews() {
        ((EditText)getView().findViewById(R.id.photo_title)).setText(activity.getBlackBoardInfo().getPhotoTitle());
        ((TextView)getView().findViewById(R.id.photo_kubun)).setText(activity.getBlackBoardInfo().getPhotoKubun());
        ((TextView)getView().findViewById(R.id.kousyu)).setText(activity.getBlackBoardInfo().getKousyu());
        ((TextView)getView().findViewById(R.id.syubetsu)).setText(activity.getBlackBoardInfo().getSyubetsu());
        ((TextView)getView().findViewById(R.id.saibetsu)).setText(activity.getBlackBoardInfo().getSaibetsu());
        ((TextView)getView().findViewById(R.id.daibunrui)).setText(activity.getBlackBoardInfo().getDaibunrui());
        ((EditText)getView().findViewById(R.id.kubunyobi)).setText(activity.getBlackBoardInfo().getKubunyobi());
        ((EditText)getView().findViewById(R.id.zyouhouyobi)).setText(activity.getBlackBoardInfo().getZyouhouyobi());
        ((EditText)getView().findViewById(R.id.sekoukanrichi)).setText(activity.getBlackBoardInfo().getSekoukanrichi());
        ((EditText)getView().findViewById(R.id.setsumeibun)).setText(activity.getBlackBoardInfo().getSetsumeibun());
        ((TextView)getView().findViewById(R.id.koujimei)).setText(activity.getBlackBoardInfo().getKoujimei());
        ((TextView)getView().findViewById(R.id.satsueikai)).setText(activity.getBlackBoardInfo().getSatsueikai());
        ((TextView)getView().findViewById(R.id.xtoori)).setText(activity.getBlackBoardInfo().getXtoori());
        ((TextView)getView().findViewById(R.id.ytoori)).setText(activity.getBlackBoardInfo().getYtoori());
        ((TextView)getView().findViewById(R.id.satsueikasyo)).setText(activity.getBlackBoardInfo().getSatsueikasyo());
        ((EditText)getView().findViewById(R.id.sankouzu_title)).setText(activity.getBlackBoardInfo().getSankouzuTitle());
        // The image and its clear button are shown only while a reference diagram exists. The
        // sankouzuDraw listener uses the image's visibility to decide whether to ask about
        // overwriting.
        if (activity.getBlackBoardInfo().getReferenceDiagram() != null) {
            ImageView imageView = getView().findViewById(R.id.sankouzu_image);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(activity.getBlackBoardInfo().getReferenceDiagram());
            getView().findViewById(R.id.sankouzu_clear).setVisibility(View.VISIBLE);
        } else {
            // This branch hides the views but leaves the image's drawable as it was. The LiveData
            // observer, by contrast, also nulls the bitmap.
            binding.sankouzuImage.setVisibility(View.GONE);
            binding.sankouzuClear.setVisibility(View.GONE);

        }
        ((EditText)getView().findViewById(R.id.sekousya)).setText(activity.getBlackBoardInfo().getSekousya());
        ((EditText)getView().findViewById(R.id.tachiaisya)).setText(activity.getBlackBoardInfo().getTachiaisya());

    }

    /**
     * 遷移先画面から戻ってきたときの分岐処理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {

        // Branches are tested in order: picked file (50), camera (101), drawing (51),
        // RESULT_BB_CHANGE (20), then any other OK result, then everything else. A ValueType
        // request code equal to one of these four numbers would be taken by the earlier branch.
        if (requestCode == RESULT_PICK_IMAGE_FILE && resultCode == Activity.RESULT_OK) {
            binding.sankouzuImage.setVisibility(View.VISIBLE);
            binding.sankouzuClear.setVisibility(View.VISIBLE);

            if(resultData != null) {
                // Only an OK result with a non-null Intent reaches the decoding below.
                Uri uri = resultData.getData();
                // Stays 0 when the Exif tag is missing or normal, or when reading it fails, so
                // such images are used unrotated.
                int rotationCorrectionDegrees = 0;

                // Exifの向き情報から回転角度を求める
                try {
                    // Exif is read from its own stream because ExifInterface consumes it.
                    // getBitmapFromUri later reopens the same Uri through a file descriptor.
                    InputStream inputStream = MAMContentResolverManagement.openInputStream(activity.getContentResolver(), uri);
                    try {
                        ExifInterface exifInterface = new ExifInterface(inputStream);
                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                        // Only the three pure rotations are corrected; for example,
                        // ORIENTATION_ROTATE_90 gives 90. Mirrored, transposed and transversed
                        // orientations fall to default and keep 0.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotationCorrectionDegrees = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotationCorrectionDegrees = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotationCorrectionDegrees = 270;
                                break;
                            default:
                                break;
                        }
                    } finally {
                        // Closing in finally releases the stream even when ExifInterface throws.
                        // The outer catch then just logs, and the angle stays at its last value.
                        if (inputStream != null) inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Rotating by the Exif angle makes the pixels match how the photo was taken. A
                // 4000x3000 bitmap with ROTATE_90 becomes 3000x4000 in createBitmap.
                Matrix leftMatrix  = new Matrix();
                leftMatrix.postRotate(rotationCorrectionDegrees);
                try {
                    Bitmap bitmap = getBitmapFromUri(uri);
                    // decodeFileDescriptor returns null for content it cannot decode; the method
                    // then returns without touching the activity or the image view.
                    if (bitmap == null) return;
                    // filter = true smooths the pixels when the matrix rotates.
                    Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), leftMatrix, true);
                    // The same three steps (setBmp, setRefBitmapChanged(true),
                    // setStylizedBbRefName("")) appear in the file, camera, drawing and clear
                    // paths. Keep them together whenever the diagram changes.
                    activity.setBmp(rotateBitmap);
                    activity.getBlackBoardInfo().setRefBitmapChanged(true);
                    activity.setStylizedBbRefName("");
                    binding.sankouzuImage.setImageBitmap(rotateBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == RESULT_REFERENCE_IMAGE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Expects the camera screen to have stored its bitmap with setSankouzu before
            // returning OK. getSankouzu() must be non-null here.
            binding.sankouzuImage.setVisibility(View.VISIBLE);
            binding.sankouzuClear.setVisibility(View.VISIBLE);

            // Scales the bitmap to its own width and height, so its size does not change.
            Bitmap scaled = Bitmap.createScaledBitmap(((PhotoructionApplication)activity.getApplication()).getSankouzu()
                                , ((PhotoructionApplication)activity.getApplication()).getSankouzu().getWidth(), ((PhotoructionApplication)activity.getApplication()).getSankouzu().getHeight(),true);
            // After the view is updated, the shared application slot is set to null so a stale
            // bitmap is not picked up by a later result.
            activity.setBmp(scaled);
            activity.getBlackBoardInfo().setRefBitmapChanged(true);
            activity.setStylizedBbRefName("");
            binding.sankouzuImage.setImageBitmap(scaled);
            ((PhotoructionApplication) getActivity().getApplication()).setSankouzu(null);
        } else if(requestCode == 51 && resultCode == Activity.RESULT_OK) {
            // Handles results of the DrawingActivity launches that use request code 51. It expects
            // the result Intent to carry extras.
            binding.sankouzuImage.setVisibility(View.VISIBLE);
            binding.sankouzuClear.setVisibility(View.VISIBLE);

            // Without the "result_save_drawing" key the drawing is ignored. The image and clear
            // button were already made visible above.
            Bundle extras = resultData.getExtras();
            if(!extras.containsKey("result_save_drawing")) {
                return;
            }
            // Reads the drawing from the same application slot that the overwrite path filled
            // before launching. The slot is then cleared, as in the camera branch.
            Bitmap scaled = Bitmap.createScaledBitmap(((PhotoructionApplication) activity.getApplication()).getSankouzu()
                    , ((PhotoructionApplication) activity.getApplication()).getSankouzu().getWidth(), ((PhotoructionApplication) activity.getApplication()).getSankouzu().getHeight(), true);
            activity.setBmp(scaled);
            activity.getBlackBoardInfo().setRefBitmapChanged(true);
            activity.setStylizedBbRefName("");
            binding.sankouzuImage.setImageBitmap(scaled);
            ((PhotoructionApplication) activity.getApplication()).setSankouzu(null);
        } else if (requestCode == RESULT_BB_CHANGE && resultCode == Activity.RESULT_OK) {
            // Expects the result Intent to carry extras; a missing "result_bb_value" key leaves
            // the bb type unchanged.
            Bundle extras = resultData.getExtras();
            if (!extras.containsKey("result_bb_value")) {
                return;
            }
            int value = extras.getInt("result_bb_value");
            activity.setBbType(value);
        } else if (resultCode == Activity.RESULT_OK) {

            // Any other OK result is treated as a SearchValueActivity pick and must carry a
            // "result_value" string. Without that key nothing changes.
            Bundle extras = resultData.getExtras();
            if (!extras.containsKey("result_value")) {
                return;
            }
            String value = extras.getString("result_value");

            // These are separate ifs, not else-ifs, so every ValueType whose request code matches
            // is applied. On a match the row background is swapped for select_transition and its
            // TransitionDrawable plays over 1000 ms. Then the text is set and the value is stored.
            if (requestCode == ValueType.PHOTO_DIVISION.getRequestCode()) {
                getView().findViewById(R.id.layout_photo_kubun).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_photo_kubun).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.photo_kubun)).setText(value);
                // PHOTO_DIVISION and PHOTO_LARGE_CLASSIFICATION write straight into the activity's
                // BlackBoardInfo; the other rows go through ThreeFunctionActivity's setters.
                activity.getBlackBoardInfo().setPhotoKubun(value);
            }
            if (requestCode == ValueType.TYPE_OF_WORKS.getRequestCode()) {
                getView().findViewById(R.id.layout_kousyu).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_kousyu).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.kousyu)).setText(value);
                activity.setKousyu(value);
            }
            if (requestCode == ValueType.CLASSIFICATION.getRequestCode()) {
                getView().findViewById(R.id.layout_syubetsu).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_syubetsu).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.syubetsu)).setText(value);
                activity.setSyubetsu(value);
            }
            if (requestCode == ValueType.SUB_DIVISION.getRequestCode()) {
                getView().findViewById(R.id.layout_saibetsu).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_saibetsu).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.saibetsu)).setText(value);
                activity.setSaibetsu(value);
            }
            if (requestCode == ValueType.PHOTO_LARGE_CLASSIFICATION.getRequestCode()) {
                getView().findViewById(R.id.layout_daibunrui).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_daibunrui).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.daibunrui)).setText(value);
                activity.getBlackBoardInfo().setDaibunrui(value);
            }
            if (requestCode == ValueType.CONSTRUCTION_NAME.getRequestCode()) {
                getView().findViewById(R.id.layout_koujimei).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_koujimei).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.koujimei)).setText(value);
                activity.setKoujimei(value);
            }
            if (requestCode == ValueType.TAKE_PICTURE_FLOOR.getRequestCode()) {
                getView().findViewById(R.id.layout_satsueikai).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_satsueikai).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.satsueikai)).setText(value);
                activity.setSatsueikai(value);
            }
            if (requestCode == ValueType.X_STREET.getRequestCode()) {
                getView().findViewById(R.id.layout_xtoori).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_xtoori).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.xtoori)).setText(value);
                activity.setXtoori(value);
            }
            if (requestCode == ValueType.Y_STREET.getRequestCode()) {
                getView().findViewById(R.id.layout_ytoori).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_ytoori).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.ytoori)).setText(value);
                activity.setYtoori(value);
            }
            if (requestCode == ValueType.TAKING_PLACE.getRequestCode()) {
                getView().findViewById(R.id.layout_satsueikasyo).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_satsueikasyo).getBackground()).startTransition(1000);
                ((TextView) getView().findViewById(R.id.satsueikasyo)).setText(value);
                activity.setSatsueikasyo(value);
            }
        } else {
            // Non-OK results, such as a cancelled search, only replay the highlight on the
            // matching row. The text and stored values are left unchanged.
            if (requestCode == ValueType.PHOTO_DIVISION.getRequestCode()) {
                getView().findViewById(R.id.layout_photo_kubun).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_photo_kubun).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.TYPE_OF_WORKS.getRequestCode()) {
                getView().findViewById(R.id.layout_kousyu).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_kousyu).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.CLASSIFICATION.getRequestCode()) {
                getView().findViewById(R.id.layout_syubetsu).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_syubetsu).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.SUB_DIVISION.getRequestCode()) {
                getView().findViewById(R.id.layout_saibetsu).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_saibetsu).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.PHOTO_LARGE_CLASSIFICATION.getRequestCode()) {
                getView().findViewById(R.id.layout_daibunrui).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_daibunrui).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.CONSTRUCTION_NAME.getRequestCode()) {
                getView().findViewById(R.id.layout_koujimei).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_koujimei).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.TAKE_PICTURE_FLOOR.getRequestCode()) {
                getView().findViewById(R.id.layout_satsueikai).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_satsueikai).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.X_STREET.getRequestCode()) {
                getView().findViewById(R.id.layout_xtoori).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_xtoori).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.Y_STREET.getRequestCode()) {
                getView().findViewById(R.id.layout_ytoori).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_ytoori).getBackground()).startTransition(1000);
            }
            if (requestCode == ValueType.TAKING_PLACE.getRequestCode()) {
                getView().findViewById(R.id.layout_satsueikasyo).setBackground(activity.getDrawable(R.drawable.select_transition));
                ((TransitionDrawable)getView().findViewById(R.id.layout_satsueikasyo).getBackground()).startTransition(1000);

            }
        }
    }

    /**
     * Opens the Uri read-only and decodes it at full size without sampling. An IOException from
     * opening is thrown to the caller, whose catch in onActivityResult logs it.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                MAMContentResolverManagement.openFileDescriptor(activity.getContentResolver(), uri, "r");
        // The descriptor must stay open until decodeFileDescriptor has finished reading; it is
        // closed right after.
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }
    /**
     * Setup order matters here. setupViews first fills the form from the activity's copy. The
     * LiveData observer then overwrites it with the view model's value once the view lifecycle
     * starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The fragment-scoped owner gives this screen its own label view model, separate from the
        // activity-scoped threeFunctionViewModel.
        viewModel = new ViewModelProvider(this).get(ChangeBlackboardInformationViewModel.class);
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        // While enabled it replaces the default back action with copy-then-pop.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onCopyBlackboardInfo();
                getParentFragmentManager().popBackStack();
            }
        });

        setupSearchViewLayoutListener();
        setupToolbar();
        // 設定値の初期化（設定項目の値を画面に反映）
        setupViews();
        // Expects the shared LiveData to already hold a value; a null value here fails when the
        // flag is read.
        binding.dateOnoff.setChecked(((BlackboardInfo)threeFunctionViewModel.getBlackboardInfo().getValue()).getShootingDateShownFlag());
        // textが選択されていなくてもEditTextのKeyboardが上がるように設定
        binding.layoutPhotoTitle.setOnClickListener(layout_listener);
        // Each of these rows wraps an EditText at child index 1, which layout_listener relies on.
        binding.layoutKubunyobi.setOnClickListener(layout_listener);
        binding.layoutSekoukanrichi.setOnClickListener(layout_listener);
        binding.layoutSetsumeibun.setOnClickListener(layout_listener);
        binding.layoutSankouzuTitle.setOnClickListener(layout_listener);
        binding.layoutZyouhouyobi.setOnClickListener(layout_listener);
        binding.layoutSekousya.setOnClickListener(layout_listener);
        binding.layoutTachiaisya.setOnClickListener(layout_listener);

        // Null values are ignored. Any non-null value replaces every field, including text the
        // user has typed but not yet copied back.
        threeFunctionViewModel.getBlackboardInfo().observe(getViewLifecycleOwner(), blackboardInfo -> {
            if(blackboardInfo != null) {
                binding.photoTitle.setText(blackboardInfo.getPhotoTitle());
                binding.photoKubun.setText(blackboardInfo.getPhotoKubun());
                binding.kousyu.setText(blackboardInfo.getKousyu());
                binding.syubetsu.setText(blackboardInfo.getSyubetsu());
                binding.saibetsu.setText(blackboardInfo.getSaibetsu());
                binding.daibunrui.setText(blackboardInfo.getDaibunrui());
                binding.kubunyobi.setText(blackboardInfo.getKubunyobi());
                binding.sekoukanrichi.setText(blackboardInfo.getSekoukanrichi());
                binding.setsumeibun.setText(blackboardInfo.getSetsumeibun());
                binding.koujimei.setText(blackboardInfo.getKoujimei());
                binding.satsueikai.setText(blackboardInfo.getSatsueikai());
                binding.xtoori.setText(blackboardInfo.getXtoori());
                binding.ytoori.setText(blackboardInfo.getYtoori());
                binding.satsueikasyo.setText(blackboardInfo.getSatsueikasyo());
                binding.sankouzuTitle.setText(blackboardInfo.getSankouzuTitle());
                // Unlike setupViews, the empty case also nulls the image bitmap.
                // onCopyBlackboardInfo then sees a null drawable and stores no diagram.
                if (blackboardInfo.getReferenceDiagram() != null) {
                    binding.sankouzuImage.setImageBitmap(blackboardInfo.getReferenceDiagram());
                    binding.sankouzuImage.setVisibility(View.VISIBLE);
                    binding.sankouzuClear.setVisibility(View.VISIBLE);
                } else {
                    binding.sankouzuImage.setImageBitmap(null);
                    binding.sankouzuImage.setVisibility(View.GONE);
                    binding.sankouzuClear.setVisibility(View.GONE);
                }
                binding.zyouhouyobi.setText(blackboardInfo.getZyouhouyobi());
                binding.sekousya.setText(blackboardInfo.getSekousya());
                binding.tachiaisya.setText(blackboardInfo.getTachiaisya());
                binding.dateOnoff.setChecked(blackboardInfo.getShootingDateShownFlag());
            }
        });

        // レイアウトパラメータの設定
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
                previewWidth, previewHeight
        );
        // Centres a box sized by setupBlackBoardSize, for example 500 by 400 on a screen 1080
        // wide.
        lineParam.gravity = Gravity.CENTER_HORIZONTAL;

        initEditText();

        binding.sankouzuTenpu.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, ChangeBlackboardInformationView.RESULT_PICK_IMAGE_FILE);

        });
        // Clearing nulls the activity bitmap and the view's drawable. onCopyBlackboardInfo then
        // writes a null reference diagram to the view model.
        binding.sankouzuClear.setOnClickListener(v -> {
            // clearボタンの処理
            binding.sankouzuImage.setImageBitmap(null);
            activity.setBmp(null);
            activity.getBlackBoardInfo().setRefBitmapChanged(true);
            activity.setStylizedBbRefName("");
            binding.sankouzuImage.setVisibility(View.GONE);
            binding.sankouzuClear.setVisibility(View.GONE);
        });

        binding.sankouzuDraw.setOnClickListener(v -> {
            // 参考図がある場合は上書きするか新規に描くかを確認する
            if(binding.sankouzuImage.getVisibility() == View.VISIBLE) {
                // An existing diagram (image visible) makes the user choose between overwriting it
                // and starting a new drawing; cancel only closes the dialog.
                String title =getString(R.string.alert_drawing_dialog_title);
                String message = getString(R.string.alert_drawing_dialog_message);
                String overwrite = getString(R.string.overwrite_picture);
                String newWrite = getString(R.string.new_write);
                String cancel = getString(R.string.com_cancel);
                new AlertDialog.Builder(this.requireContext())
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(overwrite, (dialog, which) -> {

                                    // ImageView.setImageBitmap wraps bitmaps in a BitmapDrawable,
                                    // so this cast holds for every bitmap set by this fragment.
                                    Bitmap bitmap = ((BitmapDrawable)binding.sankouzuImage.getDrawable()).getBitmap();
                                    // The bitmap goes through the application slot, and
                                    // "sankouzu_exist" tells DrawingActivity to start from it. The
                                    // result comes back under request code 51.
                                    Intent intent = new Intent(activity, DrawingActivity.class);
                                    ((PhotoructionApplication)activity.getApplication()).setSankouzu(bitmap);
                                    intent.putExtra("sankouzu_exist","sankouzu_exist");
                                    startActivityForResult(intent, 51);

                            })
                            .setNegativeButton(newWrite, (dialog, which) -> {
                                // A new drawing starts without filling the application slot or
                                // adding the "sankouzu_exist" extra.
                                Intent intent = new Intent(getContext(), DrawingActivity.class);
                                startActivityForResult(intent, 51);
                            })
                            // .setNeutralButton は，ダイアログを閉じるのみ
                            .setNeutralButton(cancel, null)
                            .show();
            } else {
                // No diagram is shown, so drawing starts directly without the dialog.
                Intent intent = new Intent(getContext(), DrawingActivity.class);
                startActivityForResult(intent, 51);
            }
        });

        // The captured image comes back under RESULT_REFERENCE_IMAGE_CAMERA through the
        // application slot.
        binding.sankouzuCamera.setOnClickListener(v -> {
            startActivityForResult(CameraCaptureActivity.createIntent(this.getContext()), RESULT_REFERENCE_IMAGE_CAMERA);
        });
        // findLabel asks the view model to load the labels; each value published to
        // getPhotoInfoLabel is applied below.
        viewModel.findLabel();
        viewModel.getPhotoInfoLabel().observe(getViewLifecycleOwner(), photoInfoLabel -> {
            // A new LabelExtractor is built for each published label set. Each row gets its label
            // text, and rows with editable or picked text also get the same string as a hint.
            LabelExtractor labelExtractor = new LabelExtractor(requireContext(), photoInfoLabel);

            binding.photoTitleLabel.setText(labelExtractor.getPictureTitle());
            binding.photoTitle.setHint(labelExtractor.getPictureTitle());

            binding.photoKubunLabel.setText(labelExtractor.getPictureType());

            binding.kousyuLabel.setText(labelExtractor.getKousyu());

            binding.syubetsuLabel.setText(labelExtractor.getSyubetsu());

            binding.saibetsuLabel.setText(labelExtractor.getSaibetsu());

            binding.daibunruiLabel.setText(labelExtractor.getDaibunrui());

            binding.kubunyobiLabel.setText(labelExtractor.getKubunyobi());
            binding.kubunyobi.setHint(labelExtractor.getKubunyobi());

            binding.sekoukanrichiLabel.setText(labelExtractor.getSekoukanrichi());
            binding.sekoukanrichi.setHint(labelExtractor.getSekoukanrichi());

            binding.setsumeibunLabel.setText(labelExtractor.getSetsumeibun());
            binding.setsumeibun.setHint(labelExtractor.getSetsumeibun());

            binding.koujimeiLabel.setText(labelExtractor.getKoujimei());
            binding.koujimei.setHint(labelExtractor.getKoujimei());

            binding.satsueikaiLabel.setText(labelExtractor.getSatsueikai());
            binding.satsueikai.setHint(labelExtractor.getSatsueikai());

            binding.xtooriLabel.setText(labelExtractor.getXAxis());
            binding.ytooriLabel.setText(labelExtractor.getYAxis());

            binding.satsueikasyoLabel.setText(labelExtractor.getSatsueikasyo());

            binding.sankouzuLabel.setText(labelExtractor.getSankouzuTitle());
            binding.sankouzuTitle.setHint(labelExtractor.getSankouzuTitle());
            binding.textView2.setText(labelExtractor.getSankouzu());

            binding.zyouhouyobiLabel.setText(labelExtractor.getZyouhouyobi());
            binding.zyouhouyobi.setHint(labelExtractor.getZyouhouyobi());

            binding.sekousyaLabel.setText(labelExtractor.getSekousya());
            binding.sekousya.setHint(labelExtractor.getSekousya());

            binding.tachiaisyaLabel.setText(labelExtractor.getTachiaisya());
            binding.tachiaisya.setHint(labelExtractor.getTachiaisya());


             // The shooting-date switch label is the date_onoff resource formatted with the
             // extractor's getSatsueidate value.
             binding.dateOnoffLabel.setText(getString(R.string.date_onoff, labelExtractor.getSatsueidate()));

        });
    }
    /**
     * Delegates to updateStringContractorEditText, which writes to the activity and Realm only
     * when the text has changed.
     */
    private void bbInvalidateForContractorEditText() {
            updateStringContractorEditText();

    }

    /**
     * Delegates to updateStringObserverEditText, with the same change-only rule.
     */
    private void bbInvalidateForObserverEditText() {
            updateStringObserverEditText();
    }

    /**
     * Emits true while the TextView has at least one character and false when it is empty.
     * RxTextView.textChanges also emits the current text on subscribe.
     */
    private Observable<Boolean>   observableTextEmpty(final TextView textView) {
        return RxTextView.textChanges(textView)
                .map(text -> text.length() > 0);
    }
    /**
     * Returns the form's current vertical scroll offset in pixels. setupScrollViewHeight restores
     * from BlackBoardInfo's stored value, not from this method.
     */
    public int getScrollViewY(){
        return binding.scrollView.getScrollY();
    }
    public void setupScrollViewHeight() {
        Activity activity1 = getActivity();
        // Restores only inside a ThreeFunctionActivity, the class that holds the stored offset.
        if(activity1 instanceof ThreeFunctionActivity) {
            // 保存されているスクロール位置を復元する
            binding.scrollView.post(() -> {
                // This runs inside post so the scroll happens after layout. Before layout the
                // ScrollView has no content height and would clamp the offset.
                binding.scrollView.scrollTo(0, ((ThreeFunctionActivity) activity1).getBlackBoardInfo().getChangeBlackboardInformationScrollY() );
            });
        }
    }


    private void updateStringObserverEditText() {
        // The text is compared with the activity's stored tachiaisya. An unchanged value causes no
        // activity update and no Realm write.
        EditText editText_EdificeName = getView().findViewById(R.id.tachiaisya);
        if(!editText_EdificeName.getText().toString().equals(activity.getBlackBoardInfo().getTachiaisya())) {
            String tachiaisya = editText_EdificeName.getText().toString();
            activity.setTachiaisya(tachiaisya);
            // The tachiaisya text is persisted as the user settings' photographer.
            savePhotographerName(tachiaisya);
        }
    }

    /**
     * Runs a synchronous transaction on the default Realm for the RLMUserSettings row whose
     * project_user_id equals AccountManager.getRealmConfigName(). With no such row nothing is
     * written; no row is created. The try-with-resources closes this Realm instance.
     */
    private void savePhotographerName(String name) {
        AccountManager accountManager = new AccountManager(this.requireContext());

        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(realm -> {
                RLMUserSettings rlmUserSettings = realm.where(RLMUserSettings.class).equalTo("project_user_id", accountManager.getRealmConfigName()).findFirst();
                if (rlmUserSettings != null) {
                    rlmUserSettings.setPhotographer(name);
                }
            });
        }
    }


    public void updateStringContractorEditText() {
        // Same change-only rule as the tachiaisya field. The saved value is read back from the
        // activity after setSekousya, so Realm stores what the activity kept.
        EditText editTextContractorName = getView().findViewById(R.id.sekousya);
        if(!editTextContractorName.getText().toString().equals(activity.getBlackBoardInfo().getSekousya())) {
            activity.setSekousya(editTextContractorName.getText().toString());
            saveBuilderName(activity.getBlackBoardInfo().getSekousya());
        }
    }

    /**
     * Same lookup and no-row behaviour as savePhotographerName, but sets the builder field.
     */
    private void saveBuilderName(String name) {
        AccountManager accountManager = new AccountManager(this.requireContext());

        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(realm -> {
                RLMUserSettings rlmUserSettings = realm.where(RLMUserSettings.class).equalTo("project_user_id", accountManager.getRealmConfigName()).findFirst();
                if (rlmUserSettings != null) {
                    rlmUserSettings.setBuilder(name);
                }
            });
        }
    }
    /**
     * Called from onCopyBlackboardInfo on every close, so the switch state is written to Realm
     * even when it has not changed.
     */
    public void saveShootingDateShownFlag(Boolean date){
        AccountManager accountManager = new AccountManager(this.requireContext());

        try (Realm defaultRealm = Realm.getDefaultInstance()) {
            defaultRealm.executeTransaction(realm -> {
                RLMUserSettings rlmUserSettings = realm.where(RLMUserSettings.class).equalTo("project_user_id", accountManager.getRealmConfigName()).findFirst();
                if (rlmUserSettings != null) {
                    rlmUserSettings.setShootingDateShown(date);
                }
            });
        }

    }

    /**
     * Tapping anywhere on a row focuses its EditText and raises the keyboard. The cast throws if
     * child 1 of the tapped LinearLayout is not an EditText.
     */
    private final View.OnClickListener layout_listener = view -> {
        // レイアウトのタップで子のEditTextにフォーカスし、キーボードを表示する
        LinearLayout layout = (LinearLayout)view;
        EditText editText = ((EditText)layout.getChildAt(1));
        // Focus in touch mode must be allowed before requestFocus can succeed from a touch.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Puts the caret after the last character; with "ABC" the caret sits at index 3.
        editText.setSelection(editText.length());
        showSoftInputFromWindow((layout.getChildAt(1)));
    };

    public void showSoftInputFromWindow(View view) {
        // SHOW_IMPLICIT asks for the keyboard as an implicit request, through the
        // InputMethodManager the host activity provides.
        activity.getInputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 画面の入力値をViewModelのblackBoardInfoにコピーする
     */
    private void onCopyBlackboardInfo() {
        // When the LiveData already holds a BlackboardInfo, that same object is changed in place;
        // a new one is made only when the value is null.
        BlackboardInfo blackBoardInfo = threeFunctionViewModel.getBlackboardInfo().getValue();
        if(blackBoardInfo == null) blackBoardInfo = new BlackboardInfo();
        blackBoardInfo.setPhotoTitle(binding.photoTitle.getText().toString());
        blackBoardInfo.setPhotoKubun(binding.photoKubun.getText().toString());
        blackBoardInfo.setKousyu(binding.kousyu.getText().toString());
        blackBoardInfo.setSyubetsu(binding.syubetsu.getText().toString());
        blackBoardInfo.setSaibetsu(binding.saibetsu.getText().toString());
        blackBoardInfo.setDaibunrui(binding.daibunrui.getText().toString());
        blackBoardInfo.setKubunyobi(binding.kubunyobi.getText().toString());
        blackBoardInfo.setSekoukanrichi(binding.sekoukanrichi.getText().toString());
        blackBoardInfo.setSetsumeibun(binding.setsumeibun.getText().toString());
        blackBoardInfo.setKoujimei(binding.koujimei.getText().toString());
        blackBoardInfo.setSatsueikai(binding.satsueikai.getText().toString());
        blackBoardInfo.setXtoori(binding.xtoori.getText().toString());
        blackBoardInfo.setYtoori(binding.ytoori.getText().toString());
        blackBoardInfo.setSatsueikasyo(binding.satsueikasyo.getText().toString());
        blackBoardInfo.setSankouzuTitle(binding.sankouzuTitle.getText().toString());
        blackBoardInfo.setZyouhouyobi(binding.zyouhouyobi.getText().toString());
        blackBoardInfo.setSekousya(binding.sekousya.getText().toString());
        blackBoardInfo.setTachiaisya(binding.tachiaisya.getText().toString());
        blackBoardInfo.setZyouhouyobi(binding.zyouhouyobi.getText().toString());
        // The switch state is stored in the info and also persisted to Realm through
        // saveShootingDateShownFlag.
        boolean flag = binding.dateOnoff.isChecked();
        blackBoardInfo.setShootingDateShownFlag(flag);
        saveShootingDateShownFlag(flag);

        // A null drawable, as after clear, removes the reference diagram from the info.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) binding.sankouzuImage.getDrawable();
        if(bitmapDrawable != null) {
            Bitmap bitmap = bitmapDrawable.getBitmap();
            blackBoardInfo.setReferenceDiagram(bitmap);
        } else {
            blackBoardInfo.setReferenceDiagram(null);
        }
        // Republishing the changed object notifies every observer of the shared LiveData,
        // including this fragment's own observer while its view is still started.
        threeFunctionViewModel.setBlackBoardInfo(blackBoardInfo);
    }
}
