/*
 * Runs a drawing screen that stacks a CanvasView over a background ImageView. When the caller
 * signals a reference bitmap, both are sized to that bitmap from the application object. It also
 * drives a tool palette whose buttons fan out and fold back with short translation animations.
 * Each palette button swaps its own click listener between an "expand" handler and a "collapse" or
 * "choose" handler, so the listener currently attached records which menu is open. Choices of
 * figure type, stroke width and color are pushed into the CanvasView and then followed by
 * setPaint. Stroke widths come from button sizes measured in onWindowFocusChanged, which must run
 * before a width can be picked. Delete, clear, undo and save work on the parent layout's child
 * views, and save copies its rendered drawing cache back to the application before returning
 * RESULT_OK.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import androidx.core.content.ContextCompat;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.AbLayoutDrawingBinding;
import com.syravik.gs.photoruction_android.databinding.ActivityDrawingBinding;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.FigureObject;
import com.syravik.gs.photoruction_android.view.CanvasView;
import com.syravik.gs.photoruction_android.view.FigureView;

import java.util.ArrayList;
import java.util.List;

public class DrawingActivity extends MAMAppCompatActivity {
    private ActivityDrawingBinding binding;
    private AbLayoutDrawingBinding abLayoutDrawingBinding;

    public ImageButton[] arrFigureBtn;
    private ImageButton[] arrThicknessBtn;
    private ImageButton[] arrColorBtn;
    private ImageView parentImageView;
    private CanvasView canvasView;
    /** 書く線（図形）の「種類」と「色」と「太さ」をユーザーが選ぶための部品 */
    private String[] figureLabels = {"Rect", "Oval", "Arrow", "Line", "Free", "Cursol"};
    /**
     * Tint colors in the same order as arrColorBtn, so the index of the tapped color button picks
     * its color here.
     */
    private Integer[] colorResorces = {R.color.red_4, R.color.orange, R.color.yellow, R.color.yellow_green, R.color.blue, R.color.safe_color, R.color.white, R.color.old_black};
    /**
     * Stroke widths in pixels, derived from the measured inner width of each thickness button;
     * they stay 0 until the window first gains focus.
     */
    public float thickness_ss, thickness_s;
    private float thickness_ll, thickness_l, thickness_m;
    /**
     * Widths in the same order as arrThicknessBtn (ss, s, m, l, ll), so changeThicknessListener
     * can use the button's index directly.
     */
    private Float[] arrThickness;

    /**
     * Intent extra key; only its presence is tested, never its value.
     */
    public static final String SANKOUZU_EXIST = "sankouzu_exist";

    public static final int RESULT_DRAWING = 51;
    /**
     * Used both as the extra key and as its value in the result intent, so a caller can check for
     * either.
     */
    public static final String RESULT_SAVE_DRAWING = "result_save_drawing";

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = ActivityDrawingBinding.inflate(getLayoutInflater());
        // The action bar layout is inflated separately and installed as a custom view, so its
        // undo, clear, close and save buttons live outside the main binding.
        abLayoutDrawingBinding = AbLayoutDrawingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(abLayoutDrawingBinding.getRoot(), layoutParams);


        // The reference bitmap itself is not in the intent; it is read from the application
        // object, so the caller must store it there before starting this screen.
        if (getIntent().getStringExtra(SANKOUZU_EXIST) != null) {
            //「参考図にお絵描き」にチェックが入っていた場合

            Bitmap sankouzu = ((PhotoructionApplication) getApplication()).getSankouzu();
            int viewW = ((PhotoructionApplication) getApplication()).getX_screen();
            int viewH = ((PhotoructionApplication) getApplication()).getContent_height();
            // The layout is fitted inside the content area and the bitmap's aspect ratio is kept.
            // For a 1000x2000 bitmap in a 1080x1600 area the ratios are 2.0 and about 1.48, so the
            // height limits the fit and the size becomes ceil(1600/2.0)=800 by 1600. For a
            // 2000x1000 bitmap the ratio is 0.5, so the width limits it and the size becomes 1080
            // by ceil(540)=540.
            double sankouzuRatio = (double) sankouzu.getHeight() / sankouzu.getWidth();
            double viewHWRatio = (double) viewH / viewW;
            RelativeLayout.LayoutParams params = null;

            if (sankouzuRatio > viewHWRatio) {
                //参考画像の高さ/幅の比 > 表示エリアの高さ/幅の比
                //→ 表示エリアの高さに合わせて幅を計算
                params = new RelativeLayout.LayoutParams((int) Math.ceil(viewH / sankouzuRatio), viewH);
            } else {
                params = new RelativeLayout.LayoutParams(viewW, (int) Math.ceil(viewW * sankouzuRatio));

            }
            //レイアウトを画面中央に配置
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            // The parent layout and both of its inserted children get the same fitted size, so
            // canvas coordinates line up with the bitmap pixels as displayed.
            binding.parentLayout.setLayoutParams(params);
            //　親の背景に設定するイメージビュー生成＆大きさを親に合わせてレイアウトに追加
            parentImageView = new ImageView(this);
            parentImageView.setLayoutParams(new RelativeLayout.LayoutParams(params.width, params.height));
            // The background image is inserted at index 0 and the canvas at index 1. The child
            // loops below start at index 1 and stop before the last child, casting everything in
            // between to FigureView, so any other view type in that range would throw
            // ClassCastException.
            binding.parentLayout.addView(parentImageView, 0);

            //描画するcanvasViewを生成&サイズを決定&レイアウトに追加
            canvasView = new CanvasView(this);
            canvasView.setLayoutParams(new RelativeLayout.LayoutParams(params.width, params.height));
            binding.parentLayout.addView(canvasView, 1);
            parentImageView.setImageBitmap(sankouzu);

        } else {
            //「参考図にお絵描き」が無い場合
            binding.parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentImageView = new ImageView(this);
            parentImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.parentLayout.addView(parentImageView, 0);

            //描画するcanvasViewを生成&サイズを決定&レイアウトに追加
            canvasView = new CanvasView(this);
            canvasView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.parentLayout.addView(canvasView, 1);
        }

        // Array orders matter: figure buttons match figureLabels, thickness buttons match
        // arrThickness, and color buttons match colorResorces. Reordering one array without the
        // others maps taps to the wrong value.
        arrFigureBtn = new ImageButton[]{binding.btnRect, binding.btnOval, binding.btnArrow, binding.btnLine, binding.btnFree, binding.btnCursol};
        arrThicknessBtn = new ImageButton[]{binding.btnThicknessSs, binding.btnThicknessS, binding.btnThicknessM, binding.btnThicknessL, binding.btnThicknessLl};
        arrColorBtn = new ImageButton[]{binding.btnColorRed, binding.btnColorOrange, binding.btnColorYellow, binding.btnColorYellowGreen, binding.btnColorBlue, binding.btnColorSafeColor, binding.btnColorWhite, binding.btnColorBlack};
        // Touches on empty layout space or on the background image clear every figure selection;
        // see cancelSelectModeListener.
        binding.parentLayout.setOnTouchListener(cancelSelectModeListener);
        parentImageView.setOnTouchListener(cancelSelectModeListener);

        // At first only the Free button is wired to open the figure menu. Its raised Z keeps it
        // drawn above the other figure buttons, which sit behind it at the same spot.
        binding.btnFree.setTranslationZ(1);
        binding.btnFree.setOnClickListener(enumerateFigureBtnListener);
        binding.btnIndicator.setOnClickListener(enumerateThickColorListener);
        // Deletes every FigureView whose active-move flag is set. Each one is handed to the
        // canvas, removed from the layout, and recorded as a STATUS_DELETE FigureObject with its
        // free coordinates, so the deletion reaches the canvas's object list as one batch.
        binding.btnDelete.setOnClickListener((view) -> {
            List<FigureView> listFigureView = new ArrayList<>();
            // Matches are collected first and removed in a second pass, because removing a child
            // while walking indices would shift the later children and skip some.
            for (int i = 1; i < binding.parentLayout.getChildCount() - 1; i++) {
                if (((FigureView) binding.parentLayout.getChildAt(i)).isActiveMoveFlg()) {
                    listFigureView.add(((FigureView) binding.parentLayout.getChildAt(i)));
                }
            }
            List<FigureObject> listFigure = new ArrayList<>();
            for (int i = 0; i < listFigureView.size(); i++) {
                canvasView.addFigureView(listFigureView.get(i));

                binding.parentLayout.removeView(listFigureView.get(i));
                listFigure.add(new FigureObject(listFigureView.get(i).getIdFigure(), FigureObject.StatusFigureObject.STATUS_DELETE, listFigureView.get(i).getFreeCoordinates()));
            }
            canvasView.addListObject(listFigure);
            binding.btnDelete.setVisibility(View.GONE);
            // Clears the canvas and every selection flag so no figure is left highlighted, then
            // restores the palette that displayDeleteBtn hid.
            canvasView.clearCanvas();
            canvasView.setFreeSelectFlg(false);
            canvasView.setLineSelectFlg(false);
            canvasView.setArrowSelectFlg(false);
            canvasView.setRectSelectFlg(false);
            canvasView.setOvalSelectFlg(false);
            canvasView.setMultiSelectFlg(false);
            hiddenDeleteBtn();

        });
        // Removes every FigureView between the first and last child and also clears the canvas's
        // undo history, so the clear itself cannot be undone.
        abLayoutDrawingBinding.abClear.setOnClickListener((view) -> {
            List<FigureView> listFigureView = new ArrayList<>();
            for (int i = 1; i < binding.parentLayout.getChildCount() - 1; i++) {
                listFigureView.add(((FigureView) binding.parentLayout.getChildAt(i)));
            }
            for (int i = 0; i < listFigureView.size(); i++) {
                binding.parentLayout.removeView(listFigureView.get(i));
            }
            binding.btnDelete.setVisibility(View.GONE);
            canvasView.clearCanvas();
            canvasView.clearUndo();
            canvasView.setFreeSelectFlg(false);
            canvasView.setLineSelectFlg(false);
            canvasView.setArrowSelectFlg(false);
            canvasView.setRectSelectFlg(false);
            canvasView.setOvalSelectFlg(false);
            canvasView.setMultiSelectFlg(false);
            hiddenDeleteBtn();
        });
        // Selection flags and the delete button are reset before onClickUndo runs, so the undo
        // happens with nothing selected.
        abLayoutDrawingBinding.abUndo.setOnClickListener((view) -> {
            binding.btnDelete.setVisibility(View.GONE);
            canvasView.setFreeSelectFlg(false);
            canvasView.setLineSelectFlg(false);
            canvasView.setArrowSelectFlg(false);
            canvasView.setRectSelectFlg(false);
            canvasView.setOvalSelectFlg(false);
            canvasView.setMultiSelectFlg(false);
            hiddenDeleteBtn();
            canvasView.onClickUndo();
        });
        abLayoutDrawingBinding.abClose.setOnClickListener((view) -> {
            finish();
        });
        // Clears the canvas, then hides all palette buttons and the delete button before rendering
        // the parent layout's drawing cache.
        abLayoutDrawingBinding.abSave.setOnClickListener((view) -> {
            canvasView.clearCanvas();
            displayDeleteBtn();
            binding.btnDelete.setVisibility(View.GONE);
            // The cache is copied as an immutable ARGB_8888 bitmap and stored in the application
            // as the new reference image. It is passed by that route and not through the intent;
            // the result intent carries only a marker extra.
            binding.parentLayout.setDrawingCacheEnabled(true);

            ((PhotoructionApplication) getApplication()).setSankouzu(binding.parentLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false));
            Intent intent = new Intent();
            intent.putExtra(RESULT_SAVE_DRAWING, RESULT_SAVE_DRAWING);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Button widths are only known after layout, because getWidth() returns 0 before then.
        // This runs on every focus gain; the stroke width is set to the smallest size only the
        // first time.
        if (hasFocus) {
            boolean firstFocus = arrThickness == null;
            // The usable width is the button width minus twice its left padding, which assumes
            // equal left and right padding. A 120 px button with 30 px padding gives a 60 px
            // stroke.
            thickness_ll = binding.btnThicknessLl.getWidth() - (binding.btnThicknessLl.getPaddingLeft() * 2);
            thickness_l = binding.btnThicknessL.getWidth() - (binding.btnThicknessL.getPaddingLeft() * 2);
            thickness_m = binding.btnThicknessM.getWidth() - (binding.btnThicknessM.getPaddingLeft() * 2);
            thickness_s = binding.btnThicknessS.getWidth() - (binding.btnThicknessS.getPaddingLeft() * 2);
            thickness_ss = binding.btnThicknessSs.getWidth() - (binding.btnThicknessSs.getPaddingLeft() * 2);
            arrThickness = new Float[]{thickness_ss, thickness_s, thickness_m, thickness_l, thickness_ll};
            // Only on the first focus, while arrThickness is still null, is the stroke width set
            // to the smallest size; later focus gains remeasure the widths but keep the user's
            // choice.
            if (firstFocus) {
                canvasView.setStrokeWidth((float) thickness_ss);
            }
            canvasView.setPaint();
            // Half of the largest stroke is passed to the canvas, for example 30 for a 60 px ll
            // width.
            canvasView.setHalfMaxW(thickness_ll / 2f);
        }
    }

    /**
     * 線の種類（図形の選択なのか、フリーなのか）を選ぶボタンたちを表示させる
     * */
    private View.OnClickListener enumerateFigureBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The offset counts only the buttons that are not tapped, so the other five figure
            // buttons stack at 1, 2, ... 5 slots above the tapped one.
            int offset = 1, i;
            for (i = 0; i < arrFigureBtn.length; i++) {
                // The tapped button becomes the toggle that closes the menu, and the canvas enters
                // figure-select mode while the menu is open.
                if (arrFigureBtn[i] == view) {
                    arrFigureBtn[i].setOnClickListener(hiddenFigureBtnListener);
                    canvasView.setFigureSelectModeFlg(true);
                    canvasView.clearCanvas();
                    continue;
                }
                arrFigureBtn[i].setVisibility(View.VISIBLE);
                // Each button rises by 1.1 times its height per slot, leaving a 10% gap. With 100
                // px buttons the stack lands at 110, 220, 330, 440 and 550 px up.
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrFigureBtn[i], "translationY", 0, -arrFigureBtn[i].getHeight() * 1.1f * offset);
                animator.setDuration(100);
                animator.start();
                // The expanded buttons now choose a figure instead of opening the menu.
                arrFigureBtn[i].setOnClickListener(changeFigureListener);
                offset++;
            }
            // Color, thickness and indicator buttons are hidden while the figure menu is open, so
            // the two menus never show at once.
            for (i = 0; i < arrColorBtn.length; i++) {
                arrColorBtn[i].setVisibility(View.GONE);

            }
            for (i = 0; i < arrThicknessBtn.length; i++) {
                arrThicknessBtn[i].setVisibility(View.GONE);

            }
            binding.btnIndicator.setVisibility(View.GONE);

        }
    };
    /**
     * Closes the figure menu without changing the draw mode. It is attached only to the button
     * that opened the menu.
     */
    public View.OnClickListener hiddenFigureBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i;
            for (i = 0; i < arrFigureBtn.length; i++) {
                if (arrFigureBtn[i] == view) {
                    // The tapped button reverts to opening the menu and keeps Z 1, so it stays
                    // drawn above the others as they slide back under it.
                    arrFigureBtn[i].setOnClickListener(enumerateFigureBtnListener);
                    arrFigureBtn[i].setTranslationZ(1f);
                    canvasView.setFigureSelectModeFlg(false);
                    continue;

                }
                arrFigureBtn[i].setTranslationZ(0);
                // The other buttons lose their listeners and slide back to their resting place.
                // They stay visible but are covered by the raised button.
                arrFigureBtn[i].setOnClickListener(null);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrFigureBtn[i], "translationY", arrFigureBtn[i].getTranslationY(), 0);
                animator.setDuration(100);
                animator.start();
            }
            for (i = 0; i < arrColorBtn.length; i++) {
                arrColorBtn[i].setVisibility(View.VISIBLE);
            }
            for (i = 0; i < arrThicknessBtn.length; i++) {
                arrThicknessBtn[i].setVisibility(View.VISIBLE);
            }
            binding.btnIndicator.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 線の種類（図形の選択なのか、フリーなのか）を変更するためのボタンたち
     * */
    private View.OnClickListener changeFigureListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped button becomes the new active button: active background, dark tint,
            // menu-opening listener and raised Z. Its index picks the draw mode from figureLabels.
            for (int i = 0; i < arrFigureBtn.length; i++) {
                if (arrFigureBtn[i] == view) {
                    arrFigureBtn[i].setBackgroundResource(R.drawable.shape_select_button_active);
                    arrFigureBtn[i].setColorFilter(ContextCompat.getColor(DrawingActivity.this, R.color.old_black));
                    arrFigureBtn[i].setOnClickListener(enumerateFigureBtnListener);
                    arrFigureBtn[i].setTranslationZ(1f);
                    canvasView.setDrawMode(figureLabels[i]);
                    canvasView.setPaint();
                    canvasView.setFigureSelectModeFlg(false);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrFigureBtn[i], "translationY", arrFigureBtn[i].getTranslationY(), 0);
                    animator.setDuration(100);
                    animator.start();
                } else {
                    // Each non-chosen button is made invisible, reset to the inactive look and
                    // left without a listener. Only the chosen button can open the menu again.
                    arrFigureBtn[i].setTranslationZ(0);
                    arrFigureBtn[i].setVisibility(View.INVISIBLE);
                    arrFigureBtn[i].setBackgroundResource(R.drawable.shape_select_button_inactive);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrFigureBtn[i], "translationY", arrFigureBtn[i].getTranslationY(), 0);
                    animator.setDuration(100);
                    animator.start();
                    arrFigureBtn[i].setColorFilter(ContextCompat.getColor(DrawingActivity.this, R.color.white));
                    arrFigureBtn[i].setOnClickListener(null);
                }
            }
            // Restores the color, thickness and indicator buttons that enumerateFigureBtnListener
            // hid.
            for (int i = 0; i < arrColorBtn.length; i++) {
                arrColorBtn[i].setVisibility(View.VISIBLE);

            }
            for (int i = 0; i < arrThicknessBtn.length; i++) {
                arrThicknessBtn[i].setVisibility(View.VISIBLE);

            }
            binding.btnIndicator.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 線の色と太さの選択ボタンを表示させる
     * */
    private View.OnClickListener enumerateThickColorListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The indicator becomes the toggle that closes the color and thickness menu.
            binding.btnIndicator.setOnClickListener(hiddenThickColorListener);
            canvasView.setThickColorSelectModeFlg(true);
            canvasView.clearCanvas();
            int offset = 1;
            // One loop handles both arrays with a shared offset: the eight color buttons rise
            // vertically, and the first five slots also slide the thickness buttons to the right.
            // Guarding with i < arrThicknessBtn.length keeps the extra three indices from running
            // past the thickness array.
            for (int i = 0; i < arrColorBtn.length; i++) {

                arrColorBtn[i].setOnClickListener(changeColorListner);

                ObjectAnimator animator = ObjectAnimator.ofFloat(arrColorBtn[i], "translationY", 0, -arrColorBtn[i].getHeight() * 1.1f * offset);
                animator.setDuration(100);
                animator.start();
                if (i < arrThicknessBtn.length) {
                    arrThicknessBtn[i].setOnClickListener(changeThicknessListener);
                    // Thickness buttons move right by 1.1 times their width per slot, so with 80
                    // px buttons they land at 88 through 440 px.
                    ObjectAnimator animator_ = ObjectAnimator.ofFloat(arrThicknessBtn[i], "translationX", 0, arrThicknessBtn[i].getWidth() * 1.1f * offset);
                    animator_.setDuration(100);
                    animator_.start();

                }
                offset++;
            }
            // The figure buttons are hidden while this menu is open.
            for (int i = 0; i < arrFigureBtn.length; i++) {
                arrFigureBtn[i].setVisibility(View.GONE);
            }
        }
    };
    /**
     * 線の色と太さの選択ボタンを表示しないようにする
     * */
    public View.OnClickListener hiddenThickColorListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reverses enumerateThickColorListener without changing color or width: the listeners
            // are removed, the buttons slide back to their start position, and the figure buttons
            // return.
            binding.btnIndicator.setOnClickListener(enumerateThickColorListener);
            canvasView.setThickColorSelectModeFlg(false);
            for (int i = 0; i < arrColorBtn.length; i++) {

                arrColorBtn[i].setOnClickListener(null);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrColorBtn[i], "translationY", arrColorBtn[i].getTranslationY(), 0);
                animator.setDuration(100);
                animator.start();
                if (i < arrThicknessBtn.length) {
                    arrThicknessBtn[i].setOnClickListener(null);
                    ObjectAnimator animator_ = ObjectAnimator.ofFloat(arrThicknessBtn[i], "translationX", arrThicknessBtn[i].getTranslationX(), 0);
                    animator_.setDuration(100);
                    animator_.start();
                }
            }
            for (int i = 0; i < arrFigureBtn.length; i++) {
                arrFigureBtn[i].setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * 線の太さを変更するためのボタン
     * */
    private View.OnClickListener changeThicknessListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every thickness button loses its listener, because picking one closes the menu.
            for (int i = 0; i < arrThicknessBtn.length; i++) {
                arrThicknessBtn[i].setOnClickListener(null);
                if (arrThicknessBtn[i] == view) {
                    binding.btnIndicator.setOnClickListener(enumerateThickColorListener);
                    // The indicator takes the chosen button's padding, so its inner area, and so
                    // its visible size, shows the selected stroke width.
                    binding.btnIndicator.setPadding(arrThicknessBtn[i].getPaddingLeft(), arrThicknessBtn[i].getPaddingTop(), arrThicknessBtn[i].getPaddingRight(), arrThicknessBtn[i].getPaddingBottom());
                    // This reads arrThickness, which is filled in onWindowFocusChanged, so a width
                    // can be chosen only after the window has gained focus once.
                    canvasView.setStrokeWidth(arrThickness[i]);
                    canvasView.setPaint();
                    canvasView.setThickColorSelectModeFlg(false);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrThicknessBtn[i], "translationX", arrThicknessBtn[i].getTranslationX(), 0);
                    animator.setDuration(100);
                    animator.start();
                } else {

                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrThicknessBtn[i], "translationX", arrThicknessBtn[i].getTranslationX(), 0);
                    animator.setDuration(100);
                    animator.start();
                }
            }
            // The color buttons are also collapsed and disarmed, because both selectors share one
            // open menu.
            for (int i = 0; i < arrColorBtn.length; i++) {
                arrColorBtn[i].setOnClickListener(null);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrColorBtn[i], "translationY", arrColorBtn[i].getTranslationY(), 0);
                animator.setDuration(100);
                animator.start();
            }
            for (int i = 0; i < arrFigureBtn.length; i++) {

                arrFigureBtn[i].setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * 描画する図形の色を変更するボタン
     * */
    private View.OnClickListener changeColorListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The indicator is rearmed first, then every color button is disarmed as the menu
            // closes.
            binding.btnIndicator.setOnClickListener(enumerateThickColorListener);
            for (int i = 0; i < arrColorBtn.length; i++) {
                arrColorBtn[i].setOnClickListener(null);
                if (arrColorBtn[i] == view) {
                    // The indicator is tinted with the chosen color, and the canvas is given that
                    // same ColorFilter object, so the indicator and the strokes use one filter.
                    binding.btnIndicator.setColorFilter(ContextCompat.getColor(DrawingActivity.this, colorResorces[i]));
                    canvasView.setColorFilter(binding.btnIndicator.getColorFilter());
                    canvasView.setPaint();
                    canvasView.setThickColorSelectModeFlg(false);

                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrColorBtn[i], "translationY", arrColorBtn[i].getTranslationY(), 0);

                    animator.setDuration(100);
                    animator.start();
                } else {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(arrColorBtn[i], "translationY", arrColorBtn[i].getTranslationY(), 0);
                    animator.setDuration(100);
                    animator.start();
                }
            }
            // The thickness buttons slide back and lose their listeners, closing the shared menu.
            for (int i = 0; i < arrThicknessBtn.length; i++) {
                arrThicknessBtn[i].setOnClickListener(null);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrThicknessBtn[i], "translationX", arrThicknessBtn[i].getTranslationX(), 0);
                animator.setDuration(100);
                animator.start();
            }
            for (int i = 0; i < arrFigureBtn.length; i++) {

                arrFigureBtn[i].setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Swaps the whole palette for the delete button. Save also calls this, and then hides the
     * delete button too.
     */
    public void displayDeleteBtn() {
        for (int i = 0; i < arrFigureBtn.length; i++) {
            arrFigureBtn[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < arrThicknessBtn.length; i++) {
            arrThicknessBtn[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < arrColorBtn.length; i++) {
            arrColorBtn[i].setVisibility(View.GONE);
        }
        binding.btnIndicator.setVisibility(View.GONE);
        binding.btnDelete.setVisibility(View.VISIBLE);
    }

    /**
     * The inverse of displayDeleteBtn: shows all palette buttons and the indicator again, and
     * hides the delete button.
     */
    public void hiddenDeleteBtn() {
        for (int i = 0; i < arrFigureBtn.length; i++) {
            arrFigureBtn[i].setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < arrThicknessBtn.length; i++) {
            arrThicknessBtn[i].setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < arrColorBtn.length; i++) {
            arrColorBtn[i].setVisibility(View.VISIBLE);

        }
        binding.btnIndicator.setVisibility(View.VISIBLE);
        binding.btnDelete.setVisibility(View.GONE);
    }

    private View.OnTouchListener cancelSelectModeListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN does work. It clears the active-move flag on every FigureView
            // between the first and last child, clears the canvas and resets all selection flags.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                for (int i = 1; i < binding.parentLayout.getChildCount() - 1; i++) {
                    ((FigureView) binding.parentLayout.getChildAt(i)).setActiveMoveFlg(false);
                }
                canvasView.clearCanvas();
                canvasView.setFreeSelectFlg(false);
                canvasView.setLineSelectFlg(false);

                canvasView.setArrowSelectFlg(false);

                canvasView.setRectSelectFlg(false);

                canvasView.setOvalSelectFlg(false);

                canvasView.setMultiSelectFlg(false);

            }
            // Returning true for every event consumes the gesture, so the following move and up
            // events also come to this listener and do not reach views underneath.
            return true;
        }
    };

    /**
     * Exposes the indicator button, whose current ColorFilter and padding show the active color
     * and stroke width.
     */
    public View getBtnIndicator() {
        return binding.btnIndicator;
    }

}
