/*
 * Binds the iron pipe change layout, whose root is a ScrollView, to typed fields for its flip,
 * rotate and remove controls, a DotSymbolView, two guidelines, image containers and a set of value
 * text views. inflate builds the tree from the layout resource and passes the root to bind, which
 * resolves nineteen children by id in a fixed order. Either every field is filled and a binding
 * returned, or the constructor is never called and a NullPointerException names the first id not
 * found. Because the constructor is private, no partially filled binding can exist.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.change_pipe.DotSymbolView;

public final class FragmentChangeIronPipeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and returned by getRoot; it is the same view that
   * was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFlip;

  /**
   * Declared as a TextView rather than a Button, so the btn_remove entry must be a TextView or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final DotSymbolView dotSymbolView;

  /**
   * Guidelines are looked up like any other child, so removing either one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgWater;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutImgWater;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup; it can fail only when
   * the id is absent.
   */
  @NonNull
  public final View lineSymbolInfo;

  @NonNull
  public final TextView tvSymbolInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueAngle;

  @NonNull
  public final TextView tvValueBranchPipeDiameter;

  @NonNull
  public final TextView tvValueConnectionFormat;

  @NonNull
  public final TextView tvValueEffectiveLength;

  @NonNull
  public final TextView tvValueNominalDiameter;

  @NonNull
  public final TextView tvValueTubeShape;

  private FragmentChangeIronPipeBinding(@NonNull ScrollView rootView, @NonNull Button btnFlip,
      @NonNull TextView btnRemove, @NonNull Button btnRotate,
      @NonNull DotSymbolView dotSymbolView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imgWater,
      @NonNull ConstraintLayout layoutImage, @NonNull ConstraintLayout layoutImgWater,
      @NonNull LinearLayout layoutInfo, @NonNull View lineSymbolInfo,
      @NonNull TextView tvSymbolInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvValueAngle, @NonNull TextView tvValueBranchPipeDiameter,
      @NonNull TextView tvValueConnectionFormat, @NonNull TextView tvValueEffectiveLength,
      @NonNull TextView tvValueNominalDiameter, @NonNull TextView tvValueTubeShape) {
    this.rootView = rootView;
    this.btnFlip = btnFlip;
    this.btnRemove = btnRemove;
    this.btnRotate = btnRotate;
    this.dotSymbolView = dotSymbolView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imgWater = imgWater;
    this.layoutImage = layoutImage;
    this.layoutImgWater = layoutImgWater;
    this.layoutInfo = layoutInfo;
    this.lineSymbolInfo = lineSymbolInfo;
    this.tvSymbolInfo = tvSymbolInfo;
    this.tvTitle = tvTitle;
    this.tvValueAngle = tvValueAngle;
    this.tvValueBranchPipeDiameter = tvValueBranchPipeDiameter;
    this.tvValueConnectionFormat = tvValueConnectionFormat;
    this.tvValueEffectiveLength = tvValueEffectiveLength;
    this.tvValueNominalDiameter = tvValueNominalDiameter;
    this.tvValueTubeShape = tvValueTubeShape;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIronPipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIronPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated ScrollView; with true the inflater would
    // return the parent, and bind would look for children and cast in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_change_iron_pipe, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIronPipeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after any break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.btn_flip;
      // Each lookup yields null when no child carries the id, which triggers the break; a child
      // with the id but of an incompatible class throws ClassCastException at this typed
      // assignment instead.
      Button btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      Button btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.dot_symbol_view;
      DotSymbolView dotSymbolView = ViewBindings.findChildViewById(rootView, id);
      if (dotSymbolView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_water;
      ImageView imgWater = ViewBindings.findChildViewById(rootView, id);
      if (imgWater == null) {
        break missingId;
      }

      id = R.id.layout_image;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_img_water;
      ConstraintLayout layoutImgWater = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgWater == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.line_symbol_info;
      View lineSymbolInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineSymbolInfo == null) {
        break missingId;
      }

      id = R.id.tv_symbol_info;
      TextView tvSymbolInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_angle;
      TextView tvValueAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAngle == null) {
        break missingId;
      }

      id = R.id.tv_value_branch_pipe_diameter;
      TextView tvValueBranchPipeDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBranchPipeDiameter == null) {
        break missingId;
      }

      id = R.id.tv_value_connection_format;
      TextView tvValueConnectionFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvValueConnectionFormat == null) {
        break missingId;
      }

      id = R.id.tv_value_effective_length;
      TextView tvValueEffectiveLength = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEffectiveLength == null) {
        break missingId;
      }

      id = R.id.tv_value_nominal_diameter;
      TextView tvValueNominalDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNominalDiameter == null) {
        break missingId;
      }

      id = R.id.tv_value_tube_shape;
      TextView tvValueTubeShape = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTubeShape == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups; the root must be a ScrollView or the cast throws.
      return new FragmentChangeIronPipeBinding((ScrollView) rootView, btnFlip, btnRemove, btnRotate,
          dotSymbolView, guideline, guideline2, imgWater, layoutImage, layoutImgWater, layoutInfo,
          lineSymbolInfo, tvSymbolInfo, tvTitle, tvValueAngle, tvValueBranchPipeDiameter,
          tvValueConnectionFormat, tvValueEffectiveLength, tvValueNominalDiameter,
          tvValueTubeShape);
    }
    // Example: if the layout lacks tv_value_angle while all earlier views exist, the thirteen
    // preceding lookups succeed, the block breaks with id equal to R.id.tv_value_angle, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
