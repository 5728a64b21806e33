/*
 * Holds typed references to the views of the layout view_change_black_board_infromation_legacy, so
 * callers can reach them without their own findViewById calls. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child id in a fixed order and
 * hands the results to the private constructor. If any lookup returns null, bind stops at that id
 * and throws a NullPointerException naming it, so a binding object exists only when every listed
 * view was found. The root is cast to CoordinatorLayout, and because every field is final, a
 * binding stays tied to the one tree it was built from.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.DynamicHeightImageView;
import com.syravik.gs.photoruction_android.view.NoTouchEventEditText;

/**
 * Implements ViewBinding, so getRoot can be used wherever that interface is expected; instances
 * come only from bind, because the constructor is private.
 */
public final class ViewChangeBlackBoardInfromationLegacyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View object that was passed to bind,
   * narrowed to CoordinatorLayout by the cast at the end of bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper whose position follows the views it references; it is
   * still required like any other view here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier3;

  /**
   * daibunrui, daibunruiArrow and daibunruiLabel share one id stem and are looked up in bind as
   * daibunrui, daibunrui_arrow and daibunrui_label. The same value, arrow and label trio repeats
   * for koujimei, kousyu, photoKubun, saibetsu, satsueikai, satsueikasyo, syubetsu, xtoori and
   * ytoori.
   */
  @NonNull
  public final TextView daibunrui;

  @NonNull
  public final ImageView daibunruiArrow;

  @NonNull
  public final TextView daibunruiLabel;

  /**
   * Typed as the framework android.widget.Switch; if the layout declares an unrelated class at
   * date_onoff, bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Switch dateOnoff;

  @NonNull
  public final TextView dateOnoffLabel;

  @NonNull
  public final ImageView iconBbSankouzu;

  @NonNull
  public final TextView koujimei;

  @NonNull
  public final ImageView koujimeiArrow;

  @NonNull
  public final TextView koujimeiLabel;

  @NonNull
  public final TextView kousyu;

  @NonNull
  public final ImageView kousyuArrow;

  @NonNull
  public final TextView kousyuLabel;

  /**
   * Typed as plain EditText; kubunyobi, sekoukanrichi, setsumeibun and zyouhouyobi use this type,
   * while photoTitle, sankouzuTitle, sekousya and tachiaisya use NoTouchEventEditText, so code
   * that handles all eight together can rely only on what those types share.
   */
  @NonNull
  public final EditText kubunyobi;

  @NonNull
  public final TextView kubunyobiLabel;

  /**
   * First of nineteen LinearLayout fields, from layoutDaibunrui through layoutZyouhouyobi, each
   * bound from an id of the form layout_ followed by a snake_case stem; each is a container view
   * in its own right, separate from the value and label views with the same stem.
   */
  @NonNull
  public final LinearLayout layoutDaibunrui;

  @NonNull
  public final LinearLayout layoutDateOnoff;

  @NonNull
  public final LinearLayout layoutKoujimei;

  @NonNull
  public final LinearLayout layoutKousyu;

  @NonNull
  public final LinearLayout layoutKubunyobi;

  @NonNull
  public final LinearLayout layoutPhotoKubun;

  @NonNull
  public final LinearLayout layoutPhotoTitle;

  @NonNull
  public final LinearLayout layoutSaibetsu;

  @NonNull
  public final LinearLayout layoutSankouzuTitle;

  @NonNull
  public final LinearLayout layoutSatsueikai;

  @NonNull
  public final LinearLayout layoutSatsueikasyo;

  @NonNull
  public final LinearLayout layoutSekoukanrichi;

  @NonNull
  public final LinearLayout layoutSekousya;

  @NonNull
  public final LinearLayout layoutSetsumeibun;

  @NonNull
  public final LinearLayout layoutSyubetsu;

  @NonNull
  public final LinearLayout layoutTachiaisya;

  @NonNull
  public final LinearLayout layoutXtoori;

  @NonNull
  public final LinearLayout layoutYtoori;

  @NonNull
  public final LinearLayout layoutZyouhouyobi;

  @NonNull
  public final TextView photoKubun;

  @NonNull
  public final ImageView photoKubunArrow;

  @NonNull
  public final TextView photoKubunLabel;

  /**
   * Typed as the project's NoTouchEventEditText; the view at photo_title must be that class or a
   * subclass of it, otherwise bind fails at the cast instead of reporting a missing view.
   */
  @NonNull
  public final NoTouchEventEditText photoTitle;

  @NonNull
  public final TextView photoTitleLabel;

  @NonNull
  public final TextView saibetsu;

  @NonNull
  public final ImageView saibetsuArrow;

  @NonNull
  public final TextView saibetsuLabel;

  /**
   * sankouzuCamera, sankouzuClear, sankouzuDraw and sankouzuTenpu are plain ImageViews; bind
   * attaches no listeners to any view, so any click handling must be set up by the caller.
   */
  @NonNull
  public final ImageView sankouzuCamera;

  @NonNull
  public final ImageView sankouzuClear;

  @NonNull
  public final ImageView sankouzuDraw;

  /**
   * Typed as the project's DynamicHeightImageView rather than ImageView, so callers can use that
   * class's own members without casting.
   */
  @NonNull
  public final DynamicHeightImageView sankouzuImage;

  @NonNull
  public final TextView sankouzuLabel;

  @NonNull
  public final ImageView sankouzuTenpu;

  @NonNull
  public final NoTouchEventEditText sankouzuTitle;

  @NonNull
  public final TextView satsueikai;

  @NonNull
  public final ImageView satsueikaiArrow;

  @NonNull
  public final TextView satsueikaiLabel;

  @NonNull
  public final TextView satsueikasyo;

  @NonNull
  public final ImageView satsueikasyoArrow;

  @NonNull
  public final TextView satsueikasyoLabel;

  /**
   * androidx NestedScrollView bound from scroll_view; it is an ordinary descendant found by id,
   * not the root, which is the CoordinatorLayout held in rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText sekoukanrichi;

  @NonNull
  public final TextView sekoukanrichiLabel;

  /**
   * One of the four NoTouchEventEditText fields; its label and row container are sekousyaLabel and
   * layoutSekousya, which follow the same stem naming as the other rows.
   */
  @NonNull
  public final NoTouchEventEditText sekousya;

  @NonNull
  public final TextView sekousyaLabel;

  @NonNull
  public final EditText setsumeibun;

  @NonNull
  public final TextView setsumeibunLabel;

  @NonNull
  public final TextView syubetsu;

  @NonNull
  public final ImageView syubetsuArrow;

  @NonNull
  public final TextView syubetsuLabel;

  @NonNull
  public final NoTouchEventEditText tachiaisya;

  @NonNull
  public final TextView tachiaisyaLabel;

  /**
   * Bound from the id textView2, which, unlike the other ids, is camelCase in the layout, so the
   * field name matches it unchanged.
   */
  @NonNull
  public final TextView textView2;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar;
   * AppCompatActivity.setSupportActionBar accepts this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView xtoori;

  @NonNull
  public final ImageView xtooriArrow;

  @NonNull
  public final TextView xtooriLabel;

  @NonNull
  public final TextView ytoori;

  @NonNull
  public final ImageView ytooriArrow;

  @NonNull
  public final TextView ytooriLabel;

  @NonNull
  public final EditText zyouhouyobi;

  @NonNull
  public final TextView zyouhouyobiLabel;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so
   * swapping two TextView arguments in the call in bind would still compile but would store views
   * in the wrong fields; this parameter order and that argument order must be kept in step.
   */
  private ViewChangeBlackBoardInfromationLegacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrier3, @NonNull TextView daibunrui, @NonNull ImageView daibunruiArrow,
      @NonNull TextView daibunruiLabel, @NonNull Switch dateOnoff,
      @NonNull TextView dateOnoffLabel, @NonNull ImageView iconBbSankouzu, @NonNull TextView koujimei,
      @NonNull ImageView koujimeiArrow, @NonNull TextView koujimeiLabel, @NonNull TextView kousyu,
      @NonNull ImageView kousyuArrow, @NonNull TextView kousyuLabel, @NonNull EditText kubunyobi,
      @NonNull TextView kubunyobiLabel, @NonNull LinearLayout layoutDaibunrui,
      @NonNull LinearLayout layoutDateOnoff, @NonNull LinearLayout layoutKoujimei,
      @NonNull LinearLayout layoutKousyu, @NonNull LinearLayout layoutKubunyobi,
      @NonNull LinearLayout layoutPhotoKubun, @NonNull LinearLayout layoutPhotoTitle,
      @NonNull LinearLayout layoutSaibetsu, @NonNull LinearLayout layoutSankouzuTitle,
      @NonNull LinearLayout layoutSatsueikai, @NonNull LinearLayout layoutSatsueikasyo,
      @NonNull LinearLayout layoutSekoukanrichi, @NonNull LinearLayout layoutSekousya,
      @NonNull LinearLayout layoutSetsumeibun, @NonNull LinearLayout layoutSyubetsu,
      @NonNull LinearLayout layoutTachiaisya, @NonNull LinearLayout layoutXtoori,
      @NonNull LinearLayout layoutYtoori, @NonNull LinearLayout layoutZyouhouyobi,
      @NonNull TextView photoKubun, @NonNull ImageView photoKubunArrow,
      @NonNull TextView photoKubunLabel, @NonNull NoTouchEventEditText photoTitle,
      @NonNull TextView photoTitleLabel, @NonNull TextView saibetsu,
      @NonNull ImageView saibetsuArrow, @NonNull TextView saibetsuLabel,
      @NonNull ImageView sankouzuCamera, @NonNull ImageView sankouzuClear,
      @NonNull ImageView sankouzuDraw, @NonNull DynamicHeightImageView sankouzuImage,
      @NonNull TextView sankouzuLabel, @NonNull ImageView sankouzuTenpu,
      @NonNull NoTouchEventEditText sankouzuTitle, @NonNull TextView satsueikai,
      @NonNull ImageView satsueikaiArrow, @NonNull TextView satsueikaiLabel,
      @NonNull TextView satsueikasyo, @NonNull ImageView satsueikasyoArrow,
      @NonNull TextView satsueikasyoLabel, @NonNull NestedScrollView scrollView,
      @NonNull EditText sekoukanrichi, @NonNull TextView sekoukanrichiLabel,
      @NonNull NoTouchEventEditText sekousya, @NonNull TextView sekousyaLabel,
      @NonNull EditText setsumeibun, @NonNull TextView setsumeibunLabel, @NonNull TextView syubetsu,
      @NonNull ImageView syubetsuArrow, @NonNull TextView syubetsuLabel,
      @NonNull NoTouchEventEditText tachiaisya, @NonNull TextView tachiaisyaLabel,
      @NonNull TextView textView2, @NonNull Toolbar toolbar, @NonNull TextView xtoori,
      @NonNull ImageView xtooriArrow, @NonNull TextView xtooriLabel, @NonNull TextView ytoori,
      @NonNull ImageView ytooriArrow, @NonNull TextView ytooriLabel,
      @NonNull EditText zyouhouyobi, @NonNull TextView zyouhouyobiLabel) {
    // Each field takes its parameter unchanged; there are no null checks here because bind calls
    // this constructor only after every lookup has returned a non-null view.
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.daibunrui = daibunrui;
    this.daibunruiArrow = daibunruiArrow;
    this.daibunruiLabel = daibunruiLabel;
    this.dateOnoff = dateOnoff;
    this.dateOnoffLabel = dateOnoffLabel;
    this.iconBbSankouzu = iconBbSankouzu;
    this.koujimei = koujimei;
    this.koujimeiArrow = koujimeiArrow;
    this.koujimeiLabel = koujimeiLabel;
    this.kousyu = kousyu;
    this.kousyuArrow = kousyuArrow;
    this.kousyuLabel = kousyuLabel;
    this.kubunyobi = kubunyobi;
    this.kubunyobiLabel = kubunyobiLabel;
    this.layoutDaibunrui = layoutDaibunrui;
    this.layoutDateOnoff = layoutDateOnoff;
    this.layoutKoujimei = layoutKoujimei;
    this.layoutKousyu = layoutKousyu;
    this.layoutKubunyobi = layoutKubunyobi;
    this.layoutPhotoKubun = layoutPhotoKubun;
    this.layoutPhotoTitle = layoutPhotoTitle;
    this.layoutSaibetsu = layoutSaibetsu;
    this.layoutSankouzuTitle = layoutSankouzuTitle;
    this.layoutSatsueikai = layoutSatsueikai;
    this.layoutSatsueikasyo = layoutSatsueikasyo;
    this.layoutSekoukanrichi = layoutSekoukanrichi;
    this.layoutSekousya = layoutSekousya;
    this.layoutSetsumeibun = layoutSetsumeibun;
    this.layoutSyubetsu = layoutSyubetsu;
    this.layoutTachiaisya = layoutTachiaisya;
    this.layoutXtoori = layoutXtoori;
    this.layoutYtoori = layoutYtoori;
    this.layoutZyouhouyobi = layoutZyouhouyobi;
    this.photoKubun = photoKubun;
    this.photoKubunArrow = photoKubunArrow;
    this.photoKubunLabel = photoKubunLabel;
    this.photoTitle = photoTitle;
    this.photoTitleLabel = photoTitleLabel;
    this.saibetsu = saibetsu;
    this.saibetsuArrow = saibetsuArrow;
    this.saibetsuLabel = saibetsuLabel;
    this.sankouzuCamera = sankouzuCamera;
    this.sankouzuClear = sankouzuClear;
    this.sankouzuDraw = sankouzuDraw;
    this.sankouzuImage = sankouzuImage;
    this.sankouzuLabel = sankouzuLabel;
    this.sankouzuTenpu = sankouzuTenpu;
    this.sankouzuTitle = sankouzuTitle;
    this.satsueikai = satsueikai;
    this.satsueikaiArrow = satsueikaiArrow;
    this.satsueikaiLabel = satsueikaiLabel;
    this.satsueikasyo = satsueikasyo;
    this.satsueikasyoArrow = satsueikasyoArrow;
    this.satsueikasyoLabel = satsueikasyoLabel;
    this.scrollView = scrollView;
    this.sekoukanrichi = sekoukanrichi;
    this.sekoukanrichiLabel = sekoukanrichiLabel;
    this.sekousya = sekousya;
    this.sekousyaLabel = sekousyaLabel;
    this.setsumeibun = setsumeibun;
    this.setsumeibunLabel = setsumeibunLabel;
    this.syubetsu = syubetsu;
    this.syubetsuArrow = syubetsuArrow;
    this.syubetsuLabel = syubetsuLabel;
    this.tachiaisya = tachiaisya;
    this.tachiaisyaLabel = tachiaisyaLabel;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.xtoori = xtoori;
    this.xtooriArrow = xtooriArrow;
    this.xtooriLabel = xtooriLabel;
    this.ytoori = ytoori;
    this.ytooriArrow = ytooriArrow;
    this.ytooriLabel = ytooriLabel;
    this.zyouhouyobi = zyouhouyobi;
    this.zyouhouyobiLabel = zyouhouyobiLabel;
  }

  /**
   * Returns the stored root on each call, so repeated calls give the same instance; narrowing the
   * return type from View to CoordinatorLayout is a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element are not turned
   * into LayoutParams, and the returned tree is not attached to any container.
   */
  @NonNull
  public static ViewChangeBlackBoardInfromationLegacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false; since
    // attachToParent is false, parent.addView is not reached and the null parent is never used.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's LayoutParams even though
   * attachToRoot is false. parent may be null only when attachToParent is false; with
   * attachToParent true and a null parent, parent.addView throws a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static ViewChangeBlackBoardInfromationLegacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from returning the parent instead of the inflated root;
    // bind needs the layout's own root, so the view is attached by hand below.
    View root = inflater.inflate(R.layout.view_change_black_board_infromation_legacy, parent, false);
    // The view is attached before bind runs, so if bind then throws, the inflated view stays added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, provided every listed id is found under rootView and
   * rootView itself is a CoordinatorLayout. Lookups run one after another; the first null leaves
   * the labelled block early, skips the return and falls through to the exception, so no binding
   * is built with a missing view.
   */
  @NonNull
  public static ViewChangeBlackBoardInfromationLegacyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // break missingId jumps to the first statement after this block; the block's only other way
    // out is the return at its end.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so when several views are
      // missing only the earliest is reported. For example, with both koujimei and toolbar absent,
      // id holds R.id.koujimei when the block is left and the message names koujimei.
      id = R.id.barrier3;
      // findChildViewById returns null for an id not found under rootView. Its generic result is
      // cast to the variable's type at this assignment, so a view of the wrong class throws
      // ClassCastException here instead of reaching the null check.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.daibunrui;
      TextView daibunrui = ViewBindings.findChildViewById(rootView, id);
      if (daibunrui == null) {
        break missingId;
      }

      id = R.id.daibunrui_arrow;
      ImageView daibunruiArrow = ViewBindings.findChildViewById(rootView, id);
      if (daibunruiArrow == null) {
        break missingId;
      }

      id = R.id.daibunrui_label;
      TextView daibunruiLabel = ViewBindings.findChildViewById(rootView, id);
      if (daibunruiLabel == null) {
        break missingId;
      }

      id = R.id.date_onoff;
      Switch dateOnoff = ViewBindings.findChildViewById(rootView, id);
      if (dateOnoff == null) {
        break missingId;
      }

      id = R.id.date_onoff_label;
      TextView dateOnoffLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOnoffLabel == null) {
        break missingId;
      }

      id = R.id.icon_bb_sankouzu;
      ImageView iconBbSankouzu = ViewBindings.findChildViewById(rootView, id);
      if (iconBbSankouzu == null) {
        break missingId;
      }

      id = R.id.koujimei;
      TextView koujimei = ViewBindings.findChildViewById(rootView, id);
      if (koujimei == null) {
        break missingId;
      }

      id = R.id.koujimei_arrow;
      ImageView koujimeiArrow = ViewBindings.findChildViewById(rootView, id);
      if (koujimeiArrow == null) {
        break missingId;
      }

      id = R.id.koujimei_label;
      TextView koujimeiLabel = ViewBindings.findChildViewById(rootView, id);
      if (koujimeiLabel == null) {
        break missingId;
      }

      id = R.id.kousyu;
      TextView kousyu = ViewBindings.findChildViewById(rootView, id);
      if (kousyu == null) {
        break missingId;
      }

      id = R.id.kousyu_arrow;
      ImageView kousyuArrow = ViewBindings.findChildViewById(rootView, id);
      if (kousyuArrow == null) {
        break missingId;
      }

      id = R.id.kousyu_label;
      TextView kousyuLabel = ViewBindings.findChildViewById(rootView, id);
      if (kousyuLabel == null) {
        break missingId;
      }

      id = R.id.kubunyobi;
      EditText kubunyobi = ViewBindings.findChildViewById(rootView, id);
      if (kubunyobi == null) {
        break missingId;
      }

      id = R.id.kubunyobi_label;
      TextView kubunyobiLabel = ViewBindings.findChildViewById(rootView, id);
      if (kubunyobiLabel == null) {
        break missingId;
      }

      // The row containers are checked after the kubunyobi pair and before photo_kubun, following
      // that alphabetical order; moving a block changes which missing id is reported first, but
      // not whether bind succeeds.
      id = R.id.layout_daibunrui;
      LinearLayout layoutDaibunrui = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaibunrui == null) {
        break missingId;
      }

      id = R.id.layout_date_onoff;
      LinearLayout layoutDateOnoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOnoff == null) {
        break missingId;
      }

      id = R.id.layout_koujimei;
      LinearLayout layoutKoujimei = ViewBindings.findChildViewById(rootView, id);
      if (layoutKoujimei == null) {
        break missingId;
      }

      id = R.id.layout_kousyu;
      LinearLayout layoutKousyu = ViewBindings.findChildViewById(rootView, id);
      if (layoutKousyu == null) {
        break missingId;
      }

      id = R.id.layout_kubunyobi;
      LinearLayout layoutKubunyobi = ViewBindings.findChildViewById(rootView, id);
      if (layoutKubunyobi == null) {
        break missingId;
      }

      id = R.id.layout_photo_kubun;
      LinearLayout layoutPhotoKubun = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoKubun == null) {
        break missingId;
      }

      id = R.id.layout_photo_title;
      LinearLayout layoutPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoTitle == null) {
        break missingId;
      }

      id = R.id.layout_saibetsu;
      LinearLayout layoutSaibetsu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaibetsu == null) {
        break missingId;
      }

      id = R.id.layout_sankouzu_title;
      LinearLayout layoutSankouzuTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSankouzuTitle == null) {
        break missingId;
      }

      id = R.id.layout_satsueikai;
      LinearLayout layoutSatsueikai = ViewBindings.findChildViewById(rootView, id);
      if (layoutSatsueikai == null) {
        break missingId;
      }

      id = R.id.layout_satsueikasyo;
      LinearLayout layoutSatsueikasyo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSatsueikasyo == null) {
        break missingId;
      }

      id = R.id.layout_sekoukanrichi;
      LinearLayout layoutSekoukanrichi = ViewBindings.findChildViewById(rootView, id);
      if (layoutSekoukanrichi == null) {
        break missingId;
      }

      id = R.id.layout_sekousya;
      LinearLayout layoutSekousya = ViewBindings.findChildViewById(rootView, id);
      if (layoutSekousya == null) {
        break missingId;
      }

      id = R.id.layout_setsumeibun;
      LinearLayout layoutSetsumeibun = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetsumeibun == null) {
        break missingId;
      }

      id = R.id.layout_syubetsu;
      LinearLayout layoutSyubetsu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyubetsu == null) {
        break missingId;
      }

      id = R.id.layout_tachiaisya;
      LinearLayout layoutTachiaisya = ViewBindings.findChildViewById(rootView, id);
      if (layoutTachiaisya == null) {
        break missingId;
      }

      id = R.id.layout_xtoori;
      LinearLayout layoutXtoori = ViewBindings.findChildViewById(rootView, id);
      if (layoutXtoori == null) {
        break missingId;
      }

      id = R.id.layout_ytoori;
      LinearLayout layoutYtoori = ViewBindings.findChildViewById(rootView, id);
      if (layoutYtoori == null) {
        break missingId;
      }

      id = R.id.layout_zyouhouyobi;
      LinearLayout layoutZyouhouyobi = ViewBindings.findChildViewById(rootView, id);
      if (layoutZyouhouyobi == null) {
        break missingId;
      }

      id = R.id.photo_kubun;
      TextView photoKubun = ViewBindings.findChildViewById(rootView, id);
      if (photoKubun == null) {
        break missingId;
      }

      id = R.id.photo_kubun_arrow;
      ImageView photoKubunArrow = ViewBindings.findChildViewById(rootView, id);
      if (photoKubunArrow == null) {
        break missingId;
      }

      id = R.id.photo_kubun_label;
      TextView photoKubunLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoKubunLabel == null) {
        break missingId;
      }

      id = R.id.photo_title;
      // The result is cast to NoTouchEventEditText at this assignment, so the view at photo_title
      // must be of that class or a subclass of it.
      NoTouchEventEditText photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.photo_title_label;
      TextView photoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleLabel == null) {
        break missingId;
      }

      id = R.id.saibetsu;
      TextView saibetsu = ViewBindings.findChildViewById(rootView, id);
      if (saibetsu == null) {
        break missingId;
      }

      id = R.id.saibetsu_arrow;
      ImageView saibetsuArrow = ViewBindings.findChildViewById(rootView, id);
      if (saibetsuArrow == null) {
        break missingId;
      }

      id = R.id.saibetsu_label;
      TextView saibetsuLabel = ViewBindings.findChildViewById(rootView, id);
      if (saibetsuLabel == null) {
        break missingId;
      }

      id = R.id.sankouzu_camera;
      ImageView sankouzuCamera = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuCamera == null) {
        break missingId;
      }

      id = R.id.sankouzu_clear;
      ImageView sankouzuClear = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuClear == null) {
        break missingId;
      }

      id = R.id.sankouzu_draw;
      ImageView sankouzuDraw = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuDraw == null) {
        break missingId;
      }

      id = R.id.sankouzu_image;
      // As with photo_title, the view at sankouzu_image must be a DynamicHeightImageView or a
      // subclass of it for the cast in this assignment to succeed.
      DynamicHeightImageView sankouzuImage = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuImage == null) {
        break missingId;
      }

      id = R.id.sankouzu_label;
      TextView sankouzuLabel = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuLabel == null) {
        break missingId;
      }

      id = R.id.sankouzu_tenpu;
      ImageView sankouzuTenpu = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuTenpu == null) {
        break missingId;
      }

      id = R.id.sankouzu_title;
      NoTouchEventEditText sankouzuTitle = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuTitle == null) {
        break missingId;
      }

      id = R.id.satsueikai;
      TextView satsueikai = ViewBindings.findChildViewById(rootView, id);
      if (satsueikai == null) {
        break missingId;
      }

      id = R.id.satsueikai_arrow;
      ImageView satsueikaiArrow = ViewBindings.findChildViewById(rootView, id);
      if (satsueikaiArrow == null) {
        break missingId;
      }

      id = R.id.satsueikai_label;
      TextView satsueikaiLabel = ViewBindings.findChildViewById(rootView, id);
      if (satsueikaiLabel == null) {
        break missingId;
      }

      id = R.id.satsueikasyo;
      TextView satsueikasyo = ViewBindings.findChildViewById(rootView, id);
      if (satsueikasyo == null) {
        break missingId;
      }

      id = R.id.satsueikasyo_arrow;
      ImageView satsueikasyoArrow = ViewBindings.findChildViewById(rootView, id);
      if (satsueikasyoArrow == null) {
        break missingId;
      }

      id = R.id.satsueikasyo_label;
      TextView satsueikasyoLabel = ViewBindings.findChildViewById(rootView, id);
      if (satsueikasyoLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The scroll container is found like any other descendant; nothing here checks that the
      // other views sit inside it, only that each one is somewhere under rootView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sekoukanrichi;
      EditText sekoukanrichi = ViewBindings.findChildViewById(rootView, id);
      if (sekoukanrichi == null) {
        break missingId;
      }

      id = R.id.sekoukanrichi_label;
      TextView sekoukanrichiLabel = ViewBindings.findChildViewById(rootView, id);
      if (sekoukanrichiLabel == null) {
        break missingId;
      }

      id = R.id.sekousya;
      NoTouchEventEditText sekousya = ViewBindings.findChildViewById(rootView, id);
      if (sekousya == null) {
        break missingId;
      }

      id = R.id.sekousya_label;
      TextView sekousyaLabel = ViewBindings.findChildViewById(rootView, id);
      if (sekousyaLabel == null) {
        break missingId;
      }

      id = R.id.setsumeibun;
      EditText setsumeibun = ViewBindings.findChildViewById(rootView, id);
      if (setsumeibun == null) {
        break missingId;
      }

      id = R.id.setsumeibun_label;
      TextView setsumeibunLabel = ViewBindings.findChildViewById(rootView, id);
      if (setsumeibunLabel == null) {
        break missingId;
      }

      id = R.id.syubetsu;
      TextView syubetsu = ViewBindings.findChildViewById(rootView, id);
      if (syubetsu == null) {
        break missingId;
      }

      id = R.id.syubetsu_arrow;
      ImageView syubetsuArrow = ViewBindings.findChildViewById(rootView, id);
      if (syubetsuArrow == null) {
        break missingId;
      }

      id = R.id.syubetsu_label;
      TextView syubetsuLabel = ViewBindings.findChildViewById(rootView, id);
      if (syubetsuLabel == null) {
        break missingId;
      }

      id = R.id.tachiaisya;
      NoTouchEventEditText tachiaisya = ViewBindings.findChildViewById(rootView, id);
      if (tachiaisya == null) {
        break missingId;
      }

      id = R.id.tachiaisya_label;
      TextView tachiaisyaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tachiaisyaLabel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable's type fixes the cast to androidx.appcompat.widget.Toolbar, so a framework
      // android.widget.Toolbar at this id would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xtoori;
      TextView xtoori = ViewBindings.findChildViewById(rootView, id);
      if (xtoori == null) {
        break missingId;
      }

      id = R.id.xtoori_arrow;
      ImageView xtooriArrow = ViewBindings.findChildViewById(rootView, id);
      if (xtooriArrow == null) {
        break missingId;
      }

      id = R.id.xtoori_label;
      TextView xtooriLabel = ViewBindings.findChildViewById(rootView, id);
      if (xtooriLabel == null) {
        break missingId;
      }

      id = R.id.ytoori;
      TextView ytoori = ViewBindings.findChildViewById(rootView, id);
      if (ytoori == null) {
        break missingId;
      }

      id = R.id.ytoori_arrow;
      ImageView ytooriArrow = ViewBindings.findChildViewById(rootView, id);
      if (ytooriArrow == null) {
        break missingId;
      }

      id = R.id.ytoori_label;
      TextView ytooriLabel = ViewBindings.findChildViewById(rootView, id);
      if (ytooriLabel == null) {
        break missingId;
      }

      id = R.id.zyouhouyobi;
      EditText zyouhouyobi = ViewBindings.findChildViewById(rootView, id);
      if (zyouhouyobi == null) {
        break missingId;
      }

      id = R.id.zyouhouyobi_label;
      // Last required view; once it is found, every local from barrier3 onward is non-null and the
      // constructor call below can run.
      TextView zyouhouyobiLabel = ViewBindings.findChildViewById(rootView, id);
      if (zyouhouyobiLabel == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after every lookup has succeeded. A root of
      // another type with all its children present throws ClassCastException here, while a missing
      // child is reported first as a NullPointerException. Arguments are passed by position in the
      // same order as the constructor's parameters.
      return new ViewChangeBlackBoardInfromationLegacyBinding((CoordinatorLayout) rootView,
          barrier3, daibunrui, daibunruiArrow, daibunruiLabel, dateOnoff, dateOnoffLabel,
          iconBbSankouzu, koujimei, koujimeiArrow, koujimeiLabel, kousyu, kousyuArrow, kousyuLabel,
          kubunyobi, kubunyobiLabel, layoutDaibunrui, layoutDateOnoff, layoutKoujimei, layoutKousyu,
          layoutKubunyobi, layoutPhotoKubun, layoutPhotoTitle, layoutSaibetsu,
          layoutSankouzuTitle, layoutSatsueikai, layoutSatsueikasyo, layoutSekoukanrichi,
          layoutSekousya, layoutSetsumeibun, layoutSyubetsu, layoutTachiaisya, layoutXtoori,
          layoutYtoori, layoutZyouhouyobi, photoKubun, photoKubunArrow, photoKubunLabel,
          photoTitle, photoTitleLabel, saibetsu, saibetsuArrow, saibetsuLabel, sankouzuCamera,
          sankouzuClear, sankouzuDraw, sankouzuImage, sankouzuLabel, sankouzuTenpu, sankouzuTitle,
          satsueikai, satsueikaiArrow, satsueikaiLabel, satsueikasyo, satsueikasyoArrow,
          satsueikasyoLabel, scrollView, sekoukanrichi, sekoukanrichiLabel, sekousya,
          sekousyaLabel, setsumeibun, setsumeibunLabel, syubetsu, syubetsuArrow, syubetsuLabel,
          tachiaisya, tachiaisyaLabel, textView2, toolbar, xtoori, xtooriArrow, xtooriLabel, ytoori,
          ytooriArrow, ytooriLabel, zyouhouyobi, zyouhouyobiLabel);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing toolbar is
    // reported as "com.syravik.gs.photoruction_android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a half-filled binding. Because
    // id is reassigned before each lookup, it still holds the one that failed; if sankouzu_image
    // were absent, id would equal R.id.sankouzu_image and the message would end with that entry
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
