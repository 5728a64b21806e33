/*
 * Base type for the settings screen binding, holding eighteen view fields and the bindable
 * SettingsViewModel and leaving setViewModel to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_settings, and both bind overloads call
 * ViewDataBinding.bind with the same layout id. The result is therefore whatever binding
 * DataBindingUtil maps that layout to. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so a default component set there reaches every binding
 * made through them.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.user_profile.SettingsViewModel;

/**
 * Data-binding base of fragment_settings, in the form the data-binding compiler writes it:
 * the views in field-name order as FragmentSettingsBindingImpl passes them, and the viewModel
 * variable. inflate/bind go through DataBindingUtil, which builds the Impl.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch cacheOnoff;

  @NonNull
  public final LinearLayout clearHistory;

  @NonNull
  public final TextView escapeFolderName;

  @NonNull
  public final TextView inquiryLayout;

  @NonNull
  public final LinearLayout layoutHelpCenter;

  @NonNull
  public final TextView layoutLogout;

  @NonNull
  public final LinearLayout layoutPolicy;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final NestedScrollView overviewCoordinatorLayout;

  @NonNull
  public final RadioButton resolution120mpx;

  @NonNull
  public final RadioButton resolution300mpx;

  @NonNull
  public final RadioGroup resolutionGroup;

  @NonNull
  public final RadioButton resolutionOriginal;

  @NonNull
  public final TextView syncMasterdata;

  @NonNull
  public final Switch syncWithCellular;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final LinearLayout wrapOptionWater;

  /**
   * Nothing in this class assigns mViewModel, so getViewModel returns null until a value is stored
   * through setViewModel.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The eighteen
   * views follow in the same order as the fields and are stored as given, with no check here.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch cacheOnoff, LinearLayout clearHistory, TextView escapeFolderName,
      TextView inquiryLayout, LinearLayout layoutHelpCenter, TextView layoutLogout,
      LinearLayout layoutPolicy, LinearLayout layoutUserInfo,
      NestedScrollView overviewCoordinatorLayout, RadioButton resolution120mpx,
      RadioButton resolution300mpx, RadioGroup resolutionGroup, RadioButton resolutionOriginal,
      TextView syncMasterdata, Switch syncWithCellular, Toolbar toolbar, TextView versionTextView,
      LinearLayout wrapOptionWater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheOnoff = cacheOnoff;
    this.clearHistory = clearHistory;
    this.escapeFolderName = escapeFolderName;
    this.inquiryLayout = inquiryLayout;
    this.layoutHelpCenter = layoutHelpCenter;
    this.layoutLogout = layoutLogout;
    this.layoutPolicy = layoutPolicy;
    this.layoutUserInfo = layoutUserInfo;
    this.overviewCoordinatorLayout = overviewCoordinatorLayout;
    this.resolution120mpx = resolution120mpx;
    this.resolution300mpx = resolution300mpx;
    this.resolutionGroup = resolutionGroup;
    this.resolutionOriginal = resolutionOriginal;
    this.syncMasterdata = syncMasterdata;
    this.syncWithCellular = syncWithCellular;
    this.toolbar = toolbar;
    this.versionTextView = versionTextView;
    this.wrapOptionWater = wrapOptionWater;
  }

  /**
   * This method is abstract, so the concrete binding class supplies how the view model is stored
   * and applied.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null when none
    // has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings through DataBindingUtil and returns the
    // binding built for it; root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above, with no parent and no attach, so the root gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for the layout id. The cast assumes
    // the view came from fragment_settings; a binding of another class throws a ClassCastException
    // here.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
