/*
 * Holds direct references to the views of the iron pipe information layout, so callers can read
 * and set them without repeated lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind looks up each required child by ID in a fixed order and passes them all to the
 * private constructor. If any child is missing, bind throws a NullPointerException instead of
 * returning an object. The fields are final, so a binding stays tied to the view tree it was built
 * from.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Instances come only from bind, either directly or through inflate, so every public field is
 * non-null once construction succeeds.
 */
public final class FragmentIronPipeInformationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type narrows the interface's View to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only editable view in this binding; every other value field is a read-only TextView.
   */
  @NonNull
  public final EditText edtValueCutLength;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final TableRow layoutInstallDate;

  @NonNull
  public final TextView tvTitleInfoWaterLayout;

  @NonNull
  public final TextView tvValueAngle;

  @NonNull
  public final TextView tvValueBranchPipeDiameter;

  @NonNull
  public final TextView tvValueEffectiveLength;

  @NonNull
  public final TextView tvValueInfoWaterLayout;

  @NonNull
  public final TextView tvValueInstallationDate;

  @NonNull
  public final TextView tvValueJointForm;

  @NonNull
  public final TextView tvValueNominalDiameter;

  @NonNull
  public final TextView tvValuePlacementDate;

  @NonNull
  public final TextView tvValueTubeShape;

  /**
   * Stores the references as given without checking them; the checks have already run in bind.
   */
  private FragmentIronPipeInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtValueCutLength, @NonNull ImageView imgCalendar,
      @NonNull TableRow layoutInstallDate, @NonNull TextView tvTitleInfoWaterLayout,
      @NonNull TextView tvValueAngle, @NonNull TextView tvValueBranchPipeDiameter,
      @NonNull TextView tvValueEffectiveLength, @NonNull TextView tvValueInfoWaterLayout,
      @NonNull TextView tvValueInstallationDate, @NonNull TextView tvValueJointForm,
      @NonNull TextView tvValueNominalDiameter, @NonNull TextView tvValuePlacementDate,
      @NonNull TextView tvValueTubeShape) {
    this.rootView = rootView;
    this.edtValueCutLength = edtValueCutLength;
    this.imgCalendar = imgCalendar;
    this.layoutInstallDate = layoutInstallDate;
    this.tvTitleInfoWaterLayout = tvTitleInfoWaterLayout;
    this.tvValueAngle = tvValueAngle;
    this.tvValueBranchPipeDiameter = tvValueBranchPipeDiameter;
    this.tvValueEffectiveLength = tvValueEffectiveLength;
    this.tvValueInfoWaterLayout = tvValueInfoWaterLayout;
    this.tvValueInstallationDate = tvValueInstallationDate;
    this.tvValueJointForm = tvValueJointForm;
    this.tvValueNominalDiameter = tvValueNominalDiameter;
    this.tvValuePlacementDate = tvValuePlacementDate;
    this.tvValueTubeShape = tvValueTubeShape;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIronPipeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIronPipeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params here, and
    // attaching is done separately by addView, so bind receives the layout's own root on both
    // paths.
    View root = inflater.inflate(R.layout.fragment_iron_pipe_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated. The root must be a NestedScrollView, or the cast
   * before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentIronPipeInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // Lookups stop at the first miss, so id still holds that view's ID after the break and later
    // IDs are never checked. For example, if img_calendar is absent, edt_value_cut_length is found
    // first, the break happens with id equal to R.id.img_calendar, and the message names that
    // view.
    missingId: {
      id = R.id.edt_value_cut_length;
      EditText edtValueCutLength = ViewBindings.findChildViewById(rootView, id);
      if (edtValueCutLength == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.layout_install_date;
      TableRow layoutInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallDate == null) {
        break missingId;
      }

      id = R.id.tv_title_info_water_layout;
      TextView tvTitleInfoWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfoWaterLayout == null) {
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

      id = R.id.tv_value_effective_length;
      TextView tvValueEffectiveLength = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEffectiveLength == null) {
        break missingId;
      }

      id = R.id.tv_value_info_water_layout;
      TextView tvValueInfoWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvValueInfoWaterLayout == null) {
        break missingId;
      }

      id = R.id.tv_value_installation_date;
      TextView tvValueInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValueInstallationDate == null) {
        break missingId;
      }

      id = R.id.tv_value_joint_form;
      TextView tvValueJointForm = ViewBindings.findChildViewById(rootView, id);
      if (tvValueJointForm == null) {
        break missingId;
      }

      id = R.id.tv_value_nominal_diameter;
      TextView tvValueNominalDiameter = ViewBindings.findChildViewById(rootView, id);
      if (tvValueNominalDiameter == null) {
        break missingId;
      }

      id = R.id.tv_value_placement_date;
      TextView tvValuePlacementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePlacementDate == null) {
        break missingId;
      }

      id = R.id.tv_value_tube_shape;
      TextView tvValueTubeShape = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTubeShape == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentIronPipeInformationBinding((NestedScrollView) rootView, edtValueCutLength,
          imgCalendar, layoutInstallDate, tvTitleInfoWaterLayout, tvValueAngle,
          tvValueBranchPipeDiameter, tvValueEffectiveLength, tvValueInfoWaterLayout,
          tvValueInstallationDate, tvValueJointForm, tvValueNominalDiameter, tvValuePlacementDate,
          tvValueTubeShape);
    }
    // Turns the integer ID back into its full resource name, ending in id/img_calendar in the
    // example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract: bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
