/*
 * Holds typed references to the views of the fragment_black_board_edit layout, whose root is a
 * CoordinatorLayout. Callers can inflate the layout through either inflate overload, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each of the 46 child views
 * by id and passes them to the private constructor. If any id is absent under the root, bind
 * throws a NullPointerException naming that id's resource name, so a binding object exists only
 * when every field holds a view. All fields are final and set once in the constructor, and getRoot
 * hands back the root.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view.PhotoInfoHistoryInputEditText;
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view.PhotoInfoMultiLineInputEditText;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Many of these public fields may never be read by callers, and this annotation silences the
 * resulting unused warnings for the whole class.
 */
@SuppressWarnings("unused")
public final class FragmentBlackBoardEditBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type matches the cast bind applies to the view
   * it receives.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.annotationSection; like every field here it is non-null because bind refuses
   * to construct when any lookup returns null.
   */
  @NonNull
  public final LinearLayout annotationSection;

  @NonNull
  public final TextView annotationSectionTitle;

  /**
   * Barrier is a ConstraintLayout helper that lines up against the edge of the views it
   * references; it is bound like any other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  /**
   * Found under R.id.black_board_icon; from here on most ids use underscores while the fields use
   * camel case, so search the layout by the id shown in bind, not by the field name.
   */
  @NonNull
  public final ImageView blackBoardIcon;

  @NonNull
  public final ConstraintLayout blackboardContainer;

  /**
   * Typed as the project's BlackboardView; the view with id blackboard_view must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final BlackboardView blackboardView;

  @NonNull
  public final Button clearButton;

  /**
   * Bound from R.id.date_onoff as a platform Switch, next to its label dateOnoffLabel and the
   * LinearLayout layoutDateOnoff.
   */
  @NonNull
  public final Switch dateOnoff;

  @NonNull
  public final TextView dateOnoffLabel;

  @NonNull
  public final TextView downloadZumenButton;

  /**
   * The layout_* fields come in two classes, PhotoInfoHistoryInputEditText and
   * PhotoInfoMultiLineInputEditText; each is found under the underscore form of its name, for
   * example this one under R.id.layout_daibunrui.
   */
  @NonNull
  public final PhotoInfoHistoryInputEditText layoutDaibunrui;

  /**
   * Unlike its layout_* neighbours this one is a plain LinearLayout, found under
   * R.id.layout_date_onoff.
   */
  @NonNull
  public final LinearLayout layoutDateOnoff;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutKoujimei;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutKousyu;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutKubunyobi;

  /**
   * Also a plain LinearLayout despite the layout prefix; it sits with navBlackboardTypeListArrow
   * and navBlackboardTypeListLabel, which share the nav_blackboard_type_list id stem.
   */
  @NonNull
  public final LinearLayout layoutNavBlackboardTypeList;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutPhotoKubun;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutPhotoTitle;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutSaibetsu;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutSankouzuTitle;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutSatsueikai;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutSatsueikasyo;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutSekoukanrichi;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutSekousya;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutSetsumeibun;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutSyubetsu;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutTachiaisya;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutXtoori;

  @NonNull
  public final PhotoInfoHistoryInputEditText layoutYtoori;

  @NonNull
  public final PhotoInfoMultiLineInputEditText layoutZyouhouyobi;

  @NonNull
  public final ImageView navBlackboardTypeListArrow;

  @NonNull
  public final TextView navBlackboardTypeListLabel;

  /**
   * A ConstraintLayout found under R.id.policy_deny_plan.
   */
  @NonNull
  public final ConstraintLayout policyDenyPlan;

  @NonNull
  public final TextView sankouzuAdd;

  @NonNull
  public final ImageView sankouzuClear;

  @NonNull
  public final TextView sankouzuEmpty;

  /**
   * A plain ImageView under R.id.sankouzu_image, separate from scalableSankouzuImage; the layout
   * must contain both, even if only one is shown at a time.
   */
  @NonNull
  public final ImageView sankouzuImage;

  /**
   * SubsamplingScaleImageView comes from the subsampling-scale-image-view library; it is found
   * under R.id.scalable_sankouzu_image.
   */
  @NonNull
  public final SubsamplingScaleImageView scalableSankouzuImage;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The id is R.id.textView2, spelled exactly as the field, unlike most ids in this layout.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView zumenAdd;

  @NonNull
  public final ImageView zumenClear;

  @NonNull
  public final TextView zumenEmpty;

  /**
   * Typed as the project's DrawAnnotationScaleImageView, found under R.id.zumen_image.
   */
  @NonNull
  public final DrawAnnotationScaleImageView zumenImage;

  @NonNull
  public final TextView zumenLabel;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   * Parameters are positional and many share a class: ten are PhotoInfoHistoryInputEditText and
   * eight are PhotoInfoMultiLineInputEditText. Swapping two of the same class here or in bind's
   * call still compiles, but silently wires the wrong view to a field.
   */
  private FragmentBlackBoardEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout annotationSection, @NonNull TextView annotationSectionTitle,
      @NonNull Barrier barrier3, @NonNull Barrier barrier4, @NonNull ImageView blackBoardIcon,
      @NonNull ConstraintLayout blackboardContainer, @NonNull BlackboardView blackboardView,
      @NonNull Button clearButton, @NonNull Switch dateOnoff, @NonNull TextView dateOnoffLabel,
      @NonNull TextView downloadZumenButton,
      @NonNull PhotoInfoHistoryInputEditText layoutDaibunrui, @NonNull LinearLayout layoutDateOnoff,
      @NonNull PhotoInfoHistoryInputEditText layoutKoujimei,
      @NonNull PhotoInfoHistoryInputEditText layoutKousyu,
      @NonNull PhotoInfoMultiLineInputEditText layoutKubunyobi,
      @NonNull LinearLayout layoutNavBlackboardTypeList,
      @NonNull PhotoInfoHistoryInputEditText layoutPhotoKubun,
      @NonNull PhotoInfoMultiLineInputEditText layoutPhotoTitle,
      @NonNull PhotoInfoHistoryInputEditText layoutSaibetsu,
      @NonNull PhotoInfoMultiLineInputEditText layoutSankouzuTitle,
      @NonNull PhotoInfoHistoryInputEditText layoutSatsueikai,
      @NonNull PhotoInfoHistoryInputEditText layoutSatsueikasyo,
      @NonNull PhotoInfoMultiLineInputEditText layoutSekoukanrichi,
      @NonNull PhotoInfoMultiLineInputEditText layoutSekousya,
      @NonNull PhotoInfoMultiLineInputEditText layoutSetsumeibun,
      @NonNull PhotoInfoHistoryInputEditText layoutSyubetsu,
      @NonNull PhotoInfoMultiLineInputEditText layoutTachiaisya,
      @NonNull PhotoInfoHistoryInputEditText layoutXtoori,
      @NonNull PhotoInfoHistoryInputEditText layoutYtoori,
      @NonNull PhotoInfoMultiLineInputEditText layoutZyouhouyobi,
      @NonNull ImageView navBlackboardTypeListArrow,
      @NonNull TextView navBlackboardTypeListLabel, @NonNull ConstraintLayout policyDenyPlan,
      @NonNull TextView sankouzuAdd, @NonNull ImageView sankouzuClear,
      @NonNull TextView sankouzuEmpty, @NonNull ImageView sankouzuImage,
      @NonNull SubsamplingScaleImageView scalableSankouzuImage, @NonNull ScrollView scrollView,
      @NonNull TextView textView2, @NonNull TextView zumenAdd, @NonNull ImageView zumenClear,
      @NonNull TextView zumenEmpty, @NonNull DrawAnnotationScaleImageView zumenImage,
      @NonNull TextView zumenLabel) {
    // Plain reference assignments: the binding holds the very views found in the hierarchy, so
    // changes made through a field show on screen.
    this.rootView = rootView;
    this.annotationSection = annotationSection;
    this.annotationSectionTitle = annotationSectionTitle;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.blackBoardIcon = blackBoardIcon;
    this.blackboardContainer = blackboardContainer;
    this.blackboardView = blackboardView;
    this.clearButton = clearButton;
    this.dateOnoff = dateOnoff;
    this.dateOnoffLabel = dateOnoffLabel;
    this.downloadZumenButton = downloadZumenButton;
    this.layoutDaibunrui = layoutDaibunrui;
    this.layoutDateOnoff = layoutDateOnoff;
    this.layoutKoujimei = layoutKoujimei;
    this.layoutKousyu = layoutKousyu;
    this.layoutKubunyobi = layoutKubunyobi;
    this.layoutNavBlackboardTypeList = layoutNavBlackboardTypeList;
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
    this.navBlackboardTypeListArrow = navBlackboardTypeListArrow;
    this.navBlackboardTypeListLabel = navBlackboardTypeListLabel;
    this.policyDenyPlan = policyDenyPlan;
    this.sankouzuAdd = sankouzuAdd;
    this.sankouzuClear = sankouzuClear;
    this.sankouzuEmpty = sankouzuEmpty;
    this.sankouzuImage = sankouzuImage;
    this.scalableSankouzuImage = scalableSankouzuImage;
    this.scrollView = scrollView;
    this.textView2 = textView2;
    this.zumenAdd = zumenAdd;
    this.zumenClear = zumenClear;
    this.zumenEmpty = zumenEmpty;
    this.zumenImage = zumenImage;
    this.zumenLabel = zumenLabel;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the inflated root gets no LayoutParams from
   * a container.
   */
  @NonNull
  public static FragmentBlackBoardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentBlackBoardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, which is
    // what bind must receive. A non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_black_board_edit, parent, false);
    // Adding the root by hand after inflation attaches it just as inflating with attachToRoot true
    // would, while root stays the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails the root is already a child of
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not just one from inflate, so a root inflated
   * elsewhere can be bound too.
   */
  @NonNull
  public static FragmentBlackBoardEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the code after it, with id still
    // holding the id that failed. Control reaches the return inside the block only when all 46
    // lookups succeed.
    missingId: {
      // Lookups run in field order and stop at the first miss, so the exception names only that
      // id. For example, if both zumen_add and zumen_label were absent, the message would name
      // zumen_add.
      id = R.id.annotationSection;
      LinearLayout annotationSection = ViewBindings.findChildViewById(rootView, id);
      if (annotationSection == null) {
        break missingId;
      }

      id = R.id.annotationSectionTitle;
      TextView annotationSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (annotationSectionTitle == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.black_board_icon;
      ImageView blackBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (blackBoardIcon == null) {
        break missingId;
      }

      id = R.id.blackboard_container;
      ConstraintLayout blackboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackboardContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the target class comes from this assignment. A view with
      // this id but another class fails with ClassCastException rather than the missing-view
      // message.
      id = R.id.blackboard_view;
      BlackboardView blackboardView = ViewBindings.findChildViewById(rootView, id);
      if (blackboardView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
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

      id = R.id.download_zumen_button;
      TextView downloadZumenButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadZumenButton == null) {
        break missingId;
      }

      id = R.id.layout_daibunrui;
      // Lines are long here only because of the class name; each layout_* lookup follows the same
      // find, null check and break pattern.
      PhotoInfoHistoryInputEditText layoutDaibunrui = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaibunrui == null) {
        break missingId;
      }

      id = R.id.layout_date_onoff;
      LinearLayout layoutDateOnoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOnoff == null) {
        break missingId;
      }

      id = R.id.layout_koujimei;
      PhotoInfoHistoryInputEditText layoutKoujimei = ViewBindings.findChildViewById(rootView, id);
      if (layoutKoujimei == null) {
        break missingId;
      }

      id = R.id.layout_kousyu;
      PhotoInfoHistoryInputEditText layoutKousyu = ViewBindings.findChildViewById(rootView, id);
      if (layoutKousyu == null) {
        break missingId;
      }

      id = R.id.layout_kubunyobi;
      PhotoInfoMultiLineInputEditText layoutKubunyobi = ViewBindings.findChildViewById(rootView, id);
      if (layoutKubunyobi == null) {
        break missingId;
      }

      id = R.id.layout_nav_blackboard_type_list;
      LinearLayout layoutNavBlackboardTypeList = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavBlackboardTypeList == null) {
        break missingId;
      }

      id = R.id.layout_photo_kubun;
      PhotoInfoHistoryInputEditText layoutPhotoKubun = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoKubun == null) {
        break missingId;
      }

      id = R.id.layout_photo_title;
      PhotoInfoMultiLineInputEditText layoutPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoTitle == null) {
        break missingId;
      }

      id = R.id.layout_saibetsu;
      PhotoInfoHistoryInputEditText layoutSaibetsu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaibetsu == null) {
        break missingId;
      }

      id = R.id.layout_sankouzu_title;
      PhotoInfoMultiLineInputEditText layoutSankouzuTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSankouzuTitle == null) {
        break missingId;
      }

      id = R.id.layout_satsueikai;
      PhotoInfoHistoryInputEditText layoutSatsueikai = ViewBindings.findChildViewById(rootView, id);
      if (layoutSatsueikai == null) {
        break missingId;
      }

      id = R.id.layout_satsueikasyo;
      PhotoInfoHistoryInputEditText layoutSatsueikasyo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSatsueikasyo == null) {
        break missingId;
      }

      id = R.id.layout_sekoukanrichi;
      PhotoInfoMultiLineInputEditText layoutSekoukanrichi = ViewBindings.findChildViewById(rootView, id);
      if (layoutSekoukanrichi == null) {
        break missingId;
      }

      id = R.id.layout_sekousya;
      PhotoInfoMultiLineInputEditText layoutSekousya = ViewBindings.findChildViewById(rootView, id);
      if (layoutSekousya == null) {
        break missingId;
      }

      id = R.id.layout_setsumeibun;
      PhotoInfoMultiLineInputEditText layoutSetsumeibun = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetsumeibun == null) {
        break missingId;
      }

      id = R.id.layout_syubetsu;
      PhotoInfoHistoryInputEditText layoutSyubetsu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyubetsu == null) {
        break missingId;
      }

      id = R.id.layout_tachiaisya;
      PhotoInfoMultiLineInputEditText layoutTachiaisya = ViewBindings.findChildViewById(rootView, id);
      if (layoutTachiaisya == null) {
        break missingId;
      }

      id = R.id.layout_xtoori;
      PhotoInfoHistoryInputEditText layoutXtoori = ViewBindings.findChildViewById(rootView, id);
      if (layoutXtoori == null) {
        break missingId;
      }

      id = R.id.layout_ytoori;
      PhotoInfoHistoryInputEditText layoutYtoori = ViewBindings.findChildViewById(rootView, id);
      if (layoutYtoori == null) {
        break missingId;
      }

      id = R.id.layout_zyouhouyobi;
      PhotoInfoMultiLineInputEditText layoutZyouhouyobi = ViewBindings.findChildViewById(rootView, id);
      if (layoutZyouhouyobi == null) {
        break missingId;
      }

      id = R.id.nav_blackboard_type_list_arrow;
      ImageView navBlackboardTypeListArrow = ViewBindings.findChildViewById(rootView, id);
      if (navBlackboardTypeListArrow == null) {
        break missingId;
      }

      id = R.id.nav_blackboard_type_list_label;
      TextView navBlackboardTypeListLabel = ViewBindings.findChildViewById(rootView, id);
      if (navBlackboardTypeListLabel == null) {
        break missingId;
      }

      id = R.id.policy_deny_plan;
      ConstraintLayout policyDenyPlan = ViewBindings.findChildViewById(rootView, id);
      if (policyDenyPlan == null) {
        break missingId;
      }

      id = R.id.sankouzu_add;
      TextView sankouzuAdd = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuAdd == null) {
        break missingId;
      }

      id = R.id.sankouzu_clear;
      ImageView sankouzuClear = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuClear == null) {
        break missingId;
      }

      id = R.id.sankouzu_empty;
      TextView sankouzuEmpty = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuEmpty == null) {
        break missingId;
      }

      id = R.id.sankouzu_image;
      ImageView sankouzuImage = ViewBindings.findChildViewById(rootView, id);
      if (sankouzuImage == null) {
        break missingId;
      }

      // The library view is bound like the platform ones; its id must resolve to a
      // SubsamplingScaleImageView or the assignment's cast fails.
      id = R.id.scalable_sankouzu_image;
      SubsamplingScaleImageView scalableSankouzuImage = ViewBindings.findChildViewById(rootView, id);
      if (scalableSankouzuImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.zumen_add;
      TextView zumenAdd = ViewBindings.findChildViewById(rootView, id);
      if (zumenAdd == null) {
        break missingId;
      }

      id = R.id.zumen_clear;
      ImageView zumenClear = ViewBindings.findChildViewById(rootView, id);
      if (zumenClear == null) {
        break missingId;
      }

      id = R.id.zumen_empty;
      TextView zumenEmpty = ViewBindings.findChildViewById(rootView, id);
      if (zumenEmpty == null) {
        break missingId;
      }

      id = R.id.zumen_image;
      DrawAnnotationScaleImageView zumenImage = ViewBindings.findChildViewById(rootView, id);
      if (zumenImage == null) {
        break missingId;
      }

      // Last of the lookups; adding a view to the layout and binding means adding a step like
      // this, a field, a constructor parameter and an argument, all in matching positions.
      id = R.id.zumen_label;
      TextView zumenLabel = ViewBindings.findChildViewById(rootView, id);
      if (zumenLabel == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed, so a root that is not a
      // CoordinatorLayout fails with ClassCastException, not the missing-id exception.
      return new FragmentBlackBoardEditBinding((CoordinatorLayout) rootView, annotationSection,
          annotationSectionTitle, barrier3, barrier4, blackBoardIcon, blackboardContainer,
          blackboardView, clearButton, dateOnoff, dateOnoffLabel, downloadZumenButton,
          layoutDaibunrui, layoutDateOnoff, layoutKoujimei, layoutKousyu, layoutKubunyobi,
          layoutNavBlackboardTypeList, layoutPhotoKubun, layoutPhotoTitle, layoutSaibetsu,
          layoutSankouzuTitle, layoutSatsueikai, layoutSatsueikasyo, layoutSekoukanrichi,
          layoutSekousya, layoutSetsumeibun, layoutSyubetsu, layoutTachiaisya, layoutXtoori,
          layoutYtoori, layoutZyouhouyobi, navBlackboardTypeListArrow, navBlackboardTypeListLabel,
          policyDenyPlan, sankouzuAdd, sankouzuClear, sankouzuEmpty, sankouzuImage,
          scalableSankouzuImage, scrollView, textView2, zumenAdd, zumenClear, zumenEmpty, zumenImage,
          zumenLabel);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // zumen_label yields a name ending in id/zumen_label.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name. Callers that want to catch a missing
    // view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
