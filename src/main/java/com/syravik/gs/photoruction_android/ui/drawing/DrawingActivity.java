/*
 * Hosts a drawing screen where shapes and freehand strokes are drawn over an optional reference
 * image, then captured as a bitmap. onCreate stacks an ImageView and a CanvasView inside
 * parentLayout, sizes them to the image's aspect ratio when a reference image is requested, and
 * wires the tool buttons and action bar. Toggling listeners let the figure, colour and thickness
 * buttons fan out and collapse, and forward the chosen mode, width and colour to the CanvasView.
 * The FigureViews between the image and the canvas are the shared state that the delete, clear,
 * touch-cancel and save handlers walk by child index. Saving copies parentLayout's drawing cache
 * into the application object before finishing with RESULT_OK.
 */
package com.syravik.gs.photoruction_android.ui.drawing;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import androidx.core.content.ContextCompat;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.AbLayoutDrawingBinding;
import com.syravik.gs.photoruction_android.databinding.ActivityDrawingBinding;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.FigureObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 図面描画/選択処理を行うActivity
 */

public class DrawingActivity extends AppCompatActivity {

    //参考図面抽出処理フラグ
    public static final String SANKOUZU_EXIST = "sankouzu_exist";

    //参考図面が存在する場合に返却するインテントExtras文字列
    public static final String RESULT_SAVE_DRAWING = "result_save_drawing";

    //参考図面が存在する場合にリクエストコード
    public static final int RESULT_DRAWING = 51;

    //DataBinding設定
    private ActivityDrawingBinding binding;        //メインレイアウト
    /**
     * Inflated separately from the main layout because its root becomes the support ActionBar's
     * custom view rather than part of the content view.
     */
    private AbLayoutDrawingBinding abLayoutDrawingBinding;        //ActionBarレイアウト

    //カスタムImageView（親レイアウトへ追加する）
    private ImageView parentImageView;

    //カスタムCanvasView（親レイアウトへ追加する）
    private CanvasView canvasView;

    //ThicknessButtonの太さ
    private Float[] arrThickness;
    /**
     * Stroke widths in pixels, each derived from the inner width of the matching thickness button
     * once layout has measured it; thickness_ll also sets the canvas's half-maximum width.
     */
    private float thickness_ll;
    private float thickness_l;
    private float thickness_m;
    public float thickness_s;
    public float thickness_ss;

    //Color,Canvasの描画形状Buttonをイテレート用に格納するArray
    public ImageButton[] arrFigureBtn;
    /**
     * Kept in the same order as arrThickness (ss to ll) so that a button's index picks its stroke
     * width in changeThicknessListener.
     */
    private ImageButton[] arrThicknessBtn;
    /**
     * Eight buttons whose order matches colorResorces, so index i of a tapped button selects the
     * colour resource at index i.
     */
    private ImageButton[] arrColorBtn;

    //形状選択ボタンに対応する描画モード文字列格納Array
    private final String[] figureLabels = {"Rect", "Oval", "Arrow", "Line", "Free", "Cursol"};

    //案内ボタンに設定される色フィルタ用の色リソース格納Array
    private final Integer[] colorResorces = {
            R.color.red_4,
            R.color.orange,
            R.color.yellow,
            R.color.yellow_green,
            R.color.blue,
            R.color.safe_color,
            R.color.white,
            R.color.old_black
    };

    /**
     * DrawingActivity 初期View設定処理
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both bindings are inflated before setContentView, and the action bar binding's root is
        // installed as the custom view below, which needs DISPLAY_SHOW_CUSTOM set first.
        super.onCreate(savedInstanceState);

        //メインレイアウトのViewBinding
        binding = ActivityDrawingBinding.inflate(getLayoutInflater());

        //ActionBarレイアウトのViewBinding
        abLayoutDrawingBinding = AbLayoutDrawingBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        //カスタムアクションバーのLayoutParams
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //CustomViewを使用するためのフラッグ
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        //アクションバーの置き換え
        getSupportActionBar().setCustomView(abLayoutDrawingBinding.getRoot(),layoutParams);

        //参考図画が存在するか確認
        if (getIntent().getStringExtra(DrawingActivity.SANKOUZU_EXIST)!=null) {

            //図面保存用BitmapImage取得
            Bitmap bitmapSankouzu = ((PhotoructionApplication) this.getApplication()).getSankouzu();
            //画面外側の領域を除いたX軸の長さ
            int xScreen = ((PhotoructionApplication) this.getApplication()).getXScreen();
            // contentHeight and xScreen bound the drawable area; they are shrunk below so that the
            // box keeps the bitmap's height-to-width ratio.
            int contentHeight = ((PhotoructionApplication) this.getApplication()).getContentHeight();

            // Ratio of height to width; for example a 2000 x 1000 bitmap gives 0.5 and a 1000 x
            // 3000 bitmap gives 3.0.
            double aspectRat = (double) bitmapSankouzu.getHeight() / bitmapSankouzu.getWidth();//アスペクト比

            // If the image is relatively taller than the screen area, height stays and width is
            // reduced; with contentHeight 1600, xScreen 1080 and ratio 3.0, 3.0 > 1.48 so xScreen
            // becomes ceil(1600 / 3.0) = 534.
            if (aspectRat > contentHeight / (double) xScreen) {
                xScreen = (int) Math.ceil(contentHeight / aspectRat);
            } else {
                // Otherwise width stays and height is reduced; with ratio 0.5 and xScreen 1080,
                // contentHeight becomes ceil(1080 * 0.5) = 540. Math.ceil rounds up, so the box
                // can be one pixel larger than the exact ratio.
                contentHeight = (int) Math.ceil(xScreen * aspectRat);
            }

            //RelativeLayoutに及ぼすLayoutParamsの設定
            RelativeLayout.LayoutParams layoutParams1 =
                    new RelativeLayout.LayoutParams(
                            xScreen,
                            contentHeight
                    );

            //相対配置で要素をセンタリング
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);

            // parentLayout, the image and the canvas all get the same fitted size so that drawn
            // coordinates line up with the image pixels and the later capture covers only the
            // image area.
            binding.parentLayout.setLayoutParams(layoutParams1);

            parentImageView = new ImageView(this);
            parentImageView.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            xScreen,
                            contentHeight
                    )
            );
            // The image sits at index 0 and stays beneath every later child; the delete, clear and
            // touch handlers rely on index 0 not being a FigureView.
            binding.parentLayout.addView(parentImageView, 0); //インデックス0に参考図面画像


            canvasView = new CanvasView(this);
            canvasView.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            xScreen,
                            contentHeight
                    )
            );
            // The canvas is added above the image; the handlers below treat every child between
            // index 0 and the last child as a FigureView, so the canvas is expected to be the last
            // child once figures exist.
            binding.parentLayout.addView(canvasView, 1);//インデックス1に描画用canvas

            parentImageView.setImageBitmap(bitmapSankouzu);

        } else {//参考図面が存在しないとき

            // Without a reference image the layout, image view and canvas all fill the parent, and
            // no bitmap is set on the image view, so it stays blank.
            binding.parentLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            // The same stacking order as in the reference-image branch is used so the index-based
            // handlers work in both cases.
            parentImageView = new ImageView(this);
            parentImageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            binding.parentLayout.addView(parentImageView, 0); //インデックス0に参考図面画像


            canvasView = new CanvasView(this);
            canvasView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            binding.parentLayout.addView(canvasView, 1);//インデックス1に描画用canvas
        }

        //形状選択ボタンの格納
        arrFigureBtn = new ImageButton[]{binding.btnRect, binding.btnOval, binding.btnArrow, binding.btnLine, binding.btnFree, binding.btnCursol};
        //形状選択ボタンの名前（レイアウトで各ボタンの直後）をボタンの移動・前面表示・非表示に合わせる
        binding.getRoot().getViewTreeObserver().addOnPreDrawListener(() -> {
            // Each button's label is the next sibling in the root layout, so the layout must keep
            // every label immediately after its button; otherwise the wrong view is moved.
            for (ImageButton btn : arrFigureBtn) {
                // Running before every frame, this copies the button's translation, elevation and
                // visibility to its label, so labels follow the fan-out animations without
                // animating them separately.
                View label = binding.getRoot().getChildAt(binding.getRoot().indexOfChild(btn) + 1);
                label.setTranslationY(btn.getTranslationY());
                label.setTranslationZ(btn.getTranslationZ());
                label.setVisibility(btn.getVisibility());
            }
            // Returning true lets the frame be drawn; false would cancel drawing.
            return true;
        });

        //描画線太さ選択ボタンの格納
        arrThicknessBtn = new ImageButton[]{binding.btnThicknessSs, binding.btnThicknessS, binding.btnThicknessM, binding.btnThicknessL, binding.btnThicknessLl};

        //色選択ボタンの格納
        arrColorBtn = new ImageButton[]{binding.btnColorRed, binding.btnColorOrange, binding.btnColorYellow, binding.btnColorYellowGreen, binding.btnColorBlue, binding.btnColorSafeColor, binding.btnColorWhite, binding.btnColorBlack};

        //キャンバス上でtouchされた時，select_modeをcancel
        binding.parentLayout.setOnTouchListener(cancelSelectModeListener);
        // The image view gets the same listener as parentLayout so a touch on the background
        // clears figure selections.
        parentImageView.setOnTouchListener(cancelSelectModeListener);

        //フリーハンドボタンの初期設定
        binding.btnFree.setTranslationZ(1.0f);//フリーハンドを初期選択として前面に表示
        // Only the initially selected freehand button starts with a click listener; the other
        // figure buttons stay inert until the set is fanned out.
        binding.btnFree.setOnClickListener(enumerateFigureBtnListener);//図形ボタン展開の設定
        // The indicator button starts in its collapsed state, so the first tap fans out the colour
        // and thickness buttons.
        binding.btnIndicator.setOnClickListener(enumerateThickColorListener);

        //選択中の図形の一括削除処理
        //削除ボタン押下時の処理
        binding.btnDelete.setOnClickListener(view -> {
            //選択中のFigureViewを一時的に格納するリスト
            List<FigureView> arrayList1 = new ArrayList<>();
            //選択状態のFigureViewを格納する
            for(int i=1; i<binding.parentLayout.getChildCount()-1; i++){
                // Selected views are gathered first and removed in a second loop, because removing
                // children while indexing through them would shift later indices and skip views.
                if(((FigureView) (binding.parentLayout.getChildAt(i))).isActiveMoveFlg()){
                    arrayList1.add((FigureView) (binding.parentLayout.getChildAt(i)));
                }
            }

            //FigureObjectを一時的に格納するリスト
            List<FigureObject> objectList1 = new ArrayList<>();

            // Each removed view is handed to canvasView and recorded as a STATUS_DELETE
            // FigureObject with its id and free coordinates; the whole batch is passed to
            // canvasView in one addListObject call after the loop.
            for(int i=0; i<arrayList1.size(); i++){
                //削除するFigureViewをcanvasViewへ渡す
                canvasView.addFigureView(arrayList1.get(i));
                //FigureViewの削除処理
                binding.parentLayout.removeView(arrayList1.get(i));
                //FigureObjectをUndo保存リストへ追加する処理
                objectList1.add(new FigureObject(arrayList1.get(i).getIdFigure(), FigureObject.StatusFigureObject.STATUS_DELETE,arrayList1.get(i).getFreeCoordinates()));
            }

            //FigureObjectをundo用のリストへ追加する
            canvasView.addListObject(objectList1);

            // hiddenDeleteBtn below also hides the delete button and restores the drawing
            // controls; the selection flags are reset between the two calls.
            binding.btnDelete.setVisibility(View.GONE);

            // Clearing the canvas and resetting every select flag leaves no leftover selection
            // outline or pending selection input after the views are gone.
            canvasView.clearCanvas();
            //選択inputがあったことをリセットする
            canvasView.setFreeSelectFlg(false);
            canvasView.setLineSelectFlg(false);
            canvasView.setArrowSelectFlg(false);
            canvasView.setRectSelectFlg(false);
            canvasView.setOvalSelectFlg(false);
            canvasView.setMultiSelectFlg(false);

            // Brings back the figure, thickness, colour and indicator buttons that
            // displayDeleteBtn hid.
            hiddenDeleteBtn();
        });

        //ActionBarボタン処理用
        //クリアボタン
        abLayoutDrawingBinding.abClear.setOnClickListener(view -> {

            //FigureViewを格納するコレクション
            List<FigureView> arrayList1 = new ArrayList<>();
            // Every child between the image at index 0 and the last child is taken to be a
            // FigureView; they are collected before removal for the same index-shifting reason as
            // in the delete handler.
            for (int i = 1; i < binding.parentLayout.getChildCount() - 1; i++) {
                arrayList1.add((FigureView) (binding.parentLayout.getChildAt(i)));
            }

            // Unlike the delete button, no FigureObject is recorded here, and the undo list is
            // emptied afterwards, so a clear cannot be undone.
            for (int i = 0; i < arrayList1.size(); i++) {
                //該当するビューを削除する
                binding.parentLayout.removeView(arrayList1.get(i));
            }

            // After clearing, the same reset sequence as the delete handler runs.
            binding.btnDelete.setVisibility(View.GONE);

            // The undo list is cleared after the views are removed, so no undo entry refers to the
            // views just removed.
            canvasView.clearCanvas();
            canvasView.clearUndo();//canvasViewのundoリストをクリアする
            canvasView.setFreeSelectFlg(false);
            canvasView.setLineSelectFlg(false);
            canvasView.setArrowSelectFlg(false);
            canvasView.setRectSelectFlg(false);
            canvasView.setOvalSelectFlg(false);
            canvasView.setMultiSelectFlg(false);
            hiddenDeleteBtn();
        });
        //undoボタン
        abLayoutDrawingBinding.abUndo.setOnClickListener(view -> {

            // Selection state is reset before onClickUndo runs, so the undo starts with no figure
            // selected and no delete button showing.
            binding.btnDelete.setVisibility(View.GONE);

            //選択inputがあったことをリセットする
            canvasView.setFreeSelectFlg(false);
            canvasView.setLineSelectFlg(false);
            canvasView.setArrowSelectFlg(false);
            canvasView.setRectSelectFlg(false);
            canvasView.setOvalSelectFlg(false);
            // The multi-selection flag is cleared along with the per-shape flags.
            canvasView.setMultiSelectFlg(false);
            // Restores the drawing controls in case the delete button was showing.
            hiddenDeleteBtn();
            //clicked時にundoを実行するメソッド
            canvasView.onClickUndo();
        });
        //closeボタン
        abLayoutDrawingBinding.abClose.setOnClickListener(view -> {
            // Finishes without setting a result, so the caller receives the default cancelled
            // result and the stored image is left unchanged.
            finish();
        });
        //保存ボタン
        abLayoutDrawingBinding.abSave.setOnClickListener(view -> {
            // The canvas is cleared and the tool buttons hidden before capture; displayDeleteBtn
            // shows the delete button, which the next line hides again, leaving all controls
            // hidden.
            canvasView.clearCanvas();
            displayDeleteBtn();
            // Drawing cache capture of parentLayout renders the image view, the figure views and
            // the canvas together into one bitmap.
            binding.btnDelete.setVisibility(View.GONE);
            //image Captureの実行
            binding.parentLayout.setDrawingCacheEnabled(true);
            //bitmap格納
            Bitmap cache = binding.parentLayout.getDrawingCache();
            // The cached bitmap belongs to the view, so an immutable copy is stored instead of the
            // cache object itself.
            Bitmap bitmap = cache.copy(cache.getConfig(), false);
            ((PhotoructionApplication) getApplication()).setSankouzu(bitmap);//共通変数に格納
            // The extra's value is the key string itself; the caller can only test that the extra
            // is present, and the image is read back from the application object.
            Intent intent = new Intent();
            intent.putExtra(DrawingActivity.RESULT_SAVE_DRAWING, DrawingActivity.RESULT_SAVE_DRAWING);
            // RESULT_OK is set before finish so the calling activity receives it.
            setResult(Activity.RESULT_OK, intent);

            finish();
        });

    }

    /**
     * フォーカス取得時にボタンの幅から線の太さを設定する
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Widths are reread on each focus gain, so the stroke widths follow any layout change
        // between focus events.
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus gain, but the stroke width is set to thickness_ss only on the
        // first one. Before layout, button widths read as 0; by focus time the
        // buttons have been measured.
        if(hasFocus) {
            // arrThickness is still null only before the first focus gain, so it doubles as the
            // first-focus marker.
            boolean firstFocus = arrThickness == null;

            // Inner width is the button width minus twice its left padding, assuming equal padding
            // on both sides; a 120 px button with 40 px padding yields a 40 px stroke.
            thickness_ll = binding.btnThicknessLl.getWidth() - binding.btnThicknessLl.getPaddingLeft() * 2;
            thickness_l = binding.btnThicknessL.getWidth() - binding.btnThicknessL.getPaddingLeft() * 2;
            thickness_m = binding.btnThicknessM.getWidth() - binding.btnThicknessM.getPaddingLeft() * 2;
            thickness_s = binding.btnThicknessS.getWidth() - binding.btnThicknessS.getPaddingLeft() * 2;
            thickness_ss = binding.btnThicknessSs.getWidth() - binding.btnThicknessSs.getPaddingLeft() * 2;

            // Built in ss-to-ll order to match arrThicknessBtn, so changeThicknessListener can
            // index both arrays with the same i.
            arrThickness = new Float[]{thickness_ss, thickness_s, thickness_m, thickness_l, thickness_ll};
            //描画設定

            if (firstFocus) {
                // Later focus gains keep whatever width the user picked instead of resetting to
                // the thinnest.
                canvasView.setStrokeWidth(thickness_ss);
            }
            // setPaint is called after updating widths so the canvas paint picks up the current
            // values.
            canvasView.setPaint();
            //ストロークの太さの最大値/2.0fを使用
            canvasView.setHalfMaxW(thickness_ll / 2.0f);
        }
    }

    /**
     * 図形選択ボタンが押下された時に図形ボタンを展開する処理
     */
    private final View.OnClickListener enumerateFigureBtnListener = new View.OnClickListener() {
        // Fans out the figure buttons upward from the selected one and hides the colour, thickness
        // and indicator buttons.
        @Override
        public void onClick(View view) {
            // j counts only unselected buttons, so the selected button stays in place and the
            // other five are stacked above it without a gap.
            int i, j = 1;
            for (i = 0; i < arrFigureBtn.length; i++) {
                // The tapped button is the currently selected figure; its listener is swapped so
                // the next tap collapses the fan-out without changing mode.
                if (arrFigureBtn[i] == view) {//選択状態
                    //選択中のボタンのリスナーを展開解除用のリスナーに書き換える
                    arrFigureBtn[i].setOnClickListener(hiddenFigureBtnListener);
                    //CanvasViewへ選択モードであることを通達する(onTouchEventの処理変更)
                    canvasView.setFigureSelectModeFlg(true);
                    // The canvas is told it is in figure-select mode and cleared.
                    canvasView.clearCanvas();
                } else {//非選択状態
                    //非選択ボタンを表示する
                    arrFigureBtn[i].setVisibility(View.VISIBLE);

                    //非選択ボタンを上方向へ並べて移動するアニメーション
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrFigureBtn[i],
                            "translationY",
                            0,
                            -1.1f * arrFigureBtn[i].getHeight() * j);
                    // Each unselected button moves up by 1.1 button heights per step; with 100 px
                    // buttons the five land at -110, -220, -330, -440 and -550 px.
                    animation.setDuration(100);
                    animation.start();
                    //図形変更時のリスナーを設定
                    arrFigureBtn[i].setOnClickListener(changeFigureListener);
                    // Only unselected buttons advance j, so their offsets are consecutive even
                    // when the selected button is in the middle of the array.
                    j++;
                }
            }
            //色，太さ選択ボタンを非表示にする
            for (i = 0; i < arrColorBtn.length; i++) {
                // Colour and thickness buttons use GONE while the figure menu is open.
                arrColorBtn[i].setVisibility(View.GONE);
            }
            for (i = 0; i < arrThicknessBtn.length; i++) {
                // Hiding these buttons is undone by hiddenFigureBtnListener or
                // changeFigureListener.
                arrThicknessBtn[i].setVisibility(View.GONE);
            }

            //案内ボタンを非表示にする
            binding.btnIndicator.setVisibility(View.GONE);

        }
    };

    /**
     * 図形ボタンの展開を解除する処理(描画モード変更無し)
     */
    public View.OnClickListener hiddenFigureBtnListener = new View.OnClickListener() {
        // Collapses the figure fan-out while keeping the current drawing mode.
        @Override
        public void onClick(View view) {
            // The tapped button is the selected one; it gets the expand listener back and is
            // raised to translationZ 1, while the others drop to 0 and lose their listeners so
            // only the top button reacts to taps.
            for (int i = 0; i < arrFigureBtn.length; i++) {
                //選択状態を同定してonClickメソッドの書き換え
                if (arrFigureBtn[i] == view) {//選択状態
                    // Restoring enumerateFigureBtnListener makes the next tap fan the buttons out
                    // again.
                    arrFigureBtn[i].setOnClickListener(enumerateFigureBtnListener);
                    //選択中のボタンを前面に表示
                    arrFigureBtn[i].setTranslationZ(1.0f);
                    //CanvasViewの選択モードを解除
                    canvasView.setFigureSelectModeFlg(false);
                } else {//非選択状態
                    //背面に移動
                    arrFigureBtn[i].setTranslationZ(0.0f);
                    //ボタンイベントの解除
                    arrFigureBtn[i].setOnClickListener(null);
                    //展開したボタンを元の位置へ戻すアニメーション
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrFigureBtn[i],
                            "translationY",
                            arrFigureBtn[i].getTranslationY(),
                            0);
                    // Each unselected button slides back from its current offset to 0 over 100 ms,
                    // ending stacked under the selected one.
                    animation.setDuration(100);
                    // The colour and thickness buttons and the indicator are shown again below.
                    animation.start();
                }
            }
            //色，太さ選択ボタンを再表示
            for (int i = 0; i < arrColorBtn.length; i++) {
                // Visibility is restored to what enumerateFigureBtnListener set to GONE.
                arrColorBtn[i].setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < arrThicknessBtn.length; i++) {
                // The thickness buttons return at their collapsed positions.
                arrThicknessBtn[i].setVisibility(View.VISIBLE);
            }

            //案内ボタンを再表示
            binding.btnIndicator.setVisibility(View.VISIBLE);

        }
    };

    /**
     * 展開中の図形ボタンから描画モードを選択した時の処理
     */
    private final View.OnClickListener changeFigureListener = new View.OnClickListener() {
        // Picks a new drawing mode from the fanned-out figure buttons and collapses the menu.
        @Override
        public void onClick(View view) {
            // Index i maps the tapped button to figureLabels[i], so arrFigureBtn and figureLabels
            // must list the six tools in the same order; tapping btnOval at index 1 sends "Oval".
            for (int i = 0; i < arrFigureBtn.length; i++) {
                // The chosen button gets the active background, a dark tint and the expand
                // listener, and becomes the one visible button at translationZ 1.
                if (arrFigureBtn[i] == view) {//選択状態
                    // Styling the active button separately distinguishes it from the inactive ones
                    // below.
                    arrFigureBtn[i].setBackgroundResource(R.drawable.shape_select_button_active);
                    // The selected button's icon is tinted old_black against the active
                    // background.
                    arrFigureBtn[i].setColorFilter(ContextCompat.getColor(DrawingActivity.this, R.color.old_black));
                    // The chosen button becomes the one that reopens the menu on the next tap.
                    arrFigureBtn[i].setOnClickListener(enumerateFigureBtnListener);
                    //選択中のボタンを前面に表示
                    arrFigureBtn[i].setTranslationZ(1.0f);
                    //選択したボタンから描画方法を設定
                    canvasView.setDrawMode(figureLabels[i]);
                    // setPaint runs after setDrawMode so the paint matches the new mode before
                    // select mode is switched off.
                    canvasView.setPaint();
                    //CanvasViewへ選択モードの終了を通達する(onTouchEventの処理変更)
                    canvasView.setFigureSelectModeFlg(false);
                    //元の位置へ戻すアニメーション
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrFigureBtn[i],
                            "translationY",
                            arrFigureBtn[i].getTranslationY(),
                            0);
                    // The chosen button also returns to translationY 0, taking the collapsed
                    // position.
                    animation.setDuration(100);
                    animation.start();
                } else {//非選択状態
                    // Unselected buttons go behind, become INVISIBLE, get the inactive background
                    // and white tint, slide back to 0 and lose their click listener.
                    arrFigureBtn[i].setTranslationZ(0.0f);
                    //非選択ボタンは非表示
                    arrFigureBtn[i].setVisibility(View.INVISIBLE);
                    // The inactive background is set here so a later selection starts from a
                    // consistent look.
                    arrFigureBtn[i].setBackgroundResource(R.drawable.shape_select_button_inactive);
                    //元の位置へ戻すアニメーション
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrFigureBtn[i],
                            "translationY",
                            arrFigureBtn[i].getTranslationY(),
                            0);
                    // Every unselected button animates from its fanned-out offset back to 0 over
                    // 100 ms.
                    animation.setDuration(100);
                    // The white tint is applied after the return animation starts.
                    animation.start();
                    //描画エリア全体に色を設定
                    arrFigureBtn[i].setColorFilter(ContextCompat.getColor(DrawingActivity.this, R.color.white));
                    //選択されていないもののリスナーを削除
                    arrFigureBtn[i].setOnClickListener(null);
                }
            }
            //色，太さ選択ボタンを再表示
            for (int i = 0; i < arrColorBtn.length; i++) {
                // Colour and thickness buttons reappear once a mode is chosen.
                arrColorBtn[i].setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < arrThicknessBtn.length; i++) {
                // Thickness buttons are shown again at their collapsed positions.
                arrThicknessBtn[i].setVisibility(View.VISIBLE);
            }
            //案内ボタンを再表示
            binding.btnIndicator.setVisibility(View.VISIBLE);


        }
    };

    /**
     * 案内ボタンが押された時に色，線の太さ選択ボタンを展開する処理
     */
    private final View.OnClickListener enumerateThickColorListener = new View.OnClickListener() {
        // Fans out the colour buttons upward and the thickness buttons to the right from the
        // indicator, and hides the figure buttons.
        @Override
        public void onClick(View view) {
            //次の押下で展開を解除するリスナーに変更
            binding.btnIndicator.setOnClickListener(hiddenThickColorListener);
            //CanvasViewへ選択モードであることを通達する(onTouchEventの処理変更)
            canvasView.setThickColorSelectModeFlg(true);
            // The canvas enters thick/colour select mode and is cleared before the buttons fan
            // out.
            canvasView.clearCanvas();
            // j numbers the positions, starting at 1 so no button stays under the indicator.
            int i, j = 1;
            // One loop drives both fans: eight colour buttons move up and the first five
            // iterations also move the five thickness buttons.
            for (i = 0; i < arrColorBtn.length; i++) {//色ボタンを上方向へ展開
                // The colour button becomes clickable only while fanned out.
                arrColorBtn[i].setOnClickListener(changeColorListner);
                ObjectAnimator animation = ObjectAnimator.ofFloat(
                        arrColorBtn[i],
                        "translationY",
                        0,
                        -1.1f * arrColorBtn[i].getHeight() * j);
                // Every fan-out and return animation in this class runs for 100 ms.
                animation.setDuration(100);
                // Each animation starts right after it is built.
                animation.start();
                // arrThicknessBtn has fewer entries than arrColorBtn, so this guard stops the loop
                // from indexing past its end.
                if(i < arrThicknessBtn.length){
                    //太さボタンを横方向へ展開
                    arrThicknessBtn[i].setOnClickListener(changeThicknessListener);
                    // The same j as the colour buttons is reused, so thickness button k moves
                    // right by 1.1 * width * (k + 1); with 100 px buttons that is 110 to 550 px.
                    animation = ObjectAnimator.ofFloat(
                            arrThicknessBtn[i],
                            "translationX",
                            0,
                            1.1f * arrThicknessBtn[i].getWidth() * j);
                    // The thickness buttons use the same 100 ms duration as the colour buttons.
                    animation.setDuration(100);
                    // Both fans start together inside the same loop pass.
                    animation.start();
                }
                // j advances once per colour button, so both fans use the same step sequence.
                j++;
            }
            // Figure buttons are hidden with GONE while the colour and thickness menu is open.
            for(i=0;i<arrFigureBtn.length;i++){
                //図形選択ボタンを非表示にする
                arrFigureBtn[i].setVisibility(View.GONE);
            }
        }
    };

    /**
     * 色，線の太さ選択ボタンの展開を解除する処理
     */
    public View.OnClickListener hiddenThickColorListener = new View.OnClickListener() {
        // Collapses the colour and thickness fan-out without changing colour or width.
        @Override
        public void onClick(View v) {
            // Restoring the expand listener makes the next indicator tap fan the buttons out
            // again.
            binding.btnIndicator.setOnClickListener(enumerateThickColorListener);
            //CanvasViewの線色，太さ選択モードも解除する
            canvasView.setThickColorSelectModeFlg(false);
            // A single index drives both arrays, with the same bounds guard as the fan-out.
            int i;
            // Each colour button loses its listener and slides back from its current offset to 0,
            // so collapsed buttons cannot be tapped.
            for (i = 0; i < arrColorBtn.length; i++) {
                // Removing the listener keeps taps from selecting a colour while the menu is
                // closed.
                arrColorBtn[i].setOnClickListener(null);


                //移動したものを案内ボタンの選択解除により引き戻すアニメーション
                ObjectAnimator animation = ObjectAnimator.ofFloat(
                        arrColorBtn[i],
                        "translationY",
                        arrColorBtn[i].getTranslationY(),
                        0);
                // Each return animation also lasts 100 ms.
                animation.setDuration(100);
                // The animation is started immediately.
                animation.start();
                // The guard limits thickness buttons to their five entries.
                if(i < arrThicknessBtn.length){
                    // Thickness buttons lose their listener before animating back.
                    arrThicknessBtn[i].setOnClickListener(null);
                    //移動したものを案内ボタンの選択解除により引き戻すアニメーション
                    animation = ObjectAnimator.ofFloat(
                            arrThicknessBtn[i],
                            "translationX",
                            arrThicknessBtn[i].getTranslationX(),
                            0);
                    // The slide back to 0 mirrors the fan-out offset.
                    animation.setDuration(100);
                    // The animation is started immediately.
                    animation.start();
                }
            }

            // Figure buttons become visible again once the menu closes.
            for(i=0;i<arrFigureBtn.length;i++){
                //図形選択ボタンを再表示
                arrFigureBtn[i].setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * 線の太さを変更するボタンのリスナー
     */
    private final View.OnClickListener changeThicknessListener = new View.OnClickListener() {
        // Applies the tapped thickness and collapses both fans.
        @Override
        public void onClick(View v) {
            // A single index drives both the thickness and colour arrays.
            int i;
            // Every thickness button loses its listener; only the tapped one also changes the
            // indicator and stroke width.
            for (i = 0; i < arrThicknessBtn.length; i++) {
                // Listeners are cleared on every pass, including the tapped button, before its
                // branch runs.
                arrThicknessBtn[i].setOnClickListener(null);
                // The tapped button's index picks its width from arrThickness, which is filled in
                // onWindowFocusChanged.
                if (arrThicknessBtn[i] == v) {//選択状態
                    // The indicator goes back to the collapsed state so the next tap fans out
                    // again.
                    binding.btnIndicator.setOnClickListener(enumerateThickColorListener);
                    //案内ボタンのpaddingを選択した太さボタンに合わせる
                    binding.btnIndicator.setPadding(arrThicknessBtn[i].getPaddingLeft(), arrThicknessBtn[i].getPaddingTop(), arrThicknessBtn[i].getPaddingRight(), arrThicknessBtn[i].getPaddingBottom());
                    //キャンバスへ選択によって変化した太さを通達
                    canvasView.setStrokeWidth(arrThickness[i]);
                    // The indicator takes the tapped button's padding, and since widths are button
                    // width minus padding, its inner size matches the chosen stroke.
                    canvasView.setPaint();
                    //CanvasViewの線色，太さ選択モードも解除する
                    canvasView.setThickColorSelectModeFlg(false);
                    //移動したものが帰還するアニメーション
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrThicknessBtn[i],
                            "translationX",
                            arrThicknessBtn[i].getTranslationX(),
                            0);
                    // The chosen button slides back along with the others.
                    animation.setDuration(100);
                    // The animation is started immediately.
                    animation.start();


                } else {
                    //移動したものを引き戻すアニメーション
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrThicknessBtn[i],
                            "translationX",
                            arrThicknessBtn[i].getTranslationX(),
                            0);
                    // Unselected thickness buttons also return to 0.
                    animation.setDuration(100);
                    // The animation is started immediately.
                    animation.start();
                }
            }
            // Colour buttons are collapsed too, since both fans open together from the indicator.
            for (i = 0; i < arrColorBtn.length; i++) {
                // The colour button listeners are cleared so collapsed buttons cannot be tapped.
                arrColorBtn[i].setOnClickListener(null);
                //移動したものを引き戻すアニメーション
                ObjectAnimator animation = ObjectAnimator.ofFloat(
                        arrColorBtn[i],
                        "translationY",
                        arrColorBtn[i].getTranslationY(),
                        0);
                // The colour buttons slide back to translationY 0 over 100 ms.
                animation.setDuration(100);
                // The animation is started immediately.
                animation.start();
            }


            // All six figure buttons are made visible; the current one stays on top as the only
            // one with translationZ 1.
            for(i=0;i<arrFigureBtn.length;i++) {
                //図形選択ボタンを再表示
                arrFigureBtn[i].setVisibility(View.VISIBLE);

            }

        }
    };

    /**
     * 線色を変更するボタンのリスナー
     */
    private final View.OnClickListener changeColorListner = new View.OnClickListener() {
        // Applies the tapped colour and collapses both fans.
        @Override
        public void onClick(View v) {
            // The indicator's expand listener is restored before the loops.
            binding.btnIndicator.setOnClickListener(enumerateThickColorListener);
            // A single index drives both the colour and thickness arrays.
            int i;
            // Each colour button loses its listener; the tapped one's index selects the resource
            // in colorResorces, so index 0 (btnColorRed) gives red_4.
            for (i = 0; i < arrColorBtn.length; i++) {
                // Listeners are cleared on every pass before the branch runs.
                arrColorBtn[i].setOnClickListener(null);
                // The tapped button's branch updates the indicator and the canvas colour.
                if (arrColorBtn[i] == v) {//選択状態
                    //案内ボタンに選択した色を設定
                    binding.btnIndicator.setColorFilter(ContextCompat.getColor(DrawingActivity.this, colorResorces[i]));

                    //canvasViewへ描きの色を通達
                    canvasView.setColorFilter(binding.btnIndicator.getColorFilter());
                    // The canvas receives the indicator's colour filter, so the stroke colour and
                    // the indicator tint always match.
                    canvasView.setPaint();
                    //CanvasViewの線色，太さ選択モードも解除する
                    canvasView.setThickColorSelectModeFlg(false);
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrColorBtn[i],
                            "translationY",
                            arrColorBtn[i].getTranslationY(),
                            0);
                    // The chosen colour button slides back along with the others.
                    animation.setDuration(100);
                    // The animation is started immediately.
                    animation.start();
                } else {
                    //移動したものを引き戻すアニメーション
                    ObjectAnimator animation = ObjectAnimator.ofFloat(
                            arrColorBtn[i],
                            "translationY",
                            arrColorBtn[i].getTranslationY(),
                            0);
                    // Unselected colour buttons also return to 0.
                    animation.setDuration(100);
                    // The animation is started immediately.
                    animation.start();
                }
            }
            // The thickness buttons are collapsed too.
            for (i = 0; i < arrThicknessBtn.length; i++) {
                // Thickness button listeners are cleared so collapsed buttons cannot be tapped.
                arrThicknessBtn[i].setOnClickListener(null);
                //移動したものを引き戻すアニメーション
                ObjectAnimator animation = ObjectAnimator.ofFloat(
                        arrThicknessBtn[i],
                        "translationX",
                        arrThicknessBtn[i].getTranslationX(),
                        0);
                // The thickness buttons slide back to translationX 0 over 100 ms.
                animation.setDuration(100);
                // The animation is started immediately.
                animation.start();
            }


            // The figure buttons return once the colour is chosen.
            for(i=0;i<arrFigureBtn.length;i++){
                //図形選択ボタンを再表示
                arrFigureBtn[i].setVisibility(View.VISIBLE);

            }
        }
    };

    /**
     * キャンバス上のタッチで図形の選択状態を解除する処理
     */
    private final View.OnTouchListener cancelSelectModeListener = new View.OnTouchListener() {
        // Clears figure selection when the background is touched.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN does work, but returning true for every action consumes the whole
            // gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                //FigureViewの選択状態を解除
                for (int i = 2; i < binding.parentLayout.getChildCount(); i++) {
                    ((FigureView) binding.parentLayout.getChildAt(i - 1)).setActiveMoveFlg(false);
                }
                // Index i - 1 covers children 1 to count - 2, the same FigureView range as the
                // delete and clear handlers.
                canvasView.clearCanvas();

                //選択状態の解除
                canvasView.setFreeSelectFlg(false);
                // Same flag reset sequence as the delete, clear and undo handlers.
                canvasView.setLineSelectFlg(false);
                canvasView.setArrowSelectFlg(false);
                canvasView.setRectSelectFlg(false);
                canvasView.setOvalSelectFlg(false);
                // The multi-selection flag is cleared as well.
                canvasView.setMultiSelectFlg(false);

            }
            // true is returned for every action, so the touch is always consumed here.
            return true;
        }
    };

    /**
     * 描画用ボタンを隠して削除ボタンを表示する
     */
    public void displayDeleteBtn(){

        // Used by the save handler before capture and callable from other classes since it is
        // public.
        int idBtn;

        //アニメーションなしで非表示
        for(idBtn=0;idBtn<arrFigureBtn.length;idBtn++) {
            // GONE is set directly without animating any button back, so a fanned-out button keeps
            // its translation offset.
            arrFigureBtn[idBtn].setVisibility(View.GONE);
        }

        for (idBtn=0;idBtn<arrThicknessBtn.length;idBtn++) {
            // The thickness buttons are hidden the same way.
            arrThicknessBtn[idBtn].setVisibility(View.GONE);
        }
        for(idBtn=0;idBtn<arrColorBtn.length;idBtn++){
            // The colour buttons are hidden the same way.
            arrColorBtn[idBtn].setVisibility(View.GONE);
        }
        // The indicator is hidden too.
        binding.btnIndicator.setVisibility(View.GONE);

        // The delete button is the only control left visible.
        binding.btnDelete.setVisibility(View.VISIBLE);


    }

    /**
     * 削除ボタンを隠して描画用ボタンを戻す
     */
    public void hiddenDeleteBtn(){

        // Reverses displayDeleteBtn; used after delete, clear and undo.
        int idBtn;
        for(idBtn=0;idBtn<arrFigureBtn.length;idBtn++) {
            // All six figure buttons are made visible, stacking under the selected one.
            arrFigureBtn[idBtn].setVisibility(View.VISIBLE);
        }
        for (idBtn=0;idBtn<arrThicknessBtn.length;idBtn++) {
            // The thickness buttons come back.
            arrThicknessBtn[idBtn].setVisibility(View.VISIBLE);
        }
        for(idBtn=0;idBtn<arrColorBtn.length;idBtn++){
            // The colour buttons come back.
            arrColorBtn[idBtn].setVisibility(View.VISIBLE);
        }
        // The indicator is shown again.
        binding.btnIndicator.setVisibility(View.VISIBLE);
        // The delete button is hidden in the same pass.
        binding.btnDelete.setVisibility(View.GONE);



    }

    //案内ボタンを返す
    public View getBtnIndicator(){

        // Exposes the indicator so other classes can read its current colour filter or state.
        return binding.btnIndicator;
    }
}
